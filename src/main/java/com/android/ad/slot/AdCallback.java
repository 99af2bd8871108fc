/*
 * Callback contract for one ad slot, covering load, error, ready state, tap, display and finish
 * events.
 */
package com.android.ad.slot;

import mobi.melvono.ads.AdStateHolder;

public interface AdCallback {
    void onAdLoaded();

    void onAdError(String errorMessage);

    void onAdReady(AdStateHolder adStateHolder);

    void onAdFinished(boolean uninstall);

    void onAdTapped();

    void onAdShown();
}
