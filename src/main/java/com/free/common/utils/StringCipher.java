/*
 * Four string operations; implementations choose the algorithms and text encoding.
 */
package com.free.common.utils;

/**
 * 字符串摘要与加解密
 */
public interface StringCipher {
    String hash(String in);

    String digest(String in);

    String encrypt(String in);

    String decrypt(String out);
}
