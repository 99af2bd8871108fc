/*
 * Displays an already-fetched Tencent (GDT) splash ad in a given container and reports failure if
 * there is nothing to show. Each successful show is recorded in AdCacheManager and counted in a
 * persistent per-position, per-slot counter.
 */
package com.android.ad.slot;

import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

import java.util.Random;

import mobi.melvono.ads.AdLoadRequest;
import mobi.melvono.ads.SplashAdBase;

public class SplashAdapter extends SplashAdBase {
    public SplashAD splashAd;
    public SourceListener callback;
    public AdLoadRequest.AdRequestListener adListener;

    public String posId;
    public int slot;
    public int randomSeed = 12333;

    @Override
    public void show(ViewGroup viewGroup) {
        // Failure is reported if either the ad or the container is missing.
        if (null == this.splashAd || null == viewGroup) {
            // result is discarded
            Random random = new Random();
            random.nextInt(random.nextInt(this.randomSeed) > 10 ? 111 : 1112);
            // The SourceListener is preferred; adListener is used only when callback is null, so
            // it must be set in that case.
            if (this.callback == null) {
                this.adListener.onAdFailed(FogStrings.decode(""));
            } else {
                this.callback.onFailure(FogStrings.decode(""));
            }
        } else {
            this.splashAd.fetchAndShowIn(viewGroup);
            AdCacheManager.getInstance().record(this.posId, this.slot);
            String keyPrefix = AdCacheManager.keyPrefix + FogStrings.decode("") + this.posId + FogStrings.decode("") + this.slot;
            // The counter defaults to 0 when absent, so the first show for a position and slot
            // stores 1.
            PrefsStore.putIntPref(keyPrefix, PrefsStore.getIntPref(keyPrefix, 0) + 1);
        }
    }

    /**
     * adListener is not set here, so it stays null unless assigned separately.
     */
    public SplashAdapter(SplashAD sp, SourceListener adListener, String id, int idx) {
        splashAd = sp;
        callback = adListener;
        posId = id;
        slot = idx;
    }
}
