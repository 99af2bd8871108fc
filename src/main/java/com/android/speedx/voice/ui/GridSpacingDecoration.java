/*
 * Spaces the items of a three-column RecyclerView grid by giving each item side offsets chosen by
 * its column, with no padding on the outer edges.
 */
package com.android.speedx.voice.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.free.common.utils.DensityUtils;

/**
 * 网格间距装饰类
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Position 4 gives column 1 and gets 4dp on both sides, position 3 gives column 0 with
        // only a right gap, so neighbours sit 8dp apart; NO_POSITION (-1) gives -1 in Java,
        // matches no branch and gets no offset.
        int column = position % 3;
        if (column == 0) {
            outRect.right = DensityUtils.dpToPx(view.getContext(), 4.0F);
        } else if (column == 1) {
            outRect.left = DensityUtils.dpToPx(view.getContext(), 4.0F);
            outRect.right = DensityUtils.dpToPx(view.getContext(), 4.0F);
        } else if (column == 2) {
            outRect.left = DensityUtils.dpToPx(view.getContext(), 4.0F);
        }

    }
}
