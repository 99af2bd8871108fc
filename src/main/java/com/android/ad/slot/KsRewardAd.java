/*
 * Loads and plays a rewarded video from the Ks SDK as one step of the ad chain. doLoad checks the
 * code id and SDK availability, then requests a reward video and keeps the first result, reporting
 * onAdReady at most once. release is where the ad is actually played: it attaches an interaction
 * listener that maps play start, clicks and dismissal to the base callbacks. Reward verification
 * is recorded in a flag, so dismissal can report whether the reward was earned.
 */
package com.android.ad.slot;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.KsAdProvider;
import core.andrutil.nnad.config.AdConfigManager;

import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 快手的激励视频广告
 */
public class KsRewardAd extends BaseAdTask {

    /**
     * Set only by onRewardVerify and read on page dismissal; this class never clears it, so a
     * second playback would report the earlier verification.
     */
    public boolean rewarded = false;
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Ensures ready is reported once, even if the SDK delivers load results more than once.
     */
    public AtomicBoolean loaded = new AtomicBoolean(false);
    public int seed = 12333;

    @Override
    public void doLoad() {
        long codeId = 0;
        // Raised before any check, so it fires even when the load then fails.
        this.onAdLoaded();
        if (config.codeId == null) {
            this.onAdError(FogStrings.decode(""));

            Random rand = new Random();
            int a = rand.nextInt(seed);
            int b = a > 10 ? 1121 : 11122;
            int c = rand.nextInt(b);
            return;
        }

        // When the provider is unavailable, a reload with the cached config is started, but this
        // attempt still fails at once; only a later attempt can benefit.
        if (!KsAdProvider.getInstance().isAvailable()) {
            // Try to initialize it again
            KsAdProvider.getInstance().load(AdConfigManager.getCachedConfig());
            this.onAdError(FogStrings.decode(""));
            return;
        }

        // A non-numeric id is swallowed here and leaves codeId at 0, which the next check rejects.
        try {
            codeId = Long.parseLong(config.codeId);
        } catch (Exception ignored) {
        }

        if (codeId == 0) {
            this.onAdError(FogStrings.decode(""));
            return;
        }

        AdLog.info(FogStrings.decode("") + codeId);
        final KsScene scene = new KsScene.Builder(codeId).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                AdLog.info(FogStrings.decode("") + errorCode + FogStrings.decode("") + errorMessage);
                String text = FogStrings.decode("");
                String message = String.format(Locale.US, text, errorCode, errorMessage);
                KsRewardAd.this.onAdError(message);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                AdLog.info(FogStrings.decode(""));
                // A null or empty list counts as an error; otherwise only the first ad is kept.
                if (list == null || list.isEmpty()) {
                    KsRewardAd.this.onAdError(FogStrings.decode(""));
                } else if (!loaded.getAndSet(true)) {
                    rewardVideoAd = list.get(0);
                    KsRewardAd.this.onAdReady(KsRewardAd.this);
                }
            }
        });
    }

    public KsRewardAd(Context context, RemoteAdConfig.AdSource config) {
        super(context, config);
    }

    /**
     * Ready only means an ad object was received; playback state is not checked.
     */
    @Override
    public boolean isReady() {
        return rewardVideoAd != null;
    }

    /**
     * Despite its name, this plays the loaded ad; with no ad, nothing happens and no callback
     * fires.
     */
    @Override
    public void release() {
        if (rewardVideoAd != null && isReady()) {
            rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener() {

                @Override
                public void onVideoPlayError(int code, int extra) {
                    AdLog.info(FogStrings.decode(""));
                }

                @Override
                public void onAdClicked() {
                    AdLog.info(FogStrings.decode(""));
                    KsRewardAd.this.onAdTapped();
                }

                @Override
                public void onPageDismiss() {
                    AdLog.info(FogStrings.decode(""));
                    // Reports finish with the reward flag as it stands at dismissal, true only if
                    // onRewardVerify came first.
                    KsRewardAd.this.onAdFinished(rewarded);
                }

                @Override
                public void onVideoPlayStart() {
                    AdLog.info(FogStrings.decode(""));
                    KsRewardAd.this.onAdShown();
                }

                @Override
                public void onVideoPlayEnd() {
                    AdLog.info(FogStrings.decode(""));

                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                }

                @Override
                public void onRewardVerify() {
                    rewarded = true;
                    AdLog.info(FogStrings.decode(""));
                }
            });

            // Plays on the currently resumed activity and passes no extra video config.
            rewardVideoAd.showRewardVideoAd(ActivityTracker.getResumedActivity(), null);
        }
    }

    @Override
    public AdType getPlacement() {
        return AdType.KS_REWARD;
    }
}
