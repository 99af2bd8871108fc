package com.android.ad.slot;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Download listener of a TT interstitial express ad whose interaction is an app download. */
public class ExpressDownloadListener implements TTAppDownloadListener {
    public final TouTiaoExpressAd owner;

    public ExpressDownloadListener(TouTiaoExpressAd owner) {
        this.owner = owner;
    }
}
