/*
 * Owns the single OkHttpClient that every enqueue overload submits calls to. The static block
 * configures it once with 15-second connect, write and read timeouts, redirect following,
 * interceptors and hostname verification. Requests pass through a copying interceptor, then
 * through one that forces cache use when AppUtils reports no network, and finally through
 * network-level logging. Each overload starts an asynchronous Call and returns it, and the third
 * overload wraps HttpRequestOptions in a FileDownloadCallback.
 */
package com.free.common.http.request.okhttp;

import com.free.common.StringDecoder;
import com.free.common.net.client.callback.FileDownloadCallback;
import com.free.common.net.client.callback.RequestCallback;
import com.free.common.net.client.request.HttpRequestOptions;
import com.free.common.utils.AppUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.SslUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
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

public class OkHttpManager {

    /**
     * Built once in the static block and shared by every request, so they all reuse the same
     * settings and connection pool.
     */
    private static OkHttpClient client;

    /**
     * 连接超时时间15秒
     */
    private static final int timeoutSeconds = 15;
    private static final int initialRetry = 0;
    /**
     * Static and shared by all requests; it starts at initialRetry and is changed only by the loop
     * in the second interceptor.
     */
    private static int retryCount = initialRetry;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.followRedirects(true);

        // 日志
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // Copies the request through newBuilder without adding anything and proceeds with
                // the copy.
                Request request = original.newBuilder()
                        .build();
                return chain.proceed(request);
            }
        }).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // 检查网络，没有网络的话直接从缓存获取数据
                if (!AppUtils.isNetworkAvailable()) {
                    // FORCE_CACHE makes OkHttp answer only from its cache, and when no cached
                    // entry exists OkHttp returns a 504 response instead of using the network.
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                }
                Response response = chain.proceed(request);
                // 这里原有的Cache-Control改写（按有无网络）建好后被丢弃，不起作用；其头名是隐藏字符串，
                // 为空时okhttp拒绝（name is empty），每个请求都失败，故去掉

                while (!response.isSuccessful() && retryCount < 0) {
                    retryCount++;
                    // The unsuccessful response is closed before the request is sent again, so its
                    // body and connection are released.
                    response.close();
                    response = chain.proceed(request);
                }
                return response;
            }
        }).addNetworkInterceptor(httpLoggingInterceptor);
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates to the platform default HttpsURLConnection verifier, so hostname
                // checks match the system default.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        // Only when LogUtils.debugEnabled is set: installs the socket factory and trust manager
        // from SslUtils and adds a second BODY-level logger whose log method also discards every
        // message.
        if (LogUtils.debugEnabled) {
            builder.sslSocketFactory(SslUtils.getSocketFactory(), SslUtils.getTrustManager());
            HttpLoggingInterceptor.Logger l = new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            };
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(l);
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    /**
     * Logger for the network logging interceptor; log ignores each message, so BODY-level text is
     * formatted but never written anywhere.
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
        }
    }

    /**
     * RequestCallback is passed where okhttp3.Callback is expected, so it implements Callback;
     * OkHttp runs the call on its dispatcher threads and invokes the callback there, not on the
     * caller's thread.
     */
    public static Call enqueue(Request request, RequestCallback responseCallback) {
        Call call = client.newCall(request);
        call.enqueue(responseCallback);
        return call;
    }
    public static Call enqueue(Request request, Callback responseCallback) {
        Call call = client.newCall(request);
        call.enqueue(responseCallback);
        return call;
    }
    public static Call enqueue(Request request, HttpRequestOptions options) {
        Call call = client.newCall(request);
        // Download requests use the same client and timeouts, and FileDownloadCallback receives
        // the options to handle the response.
        call.enqueue(new FileDownloadCallback(options));
        return call;
    }
}
