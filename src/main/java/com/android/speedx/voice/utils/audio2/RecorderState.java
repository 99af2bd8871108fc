package com.android.speedx.voice.utils.audio2;

public enum RecorderState {
    IDLE, RECORDING, PAUSED, STOPPED
}
