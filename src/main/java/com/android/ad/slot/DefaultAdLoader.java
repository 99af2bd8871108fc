/*
 * Default load strategy: it resets the attempt counter, tries one load starting at index 0, and
 * falls back to the full AdController.load over all slots only when that attempt reports failure.
 */
package com.android.ad.slot;

import android.content.Context;

import java.util.List;

import mobi.melvono.ads.AdChainLink;

public class DefaultAdLoader implements InterstitialLoadStrategy {

    @Override
    public void load(Context context, AdRequestState state, List<RemoteAdConfig.AdSource> slots, boolean reload, AdChainLink adChainLink) {
        // Must be reset before tryLoad so the attempt count starts fresh for this request.
        state.attempts = 0;
        boolean success = AdController.tryLoad(context, state.callback, state, 0);
        if (success) {
            return;
        }
        AdController.load(context, state, slots, reload, adChainLink);
    }
}
