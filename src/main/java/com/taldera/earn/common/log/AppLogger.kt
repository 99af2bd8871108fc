package com.taldera.earn.common.log

import android.util.Log

/**
 * Earn SDK log; debug output is on when the tag is loggable (adb shell setprop log.tag.EarnSdk DEBUG).
 */
object AppLogger {
    private const val TAG = "EarnSdk"

    fun isEnabled(): Boolean = Log.isLoggable(TAG, Log.DEBUG)

    fun log(msg: String) = debug(TAG, msg)

    fun logDetail(msg: String) = debug(TAG, msg)

    fun debug(msg: String) = debug(TAG, msg)

    fun d(msg: String) = debug(TAG, msg)

    fun verbose(msg: String) = debug(TAG, msg)

    fun debug(tag: String, msg: String) {
        if (isEnabled()) Log.d(tag, msg)
    }

    fun info(msg: String) {
        if (isEnabled()) Log.i(TAG, msg)
    }

    fun i(msg: String) = info(msg)

    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(msg: String) = error(msg)
}
