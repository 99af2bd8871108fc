/*
 * A static helper: route parses JSON router params, starts an activity from them, and reports the
 * outcome to a JsCallback.
 */
package com.android.speedx.voice.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.speedx.voice.bean.VoiceListBannerInfo;
import com.android.speedx.voice.ui.view.activity.WebViewActivity;
import com.free.common.utils.JsonUtils;

/**
 * 把banner/引导位的点击参数（type、data、value）转成页面跳转：
 * data 为 http(s) 地址时用内置网页打开（value 作标题），否则按 Intent URI 启动。
 */
public class JsIntentRouter {

    // 路由按参数现算，不需要预先注册
    public static void initialize() {
    }

    public static void route(Context context, String json, JsCallback callback) {
        VoiceListBannerInfo.VoiceListBannerItemInfo.RouterParams params =
                JsonUtils.fromJson(json, VoiceListBannerInfo.VoiceListBannerItemInfo.RouterParams.class);
        // A null parse result or empty data gives code -1001, with the raw JSON as the message.
        if (params == null || TextUtils.isEmpty(params.getData())) {
            callback.onError(new CallbackResult(-1001, json));
            return;
        }
        String data = params.getData();
        try {
            if (data.startsWith("http://") || data.startsWith("https://")) {
                WebViewActivity.startWithTitle(context, data, params.getValue());
            } else {
                Intent intent = Intent.parseUri(data, Intent.URI_INTENT_SCHEME);
                // Clearing the component and selector leaves resolution to the action, the data
                // and the added BROWSABLE category. setFlags drops any flags from the URI and
                // keeps only NEW_TASK, which is needed when context is not an Activity.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            callback.onSuccess();
        } catch (Exception e) {
            // Parse or launch failures, such as no matching activity, give code -1002.
            callback.onError(new CallbackResult(-1002, e.getMessage()));
        }
    }
}
