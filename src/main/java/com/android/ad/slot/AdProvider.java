/*
 * Base class for ad providers that build an ad's view; it carries the LoadTask config plus shared
 * helpers for a random delay and launch flags.
 */
package com.android.ad.slot;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

public abstract class AdProvider {

    public LoadTask config;

    public abstract View createView(ViewGroup container, AdConfig adConfig);


    public int randomThreshold = 12333;

    /**
     * With threshold 12333, nextInt gives 11 to 12332 in all but 11 of 12333 cases, so the delay
     * is 111 plus 0 to 110, giving 111 to 221; otherwise it is 0 to 1111.
     */
    public long getDelay() {
        Random random = new Random();
        boolean r = random.nextInt(randomThreshold) > 10;
        if (r) {
            int range = 111;
            return random.nextInt(range) + 111;
        } else {
            return random.nextInt(1112);
        }
    }



    /**
     * FLAG_ACTIVITY_NEW_TASK is what Android requires to start an activity from a context that is
     * not an Activity.
     */
    public int getFlags() {
        return Intent.FLAG_ACTIVITY_NEW_TASK;
    }
}
