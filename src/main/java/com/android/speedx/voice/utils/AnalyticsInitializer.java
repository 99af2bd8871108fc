/*
 * Starts the AppLog analytics library once per app run, only in the main process, and sends a
 * registration event and a fixed purchase event through its GameReportHelper. init checks the
 * process and a static flag, then initAppLog builds an InitConfig from the shared AppInitializer
 * config, switches SDK logging to match that config, starts AppLog and reports registration.
 */
package com.android.speedx.voice.utils;

import android.content.Context;

import com.android.speedx.voice.StringFogHelper;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.free.common.config.ApiConfig;
import com.free.common.init.AppInitializer;
import com.free.common.utils.AppUtils;
import com.free.common.utils.LogUtils;

public class AnalyticsInitializer {

    /**
     * Set to true only after initAppLog returns, so if initAppLog throws the flag stays false and
     * the next init call tries again.
     */
    public static boolean initialized = false;

    public static void init(Context context, int channel_id, String channel_name, final String extra_info) {
        boolean isMainProcess = AppUtils.isMainProcess(context);
        // Other processes of the app return here, before the flag is read or set, so AppLog is
        // started only from the main process.
        if (!isMainProcess) {
            return;
        }
        ApiConfig apiConfig = AppInitializer.getInstance().getConfig();
        if (initialized) {
            return;
        }
        initAppLog(apiConfig, channel_name, channel_id);
        initialized = true;
    }

    private static void initAppLog(ApiConfig apiConfig, final String channel_name, final int channel_id) {
        // The second InitConfig argument is the channel, so the config's getCookie value is what
        // AppLog reports as the channel.
        InitConfig config = new InitConfig(StringFogHelper.encode(""), AppInitializer.getInstance().getConfig().getCookie());
        LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + config.getAid() + StringFogHelper.encode("") + channel_name + StringFogHelper.encode("") + channel_id);
        config.setUriConfig(0);
        // SDK logging follows apiConfig.isSecure().
        AppLog.setEnableLog(apiConfig.isSecure());
        config.setEnablePlay(true);
        // AppLog.init comes after every config setter, and the register event below is sent only
        // once the SDK has been started.
        AppLog.init(AppInitializer.getInstance().getApplication(), config);

        GameReportHelper.onEventRegister(StringFogHelper.encode(""), true);
        LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + config.getAid() + StringFogHelper.encode("") + channel_name);
    }

    /**
     * Sends one purchase event with fixed strings, an item count of 1, the success flag true and
     * an amount of 1; nothing about a real order is passed in.
     */
    public static void reportPurchase() {
        GameReportHelper.onEventPurchase(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), 1,
                StringFogHelper.encode(""), StringFogHelper.encode(""), true, 1);

    }


}
