/*
 * Shows a non-cancelable confirmation dialog after an adjust sound is unlocked, titled with the
 * sound's name, with a share button and a go-to-my-voices button. create builds and shows it, and
 * the constructor stores the sound info and callback before building the whole view at once.
 * Showing the view and pressing either button each report an analytics event carrying the sound's
 * report id. Each button closes the dialog and notifies the optional callback.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.free.common.utils.EventReporter;

public class AdjustUnlockSuccessDialog extends Dialog {

    /**
     * Optional receiver of the two button actions; both click handlers skip it when it is null.
     */
    private AdjustSuccessCallback callback;
    private VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean soundInfo;
    /**
     * Builds the dialog, makes it non-cancelable and shows it, so the back key and outside taps
     * cannot close it and only the two buttons dismiss it.
     */
    public static AdjustUnlockSuccessDialog create(Context context, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean soundInfo,
                                                   AdjustSuccessCallback callback){
        AdjustUnlockSuccessDialog dialog = new AdjustUnlockSuccessDialog(context, soundInfo, callback);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public AdjustUnlockSuccessDialog(Context context, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean soundInfo,
                                     AdjustSuccessCallback callback) {
        super(context);
        this.callback = callback;
        this.soundInfo = soundInfo;
        // The fields are assigned before this call because initView reads soundInfo right away for
        // the title and the report id.
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_adjust_unlock_success_dialog, null);
        Window window = getWindow();
        if (window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        view.findViewById(R.id.voice_dialog_voice_save_share_tv).setVisibility(View.VISIBLE);
        TextView title = view.findViewById(R.id.text_title_voice_save);
        // Type 0 picks the background-sound success text, and every other type value picks the
        // person-sound text; the sound name is formatted into whichever string is chosen.
        if (soundInfo.getType() == 0){
            title.setText(String.format(getContext().getString(R.string.voice_unlock_adjust_background_success_text), soundInfo.getName()));
        } else {
            title.setText(String.format(getContext().getString(R.string.voice_unlock_adjust_person_success_text), soundInfo.getName()));
        }
        view.findViewById(R.id.voice_dialog_voice_save_share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
                        StringFogHelper.encode(""), String.valueOf(soundInfo.getReportId()));
                if (callback != null){
                    // The share callback runs while the dialog is still showing, and dismissal
                    // follows it.
                    callback.onShare();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.voice_dialog_voice_save_mine_voice_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
                        StringFogHelper.encode(""), String.valueOf(soundInfo.getReportId()));
                // Unlike share, this handler dismisses first and only then hands control to the
                // callback.
                dismiss();
                if (callback != null){
                    callback.onMineVoice();
                }
            }
        });

        // Reported once per constructed dialog, while the view is built and before any click can
        // happen.
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
                StringFogHelper.encode(""), String.valueOf(soundInfo.getReportId()));
        setContentView(view);
    }

    public interface AdjustSuccessCallback{
        void onShare();
        void onMineVoice();
    }
}
