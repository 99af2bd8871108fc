/*
 * A splash request listener whose five callbacks do nothing. AdController's splash cascade
 * overrides only onAdLoaded, to catch a source's loaded ad.
 */
package com.android.ad.slot;

import mobi.melvono.ads.AdLoadRequest;
import mobi.melvono.ads.SplashAdBase;

public class NoopListener implements AdLoadRequest.AdRequestListener {
    @Override
    public void onAdLoaded(SplashAdBase ad) {
    }

    @Override
    public void onAdFailed(String error) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
