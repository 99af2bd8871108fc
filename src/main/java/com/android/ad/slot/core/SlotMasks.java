package com.android.ad.slot.core;

/** masks[n]: the lowest n bits set. */
public class SlotMasks {
    public static final int[] masks = new int[32];

    static {
        for (int i = 0; i < masks.length; i++) {
            masks[i] = (1 << i) - 1;
        }
    }
}
