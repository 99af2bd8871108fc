/*
 * Shows a full-screen limit dialog in one of two variants, type 1 (throw) or any other value
 * (pick-up), and offers an ad-backed reward that grants more uses. The constructor stores the type
 * before initView reads it to choose the icon, the texts and the reward count from remote config.
 * Tapping the reward button goes to onRewardClick, which either registers a callback for an ad
 * already reported ready or loads one behind a loading dialog. Both ad listeners pass their
 * onFinished result to onRewardResult, which credits today's counter, notifies the optional
 * RewardCallback and closes the dialog.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.FlyActiveManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.free.common.config.AppContext;
import com.free.common.utils.ToastUtils;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

public class DriftBottleLimitDialog extends Dialog {
    /**
     * Called at most once per successful reward, after the count is recorded and before the dialog
     * is dismissed.
     */
    public interface RewardCallback {
        void onRewarded();
    }
    // 1 = throw limit, 2 = pick-up limit
    private int type = 1;
    /**
     * Optional; when it is null, onRewardResult skips the notification and still dismisses.
     */
    private RewardCallback rewardCallback;
    /**
     * Builds the pick-up variant (type 2) and shows it at once. Back press and outside taps cannot
     * close it, so in this class only the sure button or a successful reward dismisses it. A
     * callback must be attached to the returned dialog while it is already visible.
     */
    public static DriftBottleLimitDialog showPickUpLimit(Context context) {
        DriftBottleLimitDialog driftBottleLimitDialog = new DriftBottleLimitDialog(context, 2);
        driftBottleLimitDialog.setCancelable(false);
        driftBottleLimitDialog.setCanceledOnTouchOutside(false);
        driftBottleLimitDialog.setFullScreen();
        return driftBottleLimitDialog;
    }

    /**
     * Same as showPickUpLimit, but for the throw variant (type 1).
     */
    public static DriftBottleLimitDialog showThrowLimit(Context context) {
        DriftBottleLimitDialog driftBottleLimitDialog = new DriftBottleLimitDialog(context, 1);
        driftBottleLimitDialog.setCancelable(false);
        driftBottleLimitDialog.setCanceledOnTouchOutside(false);
        driftBottleLimitDialog.setFullScreen();
        return driftBottleLimitDialog;
    }

    /**
     * Calls show() before touching the window, then makes the background transparent and stretches
     * the window to MATCH_PARENT in both directions so the layout fills the screen. If getWindow()
     * returns null, the dialog stays shown at its default size.
     */
    private void setFullScreen() {
        show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (params != null) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * The type must be assigned before initView runs, because the view setup branches on it.
     */
    public DriftBottleLimitDialog(Context context, int type) {
        super(context);
        this.type = type;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_drift_throw_or_reply_limit, null);
        TextView sureTv = view.findViewById(R.id.voice_dialog_voice_drift_bottle_limit_sure_tv);
        RelativeLayout rewardBtnRl = view.findViewById(R.id.voice_dialog_drift_limit_reward_btn);
        TextView typeTipTv = view.findViewById(R.id.voice_dialog_drift_limit_type_tip_tv);
        ImageView typeIv = view.findViewById(R.id.voice_dialog_drift_limit_type_iv);
        TextView rewardCountTv = view.findViewById(R.id.voice_dialog_drift_limit_reward_count_tv);
        VoiceVipGuideView voiceVipGuideView = view.findViewById(R.id.voice_dialog_lucky_cat_guide_view);
        // Type 1 gets the throw icon, guide source 6 and the throw reward count. Every other type
        // falls into the pick-up branch, with guide source 5 and the pick-up count.
        if (type == 1) {
            voiceVipGuideView.setGuideFrom(6);
            int count = ActiveRemoteConfig.DriftBottleHelper.getThrowRewardCount(AppDataManager.getInstance().getRemoteConfig());
            typeIv.setImageResource(R.drawable.voice_drift_bottle_throw_no_chance_icon);
            typeTipTv.setText(StringFogHelper.decode(""));
            // The count read from remote config is formatted into the reward label, so the number
            // shown matches what onRewardResult records unless the config changes in between.
            rewardCountTv.setText(String.format(StringFogHelper.decode(""), count));
        } else {
            voiceVipGuideView.setGuideFrom(5);
            int count = ActiveRemoteConfig.DriftBottleHelper.getPickUpRewardCount(AppDataManager.getInstance().getRemoteConfig());
            typeIv.setImageResource(R.drawable.voice_drift_bottle_pick_no_chance_icon);
            typeTipTv.setText(StringFogHelper.decode(""));
            rewardCountTv.setText(String.format(StringFogHelper.decode(""), count));
        }

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rewardBtnRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRewardClick();
            }
        });
        setContentView(view);
    }

    /**
     * Picks one of two ad paths. If the ad already reports ready, only a callback is registered
     * and a preload is started. Otherwise a loading dialog is shown while the ad loads.
     */
    private void onRewardClick() {
        boolean isSplashAdReady = AdHelper.isAdReady(StringFogHelper.decode(""));
        if (isSplashAdReady) {
            requestAdReward();
        } else {
            startRewardRequest();
        }
    }
    /**
     * The listener is registered before the preload is triggered, so it is in place for any result
     * the preload reports. Only onFinished and onError do work here. An error reports
     * onRewardClaimed(1, 9) without a toast.
     */
    private void requestAdReward() {
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.decode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adState) {
            }

            @Override
            public void onFinished(boolean isSuccess) {
                onRewardResult(isSuccess);
            }

            @Override
            public void onError(String message) {
                FlyActiveManager.getInstance().onRewardClaimed(1, 9);
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onExposed() {
            }
        });
        AdHelper.preload(StringFogHelper.decode(""));
    }
    /**
     * Shows a loading dialog, then loads the ad with the application context rather than the
     * dialog's. onReady releases the AdStateHolder it receives, and both onReady and onError
     * dismiss the loading dialog after a delay.
     */
    private void startRewardRequest() {
        LoadingDialogManager.getInstance().showWithOptions(getContext(), false, StringFogHelper.decode(""));
        AdHelper.AdLoadListener adLoadListener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adState) {
                adState.release();
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onFinished(boolean isSuccess) {
                onRewardResult(isSuccess);
            }

            @Override
            public void onError(String message) {
                // A load failure shows a toast and reports onRewardClaimed(1, 10), which differs
                // from the 9 used when the preloaded path errors.
                ToastUtils.showToastThrottled(StringFogHelper.decode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                FlyActiveManager.getInstance().onRewardClaimed(1, 10);
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onExposed() {
            }
        };
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.decode(""), adLoadListener);
    }

    /**
     * On success, the configured reward for the current day is credited to the counter that
     * matches the dialog's type, the callback is notified, and the dialog is dismissed. On failure
     * only a toast is shown and the dialog stays open, so the reward button can be tapped again.
     */
    private void onRewardResult(boolean isSuccess) {
        if (isSuccess) {
            if (type == 1) {
                // The count is read from remote config again at reward time, so it can differ from
                // the label set in initView if the config changed while the dialog was open.
                AppStatsHolder.DailyCounterStore.recordDailyCountB(AppContext.getInstance().getCurrentTime(), ActiveRemoteConfig.DriftBottleHelper.getThrowRewardCount(AppDataManager.getInstance().getRemoteConfig()));
            } else {
                AppStatsHolder.DailyCounterStore.recordRoundForDate(AppContext.getInstance().getCurrentTime(), ActiveRemoteConfig.DriftBottleHelper.getPickUpRewardCount(AppDataManager.getInstance().getRemoteConfig()));
            }
            if (rewardCallback != null) {
                rewardCallback.onRewarded();
            }
            dismiss();
        } else {
            ToastUtils.showToastThrottled(StringFogHelper.decode(""));
        }
    }

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }
}
