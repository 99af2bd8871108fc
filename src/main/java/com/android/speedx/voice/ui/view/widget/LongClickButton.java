/*
 * Times each press on this layout from ACTION_DOWN to ACTION_UP or ACTION_CANCEL and reports it to
 * a listener as a short press (under 1000 ms) or a long press. At each ACTION_DOWN, the listener's
 * shouldHandlePress decides whether this view handles the gesture itself or defers to standard
 * RelativeLayout handling. Press timestamps are reset after every report.
 */
package com.android.speedx.voice.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

public class LongClickButton extends RelativeLayout {
    /**
     * -1 marks that no press is in progress; onRelease restores this value after each report.
     */
    private long pressStart = -1L, pressEnd = -1L;
    private LongPressListener listener;

    /**
     * 长按事件的监听器
     */
    public interface LongPressListener {
        /**
         * Receives true for a press shorter than 1000 ms and false otherwise.
         */
        void onPressed(boolean clickEvent);
        /**
         * Queried on every ACTION_DOWN; false defers that press to the default handling.
         */
        boolean shouldHandlePress();
    }

    public LongClickButton(Context context) {
        super(context);
        init(context);
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressStart = System.currentTimeMillis();
                log(StringFogHelper.encode(""));
                // When super returns false for the down event, Android delivers no further events
                // of that gesture here, so onPressed is not called for it.
                if (!isLongPressEnabled()) {
                    return super.onTouchEvent(ev);
                }
                break;

            case MotionEvent.ACTION_UP:
                log(StringFogHelper.encode(""));
                pressEnd = System.currentTimeMillis();
                onRelease();
                break;

            // A cancelled gesture is reported exactly like a release, using the time at which it
            // was cancelled.
            case MotionEvent.ACTION_CANCEL:
                log(StringFogHelper.encode(""));
                pressEnd = System.currentTimeMillis();
                onRelease();
                break;
        }
        // Every other action, including ACTION_MOVE, is consumed.
        return true;
    }

    private boolean isLongPressEnabled() {
        return listener != null && listener.shouldHandlePress();
    }

    private void onRelease() {
        // For example, a down at 5000 ms and an up at 5800 ms give 800, which is a short press. An
        // up at 6200 ms gives 1200, and exactly 1000 also counts as long.
        long duration = pressEnd - pressStart;
        if (duration < 1000) {
            if (listener != null) {
                listener.onPressed(true);
            }
        } else {
            if (listener != null) {
                listener.onPressed(false);
            }
        }
        log(StringFogHelper.encode("") + duration);
        pressEnd = -1;
        pressStart = -1;
    }

    public void log(String content) {
        // Sends every log line to LogUtils' error channel under one fixed tag.
        LogUtils.logErrorTagged(StringFogHelper.encode(""), content);
    }

    /**
     * Passing null turns off both the press reports and the handling on ACTION_DOWN.
     */
    public void setListener(LongPressListener listener) {
        this.listener = listener;
    }
}
