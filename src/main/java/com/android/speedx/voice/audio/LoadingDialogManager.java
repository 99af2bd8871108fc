/*
 * Shows and hides one shared loading dialog through a lazily created singleton. Each show request
 * is posted to one Handler 100 ms later, and each dismiss request 500 ms later or after a given
 * time. Every request first removes all pending work on that Handler, so only the latest one runs.
 * For example, a show followed by a dismiss within 100 ms never appears, and a show within 500 ms
 * of a dismiss cancels that dismiss.
 */
package com.android.speedx.voice.audio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.speedx.voice.ui.view.widget.RequestLoadingDialog;

/**
 * 加载对话框管理单例类
 */
public class LoadingDialogManager {
    /**
     * Set by showDialog and cleared by clearDialog or by a dismiss that finds it showing; the
     * posted runnables read and write it.
     */
    private RequestLoadingDialog dialog;
    /**
     * Starts false, so the first non-cancelable request does not take the rebuild branch in
     * showDialog.
     */
    private boolean lastCancelable = false;
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that first calls
     * getInstance, and that thread must have a Looper.
     */
    private Handler handler = new Handler(); // 用于延迟操作

    public static LoadingDialogManager getInstance() {
        // The holder class loads on the first call, so the instance and its Handler are created
        // then, once.
        return SingletonHolder.instance;  // 确保只有一个实例
    }

    // 显示加载对话框的方法
    public void showWithOptions(Context context, boolean cancelable, String message) {
        // A Context that is not an Activity is ignored, with no dialog and no error.
        if (context instanceof Activity) {
            showDelayed((Activity) context, cancelable, message); // 延迟显示对话框
        }
    }

    // 单例模式实现
    private static class SingletonHolder {
        static final LoadingDialogManager instance = new LoadingDialogManager();
    }


    // 清除当前对话框实例
    public void clearDialog() {
        // Drops the reference without dismissing, so a dialog still on screen is out of reach of
        // dismissDelayed.
        dialog = null; // 清除对话框引用
    }

    /**
     * 初始化或更新对话框实例
     */
    private void showDialog(Activity activity, boolean cancelable, String message) {
        // 如果 activity 为空或已经销毁，直接返回
        if (activity == null || activity.isFinishing()) return;

        // 如果当前对话框的可取消性与要求的不同，则关闭并清除现有对话框
        if (lastCancelable != cancelable) {
            // Example: lastCancelable is false and true is requested, so the old dialog is
            // dismissed, the flag becomes true, a new dialog is built, and the later checks are
            // skipped.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            lastCancelable = cancelable;
            dialog = RequestLoadingDialog.create(activity, cancelable, message);
            return;
        }

        // 如果对话框为空，或字符串不为空，则创建新的对话框
        if (dialog == null || !TextUtils.isEmpty(message)) {
            // A non-empty message always replaces the dialog. An empty message keeps an existing
            // one.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = RequestLoadingDialog.create(activity, cancelable, message);
        }

        // 如果对话框已经显示，则直接返回
        if (dialog.isShowing()) return;

        // 否则，显示新的对话框
        dialog = RequestLoadingDialog.create(activity, cancelable, message);
    }

    // 延迟显示对话框
    public void showDelayed(final Activity activity, final boolean cancelable, final String message) {
        try {
            // Removes pending dismisses as well as shows, since both share this Handler.
            handler.removeCallbacksAndMessages(null);  // 清除之前的所有回调
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        // Runs on the Handler's thread after 100 ms, by which time the activity
                        // may have finished; showDialog checks for that.
                        showDialog(activity, cancelable, message);  // 显示对话框
                    } catch (Exception e) {
                        // 处理异常但不崩溃
                    }
                }
            }, 100L); // 延迟100ms显示
        } catch (Exception e) {
            // 捕获异常但不崩溃
        }
    }

    // 显示默认对话框（不可取消）
    public void showDefault(Context context) {
        if (context instanceof Activity) {
            showDelayed((Activity) context, false, ""); // 显示默认对话框
        }
    }

    // 显示空白对话框（不可取消且没有内容）
    public void showPlain(Activity activity) {
        // Has no instanceof check; a null activity is still posted and is dropped in showDialog.
        showDelayed(activity, false, ""); // 显示空白对话框
    }

    // 按指定可取消性显示对话框（没有内容）
    public void showCancelable(Activity activity, boolean cancelable) {
        showDelayed(activity, cancelable, ""); // 按指定可取消性显示对话框
    }

    // 显示带文本的不可取消对话框
    public void showWithMessage(Activity activity, String message) {
        showDelayed(activity, false, message); // 显示带消息对话框
    }

    // 延迟隐藏对话框
    public void dismissDelayed() {
        try {
            handler.removeCallbacksAndMessages(null);  // 清除之前的所有回调
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        // Does nothing when the dialog is null or already hidden.
                        if (dialog != null && dialog.isShowing()) {  // 如果对话框正在显示
                            dialog.dismiss();  // 隐藏对话框
                            dialog = null;  // 清除对话框引用
                        }
                    } catch (Exception e) {
                        // 处理异常但不崩溃
                    }
                }
            }, 500L); // 延迟500ms隐藏
        } catch (Exception e) {
            // 捕获异常但不崩溃
        }
    }

    // 延迟指定时间隐藏对话框
    public void dismissDelayed(long delay) {
        try {
            // Same as the no-argument version, but uses the caller's delay in milliseconds.
            handler.removeCallbacksAndMessages(null);  // 清除之前的所有回调
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {  // 如果对话框正在显示
                            dialog.dismiss();  // 隐藏对话框
                            dialog = null;  // 清除对话框引用
                        }
                    } catch (Exception e) {
                        // 处理异常但不崩溃
                    }
                }
            }, delay); // 延迟指定时间隐藏
        } catch (Exception e) {
            // 捕获异常但不崩溃
        }
    }
}
