/*
 * An immutable pair of an integer code and a message, used to report a failed route request.
 */
package com.android.speedx.voice.jsbridge;

/**
 * 路由请求失败时的错误码与说明
 */
public class CallbackResult {

    private final int code;
    private final String msg;

    public CallbackResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // For example, code -1001 with message "x" prints as "-1001:x".
        return code + ":" + msg;
    }
}
