/*
 * Single-method callback that signals an event with no data.
 */
package com.android.speedx.voice.listener;

public interface EventCallback {
    void onEvent();
}
