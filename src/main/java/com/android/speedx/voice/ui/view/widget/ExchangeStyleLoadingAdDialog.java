/*
 * Loading dialog that counts down from a caller-set number of seconds while showing a native ad,
 * then swaps its loading area for a close area. show displays the dialog, writes the first value
 * and schedules the first tick two seconds later. Each Handler tick updates the countdown and tip
 * text and schedules the next tick one second later. At zero, showCloseState reports the finish.
 * Tapping the close area dismisses the dialog and reports onAdDismissed.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.AppStatsHolder;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

/**
 * @desc 通用 loading
 */
public class ExchangeStyleLoadingAdDialog extends Dialog {


    public static ExchangeStyleLoadingAdDialog create(Activity activity) {
        ExchangeStyleLoadingAdDialog loadingAdDialog = new ExchangeStyleLoadingAdDialog(activity);
        loadingAdDialog.setCanceledOnTouchOutside(false);
        loadingAdDialog.setCancelable(false);
        return loadingAdDialog;
    }

    private View rootView;
    private TextView countdownText;
    private RelativeLayout adContainer;
    //正在加载里面的 文案
    private TextView tipTextView;
    private RelativeLayout loadingLayout;
    private RelativeLayout closeLayout;
    private int countdown;
    private OnCountdownListener finishListener;

    public ExchangeStyleLoadingAdDialog(Context context) {
        super(context);
        initView(context);
    }


    @Override
    public void show() {
        super.show();
        // Only values under 10 are written here; a starting count of 10 or more keeps the layout's
        // text until the first tick.
        if (countdown < 10) {
            countdownText.setText(StringFogHelper.encode("") + countdown);
        }
        // The count is lowered before the first tick. With setCountdown(5) the text shows 5 at
        // once, 4 after two seconds, then 3, 2, 1 and 0 one second apart, and the close state
        // appears after six seconds.
        countdown -= 1;
        countdownHandler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the dialog, normally the main thread.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countdown < 10) {
                countdownText.setText(StringFogHelper.encode("") + countdown);
            } else {
                countdownText.setText(countdown + "");
            }
            // The tip text changes in two stages: once for counts 5 and 4, then for 3 and below.
            // At 0 it is overwritten again by showCloseState.
            if (countdown <= 5 && countdown > 3) {
                tipTextView.setText(StringFogHelper.encode(""));
            } else if (countdown <= 3) {
                tipTextView.setText(StringFogHelper.encode(""));
            }
            // At zero the tick returns without posting another message, which ends the countdown.
            if (countdown <= 0) {
                showCloseState();
                return;
            }

            // The next tick is posted before the decrement. It still reads the lowered value,
            // because it runs a second later on the same thread.
            countdownHandler.sendEmptyMessageDelayed(1, 1000);
            countdown -= 1;
        }
    };


    /**
     * Hides the loading area, reveals the close area and tells the listener that the countdown
     * finished; the listener may be null.
     */
    private void showCloseState() {
        tipTextView.setText(StringFogHelper.encode(""));
        loadingLayout.setVisibility(View.GONE);
        closeLayout.setVisibility(View.VISIBLE);
        if (finishListener != null) {
            finishListener.onCountdownFinished();
        }
    }

    /**
     * All views are looked up before loadNativeAd runs, because the ad callback writes into
     * adContainer.
     */
    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_exchange_style_loading_ad, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        loadingLayout = rootView.findViewById(R.id.voice_common_dialog_loading_rl);
        countdownText = (TextView) rootView.findViewById(R.id.voice_common_dialog_tv_count_down);
        adContainer = (RelativeLayout) rootView.findViewById(R.id.voice_common_dialog_ad_container_rl);
        tipTextView = rootView.findViewById(R.id.voice_common_dialog_tv_text);
        closeLayout = rootView.findViewById(R.id.voice_dialog_save_dialog_close_view);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before onAdDismissed, so the listener is called with the dialog
                // already closed.
                dismiss();
                if (finishListener != null) {
                    finishListener.onAdDismissed();
                }
            }
        });
        loadNativeAd();
        setContentView(rootView);
    }


    public void setFinishListener(OnCountdownListener listener) {
        this.finishListener = listener;
    }

    /**
     * The starting count in seconds. It must be set before show, which reads and lowers it; the
     * field starts at 0.
     */
    public void setCountdown(int second) {
        this.countdown = second;
    }

    /**
     * When isTier2Allowed returns true, no ad is requested and the ad container keeps its inflated
     * visibility.
     */
    private void loadNativeAd() {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        NativeAdLoader nativeAdLoader = new NativeAdLoader(getContext(), StringFogHelper.encode("")
                , R.layout.voice_layout_native_ad_view_sample);
        nativeAdLoader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdLoaded(ViewAdNode node) {
                // The container becomes visible only when an ad arrives; an error leaves it as
                // inflated.
                adContainer.setVisibility(View.VISIBLE);
                node.renderInto(adContainer);
            }

            @Override
            public void onAdError(AdChainLink appErr) {

            }

            @Override
            public void onAdReady() {

            }
        });
        nativeAdLoader.setSize(-1, -1);
        nativeAdLoader.loadAd(1);
    }

    /**
     * Callbacks for the end of the countdown and for closing through the close area.
     */
    public interface OnCountdownListener {
        void onCountdownFinished();

        void onAdDismissed();
    }

}
