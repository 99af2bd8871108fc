/*
 * Holds one OkHttpClient shared by every request, built once in the static initializer with
 * 15-second connect, write and read timeouts, redirect following, two interceptors and a hostname
 * verifier that delegates to the platform default. enqueueOk and enqueue both create a call on
 * that client and run it asynchronously, returning the Call so the caller can cancel it.
 * isNetworkAvailable reads connectivity through EarnState.context and is also used by the second
 * interceptor.
 */
package com.taldera.earn.http.okhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taldera.earn.app.EarnState;
import com.taldera.earn.net.callback.HttpCallback;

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

public class OkHttpHelper {
    private static final int TIMEOUT_SECONDS = 15;
    /**
     * Static, so it is shared by every request on the client and is only incremented.
     */
    private static int retryCount = 0;
    private static final int MAX_RETRY = 0;

    private static OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.followRedirects(true);
        builder.addInterceptor(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .build();
                return chain.proceed(request);
            }
        }).addInterceptor(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // With no network the request is marked FORCE_CACHE; no Cache is set on this
                // builder, so OkHttp answers such a request with a 504 instead of using the
                // network.
                if(!isNetworkAvailable()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                Response response = chain.proceed(request);
                if(!isNetworkAvailable()) {
                    int maxAge = 0;
                    response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("cache")
                            .build();
                }else{
                    int maxStale = 60 * 60 * 4; // 4 hours
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("cache")
                            .build();
                }

                // Retries only while the response is unsuccessful and retryCount is below
                // MAX_RETRY; the previous response is closed before each new attempt.
                while (!response.isSuccessful() && retryCount < MAX_RETRY) {
                    retryCount++;
                    response.close();
                    response = chain.proceed(request);
                }
                return response;
            }
        });
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname,SSLSession session) {
                // Delegates each check to HttpsURLConnection's default verifier.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        client = builder.build();
    }

    /**
     * Takes the project's HttpCallback; enqueue below accepts any OkHttp Callback.
     */
    public static Call enqueueOk(Request request, HttpCallback callback) {
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }
    public static Call enqueue(Request request, Callback callback) {
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    public static boolean isNetworkAvailable() {
        boolean isAvailable;
        try {
            // Any exception, including a null EarnState.context or a missing service, is caught
            // and reported as no network.
            ConnectivityManager connectivityManager = (ConnectivityManager) EarnState.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            // Available only when there is an active network and it reports itself available.
            isAvailable = ni != null && ni.isAvailable();
        } catch (Exception e) {
            isAvailable = false;
        }
        return isAvailable;
    }
}
