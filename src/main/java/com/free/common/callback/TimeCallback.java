/*
 * Single-method callback that receives a time value as a long.
 */
package com.free.common.callback;

public interface TimeCallback {
    void onTime(long time);
}
