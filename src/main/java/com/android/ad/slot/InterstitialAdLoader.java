/*
 * Loads one interstitial ad from KsAdSDK for the slot's code id and reports the result through the
 * given ShowCallback. load checks three things in order: that a code id exists, that KsAdProvider
 * is ready, and that the id parses to a nonzero long. It fails with CONFIG_ERROR at the first
 * check that is not met. If all pass, it asks the KsAdSDK load manager for an interstitial. SDK
 * errors and empty results fail with NO_FILL. Otherwise the first ad gets a KsInteractionForwarder
 * and goes to onLoaded wrapped in a KsInterstitialWrapper.
 */
package com.android.ad.slot;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import core.andrutil.nnad.KsAdProvider;
import core.andrutil.nnad.config.AdConfigManager;

import java.util.List;
import java.util.Random;

public class InterstitialAdLoader extends AbstractAdLoader {

    public int randomThreshold = 12333;

    public InterstitialAdLoader(Context context, RemoteAdConfig.AdSource adSlot) {
        super(context, adSlot);
    }

    @Override
    public AdType buildRequest() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public void load(final AdRequestInfo requestInfo, final ShowCallback showCallback) {
        if (config.codeId == null) {
            showCallback.onFailed(new mobi.melvono.ads.AdChainLink(requestInfo, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR, FogStrings.decode("")));
            Random random = new Random();
            boolean r = random.nextInt(randomThreshold) > 10;
            if (r) {
                int range = 111;
                random.nextInt(range);
            } else {
                random.nextInt(1112);
            }
            return;
        }
        KsAdProvider ksAdProvider = KsAdProvider.getInstance();
        boolean initialized = ksAdProvider.isAvailable();
        // When the SDK is not ready, an SDK load with the cached config is started, but this
        // request still fails at once and does not wait for that load.
        if (!initialized) {
            KsAdProvider.getInstance().load(AdConfigManager.getCachedConfig());
            showCallback.onFailed(new mobi.melvono.ads.AdChainLink(requestInfo, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR, FogStrings.decode("")));
            return;
        }
        long ksAdSlot;
        // A non-numeric id throws and is mapped to 0, so a code id of "abc" and one of "0" both
        // end in the CONFIG_ERROR below.
        try {
            ksAdSlot = Long.parseLong(config.codeId);
        } catch (Exception e) {
            ksAdSlot = 0;
        }
        if (ksAdSlot == 0) {
            showCallback.onFailed(new mobi.melvono.ads.AdChainLink(requestInfo, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR, FogStrings.decode("").toString()));
            return;
        }
        AdLog.info(FogStrings.decode("") + ksAdSlot);
        // The scene carries only the numeric slot id; for example, a codeId of "12345" gives a
        // scene for slot 12345.
        KsScene scene = new KsScene.Builder(ksAdSlot).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLog.info(FogStrings.decode("") + code + FogStrings.decode("") + msg);
                // Any SDK error code is reported as NO_FILL, and only the message text is passed
                // on.
                showCallback.onFailed(new mobi.melvono.ads.AdChainLink(requestInfo, AdType.INTERSTITIAL, AdErrorCode.NO_FILL, FogStrings.decode("") + msg));
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                // Only the first ad is used; a null list, an empty list or a null first entry each
                // count as no fill.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    AdLog.info(FogStrings.decode(""));
                    KsInterstitialAd ksInterstitialAd = adList.get(0);
                    // The forwarder is attached before onLoaded, so it is already in place when
                    // the caller receives the ad.
                    ksInterstitialAd.setAdInteractionListener(new KsInteractionForwarder(InterstitialAdLoader.this, showCallback));
                    showCallback.onLoaded(new KsInterstitialWrapper(ksInterstitialAd));
                } else {
                    AdLog.info(FogStrings.decode("") + AdErrorCode.NO_FILL + FogStrings.decode(""));
                    showCallback.onFailed(new mobi.melvono.ads.AdChainLink(requestInfo, AdType.INTERSTITIAL, AdErrorCode.NO_FILL, FogStrings.decode("")));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // This callback only logs; success or failure is decided in the two callbacks
                // above.
                AdLog.info(FogStrings.decode(""));
            }
        });
    }
}
