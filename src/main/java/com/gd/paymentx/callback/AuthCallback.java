/*
 * Two outcomes: success gives an order id, failure a code and a message.
 */
package com.gd.paymentx.callback;

/**
 * 下单结果
 */
public interface AuthCallback {

    void onSuccess(String orderId);

    void onFailure(int errorCode, String message);
}
