/*
 * Receives progress percentages and a final success or failure from AudioCutter.
 */
package com.android.speedx.voice.utils.audio;

public interface CutCallback {
    void onProgress(int percent);

    void onSuccess();

    void onFailure();
}
