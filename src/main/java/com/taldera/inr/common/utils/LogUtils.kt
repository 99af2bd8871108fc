/*
 * Writes timestamped messages to Logcat, but only when a directory named inrCommon exists at the
 * root of external storage. That check runs once, when the object is initialized, and its result
 * is kept in debugEnabled. Every public method returns without logging when the flag is false, so
 * turning output on later needs a process restart. Format variants build the text with
 * String.format, and Sprint variants pass long text through logChunked.
 */
package com.taldera.inr.common.utils

import android.os.Environment
import android.text.TextUtils
import android.util.Log

import java.io.File
import java.text.SimpleDateFormat

object LogUtils {
    private const val TAG = "CommonSdk"
    private const val HTTP_TAG = "CommonHttpLog"
    private const val MAX_CHUNK_LENGTH = 3000
    private val debugEnabled: Boolean = LogUtils.hasDebugDirectory()

    /**
     * 是否输出日志, 以外部存储中存在指定目录为依据
     */
    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    fun logVerbose(msg: String) {
        if (LogUtils.isDebugEnabled()) {
            Log.v(TAG, LogUtils.formatMessage(msg))
        }
    }

    fun logVerboseFormat(format: String?, vararg args: Any?) {
        if (LogUtils.isDebugEnabled()) {
            // The non-null assertion on format is only reached when debug output is on.
            val msg = String.format(format!!, *args)
            Log.v(TAG, LogUtils.formatMessage(msg))
        }
    }

    fun logSprint(msg: String) {
        if (LogUtils.isDebugEnabled()) {
            LogUtils.logChunked(TAG, "[Sprint]" + LogUtils.formatMessage(msg))
        }
    }
    fun logSprintTagged(tag: String, msg: String) {
        if (LogUtils.isDebugEnabled()) {
            LogUtils.logChunked(tag, "[Sprint]" + LogUtils.formatMessage(msg))
        }
    }
    fun logDebugFormat(format: String?, vararg args: Any?) {
        if (LogUtils.isDebugEnabled()) {
            val msg = String.format(format!!, *args)
            Log.d(TAG, LogUtils.formatMessage(msg))
        }
    }

    /**
     * Splits text into 3000-character pieces. For 7000 characters, 0-3000 and 3000-6000 go under
     * tag+"0" and tag+"1", and the last 1000 go under the bare tag. Text of exactly 3000
     * characters goes whole under the bare tag. The loop stops after 100 numbered pieces, so text
     * beyond 300,000 characters is not written.
     */
    private fun logChunked(tag: String, msg: String) {
        val maxInfoSize = MAX_CHUNK_LENGTH
        val infoSize = msg.length
        var startIndex = 0
        var endIndex = maxInfoSize
        var i = 0
        while (i <= 99) {
            if (infoSize > endIndex) {
                Log.d(tag + i, msg.substring(startIndex, endIndex))
                startIndex = endIndex
                endIndex += maxInfoSize
            } else {
                Log.d(tag, msg.substring(startIndex, infoSize))
                break
            }
            i++
        }
    }

    fun logInfo(msg: String) {
        if (LogUtils.isDebugEnabled()) {
            Log.i(TAG, LogUtils.formatMessage(msg))
        }
    }

    fun logInfoFormat(format: String?, vararg args: Any?) {
        if (LogUtils.isDebugEnabled()) {
            val msg = String.format(format!!, *args)
            Log.i(TAG, LogUtils.formatMessage(msg))
        }
    }

    fun logWarn(msg: String) {
        if (LogUtils.isDebugEnabled()) {
            Log.w(TAG, LogUtils.formatMessage(msg))
        }
    }

    fun logWarnFormat(format: String?, vararg args: Any?) {
        if (LogUtils.isDebugEnabled()) {
            val msg = String.format(format!!, *args)
            Log.w(TAG, LogUtils.formatMessage(msg))
        }
    }

    fun logError(msg: String) {
        if (LogUtils.isDebugEnabled()) {
            Log.e(TAG, LogUtils.formatMessage(msg))
        }
    }

    fun logErrorFormat(format: String?, vararg args: Any?) {
        if (LogUtils.isDebugEnabled()) {
            val msg = String.format(format!!, *args)
            Log.e(TAG, LogUtils.formatMessage(msg))
        }
    }

    private fun hasDebugDirectory(): Boolean {
        return try {
            // Any failure to reach external storage counts as debug off.
            val root = Environment.getExternalStorageDirectory()
            val targetDir = File(root, "inrCommon")
            targetDir.exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Builds "[time] [?] message" with a millisecond timestamp in yyyy-MM-dd HH:mm:ss.SSS form and
     * the fixed scope "?". A new SimpleDateFormat is made on each call, so no formatter is shared
     * across threads.
     */
    private fun formatMessage(msg: Any?): String {
        val now = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val timeStr = dateFormat.format(now)
        val scope = "?"
        return if (TextUtils.isEmpty(scope)) {
            "[$timeStr] $msg"
        } else "[$timeStr] [$scope] $msg"
    }

    /**
     * HTTP messages go under the CommonHttpLog tag, apart from the CommonSdk tag used by the other
     * methods.
     */
    fun logHttp(msg: String) {
        if (LogUtils.isDebugEnabled()) {
            Log.d(HTTP_TAG, LogUtils.formatMessage(msg))
        }
    }
}
