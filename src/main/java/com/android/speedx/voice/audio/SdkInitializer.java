/*
 * Runs app start-up in two ways. The one-argument init only restores a cached remote config and,
 * if one exists, starts the feature modules. The three-argument init installs monitoring in every
 * process, then in the main process sets up ads, the voice cache, VIP data, app context,
 * foreground tracking, voice lists and payment in a fixed order, passing ApiConfig values into
 * them by position. fetchActiveConfig loads a config over the network but only logs the outcome.
 * The static block changes a footer text once, when the class first loads.
 */
package com.android.speedx.voice.audio;

import android.app.Application;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.analytics.VoiceFileCache;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.feature.base.ModuleRegistry;
import com.android.speedx.voice.jsbridge.RequestHelper;
import com.android.speedx.voice.setup.AdBridge;
import com.android.speedx.voice.setup.AdSdkInitializer;
import com.android.speedx.voice.setup.LooperMonitor;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.ForegroundTracker;
import com.android.speedx.voice.utils.VipOrderUtils;
import com.free.common.config.ApiConfig;
import com.free.common.config.AppContext;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.AppUtils;
import com.free.common.utils.LogUtils;
import com.taldera.inr.common.AppGlobals;
import com.gd.paymentx.params.PayConfig;
import com.gd.paymentx.wechat.WxApiManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * SDK初始化器
 */
public class SdkInitializer {

    /**
     * Computed once, at class load.
     */
    public static final String prefix = StringFogHelper.encode("");
    /**
     * False until the three-argument init runs, then holds apiConfig.isSecure() from the latest
     * call.
     */
    public static boolean initialized = false;

    static {
        // 重置ClassicsFooter的静态字段
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
    }

    /**
     * 初始化SDK
     */
    public static void init(Application application) {
        // Uses only the cached config and makes no network request.
        initRemoteConfig(application);
    }

    /**
     * 重载方法 - 带配置参数的初始化
     */
    public static void init(Application application, ApiConfig apiConfig, String channel) {
        // This call, the next two lines and the CrashReport user id at the end run in every
        // process, including those that skip the main-process block.
        LooperMonitor.install();
        // Overwritten on every call with the latest config's value.
        initialized = apiConfig.isSecure();
        AppGlobals.appContext = application;

        // 判断是否为主进程，只在主进程中初始化
        if (AppUtils.isMainProcess(application)) {
            // 初始化统计
            initStatistics(application, apiConfig.getCookie(), channel, apiConfig.getUserAgent(), apiConfig.getDeviceId(), apiConfig.getToken());

            // 注册广告桥接 - 在统计初始化完成后注册
            AdBridge.registerAll();

            // 准备音频文件缓存
            VoiceFileCache.getInstance().prepare();

            // 获取VIP信息
            VipOrderUtils.fetchVipInfo(null);

            // 初始化底层SDK
            com.android.speedx.voice.setup.SdkInitializer.Companion.init(application);

            // 初始化应用上下文 - 配置应用环境
            AppContext.getInstance().init(application);

            // 注册前后台状态跟踪
            ForegroundTracker.getInstance().registerCallbacks(application);

            // 重置请求助手状态
            RequestHelper.reset();

            // 加载人声列表（不带回调）
            clearCallbacks();

            // 初始化支付SDK
            initPayment(application, apiConfig.getBody(), apiConfig.getContentType());
        }

        // 设置CrashReport用户信息
        CrashReport.setUserId(AppDataManager.getInstance().getUserInfo().getUserId());

    }

    /**
     * Takes values by position: the config's body becomes the merchant id, its content type the
     * notify URL, and the current user id the API key.
     */
    private static void initPayment(Application application, String mchId, String notifyUrl) {

        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();

        // 构建支付配置
        PayConfig config = new PayConfig.Builder().setMchId(mchId).setNotifyUrl(notifyUrl).setApiKey(userInfo.getUserId()).build();


        // 初始化支付管理器
        WxApiManager.getInstance().init(application, config);
    }

    // 从缓存初始化远程配置
    private static void initRemoteConfig(Application application) {
        // 从TimestampStore获取缓存的远程配置
        ActiveRemoteConfig remoteConfig = AppStatsHolder.TimestampStore.getRemoteConfig();
        // 打印配置信息
        LogUtils.logDebugPlain(StringFogHelper.encode("") + remoteConfig);

        // 如果缓存配置存在，更新到AppDataManager并初始化模块
        if (remoteConfig != null) {
            // 更新AppDataManager中的远程配置
            AppDataManager.getInstance().updateRemoteConfig(remoteConfig);
            // 注册并初始化功能模块
            ModuleRegistry.init(application);
        }
    }

    // 获取远程活动配置
    public static void fetchActiveConfig() {
        // 从API获取活动配置
        ConfigLoader.loadActiveConfig(new RequestCallback<ActiveRemoteConfig>() {
            // Only logs the loaded config. Nothing in this callback stores it in AppDataManager or
            // the TimestampStore.
            @Override
            public void onSuccess(ActiveRemoteConfig data) {
                // 打印获取到的配置信息
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + data);
            }

            // Logs the error and drops it, with no retry.
            @Override
            public void onError(RequestException cause) {
                // 打印错误信息
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + cause);
            }
        });

    }

    /**
     * Calls both the cached and the network variant of the person sound list load, each with a
     * null callback.
     */
    private static void clearCallbacks() {
        ConfigLoader.loadPersonSoundListCached(null);
        ConfigLoader.loadPersonSoundList(null);
    }

    // 初始化统计（调用广告SDK的初始化方法）
    private static void initStatistics(Application application, String appBrandName, String ctaText, String ttAppId, String gdtAppId, String ksAppId) {
        // 调用广告SDK的初始化方法
        AdSdkInitializer.initialize(application, appBrandName, ctaText, ttAppId, gdtAppId, ksAppId);
    }


}
