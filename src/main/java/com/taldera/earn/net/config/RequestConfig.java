/*
 * Holds the options for one request that HttpCallback reads: the result callback, an optional Gson
 * target type, a tag and whether the body must be decoded. Any field a constructor does not set
 * stays null or false.
 */
package com.taldera.earn.net.config;

/**
 * HTTP请求配置类
 *
 */
public class RequestConfig {
    public ResultCallback callback = null;
    public Class<?> responseType = null;
    public String tag = null;
    public boolean encrypted = false;//是否启用响应数据解密

    public RequestConfig(ResultCallback callback) {
        this.callback = callback;
    }

    public RequestConfig(ResultCallback callback, Class<?> responseType) {
        this.callback = callback;
        this.responseType = responseType;
    }

    public RequestConfig(ResultCallback callback, Class<?> responseType, boolean encrypted) {
        this.callback = callback;
        this.responseType = responseType;
        this.encrypted = encrypted;
    }

    public RequestConfig(ResultCallback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }
}
