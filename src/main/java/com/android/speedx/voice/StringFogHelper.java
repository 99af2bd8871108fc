package com.android.speedx.voice;

/**
 * Holder of the app's hidden strings. No decoder is shipped: each call hands its text back unchanged.
 */
public final class StringFogHelper {

    private StringFogHelper() {
    }

    public static String encode(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
