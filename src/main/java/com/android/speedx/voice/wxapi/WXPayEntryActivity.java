/*
 * Receives the WeChat SDK's payment callback intent, hands it to the shared API object with this
 * activity as handler, and passes any response to WxPayManager.
 */
package com.android.speedx.voice.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.gd.paymentx.wechat.WxApiManager;
import com.gd.paymentx.wxpay.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果入口：微信SDK按包名调起，结果交给WxPayManager
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiManager.getInstance().getWxApi().handleIntent(getIntent(), this);
        // The activity closes right after handleIntent and shows no screen of its own.
        finish();
    }

    /**
     * Requests coming from WeChat are ignored; only responses are used.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WxPayManager.handleResponse(baseResp);
    }
}
