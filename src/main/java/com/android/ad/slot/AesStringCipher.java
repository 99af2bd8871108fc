/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a key built by
 * AdController.toKeyBytes from the constructor's string and the IV in CryptoConstants, and offers
 * salted hashing through AdController.hash. Each operation returns its input unchanged when no key
 * was given or when the cipher or hash work fails.
 */
package com.android.ad.slot;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesStringCipher {
    public String aesKey = null;
    public String salt = null;

    /**
     * A null or empty key leaves aesKey and salt null, which turns encryption, decryption and both
     * hashes into pass-throughs; otherwise the same string serves as key and salt.
     */
    public AesStringCipher(String key) {
        if (!TextUtils.isEmpty(key)) {
            salt = key;
            aesKey = key;
        }
    }

    public String encrypt(String in) {
        if (aesKey == null || in == null)
            return in;
        // Ciphertext is returned Base64 encoded with DEFAULT flags, which on Android wraps long
        // lines and ends with a newline; decrypt decodes that same form.
        String result = null;
        try {
            byte[] originBytes = in.getBytes();
            byte[] key = AdController.toKeyBytes(aesKey);
            byte[] iv = CryptoConstants.IV;
            //  初始化密钥
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            //  获取加解密器
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParam = new IvParameterSpec(iv);
            //  初始化加密器
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParam);
            //  加密
            byte[] encryptedBytes = cipher.doFinal(originBytes);
            //  编码字节组成字符串
            result = new String(Base64.encode(encryptedBytes, Base64.DEFAULT), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception leaves result null, so a failed encryption yields the plaintext rather
        // than null.
        return result == null ? in : result;
    }

    public String decrypt(String encrypted) {
        if (aesKey == null || encrypted == null)
            return encrypted;
        String result = null;
        try {
            //  解码 Base64 密文
            byte[] encryptedBytes = Base64.decode(encrypted.getBytes(), Base64.DEFAULT);
            byte[] key = AdController.toKeyBytes(aesKey);
            byte[] iv = CryptoConstants.IV;
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParam = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParam);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            result = new String(decryptedBytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result == null ? encrypted : result;
    }

    public String saltedHash(String origin) {
        if (salt == null)
            return origin;
        // The salt is appended to the input before hashing, and a null hash falls back to the
        // input; saltedDigest computes the same value.
        String hashed = AdController.hash(origin + salt);
        return hashed == null ? origin : hashed;
    }

    public String saltedDigest(String origin) {
        if (salt == null)
            return origin;
        String digested = AdController.hash(origin + salt);
        return digested == null ? origin : digested;
    }
}
