/*
 * Shows and hides the soft keyboard through InputMethodManager, which is looked up on each call
 * under a decoded service name. The show methods target a specific view. The hide methods need a
 * window token, taken either from the given EditText or from the activity's focused view.
 */
package com.free.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.free.common.StringDecoder;

public class KeyboardUtils {

    public static void showKeyboard(final EditText editText, final Context context) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(StringDecoder.decodeText(""));
        // Both calls use SHOW_FORCED. toggleSoftInput flips the current state of the input window
        // and uses HIDE_IMPLICIT_ONLY as its hide flag.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideKeyboard(final EditText editText, final Context context) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(StringDecoder.decodeText(""));
        // With flags 0, the keyboard is hidden no matter how it was shown.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboardFromActivity(Activity activity) {
        // The window token comes from the focused view, so with nothing focused there is no window
        // to hide the keyboard from.
        if (activity == null || activity.getCurrentFocus() == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(StringDecoder.decodeText(""));
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboardForView(Context context, View view) {
        InputMethodManager InputManager = (InputMethodManager)
                context.getSystemService(StringDecoder.decodeText(""));
        if (InputManager != null) {
            // Focus is requested first because showSoftInput acts only on the view that currently
            // holds input focus.
            view.requestFocus();
            InputManager.showSoftInput(view, 0);
        }
    }


}
