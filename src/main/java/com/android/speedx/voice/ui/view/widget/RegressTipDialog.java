/*
 * Shows a tip dialog that cannot be cancelled, with a close icon and a confirm area. Either tap
 * dismisses the dialog and then passes the choice to an optional RegressListener. showRegressTip
 * builds the dialog, turns off cancelling and shows it in one call, and returns the instance so
 * the caller can still dismiss it. The constructor does all view work through initView before the
 * dialog is shown.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

public class RegressTipDialog extends Dialog {
    private RegressListener listener;
    private ImageView closeIv;
    private RelativeLayout sureView;


    public static RegressTipDialog showRegressTip(Context context, RegressListener listener) {
        RegressTipDialog regressTipDialog = new RegressTipDialog(context, listener);
        // Back presses and outside touches no longer close the dialog, so the two buttons are the
        // only user paths out, and both notify the listener.
        regressTipDialog.setCancelable(false);
        regressTipDialog.show();
        return regressTipDialog;
    }

    public RegressTipDialog(Context context, RegressListener listener) {
        super(context, R.style.voice_common_dialog_style);
        this.listener = listener;
        initView(context);
    }


    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_user_regress_for_mystery, null);
        Window window = getWindow();
        LogUtils.logDebugPlain(StringFogHelper.encode(""));
        // getWindow can return null, so the background is replaced only when a window exists, with
        // a colour parsed from an encoded string.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        closeIv = contentView.findViewById(R.id.voice_dialog_user_regress_tip_close_iv);
        sureView = contentView.findViewById(R.id.voice_dialog_user_regress_tip_sure_tv);
        // Listeners are bound before setContentView; this works because the views come from the
        // already inflated contentView, not from the dialog.
        bindEvents();
        placeholder();
        setContentView(contentView);
    }

    private void placeholder() {
    }

    private void bindEvents() {
        closeIv.setOnClickListener(this::onCloseClick);
        sureView.setOnClickListener(this::onSureClick);
    }

    /**
     * Dismisses first and then calls the listener, so anything the listener opens appears after
     * this dialog is gone. A null listener just closes it.
     */
    private void onCloseClick(View view) {
        dismiss();
        if (null != listener) {
            listener.onClose();
        }
    }

    private void onSureClick(View view) {
        dismiss();
        if (null != listener) {
            listener.onSure();
        }
    }


    /**
     * Callback for the dialog's two buttons; each tap fires exactly one of these methods.
     */
    public interface RegressListener {
        void onClose();

        void onSure();
    }

}
