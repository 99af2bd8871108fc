/*
 * Receives show, load, failure, click and dismiss callbacks for one interstitial request, forwards
 * load results and other events to the request's AdLoadListener, and reports every event through
 * EventReporter tagged with adId, sequence, the interstitial type name and the request config. All
 * fields are final and set once in the constructor.
 */
package com.android.ad.slot;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.InterstitialAdLoader.AdLoadListener;

public final class AdEventTracker implements AbstractAdLoader.ShowCallback {
    public final String adId;
    public final int sequence;
    public final AdRequestInfo config;
    /**
     * Fallback failure reported when the loader supplies no status; otherwise it is linked behind
     * that status.
     */
    public final AdChainLink error;
    public final AdLoadListener listener;
    public final String slotId;

    public AdEventTracker(String adId, int sequence, AdRequestInfo config, AdChainLink error, AdLoadListener listener, String slotId) {
        this.adId = adId;
        this.sequence = sequence;
        this.config = config;
        this.error = error;
        this.listener = listener;
        this.slotId = slotId;
    }

    @Override
    public void onShow() {
        AdLog.debug(FogStrings.decode("") + adId + FogStrings.decode("") + sequence);
        EventReporter.sendQuintBodyC(adId, FogStrings.decode(""), String.valueOf(sequence), AdType.INTERSTITIAL.typeName, "", config);
    }

    @Override
    public void onLoaded(BaseAdItem ad) {
        // The loaded ad is wrapped with the slot id and handed to the listener before the load
        // event is tracked.
        AdLoadNode result = new AdLoadNode(adId, slotId, AdType.INTERSTITIAL, "", ad);
        listener.onSuccess(result);
        EventReporter.trackQuintBody(adId, FogStrings.decode(""), String.valueOf(sequence), AdType.INTERSTITIAL.typeName, "", config);
    }

    @Override
    public void onFailed(AdChainLink status) {
        AdChainLink result;
        // A non-null status becomes the head of the chain with this tracker's error linked after
        // it, so the listener receives both; a null status reduces to the error alone.
        if (status != null) {
            AdLog.warn(status.toString());
            status.setNext(error);
            result = status;
        } else {
            result = error;
        }
        AdLog.debug(FogStrings.decode("") + adId + FogStrings.decode("") + sequence);
        DebugLog.log(FogStrings.decode("") + result.getRedirectUrl() + FogStrings.decode("") + adId + FogStrings.decode("") + sequence);
        listener.onFailure(result);
        EventReporter.sendBodyG(adId, String.valueOf(sequence), result.toString(), "", config);
        EventReporter.sendQuintBodyE(adId, String.valueOf(sequence), result.getRedirectUrl(), AdType.INTERSTITIAL.typeName, "", config);
    }

    @Override
    public void onClick() {
        AdLog.debug(FogStrings.decode("") + adId + FogStrings.decode("") + sequence);
        EventReporter.logBody(adId, String.valueOf(sequence), AdType.INTERSTITIAL.typeName, "", config);
        listener.onComplete();
    }

    @Override
    public void onDismiss() {
        AdLog.debug(FogStrings.decode("") + adId + FogStrings.decode("") + sequence);
        EventReporter.sendBodyF(adId, String.valueOf(sequence), AdType.INTERSTITIAL.typeName, "", config);
        listener.onStart();
    }
}
