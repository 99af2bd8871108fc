/*
 * Per-request state pairing the request info and listener with mutable status and attempt
 * counters; timeoutMs is fixed at construction from config.getAdType().
 */
package com.android.ad.slot;

import mobi.melvono.ads.InterstitialAdLoader.AdLoadListener;

public class AdRequestState {
    public final AdRequestInfo config;
    public final AdLoadListener callback;
    public int status;
    public int attempts;
    public final int timeoutMs;
    /** The placement's config (sources, load style). */
    public RemoteAdConfig.AdGroup slotConfig;

    public AdRequestState(AdRequestInfo config, AdLoadListener callback) {
        this.config = config;
        this.callback = callback;
        this.timeoutMs = config.getAdType();
    }
}
