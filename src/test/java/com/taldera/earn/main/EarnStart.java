package com.taldera.earn.main;

import android.app.Application;

import com.android.speedx.voice.setup.AdBridge;
import com.free.common.init.AppStart;
import com.taldera.earn.app.task.TaskManager;
import com.taldera.earn.main.bean.NetConfig;

/**
 * The app's start of the earn SDK as audio.SdkInitializer takes it (the ad loaders registered, then
 * setup.SdkInitializer: EarnSdk.init), waiting for its task config to be read.
 */
public final class EarnStart {

    /** The bundled config's (asset s_ui_d_f_l_s_t) tasks: a repeatable one and a once-a-day one. */
    public static final String REPEATABLE = "watch_video";
    public static final String DAILY = "sign_in";

    public static Application start() throws InterruptedException {
        Application app = AppStart.start("http://127.0.0.1:8080/");
        AdBridge.registerAll();
        EarnSdk.init(app, new NetConfig(), (label, pairs) -> { });
        TaskManager tasks = TaskManager.Companion.getInstance();
        AppStart.await(() -> tasks.getConfig() != null && tasks.getTaskMap().containsKey(DAILY)
                && tasks.getTaskMap().containsKey(REPEATABLE));
        // a new install's balance: the user record outlives Robolectric's per-test reset in the singleton
        EarnSdk.getTaskConfig().setU_money(0);
        return app;
    }

    public static int balance() {
        return EarnSdk.getTaskConfig().getU_money();
    }
}
