/*
 * Holds request parameters in two concurrent maps: strings for GET and form requests, and
 * arbitrary objects such as files for multipart requests. RequestFactory reads both maps directly
 * through their protected fields.
 */
package com.free.common.net.client.builder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求参数
 */
public class RequestParams {

    protected ConcurrentHashMap<String, String> stringParams = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, Object> objectParams = new ConcurrentHashMap<>();

    public RequestParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                putStringParam(entry.getKey(), entry.getValue());
            }
        }
    }

    public RequestParams() {
        this((Map) null);
    }

    /**
     * A null key or value passed here is dropped by putStringParam, which leaves the parameters
     * empty.
     */
    public RequestParams(final String key, final String value) {
        this(new HashMap<String, String>() {{
            put(key, value);
        }});
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so a pair with either one null is silently
     * dropped instead of throwing.
     */
    public void putStringParam(String key, String value) {
        if (key != null && value != null) {
            stringParams.put(key, value);
        }
    }

    public void putObjectParam(String key, Object value) {
        if (key != null && value != null) {
            objectParams.put(key, value);
        }
    }

    /**
     * True when either map holds at least one entry.
     */
    public boolean hasParams() {
        return stringParams.size() > 0 || objectParams.size() > 0 ? true : false;
    }
}
