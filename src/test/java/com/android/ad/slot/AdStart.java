package com.android.ad.slot;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.speedx.voice.setup.AdBridge;
import com.android.speedx.voice.setup.AdSdkInitializer;
import com.free.common.init.AppStart;

import org.robolectric.Robolectric;

import core.andrutil.nnad.config.AdConfigManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start of the ad module for the tests (MainApplication is not in the build): the common start steps with
 * a MockWebServer on 127.0.0.1 as the backend, AdSdkInitializer (TT, GDT and KS app ids) and AdBridge, then a wait
 * for the ad config the backend serves. Each start is a fresh process: the config loader made by an earlier test
 * is dropped.
 */
public final class AdStart {
    public static final String TT_APP_ID = "5001";

    /** Answers GET /nnad/config with the current config (null: 500). */
    public static final class Backend extends Dispatcher {
        public volatile String config;

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("/nnad/config".equals(request.getPath()) && config != null) {
                return new MockResponse().setBody(config);
            }
            return new MockResponse().setResponseCode(config == null ? 500 : 404);
        }
    }

    /** JSON written with ' for ". */
    public static String json(String text) {
        return text.replace('\'', '"');
    }

    public static Backend serve(MockWebServer server, String config) {
        Backend backend = new Backend();
        backend.config = config;
        server.setDispatcher(backend);
        return backend;
    }

    /** Starts the app with the given network app ids ("" leaves that network down) and waits for a config. */
    public static Application start(MockWebServer server, String ksAppId) throws Exception {
        if (AdConfigCache.instance != null) {
            AdConfigCache.instance.workerThread.quit();
        }
        AdConfigCache.instance = null;
        AdConfigManager.source = null;
        AdCacheManager.getInstance().started = false;
        Application app = AppStart.start(server.url("/").toString());
        AdSdkInitializer.initialize(app, "brand", "cta", TT_APP_ID, "6001", ksAppId);
        AdBridge.registerAll();
        AppStart.await(() -> AdConfigManager.getCachedConfig() != null
                && !AdConfigManager.getCachedConfig().groups.isEmpty());
        return app;
    }

    /** A resumed screen (the ad SDKs show in the resumed activity). */
    public static FragmentActivity screen() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
