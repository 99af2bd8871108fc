/*
 * Holds one OkHttpClient, built once in the static initializer. It uses 15-second connect, write
 * and read timeouts, follows redirects and runs a chain of interceptors. Hostname checking is
 * delegated to the default HttpsURLConnection verifier. The three enqueue methods all create calls
 * on that shared client and run them asynchronously; they differ only in the callback they pass
 * and whether they wrap a TypedRequest in a CallbackWrapper themselves. On the way through, a
 * cache policy tied to current connectivity rewrites the request and response headers.
 */
package com.taldera.inr.common.http.core.client;

import com.taldera.inr.common.AppGlobals;
import com.taldera.inr.common.http.core.callback.CallbackWrapper;
import com.taldera.inr.common.http.core.interceptor.HeaderInterceptor;
import com.taldera.inr.common.http.core.result.TypedRequest;
import com.taldera.inr.common.utils.AppInfoUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClient {
    private static final OkHttpClient okHttpClient;
    private static final int TIMEOUT_SECONDS = 15;  //15秒
    private static final int RETRY_LIMIT = 0;       //默认重试次数
    /**
     * This counter is static, so one value is shared by every request made through this class.
     */
    private static int retryCount = 0;              //重试次数计算


    static {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.followRedirects(true);

        // The BODY level would log headers and bodies, but SilentLogger's log method is empty, so
        // nothing is written.
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new SilentLogger());
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order they are added: the request copy, then the
        // cache policy, then HeaderInterceptor. The logging interceptor is registered at network
        // level and runs after all of them.
        builder
                .addInterceptor(chain -> {
                    return proceedRequest(chain);
                })
                .addInterceptor(chain -> {
                    return applyCachePolicy(chain);
                })
                .addNetworkInterceptor(interceptor)
                .addInterceptor(new HeaderInterceptor());

        // 校验https主机名
        builder.hostnameVerifier((hostname, session) -> {
            return verifyHostname(hostname,session);
        });
        okHttpClient = builder.build();
    }

    private static Response proceedRequest(Interceptor.Chain chain) throws IOException {
        // Passes an unchanged copy of the incoming request down the chain.
        return chain.proceed(chain.request().newBuilder().build());
    }

    private static Response applyCachePolicy(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // When offline, FORCE_CACHE makes OkHttp answer only from its cache without touching the
        // network.
        if (!AppInfoUtils.isNetworkAvailable(AppGlobals.appContext)) {
            //网络未连接
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);
        // Connectivity is checked again after the call, and the result decides which Cache-Control
        // header replaces the response's own. When online, max-stale is 4 × 60 × 60 = 14400
        // seconds.
        if (!AppInfoUtils.isNetworkAvailable(AppGlobals.appContext)) {
            //网络未连接
            int maxAge = 0;
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("cache")
                    .build();
        } else {
            int maxStale = 4 * 60 * 60;// 4小时
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("cache")
                    .build();
        }

        // With RETRY_LIMIT at 0, the condition is false on the first check, so the response is
        // returned as received. Any retry closes the previous response first so that its
        // connection is released.
        while (!response.isSuccessful() && retryCount < RETRY_LIMIT) {
            retryCount++;
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }

    /**
     * Each enqueue method makes a new Call on the shared client, runs it asynchronously and
     * returns it so that the caller can cancel it.
     */
    public static Call enqueueWithListener(Request request, CallbackWrapper listener) {
        Call call = okHttpClient.newCall(request);
        call.enqueue(listener);
        return call;
    }

    public static Call enqueueCallback(Request request, Callback callback) {
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
        return call;
    }

    public static Call enqueueTyped(Request request, TypedRequest typedRequest) {
        final Call call = okHttpClient.newCall(request);
        final CallbackWrapper callbackWrapper = new CallbackWrapper(typedRequest);
        call.enqueue(callbackWrapper);
        return call;
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    // 用于不打印日志
    public static class SilentLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
        }
    }
}
