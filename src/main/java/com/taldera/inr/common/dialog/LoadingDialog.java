/*
 * Shows a request-in-progress dialog built from an inflated layout with an optional hint text and
 * a close icon that dismisses it. The static factory builds the dialog through the private
 * constructor, makes it cancelable, shows it and then resizes its window, so callers only ever
 * receive an instance that is already on screen.
 */
package com.taldera.inr.common.dialog;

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

import com.taldera.inr.common.R;
import com.taldera.earn.common.util.ScreenUtils;

/**
 * 请求加载中的对话框，可带提示文字
 */
public class LoadingDialog extends Dialog {
    /**
     * The returned dialog is already showing. Back press or a touch outside cancels it, and the
     * caller can keep the reference to dismiss it when the request ends.
     */
    public static LoadingDialog createAndShow(Activity context, boolean isFromVoice,
                                              String hintText) {
        LoadingDialog boardDeleteDialog = new LoadingDialog(context, hintText);
        boardDeleteDialog.setCancelable(true);
        boardDeleteDialog.setCanceledOnTouchOutside(true);
        boardDeleteDialog.showFullHeight();
        return boardDeleteDialog;
    }

    private void showFullHeight() {
        // The window is resized after show(), and setAttributes pushes the new size to the window
        // that is now displayed.
        show();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                // The height is the screen height minus 60 dp. For example, if dpToPx returns 180
                // for 60 dp on a 2000 px screen, the window is 1820 px tall.
                layoutParams.height = (int) (ScreenUtils.getScreenHeight(getContext()) -
                        ScreenUtils.dpToPx(getContext(), 60.0F));
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private LoadingDialog(Context context, String hintText) {
        super(context, R.style.common_request_loading_style);
        initView(context, hintText);
    }


    private void initView(Context context, String hintText) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.sprint_dialog_layout_request_loading,
                null);
        TextView textView = (TextView) dialogView.findViewById(R.id.voice_dialog_request_loading_tv);
        ((ImageView) dialogView.findViewById(R.id.voice_dialog_request_loading_close_iv))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCloseClicked(v);
                    }
                });
        // A null or empty hint hides the text view entirely instead of leaving an empty line in
        // the dialog.
        if (TextUtils.isEmpty(hintText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(hintText);
            textView.setVisibility(View.VISIBLE);
        }
        setContentView(dialogView);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

}
