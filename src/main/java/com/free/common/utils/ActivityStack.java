/*
 * Process-wide singleton that, once registered for lifecycle callbacks, keeps each Activity
 * created after registration and not yet destroyed in a map. It also tracks the latest created or
 * resumed activity as current. Entries are added in onActivityCreated and removed in
 * onActivityDestroyed under the same toString key. Callers can query the map by class name or
 * finish every tracked activity.
 */
package com.free.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 记录已创建未销毁的Activity与当前显示的Activity
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * LinkedHashMap keeps creation order. The key is activity.toString(), which both create and
     * destroy compute, so the two must stay in step.
     */
    private final Map<String, Activity> activityMap = new LinkedHashMap<>();
    private Activity currentActivity;

    /**
     * Holder idiom: the instance is built when getInstance first loads Holder, and class
     * initialisation runs once, so only one instance exists even if several threads make the first
     * call at the same time.
     */
    private static class Holder {
        static final ActivityStack instance = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return Holder.instance;
    }

    /**
     * Nothing is recorded until this runs, so activities created before the call never appear in
     * the map.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Returns the live map, not a copy, so any change the caller makes alters the tracked set.
     */
    public Map<String, Activity> getActivityMap() {
        return activityMap;
    }

    // 按类的完整名称判断是否有该Activity
    public boolean hasActivity(String className) {
        // Compares against getCanonicalName, so the argument must be the fully qualified name,
        // with dots for nested classes rather than the $ form.
        for (Activity activity : activityMap.values()) {
            if (activity.getClass().getCanonicalName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    // 关闭全部Activity（强制升级时退出应用）
    public void finishAllWithRetry() {
        // Iterates a snapshot so that entries removed by onActivityDestroyed cannot disturb the
        // loop. finish only requests the close, so each entry stays in the map until its destroy
        // callback arrives.
        for (Activity activity : new ArrayList<>(activityMap.values())) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityMap.put(activity.toString(), activity);
        // A new activity counts as current right away, before it reaches onActivityResumed.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityMap.remove(activity.toString());
        // Cleared only when the destroyed activity is the current one; otherwise the current
        // activity is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
