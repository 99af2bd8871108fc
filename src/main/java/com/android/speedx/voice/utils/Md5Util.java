/*
 * Hashes a string's default-charset bytes with a MessageDigest whose algorithm name is encoded,
 * and returns the digest as lowercase hex; any failure, null input included, is rethrown as a
 * RuntimeException.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringFogHelper.encode(""));
            byte[] bytes = md.digest(string.getBytes());
            StringBuffer result = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                int b = bytes[i] & 0xFF;
                // A byte under 0x10 yields a single hex digit, so an encoded prefix is appended
                // before it.
                if (b < 0x10) result.append(StringFogHelper.encode(""));
                result.append(Integer.toHexString(b));
            }
            return result.toString();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
