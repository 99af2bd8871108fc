/*
 * Plain holder of two public, mutable strings; the one-argument constructor leaves second at its
 * fixed default.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;

public class StringPair {
    public String first;
    public String second = StringFogHelper.encode("");

    public StringPair(String fir) {
        first = fir;
    }

    public StringPair(String fir, String sec) {
        first = fir;
        second = sec;
    }
}
