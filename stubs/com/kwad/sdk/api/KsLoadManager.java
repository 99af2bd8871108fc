/* Stand-in for the Kuaishou ad loader: no network call; every load answers through its listener on the main thread
   (onRequestResult(1) where the listener has it, then one plain ad). */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the Kuaishou SDK, which requests ads over the network and can fail, every load here
 * ignores the scene, never calls onError and answers with one new ad on the main thread.
 */
public class KsLoadManager {
    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
        void onRequestResult(int adNumber);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    KsLoadManager() { }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        PlainAd.main().post(() -> {
            l.onRequestResult(1);
            l.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        PlainAd.main().post(() -> l.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        PlainAd.main().post(() -> {
            l.onRequestResult(1);
            l.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        PlainAd.main().post(() -> {
            l.onRequestResult(1);
            l.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        PlainAd.main().post(() -> {
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }
}
