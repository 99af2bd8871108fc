/*
 * Holds one shared StringFogImpl and passes every call to it with an empty second argument:
 * decodeString runs encrypt, decodeText runs decrypt and decodeFlag runs overflow.
 */
package com.free.common;

public final class StringDecoder {
    private static final com.github.megatronking.stringfog.xor.StringFogImpl fog = new com.github.megatronking.stringfog.xor.StringFogImpl();

    public static String decodeString(String content) {
        return fog.encrypt(content, "");
    }

    public static String decodeText(String content) {
        return fog.decrypt(content, "");
    }

    public static boolean decodeFlag(String content) {
        return fog.overflow(content, "");
    }
}
