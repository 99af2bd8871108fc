/*
 * Offers VIP options in a full-width, non-cancelable dialog whose background resource and tips
 * text come from create's arguments. Two option areas each call OptionListener.onSelected and then
 * dismiss. A third area starts VipOpenActivity with an encoded source and leaves the dialog open.
 * The option handlers call the listener without a null check, so setListener must be called before
 * either option can be tapped. Every call to dismiss also tags the go text view with an
 * animation-state flag of true.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.VipOpenActivity;

public class YoudaoVipDialog extends Dialog {

    /**
     * All three are bound in initView and given click handlers in bindClicks, which must run after
     * the lookups.
     */
    private RelativeLayout firstOptionRoot, secondOptionRoot, youdaoRoot;
    private TextView goText;
    private String tips;
    private int backgroundRes;
    private OptionListener listener;

    /**
     * backgroundRes becomes the background of the voice_youdao_root_view layout, and tips becomes
     * the text of the coupons tips view.
     */
    public static YoudaoVipDialog create(Activity activity, int backgroundRes, String tips) {
        YoudaoVipDialog dialog = new YoudaoVipDialog(activity, backgroundRes, tips);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setupWindow();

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

    public YoudaoVipDialog(Context context, int backgroundRes, String tips) {
        super(context);
        this.tips = tips;
        // Both values are stored before initView, which reads them when it fills the layout.
        this.backgroundRes = backgroundRes;
        initView(context);
    }

    private void initView(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.voice_dialog_open_vip_youdao, null);
        Window window = getWindow();
        if (window != null) {
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid colour.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        TextView tipsTv = content.findViewById(R.id.voice_dialog_vip_save_coupons_tips_tv);
        RelativeLayout youdaoRootLayout = content.findViewById(R.id.voice_youdao_root_view);
        firstOptionRoot = content.findViewById(R.id.voice_dialog_open_vip_guide_go_root);
        secondOptionRoot = content.findViewById(R.id.voice_dialog_open_vip_guide_go_root2);
        goText = content.findViewById(R.id.voice_dialog_open_vip_guide_go_tv);
        youdaoRoot = content.findViewById(R.id.voice_youdao_vip_root_view);

        youdaoRootLayout.setBackgroundResource(backgroundRes);
        tipsTv.setText(tips);

        bindClicks();
        setContentView(content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The tag is set after super.dismiss, so both option taps and outside callers mark goText.
        goText.setTag(R.id.voice_view_tag_animation_state, true);
    }

    private void bindClicks() {
        firstOptionRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSelected runs while the dialog is still showing; dismiss follows it.
                listener.onSelected();
                dismiss();
            }
        });

        secondOptionRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected();
                dismiss();
            }
        });

        youdaoRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path does not dismiss, so the dialog remains behind the started activity.
                VipOpenActivity.start(getContext(), StringFogHelper.encode(""));
            }
        });
    }

    /**
     * Must be called before either option area is tapped, because the option handlers call the
     * listener directly.
     */
    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    public interface OptionListener {
        void onSelected();
    }

}
