package com.android.ad.slot;

import android.content.Context;

import java.util.List;

import mobi.melvono.ads.AdChainLink;

/** Smart strategy (strategy 1): goes down the sources from the start index without handing out a kept ad. */
public class AdLoadStrategy implements NativeLoadStrategy {
    @Override
    public void loadAd(Context context, LoadTask task, List<RemoteAdConfig.AdSource> configs, int sourceIndex,
                       AdChainLink chain, boolean isChainSource) {
        AdController.load(context, task, configs, sourceIndex, chain, this, isChainSource);
    }
}
