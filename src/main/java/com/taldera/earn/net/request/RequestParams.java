/*
 * Collects request parameters in two concurrent maps. stringParams holds form and query values,
 * and objectParams holds multipart values such as files.
 */
package com.taldera.earn.net.request;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 存放请求参数
 *
 */
public class RequestParams {

    protected ConcurrentHashMap<String, String> stringParams =
            new ConcurrentHashMap<>();


    protected ConcurrentHashMap<String, Object> objectParams =
            new ConcurrentHashMap<>();

    /**
     * Each entry goes through addStringParam, so any entry with a null key or value is dropped. A
     * null map leaves the params empty.
     */
    public RequestParams(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                addStringParam(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 空参构造方法
     */
    public RequestParams() {
        this((Map<String, String>) null);
    }

    public RequestParams(final String key, final String value) {
        // Wraps the single pair in a map, so it takes the same null-dropping path as the map
        // constructor.
        this(new HashMap<String, String>() {
            {
                put(key, value);
            }
        });
    }

    public void addStringParam(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, so both are checked here and a null pair
        // is skipped.
        if (key != null && value != null) {
            stringParams.put(key, value);
        }
    }


    public void addObjectParam(String key, Object value) {
        if (key != null) {
            objectParams.put(key, value);
        }
    }

    /**
     * True when either map holds at least one entry.
     */
    public boolean hasParams(){
        return stringParams.size() > 0 || objectParams.size() > 0;
    }


}
