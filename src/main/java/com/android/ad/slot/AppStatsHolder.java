package com.android.ad.slot;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdDispatcher;
import mobi.melvono.ads.ViewAdNode;

public final class AppStatsHolder implements AdDispatcher.Listener {
    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(AdChainLink error) {
    }

    @Override
    public void onLoaded(ViewAdNode node) {
    }
}
