/*
 * Ties a pulsing scale animation to window attachment: attaching creates and starts it, and
 * detaching cancels and drops it.
 */
package com.seltalia.coin.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text button that keeps pulsing (scales between 0.9 and 1) while it is attached.
 */
class ScaleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var animator: ObjectAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new animator is built on every attach. Both axes share one animator so they stay in
        // step, taking 600 ms each way, or 1.2 s for a full pulse.
        animator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f)
        ).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // An infinite animator keeps running, and keeps holding this view, until it is cancelled,
        // so it is stopped before the view leaves the window.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
