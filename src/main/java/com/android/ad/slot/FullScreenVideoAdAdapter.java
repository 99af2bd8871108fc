/*
 * Wraps a loaded full-screen video ad so the common ad item interface can show it on the currently
 * resumed activity.
 */
package com.android.ad.slot;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import core.andrutil.nnad.ActivityTracker;

import java.util.Random;

public class FullScreenVideoAdAdapter extends BaseAdItem {
    public TTFullScreenVideoAd videoAd;
    public int probeRange = 12333;

    public FullScreenVideoAdAdapter(TTFullScreenVideoAd videoAd) {
        this.videoAd = videoAd;
        if(videoAd == null) {
            randomDelay();
        }
    }

    /**
     * Returns 111 to 221 when a draw from [0, probeRange) exceeds 10, otherwise 0 to 1111. With
     * 12333, only 11 of the 12333 possible draws take the second branch. The constructor discards
     * the result.
     */
    public long randomDelay(){
        Random runna = new Random();
        long timeLen = 0;
        if(runna.nextInt(probeRange) > 10) {
            timeLen = 111 + runna.nextInt(111);
        }else{
            timeLen = runna.nextInt(1112);
        }
        return timeLen;
    }

    @Override
    public void show() {
        // videoAd must be non-null when show is called.
        videoAd.showFullScreenVideoAd(ActivityTracker.getResumedActivity());
    }
}
