/* Stand-in for the StringFog decoder class that com.free.common.StringDecoder and com.android.ad.slot.FogStrings
   name. It decodes nothing: by the project owner's rule both String methods hand the text back UNCHANGED, and the
   boolean method answers false. */
package com.github.megatronking.stringfog.O8u3007oO8u300788;

public final class O8u3007oO8u300788_2 {
    public String O8〇oO8〇88(String data, String key) { return data; }

    public String 〇Ooo(String data, String key) { return data; }

    public boolean 〇O8(String data, String key) { return false; }
}
