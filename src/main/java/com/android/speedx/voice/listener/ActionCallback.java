/*
 * Single-method callback that signals an action with no data.
 */
package com.android.speedx.voice.listener;

public interface ActionCallback {
    void onAction();
}
