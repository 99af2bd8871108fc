/* Stand-in for StringFog's xor.StringFogImpl, the decoder class that com.free.common.StringDecoder and
   com.android.ad.slot.FogStrings name. It decodes nothing: by the project owner's rule both String methods hand
   the text back UNCHANGED, and the boolean method answers false. */
package com.github.megatronking.stringfog.xor;

public final class StringFogImpl {
    public String encrypt(String data, String key) { return data; }

    public String decrypt(String data, String key) { return data; }

    public boolean overflow(String data, String key) { return false; }
}
