/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. Both helpers live in a companion object, so they are called without an instance.
 * openNotificationSettings tries a settings intent that carries the package name and uid, and
 * falls back to an intent whose data is the package name if launching throws.
 */
package com.android.speedx.voice.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import com.android.speedx.voice.StringFogHelper

class NotificationSettingsHelper {
    companion object {
        /**
         * The result comes from NotificationManagerCompat.areNotificationsEnabled, the app-wide
         * switch.
         */
        fun isEnabled(context: Context): Boolean {
            if (checkNotificationsEnabled(context)) {
                return true
            }
            return false
        }

        /**
         * 打开应用的通知设置界面。
         *
         * 如果第一次启动失败，则改用另一个带应用包名的界面。
         *
         * @param context 上下文对象，用于启动Activity。
         */
        fun openNotificationSettings(context: Context) {
            try {
                // 带上包名和uid启动设置界面
                val intent = Intent()
                intent.action = StringFogHelper.encode("")
                // The package name and uid are each stored under two separate extra keys, this
                // pair and the one below.
                intent.putExtra(StringFogHelper.encode(""), context.packageName)
                intent.putExtra(StringFogHelper.encode(""), context.applicationInfo.uid)
                intent.putExtra(
                    StringFogHelper.encode(""),
                    context.packageName
                )
                intent.putExtra(
                    StringFogHelper.encode(""),
                    context.applicationInfo.uid
                )
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // 启动失败时改用以包名为数据的界面
                val intent = Intent()
                intent.action = StringFogHelper.encode("")
                intent.data =
                    Uri.fromParts(StringFogHelper.encode(""), context.packageName, null)
                // This second launch has no try around it, so an exception here reaches the
                // caller.
                context.startActivity(intent)
            }
        }

        /**
         * 检查通知是否已启用
         * 这个方法用于判断应用的通知功能是否被用户允许
         *
         * @param context 上下文对象，用于访问系统服务和资源
         * @return 返回是否启用了通知的布尔值，true表示启用，false表示未启用
         */
        private fun checkNotificationsEnabled(context: Context): Boolean {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            return notificationManagerCompat.areNotificationsEnabled()
        }
    }
}
