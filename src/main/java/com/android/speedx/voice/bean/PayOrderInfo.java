/*
 * Immutable pair of payment type and order id returned when an order is placed; both are set once
 * in the constructor.
 */
package com.android.speedx.voice.bean;

/**
 * 支付下单结果：支付方式与支付渠道返回的订单号
 */
public class PayOrderInfo {

    private final int payType;
    private final String orderId;

    public PayOrderInfo(int payType, String orderId) {
        this.payType = payType;
        this.orderId = orderId;
    }

    public int getPayType() {
        return payType;
    }

    public String getOrderId() {
        return orderId;
    }
}
