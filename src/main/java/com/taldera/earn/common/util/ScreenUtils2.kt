/*
 * Converts between dp and px and reads the screen width. It works from a passed Context, from the
 * app-wide EarnState.context, or from the system Resources.
 */
package com.taldera.earn.common.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.taldera.earn.app.EarnState

object ScreenUtils2 {
    /**
     * Resources.getSystem() gives the system-wide resources, not those of the app, so this can
     * differ from getDisplayWidth for a given context.
     */
    fun getSystemScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getDisplayWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * The returned value carries the +0.5 offset but is not rounded. At density 2.75, 10dp gives
     * 27.5 + 0.5 = 28.0, which truncates to 28.
     */
    fun dpToPxFloat(resources: Resources, dpValue: Float): Float {
        val scale = resources.displayMetrics.density
        // +0.5f so that truncating to int rounds to nearest
        var px = dpValue * scale + 0.5f
        return px
    }

    fun dpToPxGlobal(dpValue: Float): Int {
        var px = dpToPxFloat(EarnState.context.resources, dpValue)
        var pxInt = px.toInt();
        return pxInt
    }

    fun dpToPx(context: Context, dpValue: Float): Int {
        val metrics = context.resources.displayMetrics
        // applyDimension returns dp times density with no rounding offset, and toInt truncates. So
        // 10dp at density 2.75 gives 27 here, against 28 from dpToPxGlobal.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics).toInt()
    }

    fun pxToDp(context: Context, pxValue: Int): Int {
        val resources = context.resources
        val scale = resources.displayMetrics.density
        // With the +0.5 the result is rounded to the nearest dp. For example, 100px at density 3
        // gives 33.33 + 0.5, which truncates to 33.
        var dpInt = (pxValue / scale + 0.5f).toInt()
        return dpInt
    }

    fun pxToDpGlobal(pxValue: Int): Int {
        return pxToDp(EarnState.context, pxValue);
    }

    // Convenience method to get screen width using a context
    fun getScreenWidthPx(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    // Convenience method to get screen width in dp using a context
    fun getScreenWidthDp(context: Context): Int {
        // For example, 1080px wide at density 2.625 gives 411.43 + 0.5, which truncates to 411dp.
        val screenWidthPx = getScreenWidthPx(context)
        return pxToDp(context, screenWidthPx)
    }
}
