package com.android.ad.slot;

import mobi.melvono.ads.AdLoadRequest;

/** Events of one splash source; listenerRef receives the loaded ad. */
public abstract class SourceListener {
    public AdLoadRequest.AdRequestListener listenerRef;

    public abstract void onFailure(String message);

    public abstract void onShow();

    public abstract void onClick();

    public abstract void onClose();
}
