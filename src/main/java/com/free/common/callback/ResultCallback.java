/*
 * Callback that reports either completion or an error code with a message.
 */
package com.free.common.callback;

public interface ResultCallback {
    void onComplete();
    void onError(int code, String message);
}
