/*
 * How a native request goes down its placement's sources from sourceIndex, carrying the error
 * chain so far.
 */
package com.android.ad.slot;

import android.content.Context;

import java.util.List;

import mobi.melvono.ads.AdChainLink;

public interface NativeLoadStrategy {
    void loadAd(Context context, LoadTask task, List<RemoteAdConfig.AdSource> configs, int sourceIndex,
                AdChainLink chain, boolean isChainSource);
}
