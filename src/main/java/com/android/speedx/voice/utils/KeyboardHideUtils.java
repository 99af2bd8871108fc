/*
 * Hides the soft keyboard when a touch starts outside the focused text field. hideKeyboardOnTouch
 * acts only on ACTION_DOWN, asks isTouchOutside whether the focused view is an EditText the touch
 * missed, and if so hideKeyboard dismisses input for that view's window.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.speedx.voice.StringFogHelper;

public class KeyboardHideUtils {

    public static void hideKeyboardOnTouch(Activity activity, MotionEvent event) {
        // Any exception is swallowed, so a failed check leaves the keyboard shown. A null focus
        // view never reaches getWindowToken, because instanceof is false for null.
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) { // 触摸事件
                // 获得当前的焦点
                View view = activity.getCurrentFocus();
                if (isTouchOutside(view, event)) {
                    hideKeyboard(view.getWindowToken(), activity);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Bounds are strict, so a touch on an edge counts as outside. For a field at left 100 and
     * width 200, right is 300, and x = 300 is outside.
     */
    private static boolean isTouchOutside(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //触摸到的点不是在当前EditView区间
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private static void hideKeyboard(IBinder token, Context context) {
        // A null token skips the call, and the keyboard stays as it is.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(StringFogHelper.encode(""));
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
