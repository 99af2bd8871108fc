/*
 * Loads one full-screen video ad from the Kuaishou SDK and shows it later on the currently resumed
 * activity. doLoad checks the configured code id and SDK availability, turns the id into a scene,
 * and requests ads; the load callback keeps the first ad, wires its interaction events to the base
 * task's shown, tapped and finished hooks, then reports readiness. isReady is true once an ad is
 * held, and release() is the call that actually displays it.
 */
package com.android.ad.slot;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Random;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.KsAdProvider;
import core.andrutil.nnad.config.AdConfigManager;

public class KsFullScreenLoader extends BaseAdTask {

    /**
     * Set by the load callback; a non-null value is what isReady reports.
     */
    public KsFullScreenVideoAd ksAd;
    public int randomBound = 12333;

    @Override
    public void doLoad() {
        String posId = config.codeId;
        if (posId == null) {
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

        KsAdProvider provider = KsAdProvider.getInstance();
        // When the provider is not ready, a load is started with the cached config, but this
        // attempt still fails; a later doLoad can succeed once the provider is ready.
        if (!provider.isAvailable()) {
            KsAdProvider.getInstance().load(AdConfigManager.getCachedConfig());
            onAdError(FogStrings.decode(""));
            return;
        }
        long sceneId = 0;
        // A non-numeric id leaves sceneId at 0, so "abc" and "0" both fail through the check
        // below.
        try {
            sceneId = Long.parseLong(posId);
        } catch (Exception e) {
            // no need handle this
        }

        if (sceneId == 0) {
            onAdError(FogStrings.decode(""));
            return;
        }
        final KsScene scene = new KsScene.Builder(sceneId).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLog.info(FogStrings.decode("") + code + FogStrings.decode("") + msg);
                onAdError(FogStrings.decode("") + code + FogStrings.decode("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                AdLog.info(FogStrings.decode(""));
                // Only the first ad is used; an empty or null list is an error.
                if (adList == null || adList.size() == 0) {
                    onAdError(FogStrings.decode(""));
                    return;
                }
                ksAd = adList.get(0);

                // ksAd is assigned before this check, so a null first entry leaves isReady false.
                if (ksAd == null) {
                    onAdError(FogStrings.decode(""));
                    return;
                }

                ksAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdLog.debug(FogStrings.decode(""));
                        onAdTapped();
                    }

                    @Override
                    public void onPageDismiss() {
                        AdLog.debug(FogStrings.decode(""));
                        // A dismissed page always counts as finished with true, whether or not the
                        // video was skipped.
                        onAdFinished(true);
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {

                    }

                    @Override
                    public void onVideoPlayEnd() {

                    }

                    @Override
                    public void onVideoPlayStart() {
                        AdLog.debug(FogStrings.decode(""));
                        onAdShown();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                // Readiness is reported only after the interaction listener is attached, so events
                // during showing reach the hooks.
                onAdReady(KsFullScreenLoader.this);
            }
        });
    }

    @Override
    public boolean isReady() {
        return ksAd != null;
    }

    @Override
    public void release() {
        // Shows the held ad rather than freeing it; nothing is shown unless an activity is resumed
        // and not finishing.
        if (isReady()) {


            if (ActivityTracker.getResumedActivity() != null &&
                    !ActivityTracker.getResumedActivity().isFinishing()) {
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                        .build();
                AdLog.info(FogStrings.decode(""));
                ksAd.showFullScreenVideoAd(ActivityTracker.getResumedActivity(), config);
            } else {
                AdLog.info(FogStrings.decode(""));
            }

        }
    }

    @Override
    public AdType getPlacement() {
        return AdType.KS_FULL_SCREEN_VIDEO;
    }

    public KsFullScreenLoader(Context context, RemoteAdConfig.AdSource slot) {
        super(context, slot);
    }
}
