/*
 * Static calls to the payment server. Each builds RequestParams from a decoded name and a value,
 * then hands them with a decoded endpoint to the HttpSender instance; the raw String reply goes to
 * the caller's callback. submitOrder posts the OrderInfo as JSON through sendAsync. The three
 * order-id calls share sendWithOrderId, which uses send.
 */
package com.gd.paymentx.api;

import com.free.common.http.HttpSender;
import com.free.common.net.client.builder.RequestParams;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.JsonUtils;
import com.gd.paymentx.PaymentStrings;
import com.gd.paymentx.params.OrderInfo;

/**
 * 支付服务端接口，应答原样（字符串）交给回调
 */
public class PaymentApi {

    /**
     * 下单（POST），应答含订单号
     */
    public static void submitOrder(OrderInfo orderInfo, RequestCallback<String> callback) {
        // The order is serialised to JSON by JsonUtils and sent as the value of a single
        // parameter.
        RequestParams params = new RequestParams(PaymentStrings.encode(""), JsonUtils.toJsonString(orderInfo));
        HttpSender.getInstance().sendAsync(PaymentStrings.encode(""), params, callback, null);
    }

    /**
     * 查询订单支付状态
     */
    public static void queryOrder(String orderId, RequestCallback<String> callback) {
        sendWithOrderId(PaymentStrings.encode(""), orderId, callback);
    }

    /**
     * 取订单的微信支付参数
     */
    public static void cancelOrder(String orderId, RequestCallback<String> callback) {
        // Same shape as queryOrder; only the endpoint text handed to sendWithOrderId differs.
        sendWithOrderId(PaymentStrings.encode(""), orderId, callback);
    }

    /**
     * 取订单的支付宝支付串
     */
    public static void closeOrder(String orderId, RequestCallback<String> callback) {
        sendWithOrderId(PaymentStrings.encode(""), orderId, callback);
    }

    private static void sendWithOrderId(String url, String orderId, RequestCallback<String> callback) {
        // The order id travels as the value of one parameter, and the trailing null argument is
        // passed to send unchanged.
        HttpSender.getInstance().send(url, new RequestParams(PaymentStrings.encode(""), orderId), callback, null);
    }
}
