package com.android.ad.slot;

import android.content.Context;

import java.util.List;

public class AdLoadRouter implements AdLoader3 {

    @Override
    public void route(Context context, LoadTask config, final List<AdConfig2.AdSlot2> adSlots, int depth, final mobi.melvono.ads.AdChainLink chainLink, final boolean preload) {
        AdConfig2.AdSlot2 adSlot = config.adSlot;
        if (AdController.shouldSkip(adSlot.slotId, config.listener, config, -1)) {
            return;
        }

        AdController.loadAd(context, config, adSlots, depth, chainLink, null, preload);
    }
}
