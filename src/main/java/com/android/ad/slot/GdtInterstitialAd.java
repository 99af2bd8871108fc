/*
 * Wraps an interstitial ad object from the GDT SDK as a showable ad item; show displays it on
 * whichever activity ActivityTracker reports as resumed.
 */
package com.android.ad.slot;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import core.andrutil.nnad.ActivityTracker;

import java.util.Random;

public class GdtInterstitialAd extends BaseAdItem {

    public Context context;
    public UnifiedInterstitialAD interstitialAd;
    public int seed = 12333;


    @Override
    public int getFlags() {
        // Fixed flag value, the same for every instance.
        return 536871040;
    }

    public GdtInterstitialAd(Context context, UnifiedInterstitialAD ad) {
        this.context = context;
        this.interstitialAd = ad;
        if (context == null){
            long delay = randomDelay();
        }
    }
    public long randomDelay() {
        Random rand = new Random();
        int a = rand.nextInt(seed);
        long delay = 0;
        if (a > 10){
            int b = rand.nextInt(111);
            delay = 111 + b;
        }else {
            int c = rand.nextInt(1112);
            delay = c;
        }
        return delay;
    }

    @Override
    public void show() {
        // Shows on whatever activity is resumed at the time of the call; interstitialAd must be
        // non-null.
        interstitialAd.show(ActivityTracker.getResumedActivity());
    }


}
