/*
 * Runnable that makes sure the ad SDKs are initialized and then tells the AdManager's LoadCallback
 * whether loading succeeded.
 */
package com.android.ad.slot;

import core.andrutil.nnad.AdSdkManager;
import core.andrutil.nnad.GdtAdProvider;
import core.andrutil.nnad.KsAdProvider;
import mobi.melvono.ads.AdManager;

public final class AdLoadTask implements Runnable {
    public final RemoteAdConfig loader;

    public AdLoadTask(RemoteAdConfig loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        FogStrings.decode("");
        SdkInitializer.init();
        LoadCallback callback = AdManager.getInstance().getListener();
        // Only AdSdkManager's availability, checked again after the loads, decides between onError
        // and onLoaded; the Gdt and Ks providers are loaded when unavailable but do not change the
        // outcome. A null callback ends the run silently on every path.
        if (!AdSdkManager.getInstance().isAvailable()) {
            AdSdkManager.getInstance().load(this.loader);
            if (!GdtAdProvider.getInstance().isAvailable()) {
                GdtAdProvider.getInstance().load(this.loader);
            }

            if (!KsAdProvider.getInstance().isAvailable()) {
                KsAdProvider.getInstance().load(this.loader);
            }

            if (!AdSdkManager.getInstance().isAvailable()) {
                if (callback != null) {
                    callback.onError();
                }

                return;
            }

            if (callback == null) {
                return;
            }
        } else if (callback == null) {
            return;
        }

        callback.onLoaded();
    }
}
