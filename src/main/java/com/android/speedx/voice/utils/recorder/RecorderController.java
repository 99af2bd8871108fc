/*
 * Wraps one AudioRecorder fixed at 44100 Hz, mirrors its lifecycle in a RecorderState and holds at
 * most one data subscription. subscribeData replaces any earlier subscriber, delivers chunks on
 * the computation scheduler and drops chunks the subscriber cannot keep up with. stop ends both
 * the recording and that subscription.
 */
package com.android.speedx.voice.utils.recorder;

import com.android.speedx.voice.StringFogHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RecorderController {
    private static final String logTag = StringFogHelper.encode("");
    private AudioRecorder recorder = new AudioRecorder();
    private RecorderState state;
    private Disposable disposable;

    public RecorderController() {
        this.state = RecorderState.IDLE;
    }

    public void start() {
        this.recorder.start(AudioRecorder.SAMPLE_RATE_44K);
        this.state = RecorderState.RECORDING;
    }

    public void pause() {
        this.recorder.pause();
        this.state = RecorderState.PAUSED;
    }

    public void resume() {
        this.recorder.resume();
        this.state = RecorderState.RECORDING;
    }

    public void stop() {
        // The state becomes STOPPED only when the recorder was not already stopped; otherwise it
        // keeps its current value.
        if (this.recorder.isRecording()) {
            this.recorder.stop();
            this.state = RecorderState.STOPPED;
        }

        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }

    }

    public Disposable subscribeTime(Consumer<AudioRecorder.ElapsedTime> timeObserver) {
        // The recorder tracks time subscriptions, so its stop disposes them too.
        return this.recorder.subscribeTime(timeObserver);
    }

    public void subscribeData(io.reactivex.subscribers.DisposableSubscriber<byte[]> dataObserver) {
        // Any previous data subscriber is disposed first, so only one receives chunks at a time.
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }

        this.disposable = this.recorder.getDataStream().onBackpressureDrop().observeOn(Schedulers.computation()).subscribeWith(dataObserver);
    }

    public RecorderState getState() {
        return this.state;
    }
}
