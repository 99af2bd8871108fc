/*
 * Reports whether the given activity holds a permission; as written it always returns false.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;

public class ActivityPermissionHelper {

    public static boolean hasPermission(Activity activity, int enabledValue) {
        return false;
    }
}
