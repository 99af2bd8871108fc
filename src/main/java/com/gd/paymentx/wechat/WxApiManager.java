/*
 * Keeps one process-wide instance of the WeChat IWXAPI together with its PayConfig and a Context.
 * init stores the config and context, then registers the API on a ThreadManager thread. getWxApi
 * therefore returns null until that task completes. It stays null if the config's notify URL is
 * empty or registration throws.
 */
package com.gd.paymentx.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.free.common.utils.ThreadManager;
import com.gd.paymentx.params.PayConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiManager {

    private PayConfig wxApiManagerInstance;

    private IWXAPI wxApi;

    private Context appContext;

    public static WxApiManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization ensures only one is made.
     */
    private static class SingletonHolder {

        static final WxApiManager INSTANCE = new WxApiManager();
    }

    public void init(Context context, PayConfig wxApiManagerInstance) {
        this.wxApiManagerInstance = wxApiManagerInstance;
        this.appContext = context;
        registerWxApi();
    }

    private void registerWxApi() {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // The value of getNotifyUrl is what registerApp receives; when it is empty,
                    // wxApi is left unchanged.
                    if (!TextUtils.isEmpty(wxApiManagerInstance.getNotifyUrl())) {
                        IWXAPI api = WXAPIFactory.createWXAPI(appContext, null);
                        api.registerApp(wxApiManagerInstance.getNotifyUrl());
                        // Assigned only after registerApp returns, so a throwing registration
                        // never publishes the API.
                        wxApi = api;
                    }

                } catch (Exception e) {

                    // Failures go to CrashReport and are not rethrown, so the caller of init never
                    // sees them.
                    CrashReport.postCatchedException(e);

                }
            }
        });

    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public PayConfig getWxConfig() {
        return wxApiManagerInstance;
    }

    public Context getAppContext() {
        return appContext;
    }
}
