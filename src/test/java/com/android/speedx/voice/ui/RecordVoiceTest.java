package com.android.speedx.voice.ui;

import android.app.Activity;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Looper;

import com.android.speedx.voice.BackendTest;
import com.android.speedx.voice.ui.contract.ListRefreshContract.ListRefreshPresenter;
import com.android.speedx.voice.ui.presenter.MyRecordingsPresenter;
import com.android.speedx.voice.utils.VoiceStorage;
import com.android.speedx.voice.utils.recorder.RecorderController;
import com.android.speedx.voice.utils.recorder.RecorderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, recording (RecorderController → AudioRecorder → WavFileWriter), with the platform's microphone fed by the
 * test. The record screen itself can't run (its Lottie animation and permission names are hidden strings), and a
 * recording can't be finished: WavFileWriter.patchSizes opens its RandomAccessFile with a hidden mode, which throws
 * and stops the process. So the test's microphone falls silent at the end instead of the recording being stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVoiceTest extends BackendTest {


    /**
     * 16-bit samples counting up from 0, a buffer every 2 ms (every third read only half full); once closed it gives
     * nothing and never returns.
     */
    private static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        final AtomicInteger next = new AtomicInteger();
        final AtomicInteger reads = new AtomicInteger();
        volatile boolean open = true;

        @Override
        public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
            try {
                if (!open) new CountDownLatch(1).await();
                Thread.sleep(2);
            } catch (InterruptedException e) {
                return 0;
            }
            int count = (reads.incrementAndGet() % 3 == 0 ? size / 2 : size) & ~1;
            for (int i = 0; i < count; i += 2) {
                short v = (short) next.getAndIncrement();
                buffer[offset + i] = (byte) v;
                buffer[offset + i + 1] = (byte) (v >> 8);
            }
            return count;
        }
    }

    private File wav;

    @After
    public void restoreStorage() throws Exception {
        // the recording path is VoiceStorage's folder itself (its names are hidden): give the folder back
        if (wav == null) return;
        if (wav.isFile()) Files.delete(wav.toPath());
        wav.mkdirs();
    }

    @Test
    public void recordsTheMicrophoneToAWavPausingAndResuming() throws Exception {
        Mic mic = new Mic();
        ShadowAudioRecord.setSource(mic);
        wav = new File(VoiceStorage.getDefaultFilePath());
        deleteTree(wav); // a new install: nothing stored yet
        RecorderController recorder = new RecorderController();
        List<Long> clock = new CopyOnWriteArrayList<>();

        recorder.start();
        Disposable time = recorder.subscribeTime(t -> clock.add(t.seconds));
        assertEquals(RecorderState.RECORDING, recorder.getState());
        await(() -> wav.length() > 44 + 20_000);

        recorder.pause();
        assertEquals(RecorderState.PAUSED, recorder.getState());
        long paused = settledLength();
        Thread.sleep(200);
        assertEquals("nothing is written while paused", paused, wav.length());

        recorder.resume();
        assertEquals(RecorderState.RECORDING, recorder.getState());
        await(() -> wav.length() > paused + 20_000 && clock.contains(1L));
        time.dispose();
        mic.open = false;
        long end = settledLength();

        ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", ascii(data, 0));
        assertEquals("WAVE", ascii(data, 8));
        assertEquals("fmt ", ascii(data, 12));
        assertEquals(1, data.getShort(20)); // PCM
        assertEquals(1, data.getShort(22)); // mono
        assertEquals(44100, data.getInt(24));
        assertEquals(88200, data.getInt(28));
        assertEquals(16, data.getShort(34));
        assertEquals("data", ascii(data, 36));
        // every sample the microphone gave, in order, once: none lost, none repeated, none from the pause
        int samples = (int) (end - 44) / 2, i = 0;
        while (i < samples && data.getShort(44 + 2 * i) == (short) i) i++;
        assertEquals("samples in order", samples, i);
        assertTrue(samples >= 20_000);
    }

    @Test
    public void aMicrophoneThatFailsStillLetsTheRecordingStop() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                throw new IllegalStateException("microphone taken by another app");
            }
        });
        wav = new File(VoiceStorage.getDefaultFilePath());
        RecorderController recorder = new RecorderController();
        recorder.start();
        Thread stop = new Thread(recorder::stop);
        stop.setDaemon(true);
        stop.start();
        stop.join(5_000);
        assertFalse("stop() returns once the recording loop has failed", stop.isAlive());
    }

    // a microphone that answers with an error code ends the recording, instead of feeding it empty chunks forever
    @Test
    public void aMicrophoneThatAnswersWithAnErrorEndsTheRecording() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        // a saved recording keeps the folder that is the file's path here, so the writer opens no file: closing one
        // would stop the process (see above)
        File saved = new File(VoiceStorage.getVoiceDir(), "saved.wav");
        Files.write(saved.toPath(), new byte[44]);
        RecorderController recorder = new RecorderController();
        AtomicBoolean ended = new AtomicBoolean();
        recorder.subscribeData(new DisposableSubscriber<byte[]>() {
            @Override public void onNext(byte[] chunk) { }
            @Override public void onError(Throwable t) { }
            @Override public void onComplete() { ended.set(true); }
        });
        recorder.start();
        try {
            await(ended::get);
        } finally {
            recorder.stop();
            saved.delete();
        }
    }

    // the list of one's recordings measures each file with a media player, and gives each player back
    @Test
    public void theRecordingsListReleasesThePlayersItMeasuresWith() throws Exception {
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        File one = new File(VoiceStorage.getVoiceDir(), "one.wav"), two = new File(VoiceStorage.getVoiceDir(), "two.wav");
        try {
            Files.write(one.toPath(), new byte[44]);
            Files.write(two.toPath(), new byte[44]);
            Map<String, Object[]> calls = new HashMap<>();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            new MyRecordingsPresenter(DriftBackend.view(ListRefreshPresenter.class, host, calls)).onRefresh();
            await(() -> calls.containsKey("showItems"));
            assertTrue(players.size() >= 2);
            for (MediaPlayer player : players) assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        } finally {
            one.delete();
            two.delete();
        }
    }

    private long settledLength() throws InterruptedException {
        long last;
        do {
            last = wav.length();
            Thread.sleep(100);
        } while (wav.length() != last);
        return last;
    }

    private static String ascii(ByteBuffer b, int at) {
        return new String(b.array(), at, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
