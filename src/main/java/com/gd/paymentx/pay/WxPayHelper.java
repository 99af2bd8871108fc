/*
 * Starts a WeChat payment. It parses JSON parameters into a WxPayRequest, copies its fields into a
 * PayReq and sends that through the shared IWXAPI. The callback is only stored in
 * WxPayManager.pendingCallback. Apart from the 301 parse error, this class invokes no callback.
 */
package com.gd.paymentx.pay;

import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.gd.paymentx.PaymentStrings;
import com.gd.paymentx.callback.PayCallback;
import com.gd.paymentx.params.WxPayRequest;
import com.gd.paymentx.wechat.WxApiManager;
import com.gd.paymentx.wxpay.WxPayManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxPayHelper {

    public static void startWxPay(final String rawParams, final PayCallback callback) {
        final WxPayRequest request = JsonUtils.fromJson(rawParams, WxPayRequest.class);

        // Stored before the null check so the parse error is reported through the same shared
        // field.
        WxPayManager.pendingCallback = callback;
        if (request == null) {
            WxPayManager.pendingCallback.onError(301, PaymentStrings.encode(""));
            LogUtils.logDebugChunkedTagged(PaymentStrings.encode(""));
            return;
        }

        // Requires WxApiManager.init to have run and its background registration to have finished,
        // since getWxApi returns null until then.
        IWXAPI wxApi = WxApiManager.getInstance().getWxApi();
        PayReq payReq = new PayReq();
        payReq.appId = request.getAppId();
        payReq.partnerId = request.getPartnerId();
        payReq.prepayId = request.getPrepayId();
        payReq.packageValue = request.getPackageValue();
        payReq.nonceStr = request.getNonceStr();
        payReq.timeStamp = request.getTimestamp();
        payReq.sign = request.getSign();
        wxApi.sendReq(payReq);
        LogUtils.logDebugChunkedTagged(PaymentStrings.encode(""));
    }
}
