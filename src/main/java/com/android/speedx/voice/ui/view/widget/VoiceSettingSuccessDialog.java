/*
 * Reports that a voice setting was saved and offers confirm and cancel actions, along with a
 * remind toggle. The remindSelected flag starts true and flips on each tap of the remind row. Both
 * confirm and cancel pass its current value to SettingResultListener, while the close icon just
 * dismisses without calling the listener. showDialog blocks back-key cancellation, shows the
 * dialog and returns it, leaving the window's layout params at their defaults.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoiceSettingSuccessDialog extends Dialog {

    public interface SettingResultListener {

        void onConfirm(boolean remind);

        void onCancel(boolean remind);
    }

    private SettingResultListener listener;
    /**
     * Starts true, so confirming without touching the remind row passes true to onConfirm.
     */
    private boolean remindSelected = true;

    public static VoiceSettingSuccessDialog showDialog(Activity activity, SettingResultListener listener) {
        VoiceSettingSuccessDialog dialog = new VoiceSettingSuccessDialog(activity, listener);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    public VoiceSettingSuccessDialog(Context context, SettingResultListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_voice_setting_success, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        TextView titleTv = content.findViewById(R.id.text_title_voice_save);
        titleTv.setText(StringFogHelper.encode(""));

        ImageView mTypeIv = content.findViewById(R.id.image_type_voice_save);
        mTypeIv.setImageResource(R.drawable.voice_ic_success_save_voice);
        View cancelView = content.findViewById(R.id.voice_dialog_voice_setting_cancel_tv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Cancel calls the listener before dismissing, whereas confirm dismisses first
                    // and then calls the listener.
                    listener.onCancel(remindSelected);
                }

                dismiss();
            }
        });
        View closeIv = content.findViewById(R.id.voice_dialog_setting_close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way fires neither onConfirm nor onCancel.
                dismiss();
            }
        });

        View sureView = content.findViewById(R.id.voice_dialog_voice_setting_sure_tv);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (listener != null) {
                    listener.onConfirm(remindSelected);
                }
            }
        });

        ImageView remindIv = content.findViewById(R.id.voice_dialog_voice_setting_remind_iv);
        View remindAction = content.findViewById(R.id.voice_dialog_voice_setting_remind_ll);
        remindAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag. When the flag is true the icon shows
                // voice_multi_collection_not_select, and when it is false it shows
                // voice_multi_collection_select.
                remindSelected = !remindSelected;
                remindIv.setImageResource(remindSelected
                        ? R.drawable.voice_multi_collection_not_select
                        : R.drawable.voice_multi_collection_select);
            }
        });

        this.setContentView(content);
    }
}
