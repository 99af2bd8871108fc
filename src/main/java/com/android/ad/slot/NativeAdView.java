/*
 * Wraps an already built View as an AdProvider. createView returns that same view for any parent
 * or config, and getDelay supplies a random delay.
 */
package com.android.ad.slot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

public class NativeAdView extends AdProvider
{
    public View view;
    public int sampleSeed = 12333;

    public NativeAdView(Context appContext, View customView)
    {
        this.view = customView;
        if (appContext == null)
        {
            getDelay();
            return;
        }
    }

    /**
     * The first draw is 0 to 12332, so most calls return 111 to 221. Only draws of 0 to 10 return
     * 0 to 1111 instead.
     */
    @Override
    public long getDelay()
    {
        Random rand = new Random();
        int data = rand.nextInt(sampleSeed);
        int delay = data > 10 ? rand.nextInt(111) + 111 : rand.nextInt(1112);
        return delay;
    }

    @Override
    public View createView(ViewGroup parent, AdConfig config)
    {
        return view;
    }
}
