/* Stand-in for the Pangle (CSJ) ad loader: no network call; every load answers through its listener on the main
   thread with one plain ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface BannerAdListener {
        void onError(int code, String message);
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onSplashAdLoad(TTSplashAd ad);
        void onTimeout();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    public void loadBannerAd(AdSlot slot, BannerAdListener l) {
        PlainAd.post(() -> l.onBannerAdLoad(new TTBannerAd(context)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        PlainAd.post(() -> {
            l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            l.onFullScreenVideoCached();
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        PlainAd.post(() -> l.onNativeAdLoad(Collections.singletonList(new TTNativeAd())));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        PlainAd.post(() -> {
            l.onRewardVideoAdLoad(new TTRewardVideoAd());
            l.onRewardVideoCached();
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeoutMs) {
        PlainAd.post(() -> l.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
        PlainAd.post(() -> l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context))));
    }
}
