/*
 * Receives a payment's outcome: a result string with an identifier, or an error code and message.
 */
package com.gd.paymentx.callback;

public interface PayCallback {

    void onResult(String payResult, String orderId);

    void onError(int errorCode, String errorMsg);
}
