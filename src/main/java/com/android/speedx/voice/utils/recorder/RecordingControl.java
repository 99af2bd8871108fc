/*
 * The start, stop, pause and resume contract that AudioRecorder implements.
 */
package com.android.speedx.voice.utils.recorder;

interface RecordingControl {
    void start(int sampleRate);

    void stop();

    void pause();

    void resume();

    boolean isRecording();
}
