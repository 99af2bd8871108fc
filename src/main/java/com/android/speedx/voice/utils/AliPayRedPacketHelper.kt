/*
 * Launches an external payment app through a remotely configured intent URI, but only after
 * several checks pass. openAliPay and openAliPayRedPacket share one path: a remote-config switch,
 * an installed-package check and an optional once-per-date check must all pass first. The launch
 * picks one URI at random from the remote list, resolves it, starts it only when some activity
 * matches, and reports the outcome as an event. A per-date boolean in SpUtils records each
 * attempt, and the daily check reads that flag on later calls.
 */
package com.android.speedx.voice.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.analytics.AppDataManager
import com.android.speedx.voice.bean.ActiveRemoteConfig
import com.free.common.init.AppInitializer
import com.free.common.utils.EventReporter
import com.free.common.utils.LogUtils
import com.free.common.utils.SpUtils
import com.taldera.earn.main.util.DateUtils
import java.util.Random

object AliPayRedPacketHelper {

    /**
     * Skips the per-date check, yet the attempt still sets the per-date flag, so a later
     * openAliPayRedPacket(true) on the same date returns false.
     */
    fun openAliPay(): Boolean {
        return openAliPayRedPacket(false)
    }

    /**
     * 打开支付宝红包
     */
    fun openAliPayRedPacket(checkDailyLimit: Boolean): Boolean {
        val appDataManager = AppDataManager.getInstance()
        val isOpenAliPayRedPackage =
            ActiveRemoteConfig.CommonConfigHelper.isOpenAliPayRedPackage(appDataManager.remoteConfig)
        if (!isOpenAliPayRedPackage) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""))
            return false
        }
        if (!canOpenAliPay()) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""))
            return false
        }
        if (checkDailyLimit) {
            // The key is the current date plus a fixed suffix, so the flag no longer applies once
            // DateUtils.currentDate() changes.
            val key: String =
                DateUtils.currentDate() + StringFogHelper.encode("")
            val booleanValue: Boolean = SpUtils.getBoolean(key, false)
            if (booleanValue) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""))
                return false
            }
        }

        //打开支付宝
        val application = AppInitializer.getInstance().getApplication()
        try {
            var scheme = StringFogHelper.encode("")
            val appDataManager = AppDataManager.getInstance()
            val aliPayScheme =
                ActiveRemoteConfig.CommonConfigHelper.getAliPayScheme(appDataManager.remoteConfig)
            if (aliPayScheme != null && aliPayScheme.size > 0) {
                // One entry is chosen per call with equal odds; with three configured URIs,
                // nextInt(3) yields index 0, 1 or 2, and a null or empty list keeps the default
                // scheme.
                scheme = aliPayScheme[Random().nextInt(aliPayScheme.size)]
            }
            // 解析Intent URI
            val intent = Intent.parseUri(scheme, Intent.URI_INTENT_SCHEME)
            // 设置Intent的标志位，这些标志位用于控制Intent的行为和Activity的栈管理
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // 添加类别
            intent.addCategory(StringFogHelper.encode(""))
            // 设置Intent的组件为null，这表示Intent没有指定一个明确的组件来处理它，系统会根据其他条件来解析它
            intent.component = null
            // 查询能处理此Intent的Activity列表，并判断列表是否非空
            if (application.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                    .size > 0
            ) {
                // 如果列表非空，则启动Activity
                application.startActivity(intent)
                EventReporter.reportEventWithLabel(
                    StringFogHelper.encode(""),
                    StringFogHelper.encode("")
                )
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""))
            } else {
                EventReporter.reportEventWithLabel(
                    StringFogHelper.encode(""),
                    StringFogHelper.encode("")
                )
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""))
            }
        } catch (e: Exception) {
            // Parse or start failures are reported as their own event and still fall through to
            // the flag write below.
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("")
            )
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + e.message)
        }
        // Built with the same expression as the key read above and written after every launch
        // attempt, including failed ones.
        SpUtils.putBoolean(DateUtils.currentDate() + StringFogHelper.encode(""), true)
        return true
    }

    /**
     * 检查是否安装了支付宝
     *
     * @return 如果安装了支付宝，返回true；否则，返回false
     */
    private fun canOpenAliPay(): Boolean {
        val application = AppInitializer.getInstance().getApplication()
        val installAlipay =
            isPackageInstalled(application, StringFogHelper.encode(""))
        return installAlipay
    }

    private fun isPackageInstalled(context: Context, targetPackage: String): Boolean {
        val packageManager = context.getPackageManager()
        // Flags 0 requests no extra package details; the list is scanned linearly for an exact
        // package-name match.
        val installedPackages = packageManager.getInstalledPackages(0)
        if (installedPackages != null) {
            for (packageInfo in installedPackages) {
                if (packageInfo.packageName == targetPackage) {
                    return true
                }
            }
        }
        return false
    }
}
