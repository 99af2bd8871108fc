/*
 * Single-method completion callback with no arguments and no result.
 */
package com.android.speedx.voice.listener;

public interface SimpleCallback {
    void onDone();
}
