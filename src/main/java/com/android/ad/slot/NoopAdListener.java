/*
 * An interstitial load listener whose callbacks all do nothing. A subclass overrides only the
 * events it needs, or the class can stand in where events are ignored.
 */
package com.android.ad.slot;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.InterstitialAdLoader;

public class NoopAdListener implements InterstitialAdLoader.AdLoadListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(AdChainLink error) {
    }

    @Override
    public void onSuccess(AdLoadNode node) {
    }

    @Override
    public void onComplete() {
    }
}
