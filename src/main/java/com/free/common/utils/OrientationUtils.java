/*
 * Clears a fixed screen orientation for translucent or floating activities, but only on API level
 * 26. Both the check and the change use reflection with decoded class, field and method names. Any
 * reflective failure is printed and treated as a negative result, which leaves the activity
 * unchanged.
 */
package com.free.common.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import com.free.common.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationUtils {

    public static void fixOrientation(Activity activity) {

        // SDK_INT must equal O exactly, so every other API level skips both the check and the
        // change.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating(activity)) {
            releaseOrientation(activity);
        }
    }

    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            // Loads a static int[] attribute set by reflection and resolves it against the
            // activity's theme.
            int[] styleableRes = (int[]) Class.forName(StringDecoder.decodeText(""))
                    .getField(StringDecoder.decodeText("")).get(null);
            final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            // The method is invoked with a null receiver, so it must be static on ActivityInfo.
            // Its boolean result is the answer.
            Method m = ActivityInfo.class.getMethod(StringDecoder.decodeText(""), TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    private static boolean releaseOrientation(Activity activity) {
        boolean success = false;
        try {
            // Reads the ActivityInfo object held in a declared Activity field and edits it in
            // place, so the object the activity holds changes.
            Field screenOrientationField = Activity.class.getDeclaredField(StringDecoder.decodeText(""));
            screenOrientationField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) screenOrientationField.get(activity);
            // UNSPECIFIED lets the system choose the orientation in place of the fixed value.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            screenOrientationField.setAccessible(false);
            // success is set only after the write, and fixOrientation does not read it.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
}
