/*
 * View helpers: batch visibility setters, status bar coloring for an Activity, and a screen width
 * lookup from the default display.
 */
package com.free.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.free.common.StringDecoder;

public class ViewUtils {

    /**
     * 设置View隐藏 - GONE
     */
    public static void setViewsGone(View... views){
        // Each varargs method changes views in the given order; a null element throws
        // NullPointerException partway through, leaving earlier views already changed.
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setViewsInvisible(View... views){
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setViewsVisible(View... views){
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Android 5.0以上设置状态栏颜色
     * @param statusColor 状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        try {
            Window window = activity.getWindow();
            // The window must not be translucent and must draw system bar backgrounds for
            // setStatusBarColor to take effect, so these flags are set before the color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(statusColor);
            }
            // SYSTEM_UI_FLAG_VISIBLE clears earlier system UI flags, and turning off
            // fitsSystemWindows on the content root's first child, followed by a fresh insets
            // pass, stops that child from padding itself for the status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
                ViewCompat.requestApplyInsets(mChildView);
            }
        } catch (Exception ignored) {// ignored
        }
    }

    public static float getScreenWidth(Context context) {
        // The decoded service name must resolve to a WindowManager or the cast fails; widthPixels
        // is an int in pixels, widened to the float result.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeText(""));//获得WindowManager
        //创建DisplayMetrics
        DisplayMetrics metrics = new DisplayMetrics();
        // 取得窗口属性的方法.
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }
}
