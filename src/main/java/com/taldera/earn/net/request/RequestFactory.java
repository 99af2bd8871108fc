/*
 * Builds OkHttp Request objects from a URL and an optional RequestParams. The form-encoded POST
 * and the GET with a query string both read stringParams. The multipart POST reads objectParams. A
 * null RequestParams gives a request with no parameters.
 */
package com.taldera.earn.net.request;

import java.io.File;
import java.util.Map;

import com.taldera.earn.common.log.AppLogger;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 请求工厂，用于构建Request对象
 *
 */
public class RequestFactory {

    public static final String VERSION = "2.2";

    private static final MediaType OCTET_STREAM =
            MediaType.parse("application/octet-stream");

    /**
     * 构造表单请求对象，主要用于POST请求中
     */
    public static Request buildFormRequest(String url, RequestParams requestParams) {
        FormBody.Builder builder = new FormBody.Builder();

        StringBuilder addLog = new StringBuilder();
        // 遍历传入的参数，并添加到builder中
        if (requestParams != null) {
            for (Map.Entry<String, String> entry :
                    requestParams.stringParams.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
                addLog.append(entry.getKey()).append(" = ").append(entry.getValue()).append(",");
            }
        }

        FormBody requestBodyPost = builder.build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBodyPost)
                .build();
        return request;
    }

    /**
     * 构建GET请求对象
     */
    public static Request buildGetRequest(String url, RequestParams requestParams) {
        StringBuilder paramBuilder = new StringBuilder(url);
        // The '?' is always added, and the substring below removes the last character. That is the
        // '&' after the final pair or, with no parameters, this '?' itself. For url "u" with a=1
        // the builder holds "u?a=1&" and the request uses "u?a=1".
        paramBuilder.append("?");
        // 遍历传入的参数，并拼接到url中
        if (requestParams != null) {
            for (Map.Entry<String, String> entry :
                    requestParams.stringParams.entrySet()) {
                paramBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        AppLogger.INSTANCE.debug("request url " + paramBuilder.substring(0, paramBuilder.length() - 1));
        // 创建并返回GET请求对象
        return new Request.Builder()
                .url(paramBuilder.substring(0, paramBuilder.length() - 1))
                .get()
                .build();

    }

    /**
     * 构造多重请求对象，用于上传文件等场景
     */
    public static Request buildMultipartRequest(String url, RequestParams requestParams) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The FORM type makes the body multipart/form-data, with each entry sent as its own part.
        builder.setType(MultipartBody.FORM);
        if (requestParams != null) {
            for (Map.Entry<String, Object> entry : requestParams.objectParams.entrySet()) {
                // Only File and String values become parts. Any other value type in objectParams
                // is left out of the body.
                if (entry.getValue() instanceof File) {
                    // A File part is sent as application/octet-stream, and its Content-Disposition
                    // header carries only a name, with no filename.
                    builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + entry.getKey() + "\""),
                            RequestBody.create(OCTET_STREAM, (File) entry.getValue()));

                } else if (entry.getValue() instanceof String) {
                    // A String part is created with a null media type.
                    builder.addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"" + entry.getKey() + "\""),
                            RequestBody.create(null, (String) entry.getValue()));
                }
            }
        }
        RequestBody requestBody = builder.build();
        return new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
    }
}
