/*
 * LinearLayoutManager whose smooth scrolls use a custom per-pixel speed and whose child layout
 * discards any exception it throws.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLayoutManager(Context context, int orientation) {
        // Always lays items out in normal, non-reversed order.
        super(context, orientation, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; the stock scroller uses 25 over densityDpi, so 5 moves
                // five times faster, e.g. at 480 dpi about 0.0104 ms per pixel.
                return 5f / (float) displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any exception from layout is dropped without logging, and that layout pass simply
            // ends.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
        }
    }
}
