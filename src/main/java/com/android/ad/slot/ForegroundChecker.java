/*
 * Reports whether the top activity of the most recent running task belongs to the package of
 * AdManager's context, and returns false whenever the lookup throws.
 */
package com.android.ad.slot;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import mobi.melvono.ads.AdManager;

public final class ForegroundChecker {

    public static final ForegroundChecker instance = new ForegroundChecker();

    // true when the top running task belongs to this app
    public final boolean isAppForeground(Context context) {
        boolean appInForeground = false;
        try {
            Context localContext = AdManager.getContext();
            String packageName = localContext.getPackageName();
            // The system service comes from the passed context, while the package name to compare
            // comes from AdManager's context. An empty task list throws inside the try and so
            // yields false.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(FogStrings.decode(""));
            ComponentName taskInfo = activityManager.getRunningTasks(1).get(0).topActivity;
            appInForeground = Intrinsics.areEqual(taskInfo.getPackageName(), packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appInForeground;
    }
}
