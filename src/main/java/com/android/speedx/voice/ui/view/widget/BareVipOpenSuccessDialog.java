/*
 * Builds a full-width, non-cancelable dialog from an inflated layout and shows it as soon as it is
 * created. create runs the private constructor, which inflates the content and sets the window
 * background. It then locks both kinds of cancellation and calls applyWindowLayout, which shows
 * the dialog before resizing its window.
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

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * 开通VIP成功弹框
 */
public class BareVipOpenSuccessDialog extends Dialog{
    /**
     * The returned dialog is already on screen, so callers keep it only to dismiss it later.
     */
    public static BareVipOpenSuccessDialog create(Activity context){
        BareVipOpenSuccessDialog dialog = new BareVipOpenSuccessDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.applyWindowLayout();
        return dialog;
    }

    private void applyWindowLayout() {
        // show runs first and the window attributes are applied afterwards. The width is forced to
        // match the parent, the height wraps the content, and the dialog is centered.
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
            }
            // setAttributes is called even when getAttributes returned null; the size changes only
            // take effect when the attributes object exists.
            window.setAttributes(layoutParams);
        }
    }

    private BareVipOpenSuccessDialog(Activity context) {
        super(context, R.style.voice_common_dialog_style);
        initContentView(context);
    }

    private void initContentView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_vip_open_success, null);
        Window window = getWindow();
        if (window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        // Views are bound on the inflated root before it becomes the content view.
        bindViews(view);
        setContentView(view);
    }

    private void bindViews(View view) {
    }
}
