package com.android.speedx.voice;

/**
 * Holder of hidden strings used by the binding classes; hands its text back unchanged (no decoder is shipped).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
