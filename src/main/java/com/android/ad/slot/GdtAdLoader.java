/*
 * Loads and shows a GDT reward video for the source's code id. doLoad raises a load event first.
 * If GdtAdProvider is unavailable, it reports an error and asks the provider to load the cached
 * config. Otherwise it builds a RewardVideoAD whose events go to RewardVideoCallback. release
 * shows the ad only when its validity is VALID.
 */
package com.android.ad.slot;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.VideoAdValidity;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.GdtAdProvider;
import core.andrutil.nnad.config.AdConfigManager;

import java.util.Random;

/** GDT reward video. */
public class GdtAdLoader extends BaseAdTask {
    public String placementId;
    public RewardVideoAD rewardAd;
    public boolean rewarded = false;
    public int sampleLimit = 12333;

    @Override
    public AdType getPlacement() {
        return AdType.GDT_REWARD_VIDEO;
    }

    @Override
    public boolean isReady() {
        return this.rewardAd != null && this.rewardAd.checkValidity() == VideoAdValidity.VALID;
    }

    @Override
    public void doLoad() {
        // onAdLoaded fires before anything is requested, so the delegate hears of a load even on
        // the error path.
        this.onAdLoaded();
        if (!GdtAdProvider.getInstance().isAvailable()) {
            Random random = new Random();
            random.nextInt(random.nextInt(this.sampleLimit) > 10 ? 111 : 1112);
            this.onAdError(FogStrings.decode(""));
            GdtAdProvider.getInstance().load(AdConfigManager.getCachedConfig());
        } else {
            if (GdtAdProvider.getInstance().isAvailable()) {
                AdLog.debug(FogStrings.decode("") + this.placementId);
                this.rewardAd = new RewardVideoAD(this.getContext(), this.placementId, new RewardVideoCallback(this));
                this.rewardAd.loadAD();
            }

        }
    }

    @Override
    public void release() {
        String message;
        // Any state other than VALID logs a message and shows nothing. VALID shows the ad in the
        // pending activity and returns without logging.
        switch(this.rewardAd.checkValidity()) {
            case SHOWED:
                message = "";
                break;
            case NONE_CACHE:
                message = "";
                break;
            case OVERDUE:
                message = "";
                break;
            case VALID:
                this.rewardAd.showAD(ActivityTracker.getPendingActivity());
            default:
                return;
        }

        AdLog.debug(FogStrings.decode(message));
    }

    public GdtAdLoader(Context context, RemoteAdConfig.AdSource slot) {
        super(context, slot);
        // The placement id is the source's code id.
        this.placementId = this.getConfig().getPlacementId();
    }
}
