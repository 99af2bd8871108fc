package com.android.ad.slot;

/**
 * Decodes strings encrypted by StringFog.
 */
public final class FogStrings {

    public static final com.github.megatronking.stringfog.O8u3007oO8u300788.O8u3007oO8u300788_2 decoder = new com.github.megatronking.stringfog.O8u3007oO8u300788.O8u3007oO8u300788_2();

    public static String decode(String value) {
        String s = decoder.〇Ooo(value, "");
        return s;
    }
}
