/*
 * Carries an error code and an error message for a failed request. The message may be any object,
 * such as an IOException or a string, and getErrorMsg turns it into text.
 */
package com.taldera.earn.net.exception;

public class OkHttpException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * 服务器或网络相关错误代码
     */
    private int errorCode;
    /**
     * 错误信息
     */
    private Object errorMsg;

    public OkHttpException(int ecode, Object emsg) {
        this.errorCode = ecode;
        this.errorMsg = emsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        // A null message reads back as an empty string, not null.
        if (errorMsg == null)
            return "";
        return errorMsg.toString();
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "OkHttpException{" +
                "errorCode=" + errorCode +
                ", errorMsg=" + errorMsg +
                '}';
    }
}
