/*
 * Base for ad tasks: it keeps the ad source and leaves completion, with its listener and error
 * code, to subclasses.
 */
package com.android.ad.slot;

import android.content.Context;

public abstract class AdTaskBase {

    public RemoteAdConfig.AdSource adItem;

    /**
     * Only adItem is stored, so context and tag are accepted but not kept.
     */
    public AdTaskBase(Context context, RemoteAdConfig.AdSource adItem, String tag) {
        this.adItem = adItem;
    }

    public abstract void onComplete(SourceListener result, int errorCode);
}
