/*
 * Relays reward video events from RewardVideoADListener to the GdtAdLoader it was built with. The
 * loader is told the ad is ready only once the video is cached. The reward flag set by onReward is
 * handed to onAdFinished on close. The cached flag decides whether a later error still counts as a
 * load failure.
 */
package com.android.ad.slot;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoCallback implements RewardVideoADListener {
    public final GdtAdLoader loader;
    public boolean cached;

    public RewardVideoCallback(final GdtAdLoader loader) {
        this.loader = loader;
        this.cached = false;
    }

    @Override
    public void onADLoad() {
        AdLog.debug(FogStrings.decode(""));
    }

    @Override
    public void onVideoCached() {
        AdLog.debug(FogStrings.decode(""));
        this.cached = true;
        this.loader.onAdReady(this.loader);
    }

    @Override
    public void onADShow() {
        this.loader.onAdShown();
        AdLog.debug(FogStrings.decode(""));
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(final Map<String, Object> map) {
        AdLog.debug(FogStrings.decode(""));
        // onADClose passes this flag on, so a close before any onReward reports false.
        this.loader.rewarded = true;
    }

    @Override
    public void onADClick() {
        this.loader.onAdTapped();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClose() {
        this.loader.onAdFinished(this.loader.rewarded);
    }

    @Override
    public void onError(final AdError adError) {
        AdLog.debug(FogStrings.decode("") + adError.getErrorCode() + FogStrings.decode("") + adError.getErrorMsg());
        DebugLog.log(FogStrings.decode("") + adError);
        // Errors after the video is cached are not reported as load failures
        if (!this.cached) {
            this.loader.onAdError(adError.getErrorMsg());
        }
    }
}
