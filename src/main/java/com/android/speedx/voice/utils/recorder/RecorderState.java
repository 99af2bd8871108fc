/*
 * Lists the four states a recorder can report.
 */
package com.android.speedx.voice.utils.recorder;

public enum RecorderState {
    IDLE, RECORDING, PAUSED, STOPPED
}
