package com.taldera.inr.common.http.core.request;

import java.util.LinkedHashMap;

/**
 * 请求头，名称到取值
 */
public class RequestHeaders extends LinkedHashMap<String, String> {
}
