/*
 * Stateless helpers for content Uri lookups, screen metrics, size strings, duration text,
 * launching one activity and reading the current process name. Screen, color and string lookups
 * all go through the application held by AppContext, so it must be set up before these are called.
 * Both preset-column queries pass their column to queryColumn, which opens a cursor on the Uri,
 * reads one string from the first row and then closes the cursor.
 */
package com.android.speedx.voice.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.free.common.config.AppContext
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.Locale

object AndroidUtils {
    /**
     * 获取 MimeType
     */
    fun getMimeType(context: Context, uri: Uri): String? {
        return context.contentResolver.getType(uri)
    }

    /**
     * 按预设列查询 Uri
     */
    fun queryPresetColumn(context: Context, uri: Uri): String? {
        return queryColumn(
            context, uri,
            StringFogHelper.encode("")
        )
    }

    /**
     * 按另一预设列查询 Uri
     */
    fun queryAlternateColumn(context: Context, uri: Uri): String? {
        return queryColumn(
            context, uri,
            StringFogHelper.encode("")
        )
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(): Int {
        return AppContext.getInstance().application.resources.displayMetrics.widthPixels
    }

    /**
     * 解析/拆分尺寸
     */
    fun parseSize(size: String): Pair<Int, Int> {
        val list = size.split(
            StringFogHelper.encode("")
        )
        // Input that does not split into exactly two parts yields (0, 0), and so does a
        // non-numeric part, through the catch below.
        return if (list.size != 2) {
            Pair(0, 0)
        } else try {
            val width = list[0].toInt()
            val height = list[1].toInt()
            Pair(width, height)
        } catch (e: Exception) {
            Pair(0, 0)
        }
    }

    /**
     * 拼装尺寸
     */
    fun formatSize(size: Pair<Int, Int>): String {
        // Only negative components are rejected, so zero is accepted: (0, 0) formats as "0_0".
        return if (size.first >= 0 && size.second >= 0) {
            "${size.first}_${size.second}"
        } else {
            StringFogHelper.encode("")
        }
    }

    /**
     * Returns null when the resolver gives no cursor or any step throws; exceptions are printed,
     * not rethrown.
     */
    fun queryColumn(context: Context, uri: Uri, column: String): String? {
        val projection = arrayOf(column)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                uri,
                projection,
                null,
                null,
                null
            )
            if (cursor != null) {
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(projection[0])
                return cursor.getString(columnIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every exit, including the return inside try, so the cursor is released in
            // each case.
            cursor?.close()
        }
        return null
    }

    /**
     * dp 转 px
     */
    fun dp2px(dp: Float): Int {
        val scale = AppContext.getInstance().application.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28.
        return (dp * scale + 0.5F).toInt()
    }

    fun startTargetActivity(context: Context) {
        // The intent names an explicit component through setClassName, carries one string extra
        // and is started on the given context as is.
        val intent = Intent(StringFogHelper.encode(""))
        intent.setClassName(
            StringFogHelper.encode(""),
            StringFogHelper.encode("")
        )
        intent.putExtra(
            StringFogHelper.encode(""),
            StringFogHelper.encode("")
        )
        context.startActivity(intent)
    }

    /**
     * 获取颜色
     */
    fun getColor(colorId: Int): Int {
        return AppContext.getInstance().application.run { ContextCompat.getColor(this, colorId) }
    }

    /**
     * 格式化时间
     */
    fun formatDuration(duration: Long): String {
        // Example: 3,725,000 ms gives 3725 seconds, so hour 1, minute 2 and sec 5.
        val second = duration / 1000
        val hour = second / 3600
        val minute = second % 3600 / 60
        val sec = second % 60
        return String.format(
            Locale.getDefault(),
            AppContext.getInstance().application.run { getString(R.string.record_time_format) },
            hour,
            minute,
            sec
        )
    }

    /**
     * 格式化时间
     */
    fun formatMinuteSecond(duration: Long): String {
        // The modulo drops whole hours: 3,725,000 ms leaves 3725 % 3600 = 125 seconds, so minute 2
        // and sec 5.
        val second: Long = duration / 1000 % 3600
        val minute: Long = second / 60
        val sec: Long = second % 60
        return String.format(
            Locale.getDefault(),
            AppContext.getInstance().application.run { getString(R.string.record_time_minute_second_format) },
            minute,
            sec
        )
    }

    val processName: String?
        /**
         * 获取当前进程的名称
         *
         * @return 进程名称
         */
        get() {
            // API 28 and later return the name directly; older versions read the first line of a
            // file whose path is built around this process id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName()
            }
            var bufferedReader: BufferedReader? = null
            try {
                bufferedReader = BufferedReader(
                    FileReader(
                        StringFogHelper.encode("") + Process.myPid() + StringFogHelper.encode("")
                    )
                )
                // Only the first line is read, and trim strips spaces and control characters from
                // both ends.
                var processName: String? = bufferedReader.readLine()
                if (!TextUtils.isEmpty(processName)) {
                    //修剪文本
                    processName = processName!!.trim { it <= ' ' }
                }
                return processName
            } catch (throwable: Throwable) {
                // Any failure, such as a missing file, is printed and the getter falls through to
                // null.
                throwable.printStackTrace()
            } finally {
                // Close errors are caught here so they cannot replace a name already being
                // returned.
                try {
                    bufferedReader?.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
            return null
        }
}
