/*
 * Builds OkHttp GET requests with optional headers.
 */
package com.taldera.inr.common.http.core.request;

import com.taldera.inr.common.AppGlobals;

import java.util.Map;

import okhttp3.Request;

/**
 * 构建GET请求：buildRequest的地址接在ServerConfig.host之后，buildDirectRequest用完整地址
 */
public class RequestBuilder {

    public static Request buildRequest(String url, RequestHeaders headers) {
        // The host and url are joined as plain strings with no separator added, so one of them
        // must supply the slash.
        return buildDirectRequest(AppGlobals.sConfig.getHost() + url, headers);
    }

    public static Request buildDirectRequest(String url, RequestHeaders headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header() replaces any earlier value of the same name, and RequestHeaders keeps
                // the insertion order.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder.get().build();
    }
}
