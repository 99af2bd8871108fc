/*
 * Reports the current screen size in pixels, read from the default display of the WindowManager
 * that the context returns for an encoded service key.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.speedx.voice.StringFogHelper;

public class DisplayUtils {

    public static float getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringFogHelper.encode(""));
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm from the default display; the int pixel counts are widened to float on return.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static float getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringFogHelper.encode(""));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
