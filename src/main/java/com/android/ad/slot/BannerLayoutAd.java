/*
 * AdProvider whose createView always returns the RelativeLayout given to the constructor and
 * ignores the container and config.
 */
package com.android.ad.slot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Random;

public class BannerLayoutAd extends AdProvider{

    public View adView;
    public int randomBound = 12333;

    public BannerLayoutAd(RelativeLayout adView) {
        this.adView = adView;
        if(adView == null){
            getDelay();
        }
    }

    @Override
    public long getDelay() {
        // When a draw below 12333 is greater than 10 the delay is 111 to 221; otherwise it is 0 to
        // 1111.
        Random rand = new Random();
        if(rand.nextInt(randomBound) > 10){
            return rand.nextInt(111) + 111;
        }
        return rand.nextInt(1112);
    }

    @Override
    public View createView(ViewGroup container, AdConfig info) {
        return adView;
    }
}
