/*
 * Two static helpers. DigestUtils turns a string's UTF-8 bytes into an MD5 digest or its hex form.
 * AesCipher runs AES in CBC mode with PKCS5 padding, using the same byte array as both key and IV.
 */
package com.free.common.utils;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * MD5摘要
     */
    public static class DigestUtils {

        public static byte[] digest(String in) {
            try {
                // Any failure, such as a missing algorithm, yields null instead of an exception,
                // and hexDigest passes that null on.
                return MessageDigest.getInstance("MD5").digest(in.getBytes("UTF-8"));
            } catch (Exception e) {
                return null;
            }
        }

        public static String hexDigest(String in) {
            byte[] bytes = digest(in);
            if (bytes == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF turns a negative byte into the range 0–255 before formatting,
                // so -1 becomes ff. The 16 digest bytes give a 32-character lowercase string.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        }
    }

    /**
     * AES/CBC/PKCS5Padding，16字节密钥同时作IV
     */
    public static class AesCipher {

        public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
            return doFinal(Cipher.ENCRYPT_MODE, data, key);
        }

        public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
            return doFinal(Cipher.DECRYPT_MODE, data, key);
        }

        private static byte[] doFinal(int mode, byte[] data, byte[] key) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A CBC IvParameterSpec must be 16 bytes, so a key array of any other length makes
            // init throw, even one that AES itself accepts.
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return cipher.doFinal(data);
        }
    }
}
