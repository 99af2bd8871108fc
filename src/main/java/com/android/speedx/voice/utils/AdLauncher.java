/*
 * Decides whether a feature of type adType (1, 2 or 3) may run at once or must first be gated by a
 * VIP guide dialog, an ad or an unlock dialog. requestAd and checkAndShowAd return true when they
 * intercepted the action and false when the caller may go ahead. A per-type counter in
 * AppStatsHolder.StringCounterStore drives the gate: at 0 an ad plays at once and the counter
 * becomes 1, at 1 an unlock dialog offers another ad, and after that ad the counter becomes 2 and
 * no more gating happens. While an ad is on screen, retryHandler shows a hint toast, and
 * finishing, clicking or failing the ad cancels its pending messages.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.ui.view.widget.OpenVipGuideDialog;
import com.android.speedx.voice.ui.view.widget.YoudaoVipDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.free.common.utils.LogUtils;

import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

public class AdLauncher {
    public static final String DEFAULT_KEY = StringFogHelper.encode("");
    /**
     * Caps how many hint toasts retryHandler shows; it is reset to 0 only when the user confirms
     * the unlock dialog, so it limits toasts across ads until then.
     */
    private static int retryCount = 0;

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * first loads this class. Each message carries adType in arg1 and the interstitial flag in
     * arg2 as 1 or 0.
     */
    private static Handler retryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With the cap at 1, the first message shows a toast and schedules one more, and that
            // second message finds retryCount at 1 and clears the queue, so each run shows one
            // toast.
            if (retryCount >= 1) {
                removeCallbacksAndMessages(null);
                return;
            }
            boolean hasInterstitial = msg.arg2 == 1;
            int adType = msg.arg1;
            ToastUtils.getDefaultMaker().setTextSize(17);
            ToastUtils.getDefaultMaker().setGravity(17, 0, 0);
            ToastUtils.showLong(getHintText(hasInterstitial, adType));
            Message message = Message.obtain();
            message.arg1 = adType;
            message.arg2 = hasInterstitial ? 1 : 0;
            // Re-posts the same payload 3500 ms later; onFinished, onClicked or a new requestAd
            // removes it if the ad ends first.
            retryHandler.sendMessageDelayed(message, 3500);
            retryCount++;
        }
    };

    /**
     * Returns true after showing the VIP guide, but only for a whitelisted user who is not VIP.
     */
    public static boolean showLimitDialog(Activity activity){
        if (AppUtils.isInWhiteList()&&!VipUtils.isVip()) {
            OpenVipGuideDialog.showDialog(activity, StringFogHelper.encode(""));
            return true;
        }
        return false;
    }

    public static boolean requestAd(Activity activity, int adType){
        // Drops any hint toast still queued from an earlier ad before this request is evaluated.
        retryHandler.removeCallbacksAndMessages(null);
        if (ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
            return false;
        }
        if (showLimitDialog(activity)) {
            return true;
        }
        if (checkAndShowAd(activity, adType)) {
            return true;
        }
        return false;
    }

    /**
     * Count 0: shows the ad and bumps the count to 1 at once, before the ad ends. Count 1: shows
     * the unlock dialog. Count 2 or more: returns false, so the feature runs freely. isSupported
     * is always true here, so only VIP status and the all-free config bypass the gate.
     */
    public static boolean checkAndShowAd(Activity activity, int adType) {
        if (ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
            return false;
        }
        if (isSupported() && !VipUtils.isVip()) {
            int count = AppStatsHolder.StringCounterStore.getStringCount(StringFogHelper.encode("") + adType);
            if (count == 0) {
                showAdByChannel(activity, adType);
                AppStatsHolder.StringCounterStore.incrementStringCount(StringFogHelper.encode("") + adType);
                return true;
            } else if(count==1) {
                showAdDialog(activity, adType);
                return true;
            }
        }
        return false;
    }

    private static void showAdDialog(Activity activity, int adType) {
        showUnlockDialog(activity, adType);
    }

    /**
     * Registers the ad callbacks for positionId with InterstitialAdManager before preload, so
     * exposure and finish events reach this listener. onReady and onError do nothing here, so a
     * failed load shows no message.
     */
    private static void loadInterstitialAd(Activity activity, int adType, boolean showDialog, String positionId) {
        ToastUtils.getDefaultMaker().setGravity(17, 0, 0);
        ToastUtils.getDefaultMaker().setTextSize(16);
        InterstitialAdManager.getInstance().registerCallback(positionId, new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adStateHolder) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onExposed() {
                Message message = Message.obtain();
                message.arg1 = adType;
                message.arg2 = showDialog ? 1 : 0;
                retryHandler.sendMessage(message);
            }

            @Override
            public void onFinished(boolean finished) {
                retryHandler.removeCallbacksAndMessages(null);
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + finished + StringFogHelper.encode("") + positionId);
                // showDialog is true on the first free ad, which leads to the unlock dialog, and
                // false on the ad chosen from that dialog, which grants the unlock.
                handleAdChoice(activity, adType, showDialog);
            }

            @Override
            public void onClicked() {
                retryHandler.removeCallbacksAndMessages(null);
            }
        });
        AdHelper.preload(positionId);
    }

    /**
     * Picks the hint by ad kind and adType; any adType outside 1 to 3 yields an empty string.
     */
    private static String getHintText(boolean hasInterstitial, int adType) {
        if (hasInterstitial) {
            if (adType == 1) {
                return StringFogHelper.encode("");
            } else if (adType == 2) {
                return StringFogHelper.encode("");
            } else if (adType == 3) {
                return StringFogHelper.encode("");
            }
        } else {
            if (adType == 1) {
                return StringFogHelper.encode("");
            } else if (adType == 2) {
                return StringFogHelper.encode("");
            } else if (adType == 3) {
                return StringFogHelper.encode("");
            }
        }
        return "";
    }

    /**
     * For an adType outside 1 to 3, the dialog is created with an empty title and resource id 0.
     * Nothing is shown if the activity is null or finishing.
     */
    private static void showUnlockDialog(Activity activity, int adType) {
        String title = "";
        int res = 0;
        if(adType==1){
            title = StringFogHelper.encode("");
            res = R.mipmap.voice_youdao_voice_real_time_type_bg;
        }else if(adType==2){
            title = StringFogHelper.encode("");
            res = R.mipmap.voice_youdao_oen_key_type_bg;
        }else if(adType==3){
            title = StringFogHelper.encode("");
            res = R.mipmap.voice_youdao_record_type_bg;
        }
        if (activity != null && !activity.isFinishing()) {
            YoudaoVipDialog youdaoVipDialog = YoudaoVipDialog.create(activity, res, title);
            youdaoVipDialog.setListener(new YoudaoVipDialog.OptionListener() {
                @Override
                public void onSelected() {
                    // Resetting the cap lets the ad started from this dialog show its own hint
                    // toast.
                    retryCount = 0;
                    if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
                        loadInterstitialAd(activity, adType, false, StringFogHelper.encode(""));
                    } else {
                        loadRewardAd(activity, adType, false, StringFogHelper.encode(""));
                    }
                }
            });
        }
    }

    /**
     * Uses an interstitial if one is already loaded and otherwise falls back to loading a rewarded
     * ad.
     */
    private static void showAdByChannel(Activity activity, int adType) {
        if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
            loadInterstitialAd(activity, adType, true, StringFogHelper.encode(""));
        } else {
            loadRewardAd(activity, adType, true, StringFogHelper.encode(""));
        }
    }

    private static void loadRewardAd(Activity activity, int adType, boolean showDialog, String positionId) {
        if (activity != null && !activity.isFinishing()) {
            // The loading dialog is shown with a delay and dismissed on ready or error, so a quick
            // load may never show it.
            LoadingDialogManager.getInstance()
                    .showDelayed(activity,false, StringFogHelper.encode(""));
            AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
                @Override
                public void onReady(AdStateHolder adStateHolder) {
                    LogUtils.logDebugPlain(StringFogHelper.encode("") + positionId);
                    // The holder is released as soon as it is ready, and the display flow
                    // continues through the other callbacks.
                    adStateHolder.release();
                    LoadingDialogManager.getInstance().dismissDelayed();
                }

                @Override
                public void onError(String error) {
                    retryHandler.removeCallbacksAndMessages(null);
                    LogUtils.logDebugPlain(StringFogHelper.encode("") + error + StringFogHelper.encode("") + positionId);
                    LoadingDialogManager.getInstance().dismissDelayed();
                    ToastUtils.showShort(StringFogHelper.encode(""));
                }

                @Override
                public void onExposed() {
                    Message message = Message.obtain();
                    message.arg1 = adType;
                    message.arg2 = showDialog ? 1 : 0;
                    retryHandler.sendMessage(message);
                }

                @Override
                public void onFinished(boolean finished) {
                    retryHandler.removeCallbacksAndMessages(null);
                    LogUtils.logDebugPlain(StringFogHelper.encode("") + finished + StringFogHelper.encode("") + positionId);
                    handleAdChoice(activity, adType,showDialog);
                }

                @Override
                public void onClicked() {
                    retryHandler.removeCallbacksAndMessages(null);
                }
            };
            // Loads with the application context so the request does not hold the activity, though
            // the listener still captures it for handleAdChoice.
            AdHelper.loadAd(activity.getApplicationContext(), positionId, listener);
        }
    }

    private static void handleAdChoice(Activity activity, int adType, boolean showDialog) {
        // Starts loading the next interstitial so that a later showAdByChannel or unlock choice
        // can find it ready.
        InterstitialAdManager.getInstance().loadAd(StringFogHelper.encode(""));
        if (showDialog) {
            showUnlockDialog(activity, adType);
        } else {
            // Moves the counter from 1 to 2, which makes checkAndShowAd return false for this
            // adType from then on.
            AppStatsHolder.StringCounterStore.incrementStringCount(StringFogHelper.encode("") + adType);
            ToastUtils.showLong(StringFogHelper.encode(""));
        }
    }

    public static boolean isSupported(){
        return true;
    }
}
