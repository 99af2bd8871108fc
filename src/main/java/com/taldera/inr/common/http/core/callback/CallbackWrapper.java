/*
 * Turns an OkHttp response into a callback on the main thread. onFailure and onResponse log the
 * call, then post to a main-looper Handler. deliver parses the body with Gson into
 * TypedRequest.resultModelClass, or passes the raw string when that class is null, and hands the
 * result to the request's ResultType.
 */
package com.taldera.inr.common.http.core.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.taldera.inr.common.http.core.result.TypedRequest;
import com.taldera.inr.common.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 把应答按TypedRequest的结果类型用Gson解析，在主线程回调ResultType
 */
public class CallbackWrapper implements Callback {

    private final TypedRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CallbackWrapper(TypedRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        LogUtils.INSTANCE.logHttp(call.request().url() + " failure " + e.getMessage());
        // Network failures reach the ResultType as code -1.
        handler.post(() -> request.resultType.onFailure(-1, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here on the OkHttp thread, and only the finished string is posted to
        // the main thread.
        final String body = response.body().string();
        LogUtils.INSTANCE.logHttp(call.request().url() + " code " + response.code() + " body " + body);
        handler.post(() -> deliver(body));
    }

    @SuppressWarnings("unchecked")
    private void deliver(String body) {
        Object result;
        try {
            result = request.resultModelClass == null ? body : new Gson().fromJson(body, request.resultModelClass);
        } catch (Exception e) {
            // A body Gson cannot parse is reported as code -3, and onSuccess is not called.
            request.resultType.onFailure(-3, e.getMessage());
            return;
        }
        if (result == null && request.defaultListWhenResultNull) {
            result = new ArrayList<>();
        }
        request.resultType.onSuccess(result);
    }
}
