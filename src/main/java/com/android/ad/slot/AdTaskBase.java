package com.android.ad.slot;

import android.content.Context;

public abstract class AdTaskBase {

    public AdConfig2.AdSlot2 adItem;

    public AdTaskBase(Context context, AdConfig2.AdSlot2 adItem, String tag) {
        this.adItem = adItem;
    }

    public abstract void onComplete(SourceListener result, int errorCode);
}
