/*
 * Passes payment-module text to StringDecoder.decodeText and returns its result unchanged.
 */
package com.gd.paymentx;

import com.free.common.StringDecoder;

/**
 * 支付模块的隐藏字符串，与StringDecoder同一套
 */
public class PaymentStrings {

    public static String encode(String content) {
        return StringDecoder.decodeText(content);
    }
}
