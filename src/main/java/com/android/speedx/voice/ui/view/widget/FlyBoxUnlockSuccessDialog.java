/*
 * Shows an unlock result dialog for one voice item, with share and mine-voice buttons and an
 * optional native ad. createAndShow builds it, blocks back-key cancellation and shows it. The
 * constructor stores the item and listener before initView, which fills the title with the item's
 * name, reports an event tagged with the item's id, wires both buttons and starts the ad load.
 * Each button reports its own event with the same id before passing control to the listener.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.EventReporter;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

public class FlyBoxUnlockSuccessDialog extends Dialog {
    private RelativeLayout adContainer;
    private UnlockSuccessListener listener;
    private VoiceDataBean.VoiceListBean.VoiceOneListBean voiceBean;

    /**
     * The bean must be non-null, because initView reads its name and id during construction.
     */
    public static FlyBoxUnlockSuccessDialog createAndShow(Context context, VoiceDataBean.VoiceListBean.VoiceOneListBean bean, UnlockSuccessListener listener) {
        FlyBoxUnlockSuccessDialog dialog = new FlyBoxUnlockSuccessDialog(context, bean, listener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public FlyBoxUnlockSuccessDialog(Context context, VoiceDataBean.VoiceListBean.VoiceOneListBean bean, UnlockSuccessListener listener) {
        super(context);
        // The fields are set before initView because the title text and both click handlers read
        // them.
        this.listener = listener;
        this.voiceBean = bean;
        this.initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_fly_box_unlock_success_dialog, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        // The share button is forced visible whatever its layout state is.
        contentView.findViewById(R.id.voice_dialog_voice_save_share_tv).setVisibility(View.VISIBLE);
        ((TextView)contentView.findViewById(R.id.text_title_voice_save)).setText(String.format(this.getContext().getString(R.string.voice_unlock_success_text), new Object[]{this.voiceBean.getVoiceTwoName()}));
        contentView.findViewById(R.id.voice_dialog_voice_save_share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(voiceBean.getVoiceTwoId()));
                if (listener != null) {
                    listener.onShare();
                }

                // Share notifies the listener before dismissing, while the mine-voice button
                // dismisses first; swapping either order changes whether the listener runs with
                // the dialog still showing.
                dismiss();
            }
        });
        contentView.findViewById(R.id.voice_dialog_voice_save_mine_voice_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(voiceBean.getVoiceTwoId()));
                dismiss();
                if (listener != null) {
                    listener.onMineVoice();
                }

            }
        });
        // This event is reported once per construction, when the dialog is built rather than each
        // time it is shown.
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(this.voiceBean.getVoiceTwoId()));
        this.setContentView(contentView);
        // adContainer is looked up after setContentView and before loadNativeAd, whose callback
        // draws into it.
        this.adContainer = contentView.findViewById(R.id.voice_dialog_fly_box_random_ad_container_rl);
        this.loadNativeAd();
    }

    private void loadNativeAd() {
        // No ad is requested when isTier2Allowed returns true; otherwise one ad is loaded into a
        // container that stays hidden until the ad arrives.
        if (!AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            NativeAdLoader adLoader = new NativeAdLoader(this.getContext(), StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample);
            adLoader.setListener(new NativeAdLoader.Listener() {
                @Override
                public void onAdLoaded(ViewAdNode adNode) {
                    adContainer.setVisibility(View.VISIBLE);
                    adNode.renderInto(adContainer);
                }

                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdError(AdChainLink error) {
                }
            });
            adLoader.setSize(330, -1);
            adLoader.loadAd(1);
        }
    }

    /**
     * Receives the two button actions; the listener itself may be null, since both handlers check
     * it.
     */
    public interface UnlockSuccessListener {
        void onShare();

        void onMineVoice();
    }
}
