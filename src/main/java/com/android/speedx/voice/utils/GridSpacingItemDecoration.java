/*
 * Adds horizontal spacing for a three-column grid based on each item's layout position modulo 3.
 */
package com.android.speedx.voice.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.free.common.utils.DensityUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view); // 获取子项的布局位置
        int column = position % 3; // 获取子项所在的列数

        // Each column gets 8dp in total, so items stay equal width and the gaps between columns
        // are 12dp; position 7 falls in column 1 and gets 4dp per side. A position of -1 yields
        // remainder -1, matching no branch, so the offsets stay unchanged.
        if (column == 0) {
            // 第一列
            outRect.right = DensityUtils.dpToPx(view.getContext(), 8.0F);
        } else if (column == 1) {
            // 第二列
            outRect.left = DensityUtils.dpToPx(view.getContext(), 4.0F);
            outRect.right = DensityUtils.dpToPx(view.getContext(), 4.0F);
        } else if (column == 2) {
            // 第三列
            outRect.left = DensityUtils.dpToPx(view.getContext(), 8.0F);
        }
    }
}
