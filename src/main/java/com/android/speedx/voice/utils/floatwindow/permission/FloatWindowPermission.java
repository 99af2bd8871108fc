/*
 * Checks whether the app may draw overlay windows, and opens a settings screen where that can be
 * granted. hasOverlayPermission reports the permission as held below API 19. From API 19 it passes
 * the op number to checkAppOp, which calls a hidden AppOpsManager method by reflection; a zero
 * result counts as granted and any exception as denied. openOverlaySettings tries two explicit
 * activity targets in turn, starts the first one the package manager resolves, and logs when
 * neither resolves.
 */
package com.android.speedx.voice.utils.floatwindow.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

import java.lang.reflect.Method;

public class FloatWindowPermission {
    private static final String logTag = StringFogHelper.encode("");

    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            // 24 is AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            return checkAppOp(context, 24);
        }
        return true;
    }

    private static boolean checkAppOp(Context context, int op) {
        // This repeats the caller's version guard, but here an old platform reports denied rather
        // than held.
        if (Build.VERSION.SDK_INT < 19) {
            LogUtils.logDebugTagged("", StringFogHelper.encode(""));
            return false;
        }
        AppOpsManager opMgr = (AppOpsManager) context.getSystemService(StringFogHelper.encode(""));

        try {
            // The app-op check is hidden API, so it is called by reflection
            Method m = AppOpsManager.class.getDeclaredMethod(StringFogHelper.encode(""), new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            // The op is checked against the calling uid and this app's package name; a returned
            // mode of 0 means allowed and any other mode means denied.
            return (Integer) m.invoke(opMgr, op, Binder.getCallingUid(), context.getPackageName()) == 0;
        } catch (Exception e) {
            LogUtils.logDebugTagged(logTag, Log.getStackTraceString(e));
            return false;
        }
    }

    public static void openOverlaySettings(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringFogHelper.encode(""), StringFogHelper.encode(""));
        intent.setFlags(268435456);
        if (isResolvable(intent, context)) {
            context.startActivity(intent);
        } else {
            // The same intent is reused with only its target changed, so the flags set above still
            // apply.
            intent.setClassName(StringFogHelper.encode(""), StringFogHelper.encode(""));
            if (isResolvable(intent, context)) {
                context.startActivity(intent);
            } else {
                LogUtils.logDebugTagged(logTag, StringFogHelper.encode(""));
            }
        }

    }

    /**
     * An intent counts as resolvable only when at least one activity matches it; a null intent is
     * rejected without querying.
     */
    private static boolean isResolvable(Intent intent, Context context) {
        return intent == null ? false : context.getPackageManager().queryIntentActivities(intent, 65536).size() > 0;
    }
}
