/*
 * Shows toasts using the context from AppContext or one the caller passes. The throttled and
 * context variants share lastToast and lastCustomToast, cancel the previous toast before showing a
 * new one, and use the platform Toast from Android 7.1 (N_MR1) up and CustomToast below it.
 * showToast leaves both fields untouched, so its toasts are never cancelled here. Throttling keys
 * on the exact message text.
 */
package com.free.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.free.common.config.AppContext;
import com.free.common.ui.prompt.CustomToast;

import java.lang.ref.WeakReference;

/**
 * Toast工具类
 */
public class ToastUtils {
    private static Toast lastToast = null;
    // 弱引用，gc时会自动释放
    private static WeakReference<CustomToast> lastCustomToast = null;
    private static final long THROTTLE_INTERVAL_MS = 3000;
    /**
     * Holds the last show time for each message in a SoftCache, so if the collector clears it,
     * throttling restarts for every message.
     */
    private static SoftCache<String, Long> toastTimes = new SoftCache<>();
    /**
     * 显示Toast
     *
     * @param message 提示内容
     */
    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            final Context context = AppContext.getInstance().getContext();
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 显示Toast
     * 相同内容在间隔时间内只显示一次
     * @param message
     */
    public static void showToastThrottled(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            final Context context = AppContext.getInstance().getContext();
            // containsKey is checked first because an absent key makes get return null, which
            // cannot unbox to long.
            long last = (toastTimes.containsKey(message)) ? toastTimes.get(message) : 0;
            long now = System.currentTimeMillis();
            // Example: a message shown at 10000 ms is skipped at 12000 because 12000 < 13000, and
            // shown again from 13000; skipped calls do not update the stored time.
            if(now >= last + THROTTLE_INTERVAL_MS ){
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                    if (lastToast != null){
                        lastToast.cancel();
                    }
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    toast.show();
                    toastTimes.put(message, now);
                    lastToast = toast;
                } else {
                    // When the weak reference has been cleared there is nothing left to cancel,
                    // and the new CustomToast is shown directly.
                    if (lastCustomToast != null && lastCustomToast.get() != null) {
                        // 取消上一个提示
                        CustomToast mCustomToast = lastCustomToast.get();
                        if (mCustomToast != null) {
                            mCustomToast.cancel();
                        }
                    }
                    CustomToast mCustomToast = CustomToast.makeText(context, message, 3000);
                    mCustomToast.show();
                    toastTimes.put(message, now);
                    lastCustomToast = new WeakReference<>(mCustomToast);
                }
            }

        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     *  @param message
     * @param context
     * @return void
     */
    public static void showToastWithContext(String message, Context context) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Unlike the other methods, this one has no try block, so an exception from the toast
        // calls reaches the caller.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            if (lastToast == null) {
                lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                lastToast.show();
            } else {
                lastToast.cancel();
                lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                lastToast.show();
            }
        } else {
            if (lastCustomToast != null && lastCustomToast.get() != null) {
                // 取消上一个提示
                CustomToast mCustomToast = lastCustomToast.get();
                if (mCustomToast != null) {
                    mCustomToast.cancel();
                }
            }
            CustomToast mCustomToast = CustomToast.makeText(context, message, 1500);
            mCustomToast.show();
            lastCustomToast = new WeakReference<>(mCustomToast);
        }
    }
}
