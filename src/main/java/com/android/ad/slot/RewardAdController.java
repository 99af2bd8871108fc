/*
 * Reward ad loader that reuses AdSequenceLoader's chain unchanged and is tagged for local logging.
 */
package com.android.ad.slot;

import android.content.Context;
import com.free.common.utils.DevLocalLogTag;

@DevLocalLogTag("RewardAdController")
public class RewardAdController extends AdSequenceLoader {

    public RewardAdController(Context context) {
        super(context);
    }
}
