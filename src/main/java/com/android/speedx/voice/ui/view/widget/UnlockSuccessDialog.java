/*
 * Shows a non-cancelable dialog after a voice is unlocked, titled with the voice's name, with a
 * share button and a go-to-my-voices button. create takes an Activity and builds and shows the
 * dialog; the constructor stores the voice bean and the optional callback before building the
 * view. Showing the view and pressing either button each report an analytics event carrying the
 * voice's id, and both buttons close the dialog.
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
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.free.common.utils.EventReporter;

public class UnlockSuccessDialog extends Dialog {

    private UnlockSuccessCallback callback;
    private VoiceDataBean.VoiceListBean.VoiceOneListBean voiceBean;
    /**
     * Non-cancelable, so the back key and outside taps do nothing and only the two buttons close
     * it; the returned dialog is already showing.
     */
    public static UnlockSuccessDialog create(Activity context, VoiceDataBean.VoiceListBean.VoiceOneListBean voiceBean,
                                        UnlockSuccessCallback callback){
        UnlockSuccessDialog dialog = new UnlockSuccessDialog(context,voiceBean, callback);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public UnlockSuccessDialog(Context context, VoiceDataBean.VoiceListBean.VoiceOneListBean voiceBean,
                               UnlockSuccessCallback callback) {
        super(context);
        this.callback = callback;
        this.voiceBean = voiceBean;
        // voiceBean must be assigned before this call, since initView reads its name and id right
        // away.
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_unlock_success_dialog, null);
        Window window = getWindow();
        if (window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        view.findViewById(R.id.voice_dialog_voice_save_share_tv).setVisibility(View.VISIBLE);
        TextView title = view.findViewById(R.id.text_title_voice_save);
        // The voice's getVoiceTwoName value is formatted into the unlock success text.
        title.setText(String.format(getContext().getString(R.string.voice_unlock_success_text),
                voiceBean.getVoiceTwoName()));
        view.findViewById(R.id.voice_dialog_voice_save_share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
                        StringFogHelper.encode(""), String.valueOf(voiceBean.getVoiceTwoId()));
                if (callback != null){
                    callback.onShare();
                }
                // Share notifies the callback first and then dismisses.
                dismiss();
            }
        });
        view.findViewById(R.id.voice_dialog_voice_save_mine_voice_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
                        StringFogHelper.encode(""), String.valueOf(voiceBean.getVoiceTwoId()));
                // This handler dismisses before notifying the callback, the reverse of the share
                // order.
                dismiss();
                if (callback != null){
                    callback.onMineVoice();
                }
            }
        });

        // Reported once per constructed dialog, while the view is built and before any click.
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
                StringFogHelper.encode(""), String.valueOf(voiceBean.getVoiceTwoId()));
        setContentView(view);
    }

    public interface UnlockSuccessCallback{
        void onShare();
        void onMineVoice();
    }
}
