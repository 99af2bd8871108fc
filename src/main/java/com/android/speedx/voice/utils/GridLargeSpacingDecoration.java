/*
 * Adds dp-based spacing around the items of a three-column RecyclerView grid, including outer
 * margins.
 */
package com.android.speedx.voice.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.free.common.utils.DensityUtils;

public class GridLargeSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Outer columns get 8dp at the grid edge and 4dp inside, so neighbouring items are 8dp
        // apart (4+4). Row 0 gets 10dp on top, and stacked rows are 10dp apart (5+5). Positions
        // from 9 onward (row 3 and below) get horizontal offsets only. For example, position 4 is
        // column 1, row 1, giving 4/4dp sideways and 5/5dp vertically. NO_POSITION (-1) yields
        // column -1 and row 0, so it gets only the row 0 vertical offsets.
        int itemPosition = parent.getChildLayoutPosition(view);
        int column = itemPosition % 3;
        if (column == 0) {
            outRect.right = DensityUtils.dpToPx(view.getContext(), 4.0F);
            outRect.left = DensityUtils.dpToPx(view.getContext(), 8.0F);
        } else if (column == 1) {
            outRect.left = DensityUtils.dpToPx(view.getContext(), 4.0F);
            outRect.right = DensityUtils.dpToPx(view.getContext(), 4.0F);
        } else if (column == 2) {
            outRect.left = DensityUtils.dpToPx(view.getContext(), 4.0F);
            outRect.right = DensityUtils.dpToPx(view.getContext(), 8.0F);
        }
        int row = itemPosition / 3;
        if (row == 0) {
            outRect.top = DensityUtils.dpToPx(view.getContext(), 10.0F);
            outRect.bottom = DensityUtils.dpToPx(view.getContext(), 5.0F);
        } else if (row == 1) {
            outRect.top = DensityUtils.dpToPx(view.getContext(), 5.0F);
            outRect.bottom = DensityUtils.dpToPx(view.getContext(), 5.0F);
        } else if (row == 2) {
            outRect.top = DensityUtils.dpToPx(view.getContext(), 5.0F);
            outRect.bottom = DensityUtils.dpToPx(view.getContext(), 5.0F);
        }
    }
}
