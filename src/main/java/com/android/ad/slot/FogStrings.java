/*
 * Holds one shared XOR StringFogImpl so that every caller in the package decrypts its constant
 * strings through the same decoder with a single static call.
 */
package com.android.ad.slot;

/**
 * Decodes strings encrypted by StringFog.
 */
public final class FogStrings {

    public static final com.github.megatronking.stringfog.xor.StringFogImpl decoder = new com.github.megatronking.stringfog.xor.StringFogImpl();

    public static String decode(String value) {
        return decoder.decrypt(value, "");
    }
}
