/*
 * Loads a Pangle full-screen video ad and shows it later on the resumed activity. doLoad fails
 * right away when no code id is configured or the SDK manager is unavailable; otherwise it
 * requests a portrait ad whose callback stores the ad, forwards shown, tapped and closed events to
 * the base task, and reports readiness. isReady is true once an ad is held, and release() displays
 * it.
 */
package com.android.ad.slot;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Random;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.AdSdkManager;

public class TTFullScreenLoader extends BaseAdTask {

    public TTFullScreenVideoAd fullScreenAd;
    public int randomBound = 12333;


    @Override
    public AdType getPlacement() {
        return AdType.TT_FULL_SCREEN_VIDEO;
    }

    @Override
    public void doLoad() {
        AdLog.info(FogStrings.decode(""));
        // Unlike the reward loader, an unavailable SDK is not asked to load here; the attempt just
        // fails.
        if (config.codeId == null || !AdSdkManager.getInstance().isAvailable()) {
            AdLog.info(FogStrings.decode(""));
            onAdError(FogStrings.decode(""));
            Random rand = new Random();
            int nextInt = rand.nextInt(randomBound);
            // the drawn number is discarded
            if (nextInt > 10) {
                rand.nextInt(111);
            } else {
                rand.nextInt(1112);
            }
            return;
        }

        AdLog.info(FogStrings.decode(""));
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(config.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        // Creates the request on the pending activity; showing later uses the resumed activity.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(ActivityTracker.getPendingActivity());

        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLog.debug(FogStrings.decode("") + code + FogStrings.decode("") + message);
                // Appending "" turns a null message into the text "null".
                onAdError(message + "");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLog.debug(FogStrings.decode(""));
                fullScreenAd = ttFullScreenVideoAd;

                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AdLog.debug(FogStrings.decode(""));
                        onAdShown();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLog.debug(FogStrings.decode(""));
                        onAdTapped();
                    }

                    @Override
                    public void onAdClose() {
                        AdLog.debug(FogStrings.decode(""));
                        // Closing always reports finished with true, even after a skip.
                        onAdFinished(true);
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                // Readiness is reported only after the listener is attached.
                onAdReady(TTFullScreenLoader.this);
            }

            public void onVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    @Override
    public boolean isReady() {
        return fullScreenAd != null;
    }

    @Override
    public void release() {
        // Shows the held ad rather than freeing it; without a loaded ad nothing happens.
        if (isReady()) {
            fullScreenAd.showFullScreenVideoAd(ActivityTracker.getResumedActivity());
        }
    }

    public TTFullScreenLoader(Context context, RemoteAdConfig.AdSource slot) {
        super(context, slot);
    }
}
