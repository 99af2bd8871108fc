/*
 * Seven string fields exposed only through getters. The class has no setter or constructor that
 * assigns them, so each getter returns null unless something outside this class fills the fields.
 */
package com.gd.paymentx.params;

/**
 * 服务端返回的微信支付参数
 */
public class WxPayRequest {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
