/*
 * Plays one audio URL at a time through a single shared MediaPlayer that is created lazily and
 * held by a holder-class singleton. play() stores the caller's PlayerCallback, resets the player
 * and prepares it asynchronously. The listeners that configurePlayer() installs once then start
 * playback when preparation finishes and report prepared, completion or error to whichever
 * callback is current. Completion, errors and stop() clear the callback. A separate static helper
 * measures a source's length with its own temporary player.
 */
package com.android.speedx.voice.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

import java.io.IOException;

public class VoicePlayer {

    public interface PlayerCallback {
        void onPrepared(int duration);
        void onCompletion();
        void onError();
    }

    private MediaPlayer mediaPlayer;
    private PlayerCallback callback;

    private static final String LOG_TAG = StringFogHelper.encode("");

    public static VoicePlayer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null or empty url fails at once through onError without touching the player. Otherwise the
     * new callback replaces any earlier one, and the earlier one receives no further events.
     */
    public void play(String url, PlayerCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        this.callback = callback;
        // The player is created and its listeners attached only on first use. Later calls reuse it
        // and stop any playback in progress first.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            configurePlayer();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        try {
            // reset() returns the player to the idle state, so setDataSource is legal whether the
            // player was fresh, playing or stopped.
            mediaPlayer.reset();
            LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + url);
            mediaPlayer.setDataSource(url);
            // Preparation runs in the background, and playback starts from the OnPreparedListener
            // rather than here.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + e.getMessage());
            if (callback != null) {
                callback.onError();
                this.callback = null;
            }
            e.printStackTrace();
        }
    }

    private void configurePlayer() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setFlags(2)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        mediaPlayer.setAudioAttributes(audioAttributes);

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + what + StringFogHelper.encode("") + extra);
                if (callback != null) {
                    callback.onError();
                    callback = null;
                }
                // Returning false makes MediaPlayer also call the completion listener, but the
                // callback was just cleared, so that second call reports nothing.
                return false;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                if (callback != null) {
                    callback.onCompletion();
                    callback = null;
                }
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                if (callback != null) {
                    // Duration is reported in whole seconds with truncation: 4,750 ms becomes 4.
                    // The callback is kept so that completion or error can still reach it.
                    callback.onPrepared(mp.getDuration() / 1000);
                }
                mp.start();
            }
        });
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Keeps the player for reuse and drops the callback, so the stopped request gets no completion
     * or error event. Exceptions from an invalid player state are swallowed.
     */
    public void stop() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                callback = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Prepares synchronously on a throwaway player, so it blocks the calling thread until the
     * source is read. It returns milliseconds, for example 4,750 stays 4,750, and it returns 0 on
     * IOException.
     */
    public static int getAudioDuration(String url) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.prepare();
            int duration = (int) Math.ceil(1.0f * player.getDuration());
            player.release();
            return duration;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The instance is created when getInstance() is first called, and class initialization
     * guarantees that this happens once.
     */
    private static class InstanceHolder {
        static final VoicePlayer INSTANCE = new VoicePlayer();
    }
}
