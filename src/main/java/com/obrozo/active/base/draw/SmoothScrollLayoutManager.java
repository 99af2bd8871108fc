/*
 * Supplies a LinearLayoutManager whose smooth scrolls use a custom per-pixel speed, and whose
 * layout pass drops any exception thrown while laying out children.
 */
package com.obrozo.active.base.draw;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带缓慢滚动效果的 LinearLayoutManager
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel: at 480 dpi it is 5 / 480 ≈ 0.0104 ms, so
                // travelling 960 px takes about 10 ms.
                return 5f / displayMetrics.densityDpi;// 设置滚动速度，数值越大滚动的越慢
            }
        };
        smoothScroller.setTargetPosition(position);
        // startSmoothScroll stops any smooth scroll already running before it starts this one.
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 忽略布局子项时抛出的异常
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception ignored) {

        }
    }
}
