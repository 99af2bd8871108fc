/*
 * Bubble view driven by resume and release. resume hides the view once
 * EarnSdk.reachesMoneyLimit(0) is true; otherwise it starts an endless bobbing animation a single
 * time. refresh makes the same call.
 */
package com.seltalia.coin.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.taldera.earn.main.EarnSdk

/**
 * 红包气泡: a floating red-packet bubble that bobs up and down; it hides once the coin limit is
 * reached.
 */
class RedBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var animator: ObjectAnimator? = null

    fun resume() {
        // This class never sets the view visible again. After it is hidden, it stays GONE unless
        // other code changes its visibility.
        if (EarnSdk.reachesMoneyLimit(0)) {
            release()
            visibility = GONE
            return
        }
        // A running animator is kept, so repeated resume calls neither restart nor stack
        // animations.
        if (animator == null) {
            // The 12 dp lift is converted to pixels, for example -36 px at density 3. Each leg
            // takes 800 ms, and REVERSE plays it back down.
            animator = ObjectAnimator.ofFloat(this, "translationY", 0f, -12f * resources.displayMetrics.density).apply {
                duration = 800
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        }
    }

    fun refresh() {
        resume()
    }

    fun release() {
        animator?.cancel()
        animator = null
        // cancel leaves the view wherever the animation stopped, so the offset is reset here.
        // Clearing the field lets the next resume build a fresh animator.
        translationY = 0f
    }
}
