/*
 * Bundles a RequestCallback with an optional response type, download tag and encryption flag for
 * one request. The fields are public and mutable, and each constructor fills only its own subset,
 * so the others stay null or false.
 */
package com.free.common.net.client.request;

/**
 * 请求配置封装对象
 */
public class  HttpRequestOptions {

    public RequestCallback params = null;
    public Class<?> responseType = null;
    public String tag = null; // 用于文件下载时传递目标路径
    /**
     * Only the three-argument constructor that takes encrypt sets this flag; every other
     * constructor leaves it false.
     */
    public boolean encrypt = false;

    public HttpRequestOptions(RequestCallback params) {
        this.params = params;
    }

    public HttpRequestOptions(RequestCallback params,Class<?> responseType) {
        this.params = params;
        this.responseType = responseType;
    }

    public HttpRequestOptions(RequestCallback params, Class<?> responseType, boolean encrypt) {
        this.params = params;
        this.responseType = responseType;
        this.encrypt = encrypt;
    }

    public HttpRequestOptions(RequestCallback params, String tag) {
        this.params = params;
        this.tag = tag;
    }
}
