/*
 * Base callback for one request. The sender records the status code and raw text, then hands the
 * parsed result to setResult, which routes it to onSuccess or onError; finish runs onFinish.
 * onStart and onFinish are optional no-op hooks.
 */
package com.free.common.net.client.request;

import com.free.common.net.client.error.RequestException;

/**
 * 请求结果回调：成功时收到解析后的数据，失败时收到RequestException
 */
public abstract class RequestCallback<T> {

    private int statusCode;

    /**
     * Starts non-null, so getRawText returns no null before the first setter call.
     */
    private String rawText = "";

    public abstract void onSuccess(T response);

    public abstract void onError(RequestException e);

    public void onStart() {
    }

    // 在onSuccess或onError之后调用
    public void onFinish() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRawText() {
        return rawText;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    // RequestException交给onError，其余交给onSuccess
    @SuppressWarnings("unchecked")
    public void setResult(Object result) {
        // A null result is not a RequestException, so it reaches onSuccess as null. The cast to T
        // is unchecked under erasure, so a result of the wrong type fails only where the onSuccess
        // implementation uses it as T.
        if (result instanceof RequestException) {
            onError((RequestException) result);
        } else {
            onSuccess((T) result);
        }
    }

    public void finish() {
        onFinish();
    }
}
