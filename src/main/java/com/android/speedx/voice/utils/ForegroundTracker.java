/*
 * Keeps a count of started activities and shows or hides the floating window through
 * AppExitManager as that count changes. Every start clears the background flag and passes null to
 * AudioFocusHelper's setListener. When AppStatsHolder.FloatWindowState.isFloatEnabledAndValid
 * returns true, a start also starts ProcessProtectService and shows the float unless suppressed;
 * otherwise it hides it. When the last started activity stops, the float is shown only if that
 * check passes and markEnteredBackground was not called since the last start. Suppression hides
 * the float at the end of every start.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.utils.floatwindow.AppExitManager;
import com.free.common.ui.component.service.ProcessProtectService;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 前后台切换跟踪器，用于判断应用是前台还是后台，以及控制悬浮窗的显示/隐藏。
 */
public class ForegroundTracker {

    /**
     * 激活组件的 Activity 数量
     */
    private AtomicInteger activityCount = new AtomicInteger(0);

    /**
     * 是否处于后台运行状态
     */
    private boolean isInBackground = false;

    /**
     * 是否抑制（隐藏）浮动窗口功能
     */
    private boolean floatSuppressed = false;

    /**
     * 静态内部类实现单例模式
     */
    private static class SingletonHolder {
        private static final ForegroundTracker INSTANCE = new ForegroundTracker();
    }

    /**
     * 获取 ForegroundTracker 的单例实例
     */
    public static ForegroundTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 设置是否抑制浮动窗口的显示
     *
     * @param floatSuppressed true 抑制浮动窗口，false 不抑制
     */
    public void setFloatSuppressed(boolean floatSuppressed) {
        this.floatSuppressed = floatSuppressed;
    }

    /**
     * 标记应用已进入后台
     */
    public void markEnteredBackground() {
        isInBackground = true;
    }

    /**
     * 注册 Activity 生命周期回调，用于跟踪前后台状态
     *
     * @param context 应用上下文
     */
    public void registerCallbacks(Application context) {
        // Register once per process; a second registration would run every show, hide and service
        // start twice.
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Activity 启动时，标记应用不再处于后台状态
                isInBackground = false;
                activityCount.getAndIncrement();
                if(activityCount.get() > 0) {
                    AudioFocusHelper.getInstance().setListener((AudioFocusHelper.FocusListener) null);
                    if (AppStatsHolder.FloatWindowState.isFloatEnabledAndValid()) {
                        ProcessProtectService.start(activity.getApplicationContext(), "");
                        // 如果浮动窗口未被抑制，显示悬浮窗
                        if (!floatSuppressed) {
                            // Passes the Application rather than the Activity, unlike the path
                            // taken when the last activity stops.
                            AppExitManager.getInstance().showFloat(context);
                        }
                    }else {
                        AppExitManager.getInstance().hideFloat();
                    }
                }
                // 如果浮动窗口被抑制，隐藏悬浮窗
                if (floatSuppressed) {
                    // Runs whether or not the float check passed, so with suppression on every
                    // start ends with the float hidden.
                    AppExitManager.getInstance().hideFloat();
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Activity 停止时，减少激活组件计数
                activityCount.getAndDecrement();
                // 所有 Activity 都停止时，按悬浮窗开关显示或隐藏悬浮窗
                if (activityCount.get() == 0) {
                    // Example: with two activities started and then both stopped, the count goes
                    // 2, 1, 0, and only the second stop passes this check.
                    boolean floatEnabled = AppStatsHolder.FloatWindowState.isFloatEnabledAndValid();
                    // 未标记进入后台时显示悬浮窗
                    if (floatEnabled &&!isInBackground) {
                        // Skipped when markEnteredBackground ran after the last start, leaving the
                        // float in its current state.
                        AppExitManager.getInstance().showFloat(activity);
                    }
                    if(!floatEnabled){
                        AppExitManager.getInstance().hideFloat();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
