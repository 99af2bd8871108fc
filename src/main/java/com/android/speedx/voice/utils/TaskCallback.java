/*
 * Callback offering a plain completion signal and one that reports success.
 */
package com.android.speedx.voice.utils;

public interface TaskCallback {
    void onComplete();
    void onCompleteResult(boolean isSuccess);
}
