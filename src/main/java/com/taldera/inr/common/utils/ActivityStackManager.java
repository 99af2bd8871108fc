/*
 * Process-wide singleton holding activities in push order, plus one loading dialog shared across
 * all of them.
 */
package com.taldera.inr.common.utils;

import android.app.Activity;
import android.widget.Toast;

import com.taldera.inr.common.dialog.LoadingDialog;

import java.util.Stack;

/**
 * MVP页面栈，以及页面的加载框和提示
 */
public class ActivityStackManager {

    private final Stack<Activity> activityStack = new Stack<>();
    private LoadingDialog loadingDialog;

    /**
     * The holder class is loaded on the first getInstance call, giving lazy creation without
     * explicit locking.
     */
    private static class Holder {
        static final ActivityStackManager INSTANCE = new ActivityStackManager();
    }

    public static ActivityStackManager getInstance() {
        return Holder.INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    // 关闭并移出栈
    public void popActivity(Activity activity) {
        // Removes the activity wherever it sits in the stack, not only at the top, and then
        // finishes it.
        activityStack.remove(activity);
        activity.finish();
    }

    // 移出栈顶页面
    public void removeActivity() {
        if (!activityStack.isEmpty()) {
            // Pops the top entry whichever activity is being destroyed; an empty stack is left
            // alone.
            activityStack.pop();
        }
    }

    public void showLoading(Activity activity, boolean isShow) {
        // Any dialog already showing is dismissed first, so at most one exists; passing false only
        // dismisses.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // A finishing activity gets no new dialog.
        if (isShow && !activity.isFinishing()) {
            loadingDialog = LoadingDialog.createAndShow(activity, false, null);
        }
    }

    public void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
