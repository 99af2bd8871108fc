/* Stand-in for the Tencent COS client-side error: errorCode is the HTTP status, or -1 when no answer came. */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
