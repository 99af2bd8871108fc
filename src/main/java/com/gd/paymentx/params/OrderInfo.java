/*
 * Mutable bag of eight string fields, each set through its own setter and never read inside this
 * class. PaymentApi.submitOrder turns the object into JSON with JsonUtils.toJsonString and posts
 * it. Fields left unset stay null, and how they appear in the JSON depends on that serializer.
 */
package com.gd.paymentx.params;

/**
 * 下单参数，以JSON提交给服务端
 */
public class OrderInfo {

    private String partnerId;
    private String nonceStr;
    private String timestamp;
    private String prepayId;
    private String appId;
    private String payKey;
    private String packageValue;
    private String sign;

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
