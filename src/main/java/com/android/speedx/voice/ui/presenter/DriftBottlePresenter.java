/*
 * Drives a drift-bottle tips screen. It fetches VIP comment tips over HTTP and hands them to the
 * view, and it animates two numeric tip values. It also gates opening on a remote-config state
 * that either launches the VIP page or runs an interstitial ad. offsetA and offsetB are shared
 * between onTipsClosed and the repeating task it schedules under id 1008, which detachView
 * removes. Both ad paths close the page through finishPage once the ad reports that it finished.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.VoiceDriftBottleOpenTipsInfoBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftTipsContract;
import com.android.speedx.voice.ui.view.activity.VipOpenActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.TimedItem;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

import java.util.ArrayList;
import java.util.Random;

public class DriftBottlePresenter extends BasePresenter<DriftTipsContract.DriftTipsPresenter> implements DriftTipsContract.DriftTipsView {

    public DriftBottlePresenter(DriftTipsContract.DriftTipsPresenter driftTipsPresenter) {
        super(driftTipsPresenter);
    }


    public static final String TAG = StringFogHelper.encode("");
    /**
     * Current pair of values shown as the tip range. onTipsClosed seeds them, and afterwards the
     * scheduled task reads and rewrites them on every tick.
     */
    private int offsetA;
    private int offsetB;

    @Override
    public void hideTips() {
        // The response is parsed into VoiceDriftBottleOpenTipsInfoBean. The view is reached only
        // through three nested null checks and an attachment check, so a missing level ends the
        // call silently. Errors are only logged.
        HttpSender.getInstance().sendWithFlag(StringFogHelper.encode(""), null, new RequestCallback<VoiceDriftBottleOpenTipsInfoBean>() {
            @Override
            public void onSuccess(VoiceDriftBottleOpenTipsInfoBean result) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + result);
                if (result != null) {
                    VoiceDriftBottleOpenTipsInfoBean.DriftCommentListBean driftCommentListBean = result.getDriftCommentListBean();
                    LogUtils.logDebugPlain(StringFogHelper.encode("") + driftCommentListBean);

                    if (driftCommentListBean != null) {
                        ArrayList<VoiceDriftBottleOpenTipsInfoBean.DriftCommentListBean.DriftCommentDetailBean> vipCommentData = driftCommentListBean.getVipCommentData();
                        LogUtils.logDebugPlain(StringFogHelper.encode("") + vipCommentData);
                        // A null list stops here, but an empty list is still passed on to
                        // showCommentTips.
                        if (vipCommentData == null) {
                            return;
                        }
                        if (isViewAttached()) view.showCommentTips(vipCommentData);
                    }
                }
            }

            @Override
            public void onError(RequestException e) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + e.getMessage());
            }
        }, VoiceDriftBottleOpenTipsInfoBean.class, true);
    }

    @Override
    public void onTipsClosed() {
        // Fresh offsets are pushed to the view at once, so it shows values before the first
        // scheduled tick.
        offsetA = AppStatsHolder.DailyCounterStore.nextRandomOffset();
        offsetB = AppStatsHolder.DailyCounterStore.nextRandomOffsetB();
        if (isViewAttached()) view.onTipRangeChanged(offsetA, offsetB);
        // The id 1008 must match the one removed in detachView, or the task stays scheduled after
        // the view detaches. The other two arguments are passed through unchanged.
        DelayedTaskScheduler.getInstance().addTask(new TimedItem(1008, Integer.MAX_VALUE, 3000) {
            @Override
            public void onTick() {

            }

            @Override
            public void onTickAt(long mCurrentTime) {
                // A tick after detachment does nothing, which leaves the offsets untouched.
                if (!isViewAttached()) return;
                Random random = new Random();
                int i = random.nextInt(2);
                int j = random.nextInt(2);
                // A coin flip picks the direction. Heads adds 100 to 1099, tails subtracts 0 to
                // 299. For example, 5000 with heads and a draw of 250 becomes 5350, and with tails
                // and a draw of 40 becomes 4960. No bounds are applied, so repeated decreases can
                // make a value negative.
                offsetA += i == 1 ? random.nextInt(1000) + 100 : -random.nextInt(300);
                offsetB += j == 1 ? random.nextInt(1000) + 100 : -random.nextInt(300);
                view.onTipRangeChanged(offsetA, offsetB);
            }

        });
    }

    @Override
    public void showTips() {
        // Only states 1 and 2 act. Any other value leaves the call without effect.
        int state = ActiveRemoteConfig.DriftBottleHelper.getDriftBottleOpenState(AppDataManager.getInstance().getRemoteConfig());
        if (state == 1) {
            // open vip
            VipOpenActivity.start(getContext(), StringFogHelper.encode(""));
        } else if (state == 2) {
            startAdFlow();
        }
    }

    private void startAdFlow() {
        // Stops current voice playback before the loading dialog and the ad take over the screen.
        VoicePlayer.getInstance().stop();
        LoadingDialogManager.getInstance().showDelayed(getActivity(), true, StringFogHelper.encode(""));

        // Waits 2000 ms on the main handler, then checks readiness. When an ad is ready, the
        // dialog is hidden and showAd runs. Otherwise requestAndShowAd loads one, and the dialog
        // stays up until that listener's onReady or onError hides it.
        AppContext.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
                    LoadingDialogManager.getInstance().dismissDelayed();
                    showAd();
                } else {
                    requestAndShowAd();
                }
            }
        }, 2000L);
    }

    private void showAd() {

        // The callback is registered with the interstitial manager before preload is called. Its
        // onExposed shows the throttled toast, and its onFinished closes the page whatever the
        // completed flag says.
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adEntry) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
            }

            @Override
            public void onError(String errorMessage) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + errorMessage + StringFogHelper.encode("") + StringFogHelper.encode(""));
            }

            @Override
            public void onExposed() {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                showAdFailedToast();
            }

            @Override
            public void onFinished(boolean completed) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + completed + StringFogHelper.encode("") + StringFogHelper.encode(""));
                finishPage();
            }

            @Override
            public void onClicked() {

            }
        });
        AdHelper.preload(StringFogHelper.encode(""));
    }

    private void requestAndShowAd() {
        AdHelper.AdLoadListener mAdListener = new AdHelper.AdLoadListener() {

            @Override
            public void onReady(AdStateHolder adEntry) {
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                // The entry is released and the dialog hidden. This listener shows nothing else
                // itself. The page closes only when onFinished arrives.
                adEntry.release();
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onError(String errorMessage) {
                // On failure the user gets a throttled toast and the dialog is hidden, but the
                // page stays open.
                LogUtils.logDebugPlain(StringFogHelper.encode("") + errorMessage + StringFogHelper.encode("") + StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onExposed() {
                showAdFailedToast();
            }

            @Override
            public void onFinished(boolean userCompleted) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + userCompleted + StringFogHelper.encode("") + StringFogHelper.encode(""));
                finishPage();
            }

            @Override
            public void onClicked() {

            }
        };


        // Loads with the application context rather than the activity.
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.encode(""), mAdListener);

    }

    private void finishPage() {
        // 广告完成
        AppStatsHolder.PermissionChecker.setQuotaE(2);
        if (isViewAttached()) getActivity().finish();
    }

    private void showAdFailedToast() {
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Drops the offset task so no further ticks fire for this presenter.
        DelayedTaskScheduler.getInstance().removeTask(1008);
    }
}
