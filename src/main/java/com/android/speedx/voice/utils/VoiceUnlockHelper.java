/*
 * Gates unlocking of a voice or a record item behind either a free-unlock chance or a watched ad,
 * and reports the result through TaskCallback.onCompleteResult. A start method stores the activity
 * weakly, along with the callback, the placement id and the item, then tryUnlock picks one route:
 * a free-chance dialog, a VIP guide for whitelisted users, or an ad. playAdAndVerify waits two
 * seconds and then either uses InterstitialAdManager's registered-callback path for a ready ad or
 * loads the ad directly. Both ad routes report isComplete and then request the next ad for the
 * placement.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.RecordUnLockInfo;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.ui.view.widget.OpenVipGuideDialog;
import com.android.speedx.voice.ui.view.widget.UnlockConsumeFreeTipDialog;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

import java.lang.ref.WeakReference;

public class VoiceUnlockHelper {
    private static final String tag = StringFogHelper.encode("");

    /**
     * Held weakly so the two-second delayed task and the dialogs do not keep a finished activity
     * alive.
     */
    private WeakReference<Activity> activityRef;
    private TaskCallback listener;
    /**
     * Only one of voiceBean and unlockInfo is set by each start method, and tryUnlock prefers
     * voiceBean. If one instance runs startUnlockWithVoice and then startUnlockWithRecord, the old
     * voiceBean id is still used.
     */
    private VoiceDataBean.VoiceListBean.VoiceOneListBean voiceBean;
    private RecordUnLockInfo unlockInfo;
    private String placementId;
    private int unlockType;

    public static VoiceUnlockHelper newInstance() {
        return new VoiceUnlockHelper();
    }

    public void startUnlockWithRecord(Activity activity, RecordUnLockInfo info, int type, TaskCallback callback) {
        activityRef = new WeakReference<>(activity);
        listener = callback;
        unlockType = type;
        // A type of 1 selects one placement id; any other value selects the other.
        placementId = StringFogHelper.encode(type == 1 ? "" : "");
        unlockInfo = info;
        tryUnlock();
    }

    public void startUnlockWithVoice(Activity activity, VoiceDataBean.VoiceListBean.VoiceOneListBean bean, int type, TaskCallback callback) {
        activityRef = new WeakReference<>(activity);
        listener = callback;
        unlockType = type;
        placementId = StringFogHelper.encode(type == 1 ? "" : "");
        voiceBean = bean;
        tryUnlock();
    }

    private void tryUnlock() {
        int freeCount = AppDataManager.getInstance().getUserInfo().getFreeUnLockChance();
        // The dialog's cancel button still plays an ad, while its "again" button reports success
        // at once without any ad.
        if (freeCount > 0) {
            Activity activity = activityRef.get();
            // When the activity is gone or finishing, nothing is shown and the callback is never
            // invoked.
            if (activity == null || activity.isFinishing()) return;
            String title = StringFogHelper.encode("");
            // For example, a record unlock with no voiceBean set takes the id from
            // unlockInfo.getVoiceId().
            int voiceId = voiceBean != null ? voiceBean.getVoiceTwoId() : unlockInfo.getVoiceId();
            UnlockConsumeFreeTipDialog.showUnlockTip(activity, title, voiceId)
                    .setListener(new UnlockConsumeFreeTipDialog.UnlockTipListener() {
                        @Override
                        public void onCancelClicked() {
                            playAdAndVerify();
                        }

                        @Override
                        public void onAgainClicked() {
                            if (listener != null) {
                                listener.onCompleteResult(true);
                            }
                        }
                    });
            return;
        }
        // A whitelisted user with no free chance gets the VIP guide instead of an ad, and the
        // callback is not called.
        if (AppUtils.isInWhiteList()) {
            OpenVipGuideDialog.showDialog(activityRef.get(), StringFogHelper.encode(""));
            return;
        }
        playAdAndVerify();
    }

    private void playAdAndVerify() {
        // Playback stops before the ad so the two sounds do not overlap.
        VoicePlayer.getInstance().stop();
        LoadingDialogManager.getInstance().showWithOptions(activityRef.get(), true,
                StringFogHelper.encode(""));

        // Give the ad a short time to load before choosing which path to show it through
        AppContext.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked only once, after the wait, and that single check decides
                // which path is used.
                if (AdHelper.isAdReady(placementId)) {
                    // Only the ready path dismisses the loading dialog here; on the fallback path
                    // it stays up until onReady or onError fires.
                    LoadingDialogManager.getInstance().dismissDelayed();
                    loadRewardAd();
                } else {
                    showFallbackAd();
                }
            }
        }, 2000L);
    }

    private void loadRewardAd() {
        // Registration must happen before the preload so that the wrapper built by
        // InterstitialAdManager.loadAd forwards this ad's exposure and finish events here; the
        // wrapper clears the registration on finish.
        InterstitialAdManager.getInstance().registerCallback(placementId, new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adStateHolder) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + placementId);
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + errorMsg + StringFogHelper.encode("") + placementId);
            }

            @Override
            public void onExposed() {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + placementId);
                logAdEvent();
            }

            @Override
            public void onFinished(boolean isComplete) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + isComplete + StringFogHelper.encode("") + placementId);
                notifyResult(isComplete);
                // The follow-up request goes through InterstitialAdManager.loadAd, which returns
                // without doing anything if the placement is already ready.
                preloadAd();
            }

            @Override
            public void onClicked() {
            }
        });
        AdHelper.preload(placementId);
    }

    private void notifyResult(boolean success) {
        // A null callback is allowed; the result is then dropped.
        if (listener != null) {
            listener.onCompleteResult(success);
        }
    }

    private void showFallbackAd() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) return;

        // This local listener shadows the field of the same name, so notifyResult still reports
        // through the caller's TaskCallback.
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adStateHolder) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + placementId);
                adStateHolder.release();
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + errorMsg + StringFogHelper.encode("") + placementId);
                // A load error only shows a toast and closes the dialog; the caller's callback
                // receives no result.
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onExposed() {
                logAdEvent();
            }

            @Override
            public void onFinished(boolean isComplete) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + isComplete + StringFogHelper.encode("") + placementId);
                notifyResult(isComplete);
                preloadAd();
            }

            @Override
            public void onClicked() {
            }
        };
        AdHelper.loadAd(AppContext.getInstance().getContext(), placementId, listener);
    }

    private void logAdEvent() {
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    private void preloadAd() {
        InterstitialAdManager.getInstance().loadAd(placementId);
    }
}
