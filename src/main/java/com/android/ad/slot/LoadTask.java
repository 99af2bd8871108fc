package com.android.ad.slot;

import mobi.melvono.ads.Listener;
import mobi.melvono.ads.NativeAdLoader;

/** One native ad request as it goes down its placement's sources (AdController.load). */
public class LoadTask {
    /** The size and view ids the ad is rendered with. */
    public final AdConfig host;
    public final AdRequestInfo request;
    public final Listener listener;
    public final boolean cacheEnabled;
    /** Cache style of the request (AdLoaderOptions). */
    public final int adSpaceId;
    public RemoteAdConfig.AdGroup adConfig;
    public LoadTask parentTask;
    /** Type of the source being tried. */
    public String source;

    public LoadTask(AdConfig host, AdRequestInfo request, NativeAdLoader.Listener listener, boolean cacheEnabled) {
        this.host = host;
        this.request = request;
        this.listener = new Listener(listener);
        this.cacheEnabled = cacheEnabled;
        this.adSpaceId = request.getAdType();
    }
}
