/*
 * Native ad listener whose ready, error and loaded callbacks all do nothing, for callers that must
 * pass some listener.
 */
package com.android.ad.slot;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

public final class AppStatsHolder implements NativeAdLoader.Listener {
    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdError(AdChainLink error) {
    }

    @Override
    public void onAdLoaded(ViewAdNode node) {
    }
}
