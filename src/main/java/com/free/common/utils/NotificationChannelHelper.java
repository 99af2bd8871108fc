/*
 * Creates one default-importance notification channel named after the app, using the package name
 * as its id. getChannelId returns that same id for building notifications that must post to the
 * channel.
 */
package com.free.common.utils;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 应用的通知渠道（Android 8.0起通知须指定渠道）
 */
public class NotificationChannelHelper {

    public static String getChannelId(Context context) {
        return context.getPackageName();
    }

    public static void createNotificationChannels(Application application) {
        // Notification channels exist only from API 26, so nothing is created on older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(getChannelId(application),
                AppUtils.getAppName(application), NotificationManager.IMPORTANCE_DEFAULT);
        // Notifications on this channel show no launcher badge.
        channel.setShowBadge(false);
        manager.createNotificationChannel(channel);
    }
}
