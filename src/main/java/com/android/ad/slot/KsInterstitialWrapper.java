/*
 * Shows a loaded KsInterstitialAd on whatever activity ActivityTracker reports as resumed, using a
 * default play config.
 */
package com.android.ad.slot;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import core.andrutil.nnad.ActivityTracker;

import java.util.Random;

public class KsInterstitialWrapper extends BaseAdItem {
    public final KsInterstitialAd interstitialAd;
    public int    randomBound = 12333;

    public KsInterstitialWrapper(KsInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void show() {
        // With no resumed activity, or one that is finishing, the call logs and returns; the ad is
        // not shown and no retry is scheduled.
        if (ActivityTracker.getResumedActivity() == null || ActivityTracker.getResumedActivity().isFinishing()) {
            AdLog.info(FogStrings.decode(""));
            Random random = new Random();
            int num = random.nextInt(randomBound);
            boolean checked = num > 10;
            final int delayMillis = random.nextInt(checked ? 111 : 1112);
            return;
        }

        AdLog.info(FogStrings.decode(""));
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .build();

        // The resumed activity is looked up again here rather than held from the check above.
        interstitialAd.showInterstitialAd(ActivityTracker.getResumedActivity(), videoPlayConfig);
    }
}
