/*
 * Wraps one TTNativeExpressAd as a BaseAdItem, and show displays it as an interaction ad on the
 * activity that ActivityTracker reports as resumed.
 */
package com.android.ad.slot;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import core.andrutil.nnad.ActivityTracker;

import java.util.Random;

public class ExpressAdItem extends BaseAdItem {

    public TTNativeExpressAd expressAd;
    public int randomBound = 12333;

    public ExpressAdItem(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
        if(this.expressAd == null){
            randomDelay();
        }
    }

    public long randomDelay() {
        // Returns 111 to 221 when a draw below 12333 is greater than 10, and 0 to 1111 otherwise.
        Random rand = new Random();
        if(rand.nextInt(randomBound) > 10){
            return rand.nextInt(111) + 111;
        }
        return rand.nextInt(1112);
    }

    @Override
    public void show() {
        expressAd.showInteractionExpressAd(ActivityTracker.getResumedActivity());
    }
}
