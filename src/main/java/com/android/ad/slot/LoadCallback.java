package com.android.ad.slot;

/** Told when the ad SDKs are up (AdLoadTask). */
public interface LoadCallback {
    void onLoaded();

    void onError();
}
