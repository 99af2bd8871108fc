package com.android.ad.slot;

public class SdkInitializer {

    static {
        FogStrings.decode("");
    }

    // Calling this only makes sure the static initializer above has run.
    public static void init() {}

}
