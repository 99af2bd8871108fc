/*
 * Builds and shows an AlertDialog whose message and buttons depend on the success flag, and routes
 * each button tap to one Listener method.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.speedx.voice.R;

/**
 * 变声保存结果对话框：成功时可分享或关闭，失败时只能关闭
 */
public class ActionDialog {

    public interface Listener {
        void onShare();

        void onClose();
    }

    /**
     * Returns without showing anything when the activity is null or finishing. The listener must
     * be non-null, because both button handlers call it directly.
     */
    public static void show(Activity activity, boolean success, Listener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(success ? R.string.voice_action_dialog_save_success : R.string.voice_action_dialog_save_failed)
                .setCancelable(false)
                .setNegativeButton(R.string.voice_action_dialog_close, (dialog, which) -> listener.onClose());
        // The share button is added only on success, so a failed result offers the close button
        // alone.
        if (success) {
            builder.setPositiveButton(R.string.voice_action_dialog_share, (dialog, which) -> listener.onShare());
        }
        builder.show();
    }
}
