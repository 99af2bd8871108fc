/*
 * Reads facts about the running app and device: the current process name, install time, label,
 * version, icon, locale tag, screen state and network availability, and whether a Context is a
 * live Activity. isMainProcess and getProcessName share the processName cache. It is read from
 * /proc on first use, and while the read fails it stays empty, so the next call tries again.
 * Several methods catch lookup failures and return a default such as an empty string, null or
 * false. getInstallTime passes a missing-package error on to its caller.
 */
package com.taldera.inr.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.text.TextUtils

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale

object AppInfoUtils {
    private var processName: String? = null

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        if (TextUtils.isEmpty(processName)) {
            processName = readProcessName()
        }
        val pkgName = context.packageName
        // True only when the cached name equals the package name exactly, so a process named like
        // the package plus a ':remote' suffix gives false.
        return TextUtils.equals(processName, pkgName)
    }

    fun getProcessName(context: Context): String? {
        if (TextUtils.isEmpty(processName)) {
            processName = readProcessName()
        }
        // Falls back to the package name when /proc could not be read.
        return if (TextUtils.isEmpty(processName)) {
            context.packageName
        } else processName
    }

    fun readProcessName(): String? {
        var reader: BufferedReader? = null
        return try {
            // cmdline holds the process arguments separated by NUL bytes; splitting on space or
            // NUL and keeping the first piece leaves only the process name.
            val file = File("/proc/" + Process.myPid() + "/cmdline")
            reader = BufferedReader(FileReader(file))
            var processName = reader.readLine()
            val result = processName.split("[ \u0000]".toRegex()).toTypedArray()
            if (result.isNotEmpty()) {
                processName = result[0]
            } else {
                processName = null
            }
            processName
        } catch (e: Exception) {
            null
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: Exception) { // ignore
                }
            }
        }
    }

    /**
     * 获取安装时间
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getInstallTime(context: Context): Long {
        val packageManager = context.packageManager
        // Flags 0 ask only for basic package data; a missing package throws NameNotFoundException
        // to the caller.
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.firstInstallTime
    }

    /**
     * 获取App 名称
     */
    @JvmStatic
    fun getAppName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager
                .getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo!!.labelRes
            // A missing label resource or absent applicationInfo ends in the catch and yields an
            // empty string.
            context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取系统语言与地区
     *
     * @param context 上下文
     */
    @JvmStatic
    fun getLocaleString(context: Context): String {
        // API 24 and above reads the first entry of the locale list; older versions read the
        // single deprecated locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration = context.resources.configuration
            configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        // Joins language and country, both lower-cased, with '-'. For example, en and US give
        // "en-us", and an empty country leaves "en-".
        return StringBuilder().append(locale.language.lowercase(Locale.getDefault())).append("-")
            .append(locale.country.lowercase(Locale.getDefault())).toString()
    }

    /**
     * 获取当前手机屏幕状态
     *
     * @param context 上下文
     */
    @JvmStatic
    fun isScreenOn(context: Context): Boolean {
        return try {
            val pm = context
                .getSystemService(Context.POWER_SERVICE) as PowerManager
            // Any Throwable, not only exceptions, maps to false.
            pm.isScreenOn
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 检查网络是否连接
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // With no active network the info is null, which maps to false.
            networkInfo?.isAvailable ?: false
        } catch (e: Exception) {
            false
        }
    }
    @JvmStatic
    fun getVersionName(context: Context): String {
        val manager = context.packageManager
        return try {
            val info = manager.getPackageInfo(context.packageName, 0)
            info.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
    @JvmStatic
    fun getAppIcon(context: Context): Drawable? {
        // The icon is loaded from the installed application's info; any failure yields null.
        return try {
            val packageName = context.packageName
            if (packageName != null) {
                val packageManager = context.packageManager
                return packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager)
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun isActivityAlive(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            // A non-Activity context always counts as alive; an Activity counts only until it is
            // finishing or destroyed.
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        }
        return true
    }
}
