package com.android.ad.slot;

import android.content.Context;

import java.util.List;

import mobi.melvono.ads.AdChainLink;

/** How an interstitial request goes down its placement's sources. */
public interface InterstitialLoadStrategy {
    void load(Context context, AdRequestState state, List<RemoteAdConfig.AdSource> slots, boolean preload, AdChainLink link);
}
