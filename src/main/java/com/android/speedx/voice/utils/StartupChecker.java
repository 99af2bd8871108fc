package com.android.speedx.voice.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Checked when the main screen resumes and before the floating window is switched on: the keep-alive
 * service and the reminders post notifications, which from Android 13 need a runtime permission.
 */
public class StartupChecker {

    public static final int REQUEST_CODE_NOTIFICATIONS = 1101;

    public static void checkPermissions(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 33) {
            return;
        }
        if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_NOTIFICATIONS);
        }
    }
}
