/*
 * Chooses a starting position within an ad code's source list and remembers it per code id in
 * AdRetryCache. It then sets the request state and hands everything to AdController.load.
 */
package com.android.ad.slot;

import android.content.Context;

import mobi.melvono.ads.AdChainLink;

import java.util.List;

public class AdListLoader implements InterstitialLoadStrategy {
    @Override
    public void load(Context context, AdRequestState state, List<RemoteAdConfig.AdSource> slots, boolean preload, AdChainLink link) {
        AdRetryCache cache = AdRetryCache.getInstance();
        AdSlotInfo info = cache.get(state.config.codeId);
        // A new entry starts at 3 and is clamped below. With 2 slots, 3 >= 2, so width becomes 1.
        int adWidth = 3;
        if (info == null) {
            info = new AdSlotInfo();
            info.width = adWidth;
            info.type = slots.size();
            info.adId = state.config.codeId;
            AdRetryCache.AdRetryStore.cache.put(info.adId, info);
        }

        // Keeps width below the slot count. With an empty list width drops to -1, and the next
        // check resets it to 3.
        if (info.width >= slots.size()) {
            info.width = slots.size() - 1;
            String.format(FogStrings.decode(""), slots.size(), info.width);
            EventReporter.sendWithBody(info.adId, state.config);
        }

        if (info.width < 0) {
            info.width = adWidth;
            String.format(FogStrings.decode(""), slots.size(), info.width);
            EventReporter.sendWithBody(info.adId, state.config);
        }

        state.status = 2;
        // With 5 slots and width 3, attempts is 5 - 3 - 1 = 1. A width equal to the last index
        // gives 0.
        state.attempts = slots.size() - info.width - 1;
        AdController.load(context, state, slots, preload, link);
    }
}
