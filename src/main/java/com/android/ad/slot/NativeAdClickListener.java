/*
 * Forwards a TTNativeAd's click and show events to the owning NativeInsertAdView's adCallback, and
 * logs the ad title whenever the ad is present.
 */
package com.android.ad.slot;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdClickListener implements TTNativeAd.AdInteractionListener {

    public final NativeInsertAdView owner;

    public NativeAdClickListener(NativeInsertAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // Both kinds of click report onClick even when ad is null; only the log line needs the ad.
        if (ad != null) {
            AdLog.debug(FogStrings.decode("") + ad.getTitle() + FogStrings.decode(""));
        }
        owner.adCallback.onClick();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        if (ad != null) {
            AdLog.debug(FogStrings.decode("") + ad.getTitle() + FogStrings.decode(""));
        }
        owner.adCallback.onClick();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        // Unlike the click handlers, a null ad here stops onShow from being called at all.
        if (ad != null) {
            owner.adCallback.onShow();
            AdLog.debug(FogStrings.decode("") + ad.getTitle() + FogStrings.decode(""));
        }
    }
}
