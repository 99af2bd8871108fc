/*
 * Implements StringCipher with one secret string used both as the salt for hex digests and as the
 * source of the AES key. When the constructor gets a null or empty string, both fields stay null
 * and every method returns its input unchanged. Any failure also falls back to the input, so
 * callers cannot tell a failed transform from none.
 */
package com.free.common.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.free.common.StringDecoder;
import com.free.common.utils.CryptoUtils;

/**
 * 基于密钥的字符串摘要与加解密实现，密钥为空时原样返回
 */
public class KeyedStringCipher implements StringCipher {
    private String salt = null;
    private String key = null;

    public KeyedStringCipher(String salt) {
        if (!TextUtils.isEmpty(salt)) {
            this.salt = salt;
            this.key = salt;
        }
    }

    @Override
    public String hash(String in) {
        /*如果密钥为空不进行加密*/
        if (salt == null) {
            return in;
        }
        // hash and digest compute the same value, a hex digest of the input followed by the salt,
        // so one input always maps to one output for a given salt.
        String digest = CryptoUtils.DigestUtils.hexDigest(in + salt);
        return (digest != null) ? digest : in;
    }

    @Override
    public String digest(String in) {
        if (salt == null) {
            return in;
        }
        String digest = CryptoUtils.DigestUtils.hexDigest(in + salt);
        return (digest != null) ? digest : in;
    }

    @Override
    public String encrypt(String in) {
        if ((key == null) || (in == null)) {
            return in;
        }
        String cipher = null;
        try {
            // The AES key is the bytes from DigestUtils.digest(key), not the secret itself;
            // encrypt and decrypt both derive it this way, so they stay symmetric. Base64.DEFAULT
            // output includes line breaks, which Base64.decode accepts on the way back.
            cipher = new String(Base64.encode(
                    CryptoUtils.AesCipher.encrypt(in.getBytes(), CryptoUtils.DigestUtils.digest(key)),
                    Base64.DEFAULT
            ), StringDecoder.decodeText(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (cipher != null) ? cipher : in;
    }

    @Override
    public String decrypt(String out) {
        if ((key == null) || (out == null)) {
            return out;
        }
        String message = null;
        try {
            message = new String(CryptoUtils.AesCipher.decrypt(
                    Base64.decode(out.getBytes(), Base64.DEFAULT), CryptoUtils.DigestUtils.digest(key)
            ), StringDecoder.decodeText(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (message != null) ? message : out;
    }
}
