/*
 * Shows a loading indicator in a dialog styled with voice_request_loading_style, with an optional
 * message line and a close icon that dismisses it. create is the only way in, since the
 * constructor is private. It allows back-key and outside-tap cancellation, shows the dialog, then
 * sizes the window to wrap its width and gives it a transparent background. The window's height is
 * the screen height minus 60 dp.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.free.common.utils.DensityUtils;

public class RequestLoadingDialog extends Dialog {
    /**
     * The dialog returned is already showing; the caller holds the reference in order to dismiss
     * it.
     */
    public static RequestLoadingDialog create(Activity activity, boolean hasTouchDismiss, String message) {
        RequestLoadingDialog dialog = new RequestLoadingDialog(activity, message);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setupWindow();

        return dialog;
    }

    private void setupWindow() {
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // The value is computed in float and truncated by the int cast. For example, a
                // 2000 px screen with 60 dp converting to 180 px gives a height of 1820 px.
                params.height = (int) (DensityUtils.getScreenHeight(getContext()) - DensityUtils.dpToPx(getContext(), 60.0F));
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private RequestLoadingDialog(Context context, String message) {
        super(context, R.style.voice_request_loading_style);

        initView(context, message);
    }

    private void initView(Context context, String message) {
        View content = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_request_loading, null);
        TextView messageTv = content.findViewById(R.id.voice_dialog_request_loading_tv);

        ImageView closeIv = content.findViewById(R.id.voice_dialog_request_loading_close_iv);
        closeIv.setOnClickListener(this::onCloseClick);
        // A null or empty message hides the text view entirely, so no blank line is left under the
        // indicator.
        if (TextUtils.isEmpty(message)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setText(message);
            messageTv.setVisibility(View.VISIBLE);
        }

        this.setContentView(content);
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
