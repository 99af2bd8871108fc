/*
 * Gives Java callers static methods to set and read the activity on AdRegister.commonInter.
 */
package com.ad.sdk

import android.app.Activity

/**
 * Java互调
 *
 */
object AdHelper {
    /**
     * 设置 noDisplayActivity
     */
    @JvmStatic
    fun setNoDisplayActivity(act: Activity) {
        // Throws before setCommonInter2 has run.
        AdRegister.commonInter.activity = act
    }

    /**
     * 获取 noDisplayActivity
     */
    @JvmStatic
    fun getNoDisplayActivity(): Activity? {
        return AdRegister.commonInter.activity
    }
}
