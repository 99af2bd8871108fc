/*
 * Sets up the app process. onCreate initialises storage, the app context, the file downloader and
 * the shared ApiConfig, then attaches and starts AppInitializer and runs the single-argument
 * SdkInitializer.init. Later, initSdk runs the three-argument SdkInitializer.init with the stored
 * ApiConfig, and a flag makes only the first call do any work.
 */
package com.android.speedx.voice;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.android.speedx.voice.audio.SdkInitializer;
import com.free.common.config.ApiConfig;
import com.free.common.config.AppContext;
import com.free.common.init.AppInitializer;
import com.free.common.utils.AppUtils;
import com.free.common.utils.SpUtils;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 应用入口：基础组件在onCreate中初始化，三方SDK在用户同意隐私协议后由SplashActivity调用initSdk
 */
public class MainApplication extends Application {

    // 渠道；本构建不带TalkingData、Bugly、微信支付商户的账号，用渠道名占位
    private static final String CHANNEL = "local";

    /**
     * Assigned in onCreate; it is null before the application object is created.
     */
    public static MainApplication instance;

    private static ApiConfig apiConfig;
    private static boolean sdkInitialized;

    // 后端地址：系统属性backend.url，缺省为本机的后端
    private static String backendUrl() {
        return System.getProperty("backend.url", "http://127.0.0.1:8080/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.init(this);
        AppContext.getInstance().init(this);
        FileDownloader.setup(this);
        // Debug mode follows the manifest's debuggable flag, not a build constant.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        apiConfig = new ApiConfig.ApiConfigBuilder()
                .setBaseUrl(backendUrl())
                .setChannel(CHANNEL)
                .setCookie(CHANNEL)
                .setReferer(CHANNEL)
                .setApiKey(CHANNEL)
                .setBody(CHANNEL)
                .setVersion(AppUtils.getVersionName(this))
                .setDebug(debug)
                .setSecure(debug)
                .build();
        AppInitializer.getInstance().attach(this, apiConfig);
        AppInitializer.getInstance().init(this);
        // 恢复缓存的远程配置并注册功能模块
        SdkInitializer.init(this);
    }

    /**
     * 初始化三方SDK（广告、赚钱SDK、微信支付）；闪屏每次都会调用，只执行一次
     */
    public static void initSdk(Application application, String channel) {
        // The flag is set before the call below, so a second call returns here even if the first
        // SdkInitializer.init threw; apiConfig is read from onCreate, so initSdk has to run after
        // it.
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;
        SdkInitializer.init(application, apiConfig, channel);
    }
}
