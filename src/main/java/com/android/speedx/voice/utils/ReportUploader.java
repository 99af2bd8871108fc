/*
 * Sends event reports to a server through HttpSender's asynchronous call. Each method first
 * records a local event with EventReporter and then only logs the reply or the error. uploadEvent
 * also remembers the last successfully sent id in SpUtils and skips repeats, while
 * uploadEventWithParams sends on every call.
 */
package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.free.common.http.HttpSender;
import com.free.common.net.client.builder.RequestParams;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.SpUtils;

public class ReportUploader {

    public static final String logTag = StringFogHelper.encode("");

    /**
     * 上报事件，与上次成功上报的值相同时跳过
     */
    public static void uploadEvent(String push_id) {
        // The stored id is written only in onSuccess. A failed upload therefore lets the same
        // push_id be sent on the next call, and two calls made before the first reply both send.
        String lastsuc = SpUtils.getString(StringFogHelper.encode(""), "");
        if (TextUtils.equals(lastsuc, push_id)) {
            return;
        }
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        RequestParams params = new RequestParams();
        params.putStringParam(StringFogHelper.encode(""), AppDataManager.getInstance().getUserInfo().getUserId());
        params.putStringParam(StringFogHelper.encode(""), push_id);
        // The callback runs after this method has returned. It can use push_id because the
        // parameter is effectively final.
        HttpSender.getInstance().sendAsync(StringFogHelper.encode(""), params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SpUtils.putString(StringFogHelper.encode(""), push_id);
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + result);
            }

            @Override
            public void onError(RequestException e) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + e);
            }
        }, null);
    }

    /**
     * 带参数上报事件
     */
    public static void uploadEventWithParams(String firstValue,String secondValue,String thirdValue,String fourthValue) {
        // There is no deduplication. Six string parameters are sent: the first three and the last
        // come from the arguments, with two fixed values between them.
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        RequestParams params = new RequestParams();
        params.putStringParam(StringFogHelper.encode(""), firstValue);
        params.putStringParam(StringFogHelper.encode(""), secondValue);
        params.putStringParam(StringFogHelper.encode(""), thirdValue);
        params.putStringParam(StringFogHelper.encode(""), StringFogHelper.encode(""));
        params.putStringParam(StringFogHelper.encode(""), StringFogHelper.encode(""));
        params.putStringParam(StringFogHelper.encode(""), fourthValue);
        // Only logs the outcome, so a failed upload is neither retried nor recorded.
        HttpSender.getInstance().sendAsync(StringFogHelper.encode(""), params, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + result);
            }

            @Override
            public void onError(RequestException e) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + e);
            }
        }, null);
    }

}
