/*
 * Keeps static references to the app context and to recent activities, fed by Application
 * lifecycle callbacks that registerCallbacks installs. onActivityCreated records the new activity
 * as pending, and onActivityResumed records it as resumed and then clears the pending slot.
 * Readers fall back in a chain: getPendingActivity falls back to the resumed activity, and
 * getActiveContext falls back to appContext. Until registerCallbacks runs, every field stays null
 * and every getter returns null.
 */
package core.andrutil.nnad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ActivityTracker {
    /**
     * Holds the context passed to registerCallbacks as given, not its application context, and is
     * the last fallback of getActiveContext.
     */
    public static Context appContext = null;
    /**
     * Set by onActivityResumed under the class lock, or directly by setResumedActivity; the
     * callbacks shown leave it set through pause, stop and destroy.
     */
    public static Activity resumedActivity = null;
    /**
     * An activity that is created but not yet resumed; each onActivityResumed call resets it to
     * null.
     */
    public static Activity createdActivity = null;

    /**
     * @return 已经设为“当前”状态的Activity，该状态表示此Activity已经创建并启动完毕等待用户交互
     */
    public static Activity getResumedActivity() {
        synchronized (ActivityTracker.class) {
            return resumedActivity;
        }
    }

    public static void setResumedActivity(Activity activity) {
        resumedActivity = activity;
    }

    /**
     * The cast needs getApplicationContext() to return an Application, or a ClassCastException is
     * thrown. Each call adds one more listener to the Application.
     */
    public static void registerCallbacks(Context context) {
        appContext = context;
        ((Application) context.getApplicationContext())
            .registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void
                    onActivityCreated(Activity createdActivity, Bundle savedInstanceState) {
                        if (createdActivity != null) {
                            synchronized (ActivityTracker.class) {
                                setPendingActivity(createdActivity);
                            }
                        }
                    }

                    @Override public void onActivityStarted(Activity activity) {}

                    @Override
                    public void onActivityResumed(Activity resumedActivity) {
                        if (resumedActivity != null) {
                            synchronized (ActivityTracker.class) {
                                updateResumedActivity(resumedActivity);
                            }
                        }
                        // This runs even when the argument is null, so any resume callback clears
                        // the pending activity.
                        setPendingActivity(null);
                    }

                    @Override public void onActivityPaused(Activity activity) {}

                    @Override public void onActivityStopped(Activity activity) {}
                    @Override public void onActivityDestroyed(Activity activity) {}
                    @Override public void
                    onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
                });
    }

    /**
     * @return 当前“已处于活动（Activity）状态”的Activity或null。
     */
    public static Activity peekResumedActivity() {
        return resumedActivity;
    }

    public static Activity updateResumedActivity(Activity activity) {
        return resumedActivity = activity;
    }

    /**
     * @return 已创建但尚未进入resumed状态的Activity；没有时返回当前resumed的Activity，可能为null。
     */
    public static Activity getPendingActivity() {
        synchronized (ActivityTracker.class) {
            // For example, after onActivityCreated(A) and before A resumes, this returns A; once A
            // resumes, the pending slot is null and A comes back through getResumedActivity.
            if (null != createdActivity) {
                return createdActivity;
            } else {
                return getResumedActivity();
            }
        }
    }

    public static Activity setPendingActivity(Activity activity) {
        return createdActivity = activity;
    }

    /**
     * @return 当前resumed的Activity；没有时返回appContext。
     */
    public static Context getActiveContext() {
        synchronized (ActivityTracker.class) {
            // Returns null only when no activity has resumed and registerCallbacks was never
            // called.
            return resumedActivity != null ?resumedActivity : appContext;
        }
    }

    /**
     * @return app主Context
     */
    public static Context getAppContext() {
        return appContext;
    }
}
