/*
 * Static helpers that show, hide or toggle the soft keyboard for an Activity and check its
 * window's requested soft-input mode, plus a helper that measures the navigation bar height. Each
 * keyboard method looks up the InputMethodManager through the activity; the two hide methods act
 * only when some view has focus, because they need that view's window token.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.android.speedx.voice.StringFogHelper;

public class KeyboardUtils {

    /**
     * 弹出或者隐藏软键盘
     */
    public static void toggle(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringFogHelper.encode(""));
        // With no show flags this opens a hidden keyboard or closes an open one; HIDE_NOT_ALWAYS
        // keeps a keyboard opened with SHOW_FORCED from being closed.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 弹出软键盘
     */
    public static void show(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringFogHelper.encode(""));
        // Targets the window's decor view rather than the focused view.
        imm.showSoftInput(activity.getWindow().getDecorView(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     */
    public static void hide(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringFogHelper.encode(""));
        View focus = activity.getCurrentFocus();
        // With no focused view nothing is hidden and an open keyboard stays open.
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }


    public static void hideForced(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringFogHelper.encode(""));
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            // Unlike hide, passes HIDE_NOT_ALWAYS, which tells the system not to close a keyboard
            // the user opened with SHOW_FORCED.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isSoftInputStateVisible(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Reads the requested window mode, not whether a keyboard is on screen, and compares the
        // whole field, so STATE_VISIBLE combined with an adjust flag such as ADJUST_RESIZE returns
        // false.
        return params.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
    }

    // Difference between the real display height and the usable display height
    private static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height1 = dm.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int height2 = dm.heightPixels;
        // Example: a real height of 2340 px and a usable height of 2200 px return 140; equal
        // heights return 0.
        if (height2 > height1) {
            return height2 - height1;
        }
        return 0;
    }

}
