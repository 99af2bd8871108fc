/*
 * JsIntentRouter.route reports its outcome through these methods: onSuccess after launching, or
 * onError with a CallbackResult.
 */
package com.android.speedx.voice.jsbridge;

/**
 * 路由请求的结果回调
 */
public interface JsCallback {

    void onSuccess();

    void onError(CallbackResult result);
}
