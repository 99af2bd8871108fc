package com.free.common;

public final class StringDecoder {
    private static final com.github.megatronking.stringfog.O8u3007oO8u300788.O8u3007oO8u300788_2 fog = new com.github.megatronking.stringfog.O8u3007oO8u300788.O8u3007oO8u300788_2();

    public static String decodeString(String content) {
        return fog.O8〇oO8〇88(content, "");
    }

    public static String decodeText(String content) {
        return fog.〇Ooo(content, "");
    }

    public static boolean decodeFlag(String content) {
        return fog.〇O8(content, "");
    }
}
