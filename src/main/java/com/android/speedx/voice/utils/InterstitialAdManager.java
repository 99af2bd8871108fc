/*
 * Keeps per-placement interstitial state in a process-wide singleton and serves two separate
 * loading paths. On the AdHelper path, loadAd builds a logging listener and wraps it with
 * wrapCallback. The wrapper sends load results (ready or error) to that inner listener. It sends
 * display events (exposed, finished, clicked) to whichever callback registerCallback last stored
 * for the same placement. On the InterstitialAdLoader path, show reuses a cached AdLoadNode unless
 * it is missing or expired; otherwise requestAndShow fetches a node and either shows it at once or
 * caches it. All three maps are unsynchronized HashMaps.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.AdStateHolder;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.InterstitialAdLoader;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdManager {

    public static final String prefix = StringFogHelper.encode("");

    /**
     * Filled only by requestAndShow when isNow is false, and read by show; a cached node stays
     * here after it is shown.
     */
    private Map<String, AdLoadNode> interstitialAds = new HashMap<>();
    /**
     * Holds one display-event callback per placement, set by registerCallback and removed by the
     * wrapper's onFinished, so each registration covers one display.
     */
    private Map<String, AdHelper.AdLoadListener> pendingCallbacks = new HashMap<>();
    private Map<String, AdHelper.AdLoadListener> callbacks = new HashMap<>();

    private InterstitialAdManager() {}

    /**
     * Holder idiom: JVM class initialization creates the instance lazily on the first getInstance
     * call and does so only once.
     */
    private static class SingletonHolder {
        static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    }

    public static InterstitialAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Display events are not sent to the listener passed here. They go to the callback registered
     * for the placement at the moment each event fires, so a caller can register after loading has
     * started.
     */
    public AdHelper.AdLoadListener wrapCallback(String placementId, AdHelper.AdLoadListener listener) {
        AdHelper.AdLoadListener wrapper = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adStateHolder) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + placementId + StringFogHelper.encode(""));
                if (listener != null) {
                    listener.onReady(adStateHolder);
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + placementId + StringFogHelper.encode("") + errorMsg);
                if (listener != null) {
                    listener.onError(errorMsg);
                }
            }

            @Override
            public void onExposed() {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + placementId + StringFogHelper.encode(""));
                // The lookup happens at event time rather than at wrap time, so a later
                // registerCallback still receives this exposure.
                AdHelper.AdLoadListener registered = pendingCallbacks.get(placementId);
                if (registered != null) {
                    registered.onExposed();
                }
            }

            @Override
            public void onFinished(boolean isComplete) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + placementId + StringFogHelper.encode(""));
                AdHelper.AdLoadListener registered = pendingCallbacks.get(placementId);
                if (registered != null) {
                    registered.onFinished(isComplete);
                }
                // The removal comes after forwarding, so the next display of this placement cannot
                // reach a caller that has already been told the ad finished.
                pendingCallbacks.remove(placementId);
            }

            @Override
            public void onClicked() {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + placementId + StringFogHelper.encode(""));
                AdHelper.AdLoadListener registered = pendingCallbacks.get(placementId);
                if (registered != null) {
                    registered.onClicked();
                }
            }
        };
        callbacks.put(placementId, wrapper);
        return wrapper;
    }

    public void registerCallback(String placementId, AdHelper.AdLoadListener callback) {
        pendingCallbacks.put(placementId, callback);
    }

    public void loadAd(String placementId) {
        // An already-ready placement is not requested again; in that case no new wrapper is built
        // and any earlier registration stays in effect.
        if (AdHelper.isAdReady(placementId)) {
            return;
        }
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adStateHolder) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + placementId);
            }

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onExposed() {
            }

            @Override
            public void onFinished(boolean isComplete) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + isComplete + StringFogHelper.encode("") + placementId);
            }

            @Override
            public void onClicked() {
            }
        };
        AdHelper.loadAd(AppContext.getInstance().getContext(), placementId, getInstance().wrapCallback(placementId, listener));
    }

    public void show(Activity activity, String placementId, boolean isNow) {
        // When isTier2Allowed returns true, no interstitial is shown or requested.
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        if (interstitialAds == null) {
            requestAndShow(activity, placementId, isNow);
            return;
        }

        AdLoadNode ad = interstitialAds.get(placementId);
        // An expired cached node is replaced by a fresh request; a valid one is shown and kept in
        // the map.
        if (ad == null || ad.isExpired()) {
            requestAndShow(activity, placementId, isNow);
        } else {
            ad.trackAndLoad();
        }
    }

    public void requestAndShow(Activity activity, String placementId, boolean isNow) {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }
        InterstitialAdLoader loader = new InterstitialAdLoader(activity, placementId);
        loader.setListener(new InterstitialAdLoader.AdLoadListener() {
            @Override
            public void onFailure(AdChainLink adChainLink) {
            }

            @Override
            public void onSuccess(AdLoadNode adLoadNode) {
                // With isNow true, the node is shown immediately and never cached. With isNow
                // false, it replaces any node cached for the placement and waits for a later show
                // call.
                if (isNow) {
                    adLoadNode.trackAndLoad();
                } else {
                    interstitialAds.put(placementId, adLoadNode);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        });
        loader.loadWithType(1);
    }
}
