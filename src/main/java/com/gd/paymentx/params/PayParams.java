/*
 * Picks three values out of a raw result map by comparing each key with decoded key names.
 * toString prints those values with decoded labels. A null map leaves every field null.
 */
package com.gd.paymentx.params;

import android.text.TextUtils;

import com.gd.paymentx.PaymentStrings;

import java.util.Map;

/**
 * 支付宝PayTask.payV2返回的结果：状态、结果串、说明
 */
public class PayParams {

    private String appId;
    private String result;
    private String memo;

    public PayParams(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals also accepts null keys. A key matching none of the names is ignored,
        // and a name absent from the map leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, PaymentStrings.encode(""))) {
                appId = rawResult.get(key);
            } else if (TextUtils.equals(key, PaymentStrings.encode(""))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, PaymentStrings.encode(""))) {
                memo = rawResult.get(key);
            }
        }
    }

    // 结果状态
    public String getAppId() {
        return appId;
    }

    @Override
    public String toString() {
        // Prints appId, then memo, then result. A null field prints as the text null through
        // string concatenation.
        return PaymentStrings.encode("") + appId + PaymentStrings.encode("") + memo + PaymentStrings.encode("") + result;
    }
}
