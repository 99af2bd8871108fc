/*
 * Confirms a completed VIP purchase in a non-cancelable, full-width dialog styled with
 * voice_common_dialog_style. create shows the dialog and then calls
 * AnalyticsInitializer.reportPurchase, so each create call reports the purchase once. The
 * constructor stores the message before building the views, so bindViews can format it into the
 * title text. The OK button dismisses the dialog. Two other rows call AppLauncher.launchDefaultApp
 * and AppLauncher.launchApp and leave the dialog open.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.AnalyticsInitializer;
import com.android.speedx.voice.utils.AppLauncher;

public class VipOpenSuccessDialog extends Dialog {

    private String message;

    public static VipOpenSuccessDialog create(Activity activity, String message) {
        VipOpenSuccessDialog dialog = new VipOpenSuccessDialog(activity, message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setupWindow();
        // The report runs after the dialog is shown, once per create call, regardless of how the
        // user later closes it.
        AnalyticsInitializer.reportPurchase();

        return dialog;
    }

    private void setupWindow() {
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
    }

    private VipOpenSuccessDialog(Activity activity, String message) {
        super(activity, R.style.voice_common_dialog_style);
        // Assigned before initView, because bindViews reads it when it formats the title.
        this.message = message;
        initView(activity);
    }

    private void initView(Context context) {
        View content = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_vip_open_success, null);

        Window window = getWindow();
        if (window != null) {
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid colour, which would abort construction.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        bindViews(content);

        this.setContentView(content);
    }

    private void bindViews(View content) {
        TextView okButton = content.findViewById(R.id.voice_dialog_vip_open_success_ok);
        TextView errorDesc = content.findViewById(R.id.text_title_voice_unlock_success_title);
        LinearLayout wx = content.findViewById(R.id.voice_dialog_vip_open_success_wx_ll);
        LinearLayout qq = content.findViewById(R.id.voice_dialog_vip_open_success_qq_ll);

        // The message is inserted into an encoded format pattern once, at build time; later
        // changes to the field do not update the text.
        errorDesc.setText(String.format(StringFogHelper.encode(""), message));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither launcher row dismisses the dialog, so it stays open behind the launched
                // app.
                AppLauncher.launchDefaultApp();
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLauncher.launchApp();
            }
        });
    }

}
