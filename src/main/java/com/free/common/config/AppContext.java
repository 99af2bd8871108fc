/*
 * Process-wide holder, created lazily through a nested holder class, for the Application, its
 * context, a main-thread Handler and time values. init must run first; until then the context
 * getters return null. Server time is stored together with the elapsedRealtime at which it
 * arrived, so later reads add the time passed since then, unaffected by changes to the device
 * clock. getCurrentTime falls back to the device clock while no server time is set.
 */
package com.free.common.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.free.common.utils.ActivityStack;

/**
 * 应用全局上下文：Application、主线程Handler、启动时间与服务器时间
 */
public class AppContext {

    public Application application;
    public Context context;
    /**
     * Filled by init from the package's first install time.
     */
    public long firstLaunchTime;
    private long startTime;
    private long serverTime;
    private long serverTimeElapsed;
    /**
     * Bound to the main looper at construction, so work posted to it runs on the UI thread
     * whichever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static class Holder {
        static final AppContext instance = new AppContext();
    }

    public static AppContext getInstance() {
        return Holder.instance;
    }

    public void init(Application application) {
        this.application = application;
        // The application context is kept rather than the passed object's activity scope, so it
        // lives as long as the process.
        this.context = application.getApplicationContext();
        this.startTime = System.currentTimeMillis();
        try {
            // Any failure in the lookup falls back to the start time taken just above.
            firstLaunchTime = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            firstLaunchTime = startTime;
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return getContext();
    }

    // 当前显示的Activity，没有时返回应用Context
    public Context getCurrentContext() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // Falls back to the application context when ActivityStack has no current activity.
        return activity != null ? activity : context;
    }

    public Handler getHandler() {
        return handler;
    }

    public Handler getMainHandler() {
        return getHandler();
    }

    public long getStartTime() {
        return startTime;
    }

    // 记录服务器时间，之后按本机流逝的时间推算
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        // elapsedRealtime counts from boot and ignores changes to the wall clock, so the offset
        // stays correct.
        this.serverTimeElapsed = SystemClock.elapsedRealtime();
    }

    // 未取得服务器时间时为0
    public long getServerTime() {
        // For example, a server time of 1,000,000 set when elapsedRealtime is 5,000 reads as
        // 1,003,000 at 8,000. A server time of exactly 0 counts as unset.
        return serverTime == 0 ? 0 : serverTime + SystemClock.elapsedRealtime() - serverTimeElapsed;
    }

    // 服务器时间，未取得时用本机时间
    public long getCurrentTime() {
        long time = getServerTime();
        return time != 0 ? time : System.currentTimeMillis();
    }

    public long getTime() {
        return getCurrentTime();
    }
}
