package com.android.speedx.voice.utils.audio2;

interface RecordingControl {
    void start(int sampleRate);

    void stop();

    void pause();

    void resume();

    boolean isRecording();
}
