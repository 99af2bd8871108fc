/*
 * Serves a native ad load from cache when it can and otherwise hands the whole request chain to
 * AdController.load, so the cache check always comes first.
 */
package com.android.ad.slot;

import android.content.Context;

import java.util.List;

public class AdLoadRouter implements NativeLoadStrategy {

    @Override
    public void loadAd(Context context, LoadTask config, final List<RemoteAdConfig.AdSource> adSlots, int depth, final mobi.melvono.ads.AdChainLink chainLink, final boolean preload) {
        AdRequestInfo adSlot = config.request;
        // A true result from the cache attempt ends the call here; only on false does the full
        // load below run.
        if (AdController.tryCachedAd(adSlot.codeId, config.listener, config, -1)) {
            return;
        }

        AdController.load(context, config, adSlots, depth, chainLink, null, preload);
    }
}
