/*
 * Lets a SwipeRefreshLayout give up horizontal drags, so children that scroll sideways keep the
 * gesture while vertical pulls still reach the refresh handling. The start point is recorded on
 * DOWN and compared on each MOVE. The flag is reset on DOWN, UP and CANCEL so that each gesture is
 * judged on its own.
 */
package com.android.speedx.voice.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class UpDownSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    // set once a horizontal drag is detected; the rest of the gesture is left to the children
    private boolean intercepted;
    /**
     * Read once from the system configuration, so the threshold is scaled to the device's density.
     */
    private final int touchSlop;

    public UpDownSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag has been judged horizontal, every later MOVE returns false without
                // reaching super, so the refresh layout cannot take over mid-gesture.
                if (intercepted) {
                    return false;
                }
                float endY = ev.getY();
                float distanceX = Math.abs(ev.getX() - startX);
                float distanceY = Math.abs(endY - startY);

                // With a slop of 8, dx 20 and dy 5 counts as horizontal and is released. dx 6 and
                // dy 2 stays under the slop, and dx 10 with dy 12 is mostly vertical; both fall
                // through to super.
                if (distanceX > (float) touchSlop && distanceX > distanceY) {
                    intercepted = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
