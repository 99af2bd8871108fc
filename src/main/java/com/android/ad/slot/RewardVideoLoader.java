/*
 * Loads a Pangle reward video and shows it later on the resumed activity, passing on whether the
 * reward was verified. doLoad signals onAdLoaded right away, checks that the SDK manager is
 * available, then requests an ad for the configured code id. The load callback stores the ad,
 * attaches a listener that records the reward result and forwards shown and closed events, then
 * reports readiness; release() displays the stored ad.
 */
package com.android.ad.slot;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Random;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.AdSdkManager;

public class RewardVideoLoader extends BaseAdTask {

    public TTRewardVideoAd rewardAd;
    /**
     * Written only by onRewardVerify and read when the ad closes, so the close event reports the
     * last verification result.
     */
    public boolean rewarded = false;
    public int randomBound = 12333;

    @Override
    public AdType getPlacement() {
        return AdType.TT_REWARD_VIDEO;
    }

    public RewardVideoLoader(Context context, RemoteAdConfig.AdSource slot) {
        super(context, slot);
    }

    @Override
    public boolean isReady() {
        return rewardAd != null;
    }

    @Override
    public void doLoad() {
        // Runs before any check, so the base task hears loaded even when this attempt then fails.
        onAdLoaded();

        AdSdkManager adSdkManager = AdSdkManager.getInstance();
        // An unavailable SDK starts a load with no config and fails this attempt.
        if (!adSdkManager.isAvailable()) {
            adSdkManager.load((RemoteAdConfig) null);
            onAdError(FogStrings.decode(""));
            Random random = new Random();
            // the drawn number is discarded
            int tri = random.nextInt(randomBound) > 10 ? random.nextInt(111) : random.nextInt(1112);
            return;
        }

        // The ad native object is created on the pending activity, while showing uses the resumed
        // one.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(ActivityTracker.getPendingActivity());

        // Requests a portrait ad with 1080x1920 images and a 500x500 express view for the
        // configured code id.
        adNative.loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(FogStrings.decode(""))
                .setOrientation(1)
                .build(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLog.debug(FogStrings.decode("") + code + FogStrings.decode("") + message);
                onAdError(String.format(
                        FogStrings.decode(""),
                        code, message));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                rewardAd = ttRewardVideoAd;

                rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLog.debug(FogStrings.decode(""));
                        onAdShown();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLog.debug(FogStrings.decode(""));
                    }

                    @Override
                    public void onAdClose() {
                        AdLog.debug(FogStrings.decode("") + rewarded);
                        onAdFinished(rewarded);
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLog.debug(FogStrings.decode(""));
                    }

                    @Override
                    public void onVideoError() {
                        AdLog.debug(FogStrings.decode(""));
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        AdLog.debug(FogStrings.decode("") + rewardVerify + " " + rewardAmount + " " + rewardName);
                        // This must arrive before onAdClose for the close to report a reward; if
                        // it never fires the close passes false, or whatever an earlier ad on this
                        // loader left behind.
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdLog.debug(FogStrings.decode(""));
                    }
                });

                // Readiness is reported only after the listener is attached.
                onAdReady(RewardVideoLoader.this);
            }

            public void onVideoCached(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
                AdLog.debug(FogStrings.decode(""));
            }
        });
    }

    @Override
    public void release() {
        // Shows the stored ad on the resumed activity instead of freeing it.
        if (rewardAd != null && isReady()) {
            rewardAd.showRewardVideoAd(ActivityTracker.getResumedActivity());
        }
    }
}
