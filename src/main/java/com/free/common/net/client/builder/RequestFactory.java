/*
 * Builds OkHttp requests from a URL and a RequestParams: a GET with the string parameters encoded
 * into the query, a POST form with the string parameters as fields, or a multipart POST with the
 * object parameters as parts. createRequest and buildRequest first pass the URL through
 * withBaseUrl, which reads the ApiConfig held by AppInitializer. buildGet, buildForm and
 * buildMultipart use the URL exactly as given. Only the Request object is produced here; sending
 * it and reading the reply happen in the callbacks.
 */
package com.free.common.net.client.builder;

import android.net.Uri;
import android.text.TextUtils;

import com.free.common.config.ApiConfig;
import com.free.common.init.AppInitializer;
import com.free.common.utils.LogUtils;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 构建请求
 */
public class RequestFactory {

    public static final String DEFAULT_TEXT = com.free.common.StringDecoder.decodeText("");
    /**
     * Media type given to every File part in buildMultipart; it is parsed once when the class
     * loads.
     */
    private static final MediaType FILE_MEDIA_TYPE = MediaType.parse(com.free.common.StringDecoder.decodeText(""));

    /**
     * GET请求，地址接在ApiConfig的baseUrl之后
     */
    public static Request createRequest(String url, RequestParams params) {
        return buildGet(withBaseUrl(url), params);
    }

    /**
     * POST表单请求，地址接在ApiConfig的baseUrl之后
     */
    public static Request buildRequest(String url, RequestParams params) {
        return buildForm(withBaseUrl(url), params);
    }

    // 相对地址接在baseUrl（未设置时用host）之后，完整地址不变
    private static String withBaseUrl(String url) {
        // A missing config leaves the URL untouched, and HttpUrl.parse succeeds only for an
        // absolute http or https URL, so a full address also passes through unchanged.
        ApiConfig config = AppInitializer.getInstance().getConfig();
        if (config == null || HttpUrl.parse(url) != null) {
            return url;
        }
        // This is plain concatenation with no separator inserted: base B and path p give Bp, so
        // the slash must already be on one side.
        String base = TextUtils.isEmpty(config.getBaseUrl()) ? config.getHost() : config.getBaseUrl();
        return base + url;
    }

    /**
     * 表单请求
     */
    public static Request buildForm(String url, RequestParams params) {

        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            // Only stringParams are read, so object parameters such as files never reach form
            // bodies.
            for (Map.Entry<String, String> param : params.stringParams.entrySet()) {
                builder.add(param.getKey(), param.getValue());
                sb.append(param.getKey()).append(com.free.common.StringDecoder.decodeText("")).append(param.getValue()).append(com.free.common.StringDecoder.decodeText(""));
            }
        }

        FormBody body = builder.build();

        return new Request.Builder().url(url).post(body).build();
    }

    /**
     * 数据请求
     */
    public static Request buildGet(String url, RequestParams params) {
        StringBuilder sb = new StringBuilder(url);
        // The URL is followed by a decoded separator text, then each Uri-encoded key and value,
        // each followed by its own decoded joiner text.
        sb.append(com.free.common.StringDecoder.decodeText(""));
        if (params != null) {
            for (Map.Entry<String, String> param : params.stringParams.entrySet()) {
                sb.append(Uri.encode(param.getKey())).append(com.free.common.StringDecoder.decodeText("")).append(Uri.encode(param.getValue())).append(com.free.common.StringDecoder.decodeText(""));
            }
        }
        // The last character of the built string is dropped both in the log line and in the
        // request URL. Entries follow ConcurrentHashMap iteration order, not insertion order.
        LogUtils.logInfoChunked(com.free.common.StringDecoder.decodeText("") + sb.substring(0, sb.length() - 1));
        return new Request.Builder().url(sb.substring(0, sb.length() - 1)).get().build();
    }

    /**
     * 多文件表单请求
     */
    public static Request buildMultipart(String url, RequestParams params) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (params != null) {
            // Only objectParams are read here, so values added through putStringParam do not reach
            // multipart bodies.
            for (Map.Entry<String, Object> param : params.objectParams.entrySet()) {
                // Values that are neither File nor String are skipped without error.
                if (param.getValue() instanceof File) {
                    File file = (File) param.getValue();
                    builder.addPart(
                            Headers.of(com.free.common.StringDecoder.decodeText(""), com.free.common.StringDecoder.decodeText("") + param.getKey() + com.free.common.StringDecoder.decodeText("")),
                            RequestBody.create(FILE_MEDIA_TYPE, file));
                } else if (param.getValue() instanceof String) {
                    // String values become parts with no media type, under a header that places
                    // the key between decoded texts.
                    builder.addPart(
                            Headers.of(com.free.common.StringDecoder.decodeText(""), com.free.common.StringDecoder.decodeText("") + param.getKey() + com.free.common.StringDecoder.decodeText("")),
                            RequestBody.create(null, (String) param.getValue()));
                }

            }
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }
}
