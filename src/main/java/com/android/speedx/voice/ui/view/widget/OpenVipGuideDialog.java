/*
 * Prompts the user toward a VIP purchase in a full-width, centered dialog. Its "go" area starts
 * VipOpenActivity with the caller's source string, and its close icon only dismisses. showDialog
 * builds and shows the dialog in one call and returns nothing, so callers keep no handle to it.
 * The constructor stores the source, inflates the layout, sets a window background colour and
 * starts a pulse animation on the go text. The dismiss override then marks that same text view
 * with an animation-state tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.VipOpenActivity;
import com.android.speedx.voice.utils.ViewPulseAnimator;

public class OpenVipGuideDialog extends Dialog {

    private ImageView closeButton;
    private RelativeLayout goRoot;
    private TextView goText;
    /**
     * Passed unchanged to VipOpenActivity.start when the go area is tapped.
     */
    private String source;

    public static void showDialog(Activity activity, String source) {
        new OpenVipGuideDialog(activity, source)
                .setupWindow();
    }

    private void setupWindow() {
        // The window is shown first and its attributes are read afterwards; setAttributes then
        // pushes the full-width, wrap-height, centered params to the live window.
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

    public OpenVipGuideDialog(Context context, String source) {
        super(context);
        this.source = source;
        initView(context);
    }

    private void initView(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.voice_dialog_open_vip_guide, null);
        Window window = getWindow();
        if (window != null) {
            // The colour comes from an encoded string at construction time; Color.parseColor
            // throws IllegalArgumentException if that string is not a valid colour.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode("TF8AN39/N38I"))));
        }
        closeButton = content.findViewById(R.id.voice_dialog_open_vip_guide_close_iv);
        goRoot = content.findViewById(R.id.voice_dialog_open_vip_guide_go_root);
        goText = content.findViewById(R.id.voice_dialog_open_vip_guide_go_tv);
        // The pulse starts during construction, before the dialog is shown, and runs on goText
        // until something reads the tag set in dismiss.
        ViewPulseAnimator.startPulse(goText);

        bindClicks();
        setContentView(content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The tag is set after super.dismiss on every call to dismiss, whether it comes from the
        // close icon, the go area or an outside caller.
        goText.setTag(R.id.voice_view_tag_animation_state, true);
    }

    private void bindClicks() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        goRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started with the dialog's context before dismissing, so
                // getContext is read while the dialog is still open.
                VipOpenActivity.start(getContext(), source);

                dismiss();
            }
        });
    }

}
