package com.free.common.init;

import android.app.Application;
import android.os.Looper;

import com.free.common.config.ApiConfig;
import com.free.common.config.AppContext;
import com.free.common.utils.AppUtils;
import com.free.common.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The start steps of MainApplication.onCreate that the tests need, and a wait for answers posted to the main thread. */
public final class AppStart {

    public static Application start(String baseUrl) {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        AppContext.getInstance().init(app);
        ApiConfig config = new ApiConfig.ApiConfigBuilder().setBaseUrl(baseUrl).setChannel("local").setCookie("local")
                .setReferer("local").setApiKey("local").setBody("local").setVersion(AppUtils.getVersionName(app)).build();
        AppInitializer.getInstance().attach(app, config);
        AppInitializer.getInstance().init(app);
        return app;
    }

    /** Runs the main looper until done holds (at most 30 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
