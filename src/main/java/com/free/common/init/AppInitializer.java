/*
 * Singleton that stores the Application and ApiConfig and runs startup setup. attach must be
 * called before init, because init logs config and the background task reads config for both
 * CrashReport and TCAgent, which would otherwise get a null config. init sets up SpUtils and
 * activity tracking on the calling thread. It then runs crash reporting, TCAgent and notification
 * channel creation on ThreadManager.
 */
package com.free.common.init;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.free.common.StringDecoder;
import com.free.common.config.ApiConfig;
import com.free.common.log.TaggedLog;
import com.free.common.utils.ActivityStack;
import com.free.common.utils.AppUtils;
import com.free.common.utils.DevLocalLogTag;
import com.free.common.utils.NotificationChannelHelper;
import com.free.common.utils.SpUtils;
import com.free.common.utils.ThreadManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;

/**
 * 应用初始化类
 */
@DevLocalLogTag("InitMgr")
public class AppInitializer {
    private boolean isDebug;
    public static long initTimeMillis;
    private Application application;
    /**
     * Bound to the main Looper, so runnables posted through getMainHandler run on the UI thread,
     * whichever thread posts them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ApiConfig config;
    private AppInitializer() {
    }
    private static class AppInitializerHolder {
        static final AppInitializer instance = new AppInitializer();
    }

    public static AppInitializer getInstance() {
        return AppInitializerHolder.instance;
    }

    public void attach(Application application, ApiConfig config) {
        this.config = config;
        this.application = application;
    }

    public void init(final Application application) {
        this.application = application;
        // isDebug actually holds whether this is the main process, and it is later passed to
        // setUploadProcess in the crash report strategy.
        this.isDebug = AppUtils.isMainProcess(application);
        // Static, so other classes can read the start time without the instance.
        initTimeMillis = System.currentTimeMillis();
        SpUtils.init(application);
        TaggedLog.debug(StringDecoder.decodeText("") + isDebug + StringDecoder.decodeText("") + config);
        initLocalLog();
        // These run on a worker thread and may finish after init returns, so callers cannot assume
        // crash reporting or notification channels are ready right away.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                initCrashReport();
                initTCAgent();
                NotificationChannelHelper.createNotificationChannels(application);
            }
        });
    }

    private void initTCAgent() {
        // isSecure sets both TCAgent logging and the third argument of
        // CrashReport.initCrashReport.
        TCAgent.LOG_ON = config.isSecure();
        TCAgent.init(application, config.getReferer(), config.getCookie());
    }

    private void initCrashReport() {
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(application);
        // getCookie supplies the channel value here and also the second id passed to TCAgent.init.
        userStrategy.setAppChannel(config.getCookie());
        userStrategy.setUploadProcess(isDebug);
        CrashReport.initCrashReport(application, config.getApiKey(), config.isSecure(), userStrategy);
    }

    public Application getApplication() {
        return application;
    }

    public ApiConfig getConfig() {
        return config;
    }

    private void initLocalLog() {
        ActivityStack.getInstance().register(application);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
