package com.android.speedx.voice.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.speedx.voice.audio.VoicePlayer;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * Sends a voice to a chat app: opens the chosen app and plays the voice meanwhile, so that the chat app
 * can record it. The screen that shares registers itself with requestFocus(); the playback started for a
 * share holds the "focus" until another listener takes it (ForegroundTracker clears it when the user
 * comes back to this app), which stops it.
 */
public class AudioFocusHelper {

    /** delay between opening the chat app and starting the voice */
    private static final long PLAY_DELAY_MS = 1500L;

    public interface FocusListener {
        void onStop();
    }

    public interface AudioStateListener extends FocusListener {
        void onStart();
    }

    private static final AudioFocusHelper INSTANCE = new AudioFocusHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> host;
    private FocusListener listener;

    public static AudioFocusHelper getInstance() {
        return INSTANCE;
    }

    public void requestFocus(Activity activity) {
        host = new WeakReference<>(activity);
    }

    public void releaseFocus() {
        host = null;
        setListener((FocusListener) null);
    }

    /** hands the focus to another listener; the one holding it is stopped */
    public void setListener(FocusListener newListener) {
        handler.removeCallbacksAndMessages(null);
        FocusListener old = listener;
        listener = newListener;
        if (old != null && old != newListener) {
            old.onStop();
        }
    }

    /** opens the app and lets the listener play its voice */
    public void playWithListener(String packageName, String appName, final AudioStateListener stateListener) {
        if (!openApp(packageName, appName)) {
            return;
        }
        setListener(stateListener);
        handler.postDelayed(stateListener::onStart, PLAY_DELAY_MS);
    }

    /** opens the app and plays the voice file */
    public void playWithPath(String packageName, String appName, final String path) {
        if (!openApp(packageName, appName)) {
            return;
        }
        setListener(() -> VoicePlayer.getInstance().stop());
        handler.postDelayed(() -> VoicePlayer.getInstance().play(path, null), PLAY_DELAY_MS);
    }

    private boolean openApp(String packageName, String appName) {
        Activity activity = host == null ? null : host.get();
        Context context = activity != null ? activity : AppContext.getInstance().getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            LogUtils.logDebug(appName + " " + packageName);
            return false;
        }
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
