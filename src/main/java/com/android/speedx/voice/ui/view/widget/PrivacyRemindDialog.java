/*
 * Shows a consent dialog that fills the window and cannot be cancelled, so the user must choose.
 * The constructor is private, so display() is the only entry point: it builds the dialog, blocks
 * back-press and outside-touch cancel, stores the listener and shows it. The agreement box starts
 * unchecked, and tapping it toggles the flag and its icon. The confirm button reports onConfirmed
 * at once when the box is checked; otherwise it defers to a PrivacyTipsDialog. The cancel button
 * closes the dialog and reports onCancelled. Two text links open web pages.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.WebViewActivity;

public class PrivacyRemindDialog extends Dialog {

    /**
     * Passed to PrivacyTipsDialog.open when the user confirms without agreeing.
     */
    private Activity activity;

    /**
     * 同意协议默认是true
     */
    private boolean agreed = true;

    public static void display(Activity activity, PrivacyRemindListener listener) {
        PrivacyRemindDialog privacyRemindDialog = new PrivacyRemindDialog(activity);
        privacyRemindDialog.setCancelable(false);
        privacyRemindDialog.setListener(listener);
        privacyRemindDialog.showFullScreen();
    }

    /**
     * show() runs before the parameters are read so the window exists; they are written back
     * through setAttributes so the full-size layout applies.
     */
    private void showFullScreen() {
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    private PrivacyRemindDialog(@NonNull Activity context) {
        super(context, R.style.voice_remind_dialog_style);
        this.activity = context;
        initView(context);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_privacy_remind, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        View cancel = dialogView.findViewById(R.id.voice_dialog_voice_privacy_remind_cancel_tv);
        cancel.setOnClickListener(this::onCancelClicked);

        TextView privacyRemindAppTV = dialogView.findViewById(R.id.voice_dialog_privacy_remind_app_tv);
        TextView privacyRemindUserTV = dialogView.findViewById(R.id.voice_dialog_privacy_remind_user_tv);
        ImageView privacyRemindUserIV = dialogView.findViewById(R.id.voice_dialog_privacy_remind_user_iv);
        // 默认未同意，必须点击同意。
        agreed = false;
        privacyRemindUserIV.setImageResource(R.drawable.privacy_prot_uncheck);

        //打开隐私协议
        privacyRemindAppTV.setOnClickListener(this::openAppPolicy);
        //同意用户协议
        privacyRemindUserIV.setOnClickListener((clickView) -> toggleCheck(privacyRemindUserIV, clickView));
        privacyRemindUserTV.setOnClickListener(this::openUserAgreement);
        View surveyView = dialogView.findViewById(R.id.voice_dialog_voice_privacy_remind_sure_tv);
        surveyView.setOnClickListener(this::onSureClicked);
        setContentView(dialogView);
    }

    /**
     * Set by display() after construction; every call site checks it for null, so the dialog still
     * closes when no listener is set.
     */
    private PrivacyRemindListener listener;

    /**
     * Dismisses before notifying, so the listener sees the dialog already closed.
     */
    private void onCancelClicked(View view){
        dismiss();
        if(listener!=null){
            listener.onCancelled();
        }
    }

    /**
     * 打开隐私协议
     */
    private void openAppPolicy(View view) {
        WebViewActivity.startWithTitle(getContext(),
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));
    }


    /**
     * 切换是否同意
     */
    private void toggleCheck(ImageView privacyRemindUserIV, View clickView) {
        // The flag and the icon change together, so the icon always shows the current agreement
        // state.
        agreed = !agreed;
        if(agreed){
            privacyRemindUserIV.setImageResource(R.drawable.pricacy_prot_check);
        }else{
            privacyRemindUserIV.setImageResource(R.drawable.privacy_prot_uncheck);
        }
    }

    /**
     * 用户协议
     */
    private void openUserAgreement(View view){
        WebViewActivity.startWithTitle(getContext(),
                StringFogHelper.encode(""),
                StringFogHelper.encode(""));
    }

    /**
     * 同意跳转
     */
    private void onSureClicked(View view){

        // Without agreement, the tips dialog's sure path notifies the listener and closes this
        // dialog. Its cancel path closes only the tips dialog, leaving this one open for another
        // choice. The return stops the direct confirm below from running.
        if(!agreed){
            PrivacyTipsDialog.open(activity, new PrivacyTipsDialog.OnPrivacyListener() {
                @Override
                public void onSure() {
                    if (listener != null) {
                        listener.onConfirmed();
                    }
                    dismiss();
                }

                @Override
                public void onCancel(PrivacyTipsDialog dialog) {
                    dialog.dismiss();
                }
            });
            return;
        }

        // Here the listener is told before dismiss(), the reverse of the order on the cancel path.
        if(listener!=null){
            listener.onConfirmed();
        }
        dismiss();
    }

    /**
     * 隐私协议-回调接口
     */
    public interface PrivacyRemindListener{
        void onConfirmed();
        void onCancelled();
    }

    /**
     * 下面是setter 赋值
     */
    public void setListener(PrivacyRemindListener listener) {
        this.listener = listener;
    }

}
