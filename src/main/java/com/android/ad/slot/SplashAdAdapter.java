/*
 * Loads a splash-screen ad through KsAdSDK, using the source's codeId as a numeric placement id.
 * onComplete fails early in three cases: codeId is null, the provider is not yet available, or the
 * id does not parse to a non-zero number. When the provider is unavailable, it first starts a load
 * from the cached config. On a successful load, the ad's fragment is stored in splashFragment and
 * passed, wrapped, to the listener's onAdLoaded. The fragment's interaction callbacks report
 * events and map to onShow, onClick and onClose.
 */
package com.android.ad.slot;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import core.andrutil.nnad.KsAdProvider;
import core.andrutil.nnad.config.AdConfigManager;

import java.util.Locale;
import java.util.Random;

public class SplashAdAdapter extends AdTaskBase {

    /**
     * Slot id used in event reports, kept separate from adItem.codeId, the network placement id.
     */
    public String posId;
    public Fragment splashFragment;
    public int probeRange = 12333;

    public SplashAdAdapter(Context context, RemoteAdConfig.AdSource adItem, String posId) {
        super(context, adItem, posId);
        this.posId = posId;
    }

    @Override
    public void onComplete(final SourceListener callback, int sourceIndex) {
        if (adItem.codeId == null) {
            callback.onFailure(FogStrings.decode(""));
            // random draws whose results are discarded
            Random runna = new Random();
            if (runna.nextInt(probeRange) > 10) {
                runna.nextInt(111);
            } else {
                runna.nextInt(1112);
            }
            return;
        } else {
            // When the provider is unavailable, a load starts with the cached config and this
            // request fails at once instead of waiting, so a later call can find it ready.
            if (!KsAdProvider.getInstance().isAvailable()) {
                KsAdProvider.getInstance().load(AdConfigManager.getCachedConfig());
                callback.onFailure(FogStrings.decode(""));
                return;
            }
        }
        
        // A parse failure leaves 0, so an id like "abc" and a literal "0" end in the same failure.
        long posIdNum = 0;
        try {
            posIdNum = Long.parseLong(adItem.codeId);
        } catch (Exception e) {
        }

        if (posIdNum == 0) {
            callback.onFailure(FogStrings.decode(""));
            return;
        }

        KsScene scene = new KsScene.Builder(posIdNum).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

            // The count of returned ads is ignored; only the load and error callbacks drive the
            // listener.
            @Override
            	public void onRequestResult(int adNumber) {
            }

            @Override
            public void onError(int code, String msg) {
                AdLog.info(FogStrings.decode("") + code + FogStrings.decode("") + msg);
                
                // The error code is reported as a string together with the slot and placement ids
                // before the listener is told of the failure.
                EventReporter.sendQuadC(posId, String.valueOf(code), AdType.Placement.SPLASH, adItem.codeId);
                callback.onFailure(String.format(Locale.US, FogStrings.decode(""), code, msg));
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // A null ad is handled like an error, with its own report and failure message.
                if (null == ad) {
                    EventReporter.sendQuadC(posId, FogStrings.decode(""), AdType.Placement.SPLASH, adItem.codeId);
                    AdLog.info(FogStrings.decode(""));
                    callback.onFailure(FogStrings.decode(""));
                    return;
                }
                splashFragment = ad.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    // A normal end and a skip both close the slot but report through different
                    // events.
                    @Override
                    public void onAdShowEnd() {
                        EventReporter.logTriple(posId, AdType.Placement.SPLASH, adItem.codeId);
                        callback.onClose();
                    }
                    @Override
                    public void onAdShowError(int code, String msg){
                        AdLog.info(FogStrings.decode("") + code + FogStrings.decode("") + msg);
                        callback.onFailure(String.format(Locale.US, FogStrings.decode(""), code, msg));
                    }
                    @Override
                    public void onAdShowStart() {
                        // The start of display is reported as an impression before the listener's
                        // onShow.
                        EventReporter.pushTriple(posId, AdType.Placement.SPLASH, adItem.codeId);
                        AdLog.info(FogStrings.decode(""));
                        callback.onShow();
                    }

                    @Override
                    public void onAdClicked() {
                        EventReporter.pushTripleB(posId, AdType.Placement.SPLASH, adItem.codeId);
                        callback.onClick();
                    }
                    @Override
                    public void onSkippedAd() {//广告被跳过
                        EventReporter.postTriple(posId, AdType.Placement.SPLASH, adItem.codeId);
                        callback.onClose();
                    }

                    // The three download-tip dialog callbacks are left empty.
                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }
                });
                // The load is reported before the fragment is handed on. callback.listenerRef must
                // be set, and splashFragment keeps only the most recently loaded fragment.
                EventReporter.sendTripleC(posId, AdType.Placement.SPLASH, adItem.codeId);
                callback.listenerRef.onAdLoaded(new FragmentSplashAd(splashFragment, callback));
            }

        });
    }
}
