package com.android.ad.slot;

import android.content.Context;

import java.util.List;

import mobi.melvono.ads.AdChainLink;

/** Load style 2: tries the sources from the first one on, without handing out a kept ad. */
public class AdLoaderImpl implements InterstitialLoadStrategy {
    @Override
    public void load(Context context, AdRequestState state, List<RemoteAdConfig.AdSource> slots, boolean preload, AdChainLink link) {
        state.attempts = 0;
        AdController.load(context, state, slots, preload, link);
    }
}
