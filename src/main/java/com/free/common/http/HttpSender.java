/*
 * Builds HTTP requests from a URL and RequestParams and hands them to OkHttpManager to run
 * asynchronously, with results routed through a RequestCallback that wraps HttpRequestOptions. The
 * holder class creates one instance the first time getInstance is called. Each public send method
 * adds a random number under a decoded parameter name before building the request, so repeated
 * calls carry different parameter values. send and sendWithFlag build with
 * RequestFactory.createRequest, while sendAsync builds with buildRequest.
 */
package com.free.common.http;

import com.free.common.StringDecoder;
import com.free.common.net.client.builder.RequestFactory;
import com.free.common.net.client.builder.RequestParams;
import com.free.common.net.client.callback.RequestCallback;
import com.free.common.http.request.okhttp.OkHttpManager;
import com.free.common.net.client.request.HttpRequestOptions;

import java.util.Random;

import okhttp3.Request;

public class HttpSender {

    private HttpSender() {
    }

    // 静态内部类，保证懒加载
    private static class HttpSenderHolder {
        /**
         * The JVM creates this only when HttpSenderHolder is first touched, which getInstance
         * does, and class initialization yields one instance even if several threads call
         * getInstance first.
         */
        private static final HttpSender instance = new HttpSender();
    }

    public static HttpSender getInstance() {
        return HttpSenderHolder.instance;
    }

    /**
     * 发送请求
     *
     * @param url    请求地址
     * @param params 要传送的参数
     */
    public void send(String url, RequestParams params, com.free.common.net.client.request.RequestCallback<?> requestCallback, Class<?> clazz) {
        // A null params is replaced with an empty RequestParams so the random parameter can still
        // be added.
        if (params == null) {
            params = new RequestParams();
        }
        // nextInt(99999) yields 0 to 99998, and string concatenation stores it as text, for
        // example 4217 becomes "4217".
        params.putStringParam(StringDecoder.decodeText(""), "" + new Random().nextInt(99999));
        Request request = RequestFactory.createRequest(url, params);
        OkHttpManager.enqueue(request, new RequestCallback(new HttpRequestOptions(requestCallback, clazz)));
    }
    public void sendWithFlag(String url, RequestParams params, com.free.common.net.client.request.RequestCallback<?> requestCallback, Class<?> clazz,boolean flag) {
        if (params == null) {
            params = new RequestParams();
        }
        params.putStringParam(StringDecoder.decodeText(""), "" + new Random().nextInt(99999));
        Request request = RequestFactory.createRequest(url, params);
        // Same flow as send, except the flag is passed through into HttpRequestOptions.
        OkHttpManager.enqueue(request, new RequestCallback(new HttpRequestOptions(requestCallback, clazz,flag)));
    }

    public void sendAsync(String url, RequestParams params, com.free.common.net.client.request.RequestCallback requestCallback, Class<?> clazz) {
        if (params == null) {
            params = new RequestParams();
        }
        params.putStringParam(StringDecoder.decodeText(""), "" + new Random().nextInt(99999));
        // Differs from send only in building the request with RequestFactory.buildRequest instead
        // of createRequest.
        Request request = RequestFactory.buildRequest(url, params);
        OkHttpManager.enqueue(request, new RequestCallback(new HttpRequestOptions(requestCallback, clazz)));
    }

    private void sendInternal(String url, RequestParams params, com.free.common.net.client.request.RequestCallback requestCallback, Class<?> clazz) {
        // Unlike the public senders, this adds the random parameter only when params was null, so
        // caller-supplied params are sent unchanged.
        if (params == null) {
            params = new RequestParams();
            params.putStringParam(StringDecoder.decodeText(""), "" + new Random().nextInt(99999));
        }
        Request request = RequestFactory.buildRequest(url, params);
        OkHttpManager.enqueue(request, new RequestCallback(new HttpRequestOptions(requestCallback, clazz)));
    }

    private static final String tagPrefix = StringDecoder.decodeText("");
    private static final String tagSuffix = StringDecoder.decodeText("");
    private void sendWithTag(String url, RequestParams params, String tag, com.free.common.net.client.request.RequestCallback requestCallback, Class<?> clazz) {
    }
}
