/*
 * Sets each ViewPager2 page's scale, pivot and elevation from its offset from the centred page, so
 * a page leaving either side would shrink about its outer edge; pages more than one width away
 * take the minimum scale.
 */
package com.android.speedx.voice.adapter

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer : ViewPager2.PageTransformer {


    private val minScale = MIN_SCALE
    override fun transformPage(view: View, position: Float) {
        // Elevation falls as the page moves away from centre, so the page at position 0 draws
        // above both neighbours.
        view.elevation = -Math.abs(position)
        val pageWidth = view.width
        val pageHeight = view.height
        view.pivotY = (pageHeight / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()

        if (position < -1) { // [-Infinity,-1)
            // 该页面在屏幕左侧之外
            view.scaleX = minScale
            view.scaleY = minScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1) { // [-1,1]
            if (position < 0) { // [-1,0)
                // 该页面可见（要么正在滑出页面，要么正在滑入页面）
                val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 + position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * (1 + 1.0f * -position)
            } else { // [0,1]
                val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * (1.0f * (1 - position))
            }
        } else { // (1,+Infinity]
            // 这一页在屏幕右侧之外
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }

    companion object {
        const val MIN_SCALE = 1.0f
        const val MAX_SCALE = 1.0f
    }
}
