/*
 * Adapts an OkHttp Callback to the request-package RequestCallback taken from the options. It
 * reads and logs the reply on the network thread. On the main thread it then sets the HTTP status
 * code, passes the raw text and the decoded or JSON-parsed result, and calls finish. Network
 * failures become a RequestException with CODE_NETWORK_ERROR. When the target is a MaxViewBinding,
 * it also receives every value of the header named by headerName, after the result and finish.
 */
package com.free.common.net.client.callback;

import android.os.Handler;
import android.os.Looper;

import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.MaxViewBinding;
import com.free.common.net.client.request.HttpRequestOptions;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * 解析请求返回数据
 */
public class RequestCallback implements Callback {
    public static final int CODE_NETWORK_ERROR = -1;
    public static final int CODE_EMPTY = -2;
    public static final int CODE_PARSE_ERROR = -3;
    protected final String baseText = com.free.common.StringDecoder.decodeText("");

    protected final int defaultCode = 0;
    protected final String extraText = com.free.common.StringDecoder.decodeText("");
    protected final String emptyText = "";
    /**
     * Header name that parseHeaders matches without regard to case.
     */
    protected final String headerName = com.free.common.StringDecoder.decodeText("");
    private com.free.common.net.client.request.RequestCallback callback;
    private HttpRequestOptions options;
    private Class<?> responseType;
    private Handler handler;

    public RequestCallback(HttpRequestOptions options) {
        this.callback = options.params;
        this.options = options;
        this.responseType = options.responseType;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, final IOException exception) {
        // Logs the URL, the failure message, the current time in milliseconds and the method
        // before switching to the main thread.
        LogUtils.logInfoChunked(com.free.common.StringDecoder.decodeText("") + call.request().url()
                + com.free.common.StringDecoder.decodeText("") + exception.getMessage()
                + com.free.common.StringDecoder.decodeText("") + System.currentTimeMillis()
                + com.free.common.StringDecoder.decodeText("") + call.request().method());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The status code is set before the result so the callback can read it when
                // setResult runs.
                callback.setStatusCode(CODE_NETWORK_ERROR);
                callback.setResult(new RequestException(CODE_NETWORK_ERROR, exception));
                //关闭
                finish();
            }
        });
    }

    private void finish() {
        if (callback != null) callback.finish();
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // The body is read as a string here, off the main thread, because an OkHttp response body
        // can be consumed only once and reading it may block.
        final String body = response.body().string();
        String method = response.request().method();
        LogUtils.logInfoChunked(com.free.common.StringDecoder.decodeText("") + call.request().url()
                + com.free.common.StringDecoder.decodeText("") + body
                + com.free.common.StringDecoder.decodeText("") + System.currentTimeMillis()
                + com.free.common.StringDecoder.decodeText("") + method
                + com.free.common.StringDecoder.decodeText("") + response.code());

        // Header values are gathered before posting, together with the body, so the main thread
        // receives a ready list.
        final ArrayList<String> headerValues = parseHeaders(response.headers());
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        callback.setStatusCode(response.code());
                        // The body is dispatched whatever the status code, so error replies are
                        // parsed the same way as successful ones.
                        dispatchResult(body);
                        // onHeaders runs after dispatchResult, which has already called finish.
                        if (callback instanceof MaxViewBinding) {
                            ((MaxViewBinding) callback).onHeaders(headerValues);
                        }
                    }
                }
        );

    }

    private ArrayList<String> parseHeaders(Headers headers) {
        ArrayList<String> values = new ArrayList<String>();
        for (int i = 0; i < headers.size(); i++) {
            // Every matching header is kept, so a repeated header yields several values in arrival
            // order, and no match yields an empty list.
            if (headers.name(i).equalsIgnoreCase(headerName)) values.add(headers.value(i));
        }
        return values;
    }

    private void dispatchResult(Object result) {
        if (callback == null) return;
        // A null, empty or whitespace-only body is reported with CODE_NETWORK_ERROR and empty
        // text.
        if (result == null || result.toString().trim().equals("")) {
            callback.setResult(new RequestException(CODE_NETWORK_ERROR, ""));
            //关闭
            finish();
            return;
        }

        String stringResult = result.toString();
        // The raw text is stored before any decoding, so the callback keeps the reply exactly as
        // received.
        callback.setRawText(stringResult);

        // Without a responseType the result is the text itself, passed through PayloadCodec.decode
        // when options.encrypt is set.
        if (responseType == null) {
            if (options.encrypt) {
                callback.setResult(PayloadCodec.decode(stringResult));
            } else {
                callback.setResult(stringResult);
            }
            //关闭
            finish();

        } else {
            // With a responseType the text is decoded first when encrypted, then parsed by
            // JsonUtils.fromJson into that class.
            String decoded = options.encrypt ? PayloadCodec.decode(stringResult) : stringResult;
            Object objectResult = JsonUtils.fromJson(decoded, responseType);
            callback.setResult(objectResult);
            //关闭
            finish();
        }
    }
}
