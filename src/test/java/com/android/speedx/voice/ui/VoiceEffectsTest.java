/*
 * Exercises the voice effect engine and the adjust screen's helpers without opening the screen.
 * VoiceEffectController previews and saves a generated WAV while a ShadowMediaPlayer create
 * listener collects each player it makes. Each preview is checked by reading back the file its
 * player was given, parsing it as a stereo WAV and comparing the channels with the input samples.
 * Two presenters are fed a cached backend answer and report to recording views, and the
 * VolumeDialog helpers set the media stream volume. await idles the main looper between checks, so
 * callbacks posted there run while the test waits.
 */
package com.android.speedx.voice.ui;

import android.app.Application;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.android.speedx.voice.BackendTest;
import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean;
import com.android.speedx.voice.ui.contract.BgSoundContract;
import com.android.speedx.voice.ui.contract.ListLoadContract;
import com.android.speedx.voice.ui.presenter.AdjustSoundPresenter;
import com.android.speedx.voice.ui.presenter.VoiceEffectPresenter;
import com.android.speedx.voice.ui.view.widget.VolumeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.microshow.aisound.AiSound;
import io.microshow.aisound.VoiceEffectController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2, voice effects: the adjust screen's engine VoiceEffectController previews the recording with the chosen effect
 * (the AiSound stand-in processes the WAV, the platform's MediaPlayer plays it). The adjust screen itself can't open
 * (see the report) and saving can't work: its output path VoiceStorage.getSubFilePath() is VoiceStorage's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceEffectsTest extends BackendTest {

    /**
     * Effect ids passed to startPlay and saveVoice; 0 leaves the samples unchanged and 11 changes
     * them, as the first test checks.
     */
    private static final int NORMAL = 0;
    private static final int FAST = 11;

    @Test
    public void previewPlaysTheRecordingWithTheChosenEffect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // Every MediaPlayer created from here on is appended in creation order, which awaitPlaying
        // indexes into.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Every data source reports a 500 ms duration with no preparation delay, so any file
        // prepares without being decoded.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // 22050 samples is half a second at 44.1 kHz, matching the 500 ms the players report.
        short[] voice = new short[22050];
        // A sine of amplitude 8000, well inside the 16-bit range, so any effect that alters
        // samples shows up as a difference.
        for (int i = 0; i < voice.length; i++) voice[i] = (short) (8000 * Math.sin(i * 0.05));
        File recording = new File(app.getCacheDir(), "recording.wav");
        Files.write(recording.toPath(), monoWav(voice));

        VoiceEffectController controller = new VoiceEffectController(app, recording.getPath(), 500);
        controller.startPlay(NORMAL);
        MediaPlayer normal = awaitPlaying(players, 1);
        // Previewing with NORMAL gives a stereo file whose two channels each equal the mono input,
        // sample for sample.
        short[][] plain = stereo(played(normal));
        assertArrayEquals(voice, plain[0]);
        assertArrayEquals(voice, plain[1]);

        controller.startPlay(FAST);
        MediaPlayer fast = awaitPlaying(players, 2);
        // Starting a second preview has to release the first player, which ShadowMediaPlayer shows
        // as END.
        assertEquals("the last preview stops", ShadowMediaPlayer.State.END, shadowOf(normal).getState());
        short[][] changed = stereo(played(fast));
        // Only the left channel is compared; differing from the input is enough to show the effect
        // was applied.
        assertFalse(Arrays.equals(voice, changed[0]));

        controller.stopPlay();
        // Stopping releases the current player as well, ending it in END.
        await(() -> shadowOf(fast).getState() == ShadowMediaPlayer.State.END);
        controller.onDestroy();
    }

    // saving with an effect: a failure of the engine (here the recording is gone) reaches the caller's save listener
    @Test
    public void aFailedSaveReachesTheSaveListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] error = new String[1];
        // A path in the cache folder that is never written, so the engine has no input to read.
        VoiceEffectController controller = new VoiceEffectController(app, new File(app.getCacheDir(), "gone.wav").getPath(), 500);
        controller.saveVoice(FAST, new AiSound.IAiSoundListener() {
            @Override
            public void onFinish(String inputSoundPath, String outputSoundPath, int toneType) {
            }

            @Override
            public void onError(String errorInfo) {
                error[0] = errorInfo;
            }
        });
        // Passes once onError has received a non-null message; onFinish records nothing.
        await(() -> error[0] != null);
        controller.onDestroy();
    }

    // the effect lists of the adjust screen's two tabs, as the recording screen leaves the backend's answer for them
    // (DriftVoiceRecordPresenter): a list longer than the picture tables loads whole, the rest without a picture
    @Test
    public void effectListsLongerThanThePictureTablesLoadWhole() {
        // 30 entries with ids 0 to 29 and names "effect 0" to "effect 29", so the lists run past
        // the end of the picture tables.
        StringBuilder json = new StringBuilder("{\"soundEffectsList\":[");
        for (int i = 0; i < 30; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"name\":\"effect ").append(i).append("\"}");
        }
        String answer = DriftBackend.encode(json.append("]}").toString());
        Map<String, Object[]> voiceTab = new HashMap<>();
        Map<String, Object[]> soundTab = new HashMap<>();
        try {
            // The static caches are set so the presenters read this answer; the finally block
            // empties them so later tests don't get it.
            VoiceEffectPresenter.cachedJson = answer;
            // The map collects each view call's arguments under the method's name, as the reads
            // below use; no host activity is passed here.
            new VoiceEffectPresenter(DriftBackend.view(ListLoadContract.ListLoadPresenter.class, null, voiceTab)).onRefresh();
            AdjustSoundPresenter.cachedJson = answer;
            new AdjustSoundPresenter(DriftBackend.view(BgSoundContract.BgSoundView.class, null, soundTab)).loadSoundEffects();
        } finally {
            VoiceEffectPresenter.cachedJson = "";
            AdjustSoundPresenter.cachedJson = "";
        }

        // The first argument of each view's list callback is the loaded list.
        List<?> voices = (List<?>) voiceTab.get("onItemsLoaded")[0];
        List<?> sounds = (List<?>) soundTab.get("showBgSoundList")[0];
        assertEquals(30, voices.size());
        assertEquals(30, sounds.size());
        assertEquals("effect 29", ((AdjustPersonSoundInfoBean) voices.get(29)).getName());
        // The first entries of both lists take pictures from their tables.
        assertEquals(R.drawable.ic_normal_change, ((AdjustPersonSoundInfoBean) voices.get(0)).getImageResId());
        assertEquals(R.drawable.ic_rain_change, ((AdjustPersonSoundInfoBean) sounds.get(0)).getImageResId());
        // Entry 29 lies past the end of the sound tab's picture table, so it gets 0 for no
        // picture.
        assertEquals(0, ((AdjustPersonSoundInfoBean) sounds.get(29)).getImageResId());
    }

    // the adjust screen's two volume bars (0-100, starting at the stored level's share): each sets that share of the
    // media stream's maximum
    @Test
    public void volumeBarsSetTheirShareOfTheStreamMaximum() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        VolumeDialog.setVolumeByPercent(audio, 30);
        // The cast truncates: with a maximum of 15, for example, 30% gives 4.5 and the expected
        // volume is 4.
        assertEquals((int) (max * 0.3f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        VolumeDialog.applyVolumeByPercent(audio, 60);
        assertEquals((int) (max * 0.6f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Waits until at least count players exist and the count-th, the newest one expected, is
     * STARTED, then returns that player.
     */
    private static MediaPlayer awaitPlaying(List<MediaPlayer> players, int count) throws InterruptedException {
        await(() -> players.size() >= count
                && shadowOf(players.get(count - 1)).getState() == ShadowMediaPlayer.State.STARTED);
        return players.get(count - 1);
    }

    /** The file the player plays (DataSource keeps its path). */
    private static byte[] played(MediaPlayer player) throws Exception {
        java.lang.reflect.Field path = DataSource.class.getDeclaredField("dataSource");
        path.setAccessible(true);
        // Reads the file from disk at call time, so it sees what the engine wrote for this
        // preview.
        return Files.readAllBytes(new File((String) path.get(shadowOf(player).getDataSource())).toPath());
    }

    /** The two channels of a 44.1 kHz stereo 16-bit WAV. */
    private static short[][] stereo(byte[] wav) {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // Fails the test unless the engine's output has 2 channels, 44.1 kHz and 16-bit samples.
        assertEquals(2, b.getShort(22));
        assertEquals(44100, b.getInt(24));
        assertEquals(16, b.getShort(34));
        // The data size at byte 40 divided by 4 bytes per frame (two 16-bit samples); for example,
        // 88200 bytes give 22050 frames.
        int frames = b.getInt(40) / 4;
        short[][] out = new short[2][frames];
        for (int i = 0; i < frames; i++) {
            // In each 4-byte frame the left sample comes first and the right sample 2 bytes after
            // it.
            out[0][i] = b.getShort(44 + 4 * i);
            out[1][i] = b.getShort(46 + 4 * i);
        }
        return out;
    }

    /** A recording as the recorder writes it: 44.1 kHz mono 16-bit. */
    private static byte[] monoWav(short[] samples) {
        // The 44-byte header plus 2 bytes per sample.
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8, so 36 plus the data bytes. The fields that
        // follow are format 1 (PCM), 1 channel, 44100 Hz, a byte rate of 88200 (44100 × 2), a
        // block align of 2 and 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(44100).putInt(88200).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples.length * 2);
        for (short s : samples) b.putShort(s);
        return b.array();
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each round; the final assert fails
     * the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
