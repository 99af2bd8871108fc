/*
 * Adds the channel and appId headers from AppGlobals.sConfig to each outgoing request, except
 * requests marked with a notEncrypt header.
 */
package com.taldera.inr.common.http.core.interceptor;

import com.taldera.inr.common.AppGlobals;
import com.taldera.inr.common.ServerConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 加上SDK的公共请求头（渠道、appId）；带notEncrypt标记的请求只去掉标记，不加公共头
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A marked request is sent without the marker and without the common headers, so the
        // marker never reaches the server.
        if (request.header("notEncrypt") != null) {
            return chain.proceed(request.newBuilder().removeHeader("notEncrypt").build());
        }
        ServerConfig config = AppGlobals.sConfig;
        return chain.proceed(request.newBuilder()
                .header("channel", config.getChannel())
                .header("appId", config.getAppId())
                .build());
    }
}
