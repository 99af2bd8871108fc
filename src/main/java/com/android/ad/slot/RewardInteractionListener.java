/*
 * Abstract base for a reward-video interaction listener that implements onRewardStepVerify and
 * leaves the remaining callbacks to subclasses.
 */
package com.android.ad.slot;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Random;

public abstract class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public RewardInteractionListener() {
    }

    public int randomBase = 12333;

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
        // Only task type 1111 triggers the random draws; every other task type returns at once.
        if (taskType == 1111) {
            boolean available = false;
            Random random = new Random();
            if (random.nextInt(randomBase) > 10) {
                available = true;
            }
            random.nextInt(available ? 111 : 1112);
        }
    }
}
