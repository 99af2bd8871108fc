/*
 * Starts another installed app from its package name by asking PackageManager for that package's
 * launch intent and starting it. When the package has no launch intent, it reports an event
 * carrying the package name, shows a short toast built around appName and returns false. The
 * no-argument entry points get their Context from the AppContext singleton and delegate to
 * launchPackage.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.config.AppContext;
import com.free.common.utils.EventReporter;

public class AppLauncher {

    /**
     * 启动目标应用
     *
     * @return 如果成功启动返回true, 否则返回false
     */
    public static boolean launchApp() {
        Context context = AppContext.getInstance().getContext();
        return launchPackage(context, StringFogHelper.encode(""), StringFogHelper.encode(""));
    }

    public static boolean launchDefaultApp() {
        Context context = AppContext.getInstance().getContext();
        return launchPackage(context, StringFogHelper.encode(""), StringFogHelper.encode(""));
    }

    /**
     * A null or empty package name returns false before the context is touched, so no event or
     * toast is produced.
     */
    public static boolean launchPackage(Context context, String packageName, String appName) {
        // 验证包名不为空
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        // 检查应用是否存在
        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; both cases take the failure path below.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);

        if (intent == null) {
            EventReporter.reportEventWithValue(StringFogHelper.encode(""), packageName);
            Toast.makeText(context, StringFogHelper.encode("") + appName + StringFogHelper.encode(""), Toast.LENGTH_SHORT).show();
            return false;
        }

        context.startActivity(intent);
        return true;
    }

    public static void openDefaultApp() {
        Context context = AppContext.getInstance().getContext();
        // Same call as launchDefaultApp, but the success flag is discarded.
        launchPackage(context, StringFogHelper.encode(""), StringFogHelper.encode(""));
    }
}
