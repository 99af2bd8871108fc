/*
 * Scales a view on both axes between two sizes forever, reversing direction each cycle. It returns
 * the running ObjectAnimator so the caller can cancel it.
 */
package com.android.speedx.voice.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Endless "breathing" scale animation that draws the eye to a button.
 */
public class ViewPulseAnimator {

    public static ObjectAnimator startPulse(View view) {
        // Defaults go from 90% to full size over 500 ms per half cycle, so one in-and-out breath
        // takes 1 s.
        return startPulse(view, 0.9f, 1.0f, 500);
    }

    public static ObjectAnimator startPulse(View view, float fromScale, float toScale, long duration) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, fromScale, toScale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, fromScale, toScale);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Starting another auto-cancel animator for the same view and properties cancels this one,
        // so pulses do not stack.
        animator.setAutoCancel(true);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }
}
