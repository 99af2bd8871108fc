/*
 * Loads a splash ad for one unit and, if that attempt fails or ends before being shown, tries a
 * second unit once. showAd builds the primary AdLoadRequest, whose listener calls requestAd with
 * fallbackUnitId; requestAd builds the second request, whose listener passes failures on to the
 * caller. Each anonymous listener keeps its own flags, so state belongs to one request and nothing
 * is shared between calls. A loaded ad is put in the container only when the container is non-null
 * and the activity is neither finishing nor destroyed; otherwise the caller's onAdFailed is
 * called.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import mobi.melvono.ads.AdLoadRequest;
import mobi.melvono.ads.SplashAdBase;

public class SplashAdLauncher {

    /**
     * The caller's listener never hears directly of a primary failure. A failed primary leads to
     * the fallback request, so when both units fail the caller gets onAdFailed from requestAd's
     * listener.
     */
    public static void showAd(final Activity activity, String unitId, final String fallbackUnitId, final ViewGroup container, final AdLoadRequest.AdRequestListener listener) {

        // 事件上报
        EventReporter.reportEventWithLabel(StringFogHelper.decode(""), StringFogHelper.decode(""));

        AdLoadRequest adloadRequest = new AdLoadRequest(activity, unitId);
        adloadRequest.setChainLink(new AdLoadRequest.AdRequestListener() {

            // Once set, later failures, clicks and closes of the primary ad neither start a second
            // fallback request nor reach the caller's listener.
            private boolean requesLinkLoad = false; // 是否已请求备用广告
            // Set only in onAdShow. It decides whether a click or close is forwarded to the caller
            // or treated as a failed show that starts the fallback.
            private boolean adShown = false; // 是否已加载广告
            // Keeps the loaded event to one report per primary request, even if onAdLoaded fires
            // more than once.
            private boolean loadReported = false; // 是否已上报

            @Override
            public void onAdShow() {
                adShown = true;

                // 事件上报
                EventReporter.reportEventWithLabel(StringFogHelper.decode(""), StringFogHelper.decode(""));

                logInfo(StringFogHelper.decode(""));
            }

            @Override
            public void onAdFailed(String errorMessage) {
                logInfo(StringFogHelper.decode("") + errorMessage);

                // 如果还没有请求备用广告
                if (!requesLinkLoad) {
                    // The SDK's failure message is sent as the event parameter before the fallback
                    // unit is requested.
                    EventReporter.reportEventWithParam(StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            errorMessage);

                    // 请求广告
                    requestAd(activity, fallbackUnitId, container, listener);

                    // Set after the fallback starts, so a repeated failure callback from this
                    // request does not request it again.
                    requesLinkLoad = true;
                }
            }

            @Override
            public void onAdLoaded(SplashAdBase ad) {
                // The delayed dismissal is requested before the container check, so it happens
                // whether the ad is shown or rejected.
                LoadingDialogManager.getInstance().dismissDelayed();

                // A missing container or a finishing or destroyed activity turns this load into a
                // failure for the caller, and the fallback unit is not tried in that case.
                if (container == null || isActivityInvalid(activity)) {
                    // 事件上报
                    EventReporter.reportEventWithParam(
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""));

                    // 事件上报
                    EventReporter.reportEventWithParam(
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""));

                    logError(StringFogHelper.decode(""));
                    listener.onAdFailed(StringFogHelper.decode(""));

                    return;
                }

                logInfo(StringFogHelper.decode(""));

                if (!loadReported) {
                    // 事件上报
                    EventReporter.reportEventWithLabel(StringFogHelper.decode(""), StringFogHelper.decode(""));

                    loadReported = true;
                }

                // The caller hears onAdLoaded before the container is emptied and the ad is shown
                // in it.
                listener.onAdLoaded(ad);
                container.removeAllViews();
                ad.show(container);
            }

            @Override
            public void onAdClicked() {
                logInfo(StringFogHelper.decode(""));

                if (!requesLinkLoad) {
                    // A click arriving while adShown is still false is treated as a failed show.
                    // The fallback is requested instead of the click being forwarded, at most once
                    // because of requesLinkLoad.
                    if (adShown) {
                        listener.onAdClicked();
                    } else {
                        requestAd(activity, fallbackUnitId, container, listener);
                        requesLinkLoad = true;
                    }
                }
            }

            @Override
            public void onAdClosed() {
                logInfo(StringFogHelper.decode(""));
                if (!requesLinkLoad) {
                    // Follows the same rule as clicks: a close is forwarded only after the ad was
                    // shown, and otherwise starts the fallback.
                    if (adShown) {
                        listener.onAdClosed();
                    } else {
                        requestAd(activity, fallbackUnitId, container, listener);
                        requesLinkLoad = true;
                    }
                }
            }
        });

        adloadRequest.load();
    }

    /**
     * Second and last attempt: its listener reports to the caller and starts no further request.
     */
    private static void requestAd(final Activity activity, String unitId, final ViewGroup container,
                                  final AdLoadRequest.AdRequestListener listener) {

        // 事件上报
        EventReporter.reportEventWithLabel(StringFogHelper.decode(""),
                StringFogHelper.decode(""));

        AdLoadRequest adLoadRequest = new AdLoadRequest(activity, unitId);

        adLoadRequest.setChainLink(new AdLoadRequest.AdRequestListener() {
            // Set after the caller has been told of a failure or a close. From then on, failures,
            // clicks and closes are no longer forwarded.
            private boolean callbackInvoked = false;
            // Here it only keeps the loaded event to one report; no further request depends on it.
            private boolean requesLinkLoad = false;

            @Override
            public void onAdShow() {
                // 事件上报
                EventReporter.reportEventWithLabel(StringFogHelper.decode(""),
                        StringFogHelper.decode(""));

                logInfo(StringFogHelper.decode(""));
            }

            @Override
            public void onAdFailed(String errorMessage) {
                logError(StringFogHelper.decode("") + errorMessage);

                if (!callbackInvoked) {
                    // 事件上报
                    EventReporter.reportEventWithParam(StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            errorMessage);

                    // 事件上报
                    EventReporter.reportEventWithParam(StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            errorMessage);

                    // The caller receives the SDK's own message. For a primary-then-fallback
                    // failure, this is the only onAdFailed the caller gets.
                    listener.onAdFailed(errorMessage);
                    callbackInvoked = true;
                }
            }

            @Override
            public void onAdLoaded(SplashAdBase ad) {
                LoadingDialogManager.getInstance().dismissDelayed();

                // Uses the same container and activity check as the primary listener. This
                // onAdLoaded does not look at callbackInvoked.
                if (container == null || isActivityInvalid(activity)) {
                    logError(StringFogHelper.decode(""));

                    // 事件上报
                    EventReporter.reportEventWithParam(
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""));

                    // 事件上报
                    EventReporter.reportEventWithParam(
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""),
                            StringFogHelper.decode(""));

                    listener.onAdFailed(StringFogHelper.decode(""));

                    return;
                }

                logInfo(StringFogHelper.decode(""));

                if (!requesLinkLoad) {
                    // 事件上报
                    EventReporter.reportEventWithLabel(StringFogHelper.decode(""),
                            StringFogHelper.decode(""));

                    requesLinkLoad = true;
                }

                // In this listener the container is emptied before the caller hears onAdLoaded,
                // the reverse of the order in showAd's listener.
                container.removeAllViews();

                listener.onAdLoaded(ad);
                ad.show(container);
            }

            @Override
            public void onAdClicked() {
                logInfo(StringFogHelper.decode(""));

                if (!callbackInvoked) {
                    // Clicks do not set callbackInvoked, so each click reaches the caller until a
                    // close or a failure has been forwarded.
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                logInfo(StringFogHelper.decode(""));

                if (!callbackInvoked) {
                    listener.onAdClosed();
                    callbackInvoked = true;
                }
            }
        });
        adLoadRequest.load();
    }

    // 检查activity是否无效.
    public static boolean isActivityInvalid(Activity activity) {
        // The check runs when a load result arrives, because the result can come after the screen
        // has gone; a true result routes to onAdFailed instead of showing the ad.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private static void logInfo(String msg) {
        // Both helpers prepend a decoded prefix. logError uses the chunked, tagged LogUtils
        // variant instead of the plain one.
        LogUtils.logDebugPlain(StringFogHelper.decode("") + msg);
    }

    private static void logError(String msg) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.decode("") + msg);
    }
}
