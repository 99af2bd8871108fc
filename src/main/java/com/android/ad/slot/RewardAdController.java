package com.android.ad.slot;

import android.content.Context;
import android.paz.log.LocalLogTag;

@LocalLogTag("RewardAdController")
public class RewardAdController extends AdSequenceLoader {

    public RewardAdController(Context context) {
        super(context);
    }
}
