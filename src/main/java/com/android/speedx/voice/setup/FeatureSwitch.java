/*
 * Reports the feature as on: isEnabled() returns true unconditionally.
 */
package com.android.speedx.voice.setup;

public class FeatureSwitch {

    public static boolean isEnabled() {
        return true;
    }
}
