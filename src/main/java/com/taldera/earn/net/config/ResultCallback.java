/*
 * Receives the outcome of one request. Subclasses implement onSuccess and onFailure and may
 * override the empty onFinish. They can read the status code and raw body text that HttpCallback
 * stores before calling them.
 */
package com.taldera.earn.net.config;

import com.taldera.earn.net.exception.OkHttpException;

/**
 * Http 请求回调接口类
 *
 */
public abstract class ResultCallback<T> {

    private int code;

    private String message = "";

    public abstract void onSuccess(T response);

    public abstract void onFailure(OkHttpException ccbException);

    public void onFinish(){

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
