/*
 * Starts an activity by class from any Context, adding the new-task flag only when that context is
 * not itself an Activity.
 */
package com.free.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityNavigator {

    // 打开指定页面，非Activity的Context需要NEW_TASK
    public static void start(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
