/*
 * Drives UserRegressActivity and RedPackageSuccessDialog from application-wide activity lifecycle
 * callbacks that onReset installs at construction. Each started activity is classified, and code
 * 200 shows the dialog. The first start of a foreground session may relaunch the splash;
 * otherwise, unless that start hit the pending target, its canonical name is dispatched as JSON,
 * so createGate's chain decides whether onResult runs. onResult launches the page via setup on a
 * target match, or sets pendingShow so checkTarget launches it on a later start of that target.
 */
package com.android.speedx.voice.feature.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.feature.base.BaseModule;
import com.android.speedx.voice.validation.check.CheckChain;
import com.android.speedx.voice.validation.check.CheckConfig;
import com.android.speedx.voice.validation.check.IntRangeCheck;
import com.android.speedx.voice.validation.check.LongValueCheck;
import com.android.speedx.voice.validation.check.NetworkCheck;
import com.android.speedx.voice.validation.check.ObjectFlagCheck;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BaseKotlinActivity;
import com.android.speedx.voice.ui.view.activity.MainActivity;
import com.android.speedx.voice.ui.view.activity.SplashActivity;
import com.android.speedx.voice.ui.view.activity.UserRegressActivity;
import com.android.speedx.voice.ui.view.widget.RedPackageSuccessDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.LifecycleCallbacks;
import com.free.common.config.AppContext;
import com.free.common.init.AppInitializer;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegressModule extends BaseModule {

    public static final String KEY = StringFogHelper.encode("");
    /**
     * Static, so it is taken once when the class initializes; createGate measures its 30 s
     * start-up window from here.
     */
    public static final long launchTime = System.currentTimeMillis();
    /**
     * When true, onActivityStarted returns after its timestamp bookkeeping, before any splash
     * relaunch, target check or dispatch.
     */
    public static boolean splashShown = false;

    /**
     * Set by onResult when the dispatched activity is not the target; checkTarget consumes it, and
     * going to background clears it.
     */
    private boolean pendingShow = false;
    private boolean enabled = true;

    /**
     * Only ever set true, in createGate's second branch; afterwards starts and stops record an
     * extra timestamp.
     */
    private boolean regressShown = false;
    private static final long SHOW_DELAY_MS = 30000; // 30 秒

    public UserRegressModule(Context context, String tag) {
        super(context, tag);
    }

    /**
     * 构建校验链：网络、远程开关、每日次数和展示间隔
     */
    @Override
    public CheckChain createGate() {
        CheckConfig config = new CheckConfig.ConfigBuilder()
                .setKey(StringFogHelper.encode(""))
                .setTitle(StringFogHelper.encode("")).build();

        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();

        // Network check first, then the remote switch check fed with the config object and open
        // flag from one config snapshot.
        CheckChain checkChain = CheckChain.forConfig(config).add(NetworkCheck.forConfig(config))
                .add(ObjectFlagCheck.forObject(ActiveRemoteConfig.UserRegressHelper.getConfig(remoteConfig),ActiveRemoteConfig.UserRegressHelper.open(remoteConfig), true, config));

        int dayCount = ActiveRemoteConfig.UserRegressHelper.getDayCount(remoteConfig);
        // Despite its name this local holds a daily event count, passed to IntRangeCheck with the
        // configured dayCount.
        int timestamp = AppStatsHolder.TimestampStore.getDailyEventCount(StringFogHelper.encode(""));

        checkChain.add(IntRangeCheck.forRange(dayCount, timestamp, config));

        boolean canShow = AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""));
        long current = System.currentTimeMillis();

        LogUtils.logDebugTagged(getTag(),
                StringFogHelper.encode("") + canShow+ StringFogHelper.encode("")+MainActivity.sReadyForInteraction+ StringFogHelper.encode("")+Math.abs(launchTime - current));
        // 未标记过 或者 主页未就绪且启动不足30s
        if (!canShow || !MainActivity.sReadyForInteraction && Math.abs(launchTime - current) < SHOW_DELAY_MS) {
            AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));
            LogUtils.logDebugTagged(getTag(),
                    StringFogHelper.encode(""));

            if (AppStatsHolder.TimestampStore.getTimestamp(StringFogHelper.encode("")) == 0) {
                AppStatsHolder.TimestampStore.recordTimestamp(StringFogHelper.encode(""));
            }

            // The configured interval is scaled by 1000L, so it is passed in milliseconds as a
            // long: 3600 becomes 3,600,000.
            checkChain.add(LongValueCheck.forValueRange(ActiveRemoteConfig.UserRegressHelper.getShowInterval(remoteConfig) * 1000L, config,
                    AppStatsHolder.TimestampStore.getTimestamp(StringFogHelper.encode(""))));
        } else {
            regressShown = true;
            LogUtils.logDebugTagged(getTag(),
                    StringFogHelper.encode(""));
            checkChain.add(LongValueCheck.forValueRange(ActiveRemoteConfig.UserRegressHelper.getShowInterval(remoteConfig) * 1000L, config,
                    AppStatsHolder.TimestampStore.getTimestamp(KEY)));
        }
        return checkChain;
    }

    @Override
    public void onReset() {
        // Runs from the BaseModule constructor, before this class's field initializers; the
        // callbacks touch this instance's fields only later. Each constructed instance registers
        // its own callbacks.
        LogUtils.logDebugTagged(getTag(),
                StringFogHelper.encode("") + ActiveRemoteConfig.UserRegressHelper.getConfig(AppDataManager.getInstance().getRemoteConfig()));

        AppInitializer.getInstance().getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacks() {

            // Starts minus stops seen since registration; 1 on a start marks the first visible
            // activity of a foreground session.
            private int startedCount = 0; // 已启动的页面数
            private String lastCanonicalName;

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                int type = classifyActivity(activity);
                LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + type);

                // Only 200 passes every classification check; setFlagC comes first, and
                // classifyActivity returns 307 whenever isFlagC reports true.
                if (type == 200) {
                    AppStatsHolder.FlagStore.setFlagC();
                    RedPackageSuccessDialog.createAndShow(activity);
                }


                if (startedCount != 1) {
                    AppStatsHolder.TimestampStore.recordTimestamp(StringFogHelper.encode(""));

                    if (regressShown) {
                        AppStatsHolder.TimestampStore.recordTimestamp(StringFogHelper.encode(""));
                    }
                }

                if (splashShown) {
                    return;
                }
                // Returning after starting SplashActivity means this start is neither
                // target-checked nor dispatched.
                if (startedCount == 1) {
                    // 应用进入前台回调

                    String canonicalName = activity.getClass().getName();
                    if (!(activity instanceof SplashActivity)
                            && !AppStatsHolder.PermissionChecker.isTier2Allowed()
                            && isSplashTarget(lastCanonicalName, canonicalName,
                            activity)) {
                        SplashActivity.startWithExtra(AppContext.getInstance().getContext(), StringFogHelper.encode(""));
                        return;
                    }
                }

                String name = activity.getClass().getCanonicalName();
                // 当命中目标的后续的页面，不处理
                if (checkTarget(name)) {
                    return;
                }

                // A start that just showed the dialog is not recorded, so it cannot also trigger
                // dispatch.
                if (type != 200) {
                    recordActivity(activity, name, startedCount);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                lastCanonicalName = activity.getClass().getCanonicalName();
                // Resetting to 0 absorbs stops whose starts preceded registration, so the next
                // foreground start still reads 1.
                if (startedCount <= 0) {
                    // 应用退到后台
                    AppStatsHolder.TimestampStore.recordTimestamp(StringFogHelper.encode(""));
                    pendingShow = false;
                    enabled = false;
                    startedCount = 0;
                }

                if (regressShown) {
                    AppStatsHolder.TimestampStore.recordTimestamp(StringFogHelper.encode(""));
                }
            }
        });
    }

    /**
     * Returns the first matching code: name filters (301-304, 312), the red-package switch (305),
     * flags B, C, A (306, 307, 310), cooldown (309), expiry (308); only 200, when all pass, shows
     * the dialog.
     */
    private int classifyActivity(Activity activity) {
        String shortName = activity.getClass().getCanonicalName();
        String fullName = activity.getClass().getName();

        if (shortName == null) {
            return 301;
        }

        if (shortName.contains(StringFogHelper.encode(""))) {
            return 302;
        }

        if (shortName.contains(StringFogHelper.encode(""))) {
            return 302;
        }

        if (shortName.contains(StringFogHelper.encode(""))) {
            return 302;
        }

        if (!fullName.contains(StringFogHelper.encode(""))) {
            return 312;
        }

        if (shortName.contains(StringFogHelper.encode(""))) {
            return 303;
        }

        if (shortName.contains(StringFogHelper.encode(""))) {
            return 304;
        }

        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();

        if (!ActiveRemoteConfig.RedPackageHelper.open(remoteConfig)) {
            return 305;
        }

        if (AppStatsHolder.FlagStore.isFlagB()) {
            return 306;
        }

        if (AppStatsHolder.FlagStore.isFlagC()) {
            return 307;
        }

        if (AppStatsHolder.FlagStore.isFlagA()) {
            return 310;
        }

        // 超过了一定的事件间隔
        long lastTime = AppStatsHolder.FlagStore.getFlagTimeOrNow();
        long nowTime = System.currentTimeMillis();
        long threshold = ActiveRemoteConfig.RedPackageHelper.getCountDownInterval(remoteConfig);
        long delta = Math.abs(nowTime - lastTime) / 1000;
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + lastTime +
                StringFogHelper.encode("") + nowTime + StringFogHelper.encode("") + threshold + StringFogHelper.encode("") + delta / 1000);
        if (delta < threshold) {
            return 309;
        }

        long validTime = ActiveRemoteConfig.RedPackageHelper.getValidTime(remoteConfig);
        // 超过了有效时间
        long now = AppContext.getInstance().getTime();
        long lastFlagTime = AppStatsHolder.FlagStore.getFlagTimeOrNow();
        long delta2 = now - lastFlagTime;
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + now + StringFogHelper.encode("") + lastFlagTime
                +StringFogHelper.encode("") + validTime +StringFogHelper.encode("")
                + delta2 / 1000);
        // validTime is in seconds: with threshold 300 and validTime 600, 200 is reachable only
        // about 300 to 600 s after the flag time.
        if (delta2 > validTime * 1000) {
            return 308;
        }

        return 200;
    }

    private boolean isSplashTarget(String lastCanonicalName, String canonicalName,
            Activity activity) {
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + canonicalName);
        // True for any subclass of either base class; the name arguments only feed the log.
        return activity instanceof BaseActivity || activity instanceof BaseKotlinActivity;
    }

    private void recordActivity(Activity activity, String name, int startedCount) {
        AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""));

        // The JSON holds one pair with the canonical name, which onResult parses to compare with
        // the target.
        String json = JsonUtils.toJsonPair(StringFogHelper.encode(""), name);
        // Only a session's first start dispatches; delay 0 still posts, so dispatch runs after
        // this lifecycle callback returns.
        if (startedCount == 1) {
            // 第一次打开的时候进行展示
            dispatchDelayed(json, 0L);
        }
    }

    /**
     * 命中目标页面且有待展示时，展示回流页
     */
    private boolean checkTarget(String name) {
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        // The configured name is trimmed; without pendingShow a match returns false, so the start
        // proceeds normally.
        if (ActiveRemoteConfig.UserRegressHelper.getShowActivityName(remoteConfig).trim().equals(name) && pendingShow) {
            setup();
            pendingShow = false;
            enabled = false;
            return true;
        }

        return false;
    }

    /**
     * Private methods are not overridden, so this is separate from BaseModule's setup and does not
     * call onReset.
     */
    private void setup() {
        AppStatsHolder.TimestampStore.recordTimestamp(StringFogHelper.encode(""));
        // 记录展示次数
        AppStatsHolder.TimestampStore.recordDailyEvent(StringFogHelper.encode(""));

        AppInitializer.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserRegressActivity.start(AppInitializer.getInstance().getApplication());
            }
        }, 1000);

    }

    private void dispatchDelayed(String json, long delay) {
        // new Handler() binds to the calling thread's looper, here the main thread running the
        // lifecycle callbacks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatch(json);
            }
        }, delay);
    }

    @Override
    public void onResult(String json) {
        // 判断界面
        String activityName = "";
        // On a parse error activityName stays empty, so it matches only a blank configured name.
        try {
            JSONObject jsonObject = new JSONObject(json);
            activityName = jsonObject.optString(StringFogHelper.encode(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A miss leaves pendingShow set so checkTarget launches the page when the target starts
        // later this session.
        if (ActiveRemoteConfig.UserRegressHelper.getShowActivityName(AppDataManager.getInstance().getRemoteConfig()).trim().equals(activityName)) {
            pendingShow = false;
            enabled = false;
            setup();
        } else {
            pendingShow = true;
        }
    }

}
