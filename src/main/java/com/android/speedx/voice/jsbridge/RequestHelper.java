/*
 * Static facade over JsIntentRouter. reset starts the router, send forwards a raw action string,
 * and sendJson builds a two-field JSON action around a code before routing it. Every path reports
 * back through the JsCallback that the caller supplies.
 */
package com.android.speedx.voice.jsbridge;

import android.content.Context;

import com.android.speedx.voice.StringFogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求辅助类
 */

public class RequestHelper {

    /**
     * 调用路由的无参入口
     */
    public static void reset() {
        // Takes no arguments and only triggers the router's initialization.
        JsIntentRouter.initialize();
    }

    /**
     * 发送请求
     *
     * @param context  Context
     * @param action   请求参数
     * @param callBack 回调接口
     */
    public static void send(Context context, String action, JsCallback callBack) {
        // The action string is passed unchanged, so the caller is responsible for its format.
        JsIntentRouter.route(context, action, callBack);
    }

    /**
     * 构造json格式的参数，发送请求
     *
     * @param context   Context
     * @param honorCode 参数
     * @param callBack  回调接口
     */
    public static void sendJson(Context context, String honorCode, JsCallback callBack) {
        // honorCode goes under the first key, and the second key gets a fixed encoded value.
        JSONObject json = new JSONObject();
        try {
            json.put(StringFogHelper.encode(""), honorCode);
            json.put(StringFogHelper.encode(""), StringFogHelper.encode(""));
        } catch (JSONException e) {
            // Reports code -1003 to the callback, so callBack must not be null on this path.
            callBack.onError(new CallbackResult(-1003, StringFogHelper.encode("")));
            e.printStackTrace();
        }
        // Runs even after the catch, routing whatever entries were put before any failure.
        JsIntentRouter.route(context, json.toString(), callBack);
    }

}
