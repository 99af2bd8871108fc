/*
 * Hides or shows the soft keyboard for a view through the system service looked up by an encoded
 * name and cast to InputMethodManager. Each method does nothing when that lookup returns null.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

public class ViewKeyboardUtils {
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringFogHelper.encode(""));
        if (imm != null) {
            // The view's window token names the window. HIDE_NOT_ALWAYS leaves in place a keyboard
            // that the user opened explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringFogHelper.encode(""));
        // The manager is logged before the null check, so a null lookup still shows in the log.
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + imm);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }
}
