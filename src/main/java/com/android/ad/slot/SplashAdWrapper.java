/*
 * Wraps a loaded Pangle splash ad together with a key and index so that showing it both inserts
 * its view and counts the show. show() adds the splash view to the container, records the pair
 * with the cache manager, and increments a stored counter for that pair.
 */
package com.android.ad.slot;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.Random;

import mobi.melvono.ads.SplashAdBase;

public class SplashAdWrapper extends SplashAdBase {

    public TTSplashAd splashAd;
    public String key;
    public int index;
    public int randomBound = 12333;


    @Override
    public void show(ViewGroup adContainer) {
        // Both the ad and the container are required; otherwise nothing is added or counted.
        if (splashAd != null && adContainer != null) {
            adContainer.addView(splashAd.getSplashView());
            AdCacheManager.getInstance().record(key, index);

            // Reads the count for this key and index with a default of 0 and writes it back plus
            // one, so the first show stores 1 and the third stores 3.
            PrefsStore.putIntPref(AdCacheManager.keyPrefix + FogStrings.decode("") + key + FogStrings.decode("") + index,
                    PrefsStore.getIntPref(AdCacheManager.keyPrefix + FogStrings.decode("") + key + FogStrings.decode("") + index, 0) + 1);
        } else {
            Random rand = new Random();
            int nextInt = rand.nextInt(randomBound);
            // the drawn number is discarded
            if (nextInt > 10) {
                rand.nextInt(111);
            } else {
                rand.nextInt(1112);
            }
        }
    }

    public SplashAdWrapper(TTSplashAd ad, String key, int index) {
        this.splashAd = ad;
        this.key = key;
        this.index = index;
    }
}
