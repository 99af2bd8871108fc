/*
 * Records mono 16-bit PCM from the microphone into a WAV file, publishes each chunk to listeners,
 * and publishes elapsed time once per second. start arms the timer, marks the state as starting
 * and subscribes a Flowable whose recordLoop runs on an io thread, opens the writer and reads
 * chunks until the state leaves recording. Chunks flow through a PublishProcessor that feeds both
 * the internal WavFileWriter subscriber and getDataStream callers. stop sets the state to pausing
 * and waits on oLock until the writer subscriber's onComplete or onError sets it back to stopped.
 */
package com.android.speedx.voice.utils.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class AudioRecorder implements RecordingControl {
    private static final int STATE_ERROR = -1;
    private static final int STATE_STOPPED = 0;
    private static final int STATE_STARTING = 1;
    private static final int STATE_PAUSING = 2;
    private static final int STATE_RECORDING = 3;
    public static final int SAMPLE_RATE_8K = 8000;
    public static final int SAMPLE_RATE_44K = 44100;
    public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    public static final int AUDIO_FORMAT_PCM16 = AudioFormat.ENCODING_PCM_16BIT;
    public static final String TAG_AUDIO = StringFogHelper.encode("");
    public static final String TAG_FILE = StringFogHelper.encode("");
    public static final int DEFAULT_BUFFER_BYTES = 1024 * 4;
    /**
     * Relays chunks from the single recording loop to every consumer; a subscriber that joins late
     * receives only chunks emitted after it joined.
     */
    private final io.reactivex.processors.PublishProcessor<byte[]> oSubject;
    private final Flowable<byte[]> oFlowable;
    private final CompositeDisposable oDisposables;
    private int sampleRate = SAMPLE_RATE_8K;
    private final Object oLock;

    private byte[] buffer;
    public static final int CHANNEL_MONO = AudioFormat.CHANNEL_IN_MONO;
    public static final int ENCODING_16BIT = AudioFormat.ENCODING_PCM_16BIT;

    private final AtomicLong oSeconds;
    private final AtomicBoolean oPause;
    private final io.reactivex.processors.BehaviorProcessor<ElapsedTime> oTimeSubject;
    private ElapsedTime elapsedTime;
    private WavFileWriter mWriter = new WavFileWriter();
    /**
     * State shared by the calling thread, recordLoop's io thread and the writer subscriber: -1
     * error, 0 stopped, 1 starting, 2 pausing (used as the stop request), 3 recording.
     */
    private volatile int oState;

    public static class ElapsedTime {
        public long seconds = 0L;
        public long minutes = 0L;
        public long hours = 0L;
        public long millis = 0L;

        public ElapsedTime() {
        }
    }

    public AudioRecorder() {
        this.oLock = new Object();
        this.oDisposables = new CompositeDisposable();
        this.oSeconds = new AtomicLong(0L);
        this.oPause = new AtomicBoolean(false);
        this.oTimeSubject = io.reactivex.processors.BehaviorProcessor.create();
        // The Flowable is cold, so each subscribe in startWriting runs recordLoop again; DROP
        // discards chunks emitted without outstanding demand.
        this.oFlowable = Flowable.create(this::recordLoop, BackpressureStrategy.DROP);
        this.oSubject = io.reactivex.processors.PublishProcessor.create();
    }

    private void markError() {
        // Setting -1 makes recordLoop's state check fail, so the loop exits after the current
        // iteration.
        this.oState = -1;
        // called on the recording thread, whose loop must end before stop() can return
        Schedulers.io().scheduleDirect(this::stop);
    }

    @Override
    public void start(int sampleRateHz) {
        // Only a stopped recorder can start; calls made while starting, recording, pausing or in
        // error are ignored.
        if (this.oState != 0) {
            return;
        }
        this.sampleRate = sampleRateHz;
        // The writer needs the rate before recordLoop calls open, because open writes the rate
        // into the header.
        this.mWriter.setSampleRate(this.sampleRate);
        this.subscribeTimer();
        // This must be set before startWriting so recordLoop sees STARTING and promotes it to
        // RECORDING; otherwise the loop makes a single pass and ends.
        this.oState = STATE_STARTING;
        this.startWriting();
    }

    private void subscribeTimer() {
        this.createTimer().subscribeOn(Schedulers.computation()).subscribe(this.oTimeSubject);
    }

    private Flowable<ElapsedTime> createTimer() {
        // Ticks arrive every second on the computation scheduler, and ticks during a pause are
        // filtered out, so paused time is not counted.
        return Flowable.interval(1000L, TimeUnit.MILLISECONDS).filter(this::isNotPaused).map(this::computeElapsed);
    }

    private boolean isNotPaused(Long tick) throws Exception {
        return !this.oPause.get();
    }

    private ElapsedTime computeElapsed(Long tick) throws Exception {
        // oSeconds counts unpaused ticks; for example, 3725 gives millis 3725000, hours 1,
        // remainder 125, minutes 2 and seconds 5. The latest value is stored for the writer's
        // close.
        long elapsed = this.oSeconds.incrementAndGet();
        ElapsedTime time = new ElapsedTime();
        time.millis = elapsed * 1000L;
        time.hours = elapsed / 3600L;
        elapsed %= 3600L;
        time.minutes = elapsed / 60L;
        time.seconds = elapsed % 60L;
        this.elapsedTime = time;
        return time;
    }

    private void recordLoop(FlowableEmitter<byte[]> oEmitter) throws Exception {
        // The AudioRecord buffer and every read use the platform minimum size for this rate at
        // mono 16-bit.
        int minBufferSize = AudioRecord.getMinBufferSize(this.sampleRate, CHANNEL_CONFIG, AUDIO_FORMAT_PCM16);
        LogUtils.logDebugPlain(StringFogHelper.encode("") + minBufferSize);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, this.sampleRate, CHANNEL_CONFIG, AUDIO_FORMAT_PCM16, minBufferSize);
        // 打开WAV文件 ）
        this.mWriter.open();
        try {
            // Only a STARTING state is promoted; if stop has already set PAUSING, the loop still
            // reads once and then exits.
            if (this.oState == STATE_STARTING) {
                this.oState = 3;
            }
            audioRecord.startRecording();
            this.buffer = new byte[minBufferSize];
            while (true) {
                // While paused nothing is read, but the state check below still runs, so stop can
                // still end the loop.
                if (!this.oPause.get()) {
                    int readCount = (audioRecord.read(this.buffer, 0, minBufferSize));
                    // Each chunk is copied so the next read cannot overwrite data still queued
                    // downstream; a negative count produces an empty chunk.
                    oEmitter.onNext(java.util.Arrays.copyOf(this.buffer, Math.max(readCount, 0)));
                    // A zero or negative read counts as failure and ends recording through
                    // markError.
                    if (readCount <= 0) {
                        LogUtils.logDebugTagged(AudioRecorder.class.getSimpleName(), StringFogHelper.encode("") + readCount);
                        markError();
                    }
                }
                if (this.oState != 3)
                    break;
            }
        } finally {
            // The recorder is released even if recording throws; onComplete is reached only after
            // a normal exit.
            audioRecord.release();
        }
        oEmitter.onComplete();
    }

    private void startWriting() {
        // Subscribing the relay to the Flowable is what starts recordLoop on an io thread.
        this.oFlowable.subscribeOn(Schedulers.io()).subscribe(this.oSubject);
        // The writer subscriber buffers without a limit so the file receives every chunk, and it
        // is added to oDisposables so stop disposes it.
        this.oDisposables.add(this.oSubject.onBackpressureBuffer().observeOn(Schedulers.io()).subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<byte[]>() {
            public void onAudioChunk(byte[] chunk) {
                AudioRecorder.this.mWriter.write(chunk);
            }

            @Override
            public void onNext(byte[] chunk) {
                this.onAudioChunk(chunk);
            }

            @Override
            public void onComplete() {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // The file is finalized before the state becomes STOPPED, so a waiting stop
                // returns only after the header sizes are patched.
                AudioRecorder.this.mWriter.close(AudioRecorder.this.elapsedTime);
                synchronized (AudioRecorder.this.oLock) {
                    AudioRecorder.this.oState = AudioRecorder.STATE_STOPPED;
                    AudioRecorder.this.oLock.notifyAll();
                }
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
            }

            @Override
            public void onError(Throwable tr) {
                synchronized (AudioRecorder.this.oLock) {
                    // An error skips closing the writer but still releases a waiting stop.
                    AudioRecorder.this.oState = AudioRecorder.STATE_STOPPED;
                    AudioRecorder.this.oLock.notifyAll();
                }
            }
        }));
    }

    @Override
    public void stop() {
        LogUtils.logDebugTagged(TAG_AUDIO, StringFogHelper.encode(""));
        int current = this.oState;
        //判断当前oState，改变oState的值
        if (current != STATE_STOPPED) {
            // The state is re-read under the lock, and a running recording becomes PAUSING, which
            // ends recordLoop. Unless the state is already stopped, stop waits at least once and
            // keeps waiting while it stays PAUSING.
            synchronized (this.oLock) {
                current = this.oState;
                if (current == STATE_STARTING || current == STATE_RECORDING) {
                    this.oState = STATE_PAUSING;
                    current = STATE_PAUSING;
                }
                do {
                    if (current != STATE_STOPPED) {
                        try {
                            this.oLock.wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                    current = this.oState;
                } while (current == STATE_PAUSING);

            }
        }
        LogUtils.logDebugTagged(TAG_AUDIO, StringFogHelper.encode(""));
        // This disposes the writer subscriber and every time subscription made through
        // subscribeTime.
        this.oDisposables.dispose();
    }

    @Override
    public void pause() {
        this.oPause.set(true);
    }

    @Override
    public void resume() {
        this.oPause.set(false);
    }

    @Override
    public boolean isRecording() {
        // Returns true for every state except stopped, including error and pausing.
        return this.oState != 0;
    }

    public Flowable<byte[]> getDataStream() {
        return this.oSubject;
    }

    public Disposable subscribeTime(Consumer<ElapsedTime> observer) {
        // Observers receive ElapsedTime on the main thread, and because the processor is a
        // BehaviorProcessor they get the latest value on subscribing.
        Disposable disposable = this.oTimeSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        this.oDisposables.add(disposable);
        return disposable;
    }

    boolean isPaused() {
        return this.oPause.get();
    }

}
