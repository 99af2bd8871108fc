/*
 * Argument checks that throw NullPointerException when a string is null or empty, or
 * RuntimeException when an object is null, with a message built from decoded text around the
 * parameter name.
 */
package com.free.common.utils;

import android.text.TextUtils;

import com.free.common.StringDecoder;

public class Preconditions {
    /* 常见的自定义校验异常提示 */
    public static void checkNotEmpty(String params, String paramName) {
        if (TextUtils.isEmpty(params)) {
            throw new NullPointerException(StringDecoder.decodeText("")
                    + paramName + StringDecoder.decodeText(""));
        }
    }

    public static void checkNotNull(Object params, String paramName) {
        if (params == null) {
            throw new RuntimeException(StringDecoder.decodeText("")
                    + paramName + StringDecoder.decodeText(""));
        }
    }
}
