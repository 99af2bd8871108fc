/*
 * Callback pair for a typed HTTP result: a success value or a failure code.
 */
package com.taldera.inr.common.http.core.result;

/**
 * 请求结果回调，T为解析出的结果类型
 */
public abstract class ResultType<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String message);
}
