package com.android.ad.slot;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.speedx.voice.setup.AdBridge;
import com.android.speedx.voice.setup.AdSdkInitializer;
import com.free.common.init.AppStart;

import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import core.andrutil.nnad.AdSdkManager;
import core.andrutil.nnad.KsAdProvider;
import core.andrutil.nnad.config.AdConfigManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start of the ad module for the tests (MainApplication is not in the build): the common start steps with
 * a MockWebServer on 127.0.0.1 as the backend, AdSdkInitializer (TT, GDT and KS app ids) and AdBridge, then a wait
 * for the ad config the backend serves. Each start is a fresh process: what the ad module keeps in memory (config
 * loader, pending splashes, start indexes, kept ads) is dropped; the app's preferences stay.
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

    /** Starts the app with the TT app id and the given KS app id ("": KS stays down) and waits for a config. */
    public static Application start(MockWebServer server, String ksAppId) throws Exception {
        Application app = begin(server, TT_APP_ID, ksAppId);
        AppStart.await(() -> AdConfigManager.getCachedConfig() != null
                && !AdConfigManager.getCachedConfig().groups.isEmpty());
        settleConfig();
        return app;
    }

    /** The start steps only: the ad config comes in on the loader's own thread ("" app id: that network stays down). */
    public static Application begin(MockWebServer server, String ttAppId, String ksAppId) {
        if (AdConfigCache.instance != null) {
            AdConfigCache.instance.workerThread.quit();
        }
        AdConfigCache.instance = null;
        AdConfigManager.source = null;
        AdCacheManager.getInstance().started = false;
        PendingAdList.ads.clear();
        AdRetryCache.AdRetryStore.cache.clear();
        AdNodeCache.getInstance().nodes.clear();
        if (ttAppId.isEmpty()) {
            AdSdkManager.instance = null;
        }
        if (ksAppId.isEmpty()) {
            KsAdProvider.instance = null;
        }
        Application app = AppStart.start(server.url("/").toString());
        AdSdkInitializer.initialize(app, "brand", "cta", ttAppId, "6001", ksAppId);
        AdBridge.registerAll();
        return app;
    }

    /** Waits until the config loader has done what was handed to it so far. */
    public static void settleConfig() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        new Handler(AdConfigCache.getInstance().workerThread.getLooper()).post(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }

    /** A resumed screen (the ad SDKs show in the resumed activity). */
    public static FragmentActivity screen() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
