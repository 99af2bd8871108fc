/*
 * Runs the splash screen's ad flow: on attach it picks a first-launch path (loadAd) or a
 * repeat-launch path (tryShowAd, then showHotAd), shows one ad, then leaves the screen. Two
 * handler timeouts, the ad listeners and hidePanel all end in navigateAndFinish. Its finished flag
 * lets only the first of these callers navigate. A loaded ad goes to the view through
 * onPlayerEvent or onPanelReady. The view shows it and later callbacks close the screen. A
 * persisted show counter makes repeat launches alternate between a rewarded ad and a splash ad.
 * The static lastShowTime limits how close together two repeat-launch ads can be.
 */
package com.android.speedx.voice.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.ad.sdk.AdLoad;
import com.ad.sdk.listener.RewardListener;
import com.ad.sdk.callback.ReleaseCallback;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PlayerPanelContract;
import com.android.speedx.voice.ui.view.activity.MainActivity;
import com.android.speedx.voice.ui.view.activity.SplashActivity;
import com.android.speedx.voice.ui.view.activity.VoiceVipGuideActivity;
import com.android.speedx.voice.utils.SplashAdLauncher;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.AppUtils;
import com.android.speedx.voice.utils.VipUtils;
import com.free.common.config.AppContext;
import com.free.common.init.AppInitializer;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.ActivityStack;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.SpUtils;

import mobi.melvono.ads.SplashAdBase;
import mobi.melvono.ads.AdLoadRequest;
import mobi.melvono.ads.AdManager;

import java.util.Map;

public class SplashAdPresenter extends BasePresenter<PlayerPanelContract.PlayerPanelPresenter> implements PlayerPanelContract.PlayerPanelView {

    private static final String LOG_TAG = StringFogHelper.encode("");

    /**
     * Set at the start of attachPanel and used as the base for the load-time log, which is in
     * seconds.
     */
    private long startTime;
    private long loadedTime;

    /**
     * Static, so it is shared by every instance and outlives each splash screen. It starts at 0,
     * so the first interval computed in tryShowAd is very large and passes the one-second check.
     */
    public static long lastShowTime = 0L;
    public static final long ONE_SECOND_MS = 1000L;
    public static final long TIMEOUT_MS = 10 * ONE_SECOND_MS;

    /**
     * Holds the 8-second load timeout. Each ad load or failure callback clears it, so it only
     * fires when nothing answers in time. Both handlers are built with the no-argument
     * constructor, so they post to the looper of the thread that constructs the presenter.
     */
    private final Handler delayHandler = new Handler();

    /**
     * Holds the 30-second overall timeout. No ad callback clears it. Only navigateAndFinish and
     * detachView do, so it still closes the screen if a loaded ad never reports being shown or
     * closed.
     */
    private final Handler finishHandler = new Handler();
    /**
     * Read once when the presenter is built, defaulting to 0. Each ad load increments it and
     * writes it back, so the parity check in showHotAd changes from one launch to the next.
     */
    private int adShowCount = SpUtils.getInt(StringFogHelper.encode(""), 0);

    /**
     * One-way flag. Once set, every later navigateAndFinish call returns at once, even though
     * several callbacks and timers can race to close the screen.
     */
    private boolean finished = false;

    public SplashAdPresenter(PlayerPanelContract.PlayerPanelPresenter view) {
        super(view);
    }

    @Override
    public void attachPanel(RelativeLayout playerContainer) {
        // When this check passes, the presenter navigates before any timer is posted or any ad is
        // requested.
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            navigateAndFinish(StringFogHelper.encode(""));
            return;
        }
        startTime = System.currentTimeMillis();
        LogUtils.logDebugPlain(StringFogHelper.encode("") + startTime);

        // Both timeouts are posted before any ad request, so even a request that never calls back
        // still ends the screen.
        finishHandler.postDelayed(() -> onAdTimeout(), 30 * ONE_SECOND_MS);
        delayHandler.postDelayed(() -> onLoadTimeout(), 8 * ONE_SECOND_MS);

        // A key that has not been marked seen picks the first-launch path through loadAd. Once it
        // is marked at the end of this method, later attaches take the tryShowAd path.
        boolean needsAd = !AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""));
        LogUtils.logDebugPlain(StringFogHelper.encode("") + needsAd);

        if (needsAd) {
            loadAd(playerContainer);
        } else {
            LogUtils.logDebugPlain(StringFogHelper.encode(""));
            // Before the repeat-launch path, the AdManager singleton's listener is set to null.
            AdManager.getInstance().setListener(null);
            tryShowAd(playerContainer);
        }

        // Both steps run after the branch. On the repeat-launch path, tryShowAd has therefore
        // already compared the clock with the previous attach's lastShowTime before it is
        // overwritten here.
        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));        lastShowTime = System.currentTimeMillis();


    }

    private void onAdTimeout() {
        navigateAndFinish(StringFogHelper.encode(""));
    }

    private void onLoadTimeout() {
        navigateAndFinish(StringFogHelper.encode(""));
    }

    /**
     * First-launch path. It records an event, skips ads when the all-free config is on, and
     * otherwise asks SplashAdLauncher to load into the container. Every failure, show or close
     * callback ends in navigateAndFinish.
     */
    private void loadAd(RelativeLayout playerContainer) {

        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        LogUtils.logDebugPlain(StringFogHelper.encode(""));

        if (ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
            // The 8-second load timeout is cancelled before navigating. The 30-second one is left
            // for navigateAndFinish to clear.
            delayHandler.removeCallbacksAndMessages(null);
            navigateAndFinish(StringFogHelper.encode(""));

            return;
        }

        SplashAdLauncher.showAd(getActivity(),
                StringFogHelper.encode(""),
                StringFogHelper.encode(""),
                playerContainer, new AdLoadRequest.AdRequestListener() {

                    @Override
                    public void onAdFailed(String message) {
                        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), message);
                        LogUtils.logDebugPlain(StringFogHelper.encode("") + message);

                        delayHandler.removeCallbacksAndMessages(null);
                        navigateAndFinish(StringFogHelper.encode(""));
                    }

                    @Override
                    public void onAdLoaded(SplashAdBase adDataManager) {

                        // The load has answered, so the 8-second timeout is cancelled first. The
                        // 30-second one stays armed until the ad shows or closes.
                        delayHandler.removeCallbacksAndMessages(null);
                        loadedTime = System.currentTimeMillis();

                        // The all-free config is checked again after the load returns. A value
                        // that became true during the load still skips showing the loaded ad.
                        if (ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
                            navigateAndFinish(StringFogHelper.encode(""));
                            return;
                        }

                        // Load time in seconds. For example, a load 2500 ms after startTime logs
                        // 2.5.
                        LogUtils.logDebugPlain(StringFogHelper.encode("") + (loadedTime - startTime) * 1.0 / ONE_SECOND_MS + StringFogHelper.encode(""));

                        // A detached view or a null ad cannot be shown, so an event is recorded
                        // and the screen leaves at once instead of waiting for the 30-second
                        // timeout.
                        if (!isViewAttached() || adDataManager == null) {
                            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                            navigateAndFinish(StringFogHelper.encode(""));
                        } else {
                            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                            view.onPlayerEvent(adDataManager);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtils.logDebugPlain(StringFogHelper.encode(""));
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logDebugPlain(StringFogHelper.encode(""));
                        // Navigation starts as soon as the ad reports it is shown, not when it
                        // closes. The later close callback then finds finished already set and
                        // does nothing.
                        navigateAndFinish(StringFogHelper.encode(""));
                    }

                    @Override
                    public void onAdClosed() {
                        LogUtils.logDebugPlain(StringFogHelper.encode(""));
                        navigateAndFinish(StringFogHelper.encode(""));
                    }
                });
    }

    @Override
    public void showPanel() {

        // Fetches server time without blocking the splash flow. A response with data stores its
        // current time only if none is stored yet. A response with no data only touches the
        // last-seen record. Errors are ignored.
        ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
            @Override
            public void onSuccess(ServerTimeDataBean serverTimeDataBean) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + serverTimeDataBean);
                if (serverTimeDataBean != null && serverTimeDataBean.getData() != null) {
                    AppStatsHolder.AppLaunchStore.storeTimeIfAbsent(serverTimeDataBean.getData().getCurrentTime());
                } else {
                    AppStatsHolder.AppLaunchStore.touchLastSeen();
                }
            }

            @Override
            public void onError(RequestException e) {

            }
        });

    }

    @Override
    public void hidePanel() {
        // Lets the view end the screen through the same guarded path as the ad callbacks.
        navigateAndFinish(StringFogHelper.encode(""));
    }

    @Override
    public void onPanelClosed() {

    }

    @Override
    public void detachView() {
        super.detachView();
        // Removing both handlers' callbacks stops the 8- and 30-second timeouts from calling
        // navigateAndFinish after the view is gone.
        finishHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Takes one of three exits. Whitelisted non-VIP users go to the VIP guide. If the launching
     * intent has the boolean extra set to false, the activity is just finished. Otherwise the
     * player is stopped and MainActivity is launched with 1, unless the intent's string extra is
     * non-empty.
     */
    private void navigateAndFinish(String trigger) {
        if (finished) {
            return;
        }
        finished = true;

        if (AppUtils.isInWhiteList() && !VipUtils.isVip()) {
            Activity current = getActivity();
            // The guide is started from the Application, not the activity, so it still opens when
            // getActivity() returns null.
            VoiceVipGuideActivity.start(AppInitializer.getInstance().getApplication());
            if (current != null) {
                current.finish();
            }
            return;
        }

        Activity current = getActivity();

        if (current != null) {
            Intent startIntent = current.getIntent();
            // The boolean extra defaults to true, so an intent without it falls through to the
            // MainActivity path. Only an explicit false finishes the activity without launching
            // anything.
            if (startIntent != null && !startIntent.getBooleanExtra(StringFogHelper.encode(""), true)) {
                if (!current.isFinishing()) {
                    current.finish();
                }
                return;
            }
        }

        VoicePlayer.getInstance().stop();
        Map activityMap = ActivityStack.getInstance().getActivityMap();
        LogUtils.logDebugPlain(StringFogHelper.encode("") + trigger + StringFogHelper.encode("") + activityMap.size());
        // When current is null, current.getIntent() throws, and the catch launches MainActivity
        // instead. Any other exception in this block takes the same route.
        try {
            Context context = AppContext.getInstance().getContext();
            Intent intent = current.getIntent();
            if (intent != null) {
                String flag = intent.getStringExtra(StringFogHelper.encode(""));
                if (TextUtils.isEmpty(flag)) {
                    MainActivity.launch(context, 1);
                }
            }

            if (!current.isFinishing()) {
                current.finish();
            }

        } catch (Exception e) {
            MainActivity.launch(AppContext.getInstance().getContext(), 1);
        }
        // Only this main path clears the 30-second timeout. The earlier returns leave it posted,
        // but by then finished makes its run a no-op.
        finishHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Repeat-launch gate. It shows an ad when the splash screen is alone (clearView) or when at
     * least a second has passed since the last recorded attach. Math.abs keeps the interval
     * positive if the clock moved backwards. For example, with other activities open and 400 ms
     * since lastShowTime, neither test passes and the screen just navigates away.
     */
    private void tryShowAd(RelativeLayout playerContainer) {

        if (ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
            navigateAndFinish(StringFogHelper.encode(""));
            return;
        }

        boolean clearViewResult = clearView();
        long intervalMs = Math.abs(System.currentTimeMillis() - lastShowTime);

        LogUtils.logDebugPlain(StringFogHelper.encode("") + clearViewResult + StringFogHelper.encode("") + intervalMs + StringFogHelper.encode("") + "");

        if (clearViewResult || intervalMs >= ONE_SECOND_MS) {
            showHotAd(playerContainer);
        } else {
            navigateAndFinish(StringFogHelper.encode(""));
        }
    }

    // True when no activity is open, or only the splash screen is.
    private boolean clearView() {
        Activity current = ActivityStack.getInstance().getCurrentActivity();

        int activitySize = ActivityStack.getInstance().getActivityMap().size();

        boolean isLockScreen = false;
        if (activitySize == 1 && current != null
                && TextUtils.equals(SplashActivity.class.getCanonicalName(), current.getClass().getCanonicalName())) {
            isLockScreen = true;
        }
        if (activitySize == 0 || isLockScreen) {
            return true;
        }

        return false;
    }

    /**
     * Builds an AdLoadRequest on the presenter's context with a chained listener, then starts it
     * with load(). Here a detached view or null ad only records an event. Closing the screen is
     * left to the show, close and failure callbacks or to the timeouts.
     */
    private void loadNativeAd() {

        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

        AdLoadRequest adLoadRequest = new AdLoadRequest(getContext(), StringFogHelper.encode(""));

        adLoadRequest.setChainLink(new AdLoadRequest.AdRequestListener() {
            @Override
            public void onAdFailed(String message) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), message);
                LogUtils.logDebugPlain(StringFogHelper.encode("") + message);

                delayHandler.removeCallbacksAndMessages(null);
                navigateAndFinish(StringFogHelper.encode(""));
            }

            @Override
            public void onAdLoaded(SplashAdBase adDataManager) {
                // The voice player is stopped as soon as an ad is loaded, before it is handed to
                // the view.
                VoicePlayer.getInstance().stop();
                delayHandler.removeCallbacksAndMessages(null);
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                loadedTime = System.currentTimeMillis();
                LogUtils.logDebugPlain(StringFogHelper.encode("") + (loadedTime - startTime) * 1.0 / ONE_SECOND_MS + StringFogHelper.encode(""));

                if (!isViewAttached() || adDataManager == null) {
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                } else {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    view.onPlayerEvent(adDataManager);
                }
            }

            @Override
            public void onAdClicked() {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            }

            @Override
            public void onAdShow() {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                navigateAndFinish(StringFogHelper.encode(""));
            }

            @Override
            public void onAdClosed() {
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                navigateAndFinish(StringFogHelper.encode(""));
            }
        });

        adLoadRequest.load();

    }

    /**
     * If any of these checks fails, it returns without navigating. The screen then closes only
     * when the 8-second load timeout fires.
     */
    private void showHotAd(RelativeLayout playerContainer) {
        if (getActivity() == null || getActivity().isFinishing() || playerContainer == null) {
            return;
        }

        // Every other launch shows the rewarded ad instead of the splash ad.
        int adShowCountMod = adShowCount % 2;

        LogUtils.logDebugPlain(StringFogHelper.encode("") + adShowCount + StringFogHelper.encode(""));

        // An even count with the remote hot-reward switch on takes the rewarded branch. For
        // example, a stored count of 4 gives 4 % 2 == 0, so the rewarded ad is tried. Its load
        // stores 5, so the next launch takes the splash branch.
        if (adShowCountMod == 0 && ActiveRemoteConfig.CommonConfigHelper.isOpenHotReward(AppDataManager.getInstance().getRemoteConfig())) {

            AdLoad.loadReward(getActivity(), StringFogHelper.encode(""), new RewardListener() {

                @Override
                public void onLoaded(ReleaseCallback adInfo) {
                    // The count is incremented and saved before the all-free check. A load that is
                    // then skipped still moves the alternation on.
                    SpUtils.putInt(StringFogHelper.encode(""), ++adShowCount);
                    if (ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
                        delayHandler.removeCallbacksAndMessages(null);
                        navigateAndFinish(StringFogHelper.encode(""));
                        return;
                    }
                    VoicePlayer.getInstance().stop();
                    adInfo.release();
                    delayHandler.removeCallbacksAndMessages(null);
                    LogUtils.logDebugPlain(StringFogHelper.encode(""));
                    loadedTime = System.currentTimeMillis();
                    LogUtils.logDebugPlain(StringFogHelper.encode("") + (loadedTime - startTime) * 1.0 / ONE_SECOND_MS + StringFogHelper.encode(""));
                    if (isViewAttached()) {
                        // Only signals readiness. This rewarded branch passes no ad object to the
                        // view, unlike the splash listeners.
                        view.onPanelReady();
                    }
                }

                @Override
                public void onError(String message) {
                    LogUtils.logDebugPlain(StringFogHelper.encode("") + message);
                    delayHandler.removeCallbacksAndMessages(null);
                    navigateAndFinish(StringFogHelper.encode(""));
                }

                @Override
                public void onResult(boolean b) {
                    // Any reward result, true or false, ends the screen. onClosed does nothing, so
                    // this callback is what leaves the rewarded flow.
                    navigateAndFinish(StringFogHelper.encode(""));
                }

                @Override
                public void onStart() {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                }

                @Override
                public void onClosed() {

                }
            });
            // Without this return the splash ad below would also be requested on rewarded
            // launches.
            return;
        }

        SplashAdLauncher.showAd(getActivity(),
                StringFogHelper.encode(""),
                StringFogHelper.encode(""),
                playerContainer, new AdLoadRequest.AdRequestListener() {

                    // The show count is stored only once per ad.
                    private boolean isAdShow = false;

                    @Override
                    public void onAdFailed(String message) {
                        LogUtils.logDebugPlain(StringFogHelper.encode("") + message);

                        delayHandler.removeCallbacksAndMessages(null);
                        navigateAndFinish(StringFogHelper.encode(""));
                    }

                    @Override
                    public void onAdLoaded(SplashAdBase adDataManager) {

                        // The count goes up before the all-free check, so a skipped ad still moves
                        // the alternation on, but only once for this listener.
                        if (!isAdShow) {
                            SpUtils.putInt(StringFogHelper.encode(""), ++adShowCount);
                            isAdShow = true;
                        }

                        if (ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
                            navigateAndFinish(StringFogHelper.encode(""));
                            return;
                        }

                        VoicePlayer.getInstance().stop();
                        delayHandler.removeCallbacksAndMessages(null);
                        LogUtils.logDebugPlain(StringFogHelper.encode(""));
                        loadedTime = System.currentTimeMillis();
                        LogUtils.logDebugPlain(StringFogHelper.encode("") + (loadedTime - startTime) * 1.0 / ONE_SECOND_MS + StringFogHelper.encode(""));
                        if (isViewAttached()) {
                            view.onPanelReady();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    }

                    @Override
                    public void onAdClosed() {
                        navigateAndFinish(StringFogHelper.encode(""));
                    }

                    @Override
                    public void onAdShow() {
                        // As in loadAd, the screen is left when the ad is first shown. The close
                        // callback that follows is stopped by finished.
                        navigateAndFinish(StringFogHelper.encode(""));
                    }
                });

    }
}
