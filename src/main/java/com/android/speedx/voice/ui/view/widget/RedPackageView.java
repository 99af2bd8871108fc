/*
 * A RelativeLayout widget that inflates one child layout, decides whether it should be visible,
 * runs a countdown label, and opens one of two dialogs when tapped. Visibility rests on
 * isAvailable, which needs the remote config switch to be open, FlagStore.isFlagB to be false, and
 * the server time minus the flag time to fall within the configured valid time. restoreCountDown
 * runs during construction and only hides things; updateCountDown is what starts the ticking task,
 * registered with DelayedTaskScheduler under id 1005, which cancelCountDown removes.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.utils.AppStatsHolder.FlagStore;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.TimedItem;
import com.free.common.config.AppContext;
import com.free.common.utils.DateUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ActivityStack;

public class RedPackageView extends RelativeLayout {
    public static final String LOG_TAG = StringFogHelper.encode("Eh4DBzA8FiYhKwcWJSoA");

    public RedPackageView(Context context) {
        super(context);
        initView(context);
    }

    public RedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RedPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private View rootView;
    private TextView countDownText;

    private void initView(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the child gets layout
        // params generated by this RelativeLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_view_red_package_view, this, false);
        countDownText = rootView.findViewById(R.id.voice_view_red_package_count_down_tv);

        addView(rootView);

        // Runs before any ticking exists: it can hide the whole view or just the label, but never
        // starts a countdown.
        restoreCountDown();

        bindClickListener();
    }

    private void bindClickListener() {
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRedPackageClick();
            }
        });
    }

    private void onRedPackageClick() {
        EventReporter.reportEventWithLabel(StringFogHelper.encode("PShAFjAoDS4RJSANKxMwHw"), StringFogHelper.encode("PBomAiYvAS8DKw"));

        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        // Availability is checked again at tap time because the config or elapsed time may have
        // changed since visibility was last set; an unavailable tap shows a throttled toast and
        // hides the view.
        if (!isAvailable(remoteConfig)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode("INXA6dKR48a/mejgzIfW7LXmy/jJoMXdx8edQx4CD0zq7Iv23NmhpODeyIbxvIbLw4/6wZWW5KqWyZw="));

            setVisibility(GONE);
            return;
        }

        // When FlagStore.isFlagA is true, the countdown is skipped and the success dialog opens
        // directly.
        if (FlagStore.isFlagA()) {
            openRedPackagePage();
        } else {
            long flagTime = FlagStore.getFlagTimeOrNow();
            // Elapsed seconds uses the local clock and abs, so a flag time 10,000 ms in the future
            // also counts as 10 seconds elapsed.
            long deltaTime = Math.abs(System.currentTimeMillis() - flagTime) / 1000;
            //先判断倒计时，倒计时没完则倒计时对话框，倒计时完了则领取红包
            if (deltaTime < ActiveRemoteConfig.RedPackageHelper.getCountDownInterval(remoteConfig)) {
                showRedPackageDialog();
            } else {
                openRedPackagePage();
            }
        }
    }

    private void showRedPackageDialog() {
        // Both dialogs attach to the activity on top of ActivityStack, not to this view's own
        // context.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        RedPackageCountDownDialog.showCountDown(activity);
    }

    private void openRedPackagePage() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        RedPackageSuccessDialog.createAndShow(activity);
    }

    private void restoreCountDown() {
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        long countDownInterval = ActiveRemoteConfig.RedPackageHelper.getCountDownInterval(remoteConfig);

        if (!isAvailable(remoteConfig)) {
            setVisibility(GONE);
        } else {
            long flagTime = FlagStore.getFlagTimeOrNow();
            long deltaTime = Math.abs(System.currentTimeMillis() - flagTime) / 1000;
            // The comparison is strict, so an elapsed time exactly equal to the interval keeps the
            // label visible.
            if (deltaTime > countDownInterval) {
                countDownText.setVisibility(GONE);
            }
        }
    }

    /**
     * Computes the remaining seconds, shows them, then starts the ticking task; for example, an
     * interval of 300 and 120 elapsed leaves 180 s, so the label shows formatDuration(180) and the
     * task runs for 180,000 ms.
     */
    public void updateCountDown() {
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        long countDownInterval = ActiveRemoteConfig.RedPackageHelper.getCountDownInterval(remoteConfig);

        if (!isAvailable(remoteConfig)) {
            setVisibility(GONE);
            return;
        }

        long flagTime = FlagStore.getFlagTimeOrNow();
        long currentTime = System.currentTimeMillis();
        long deltaTime = Math.abs(currentTime - flagTime) / 1000;

        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("fxsFGgguRAUfLRQPJg8SMB0cKT8MLAAIZRwJGQw1SXI7LBlnIQwcJQ9UTjcNKBoxC1oGKgsbLh0aW3g=") + flagTime + StringFogHelper.encode("VjkZOQ8HLRwSAgELGyQJZhYIQzoWKx0=") + currentTime + StringFogHelper.encode("VjkAIgYPD0U8CkU2OSkmFT0LJD06FzBdNQ==") + deltaTime + StringFogHelper.encode("VjkvAiYMKj8QMDcWKD4WDipBcg==") + countDownInterval);
        // Once the countdown has expired only the label is hidden; the view itself keeps its
        // current visibility.
        if (deltaTime > countDownInterval) {
            countDownText.setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            countDownInterval -= deltaTime;

            LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("CxwKFh0cRA0ABg4JIUlAKgAfPV1FBwEfAQ0lHRk4") + countDownInterval);

            countDownText.setText(String.format(StringFogHelper.encode("OkADc3I="), DateUtils.formatDuration(countDownInterval)));
            // The remaining time is kept in seconds here and converted to milliseconds for the
            // scheduler.
            startCountDown(countDownInterval * 1000);
        }
    }

    /**
     * Has three gates in order: the config switch, FlagStore.isFlagB, and the validity window; the
     * first one that fails returns false.
     */
    private boolean isAvailable(ActiveRemoteConfig remoteConfig) {
        if (!ActiveRemoteConfig.RedPackageHelper.open(remoteConfig)) {
            return false;
        }

        if (FlagStore.isFlagB()) {
            return false;
        }

        long validTime = ActiveRemoteConfig.RedPackageHelper.getValidTime(remoteConfig);

        long currentTime = AppContext.getInstance().getServerTime();
        long flagTime = FlagStore.getFlagTimeOrNow();
        // Uses server time rather than System.currentTimeMillis and takes no abs, so a flag time
        // in the future gives a negative delta and passes the check.
        long deltaTime = currentTime - flagTime;

        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("HgRADBoNRCYfLRQPJg8SX1FPQ0c=") + currentTime + StringFogHelper.encode("VlVPWEhVRw==") + flagTime + StringFogHelper.encode("VlVPTUMIICYWAktFVUdH") + validTime + StringFogHelper.encode("VlVPWEhGADYENgwNNgsY") + deltaTime / 1000);
        // validTime is in seconds, so 86400 allows a window of 86,400,000 ms.
        return deltaTime <= validTime * 1000;
    }

    private void startCountDown(long durationInMillis) {
        // Uses the same id 1005 that cancelCountDown removes, with the total duration and a 1000
        // ms step; onTick hides the label and onTickAt rewrites it from the remaining milliseconds
        // converted to whole seconds.
        DelayedTaskScheduler.getInstance().addTask(new TimedItem(1005, durationInMillis, 1000) {
            @Override
            public void onTick() {
                countDownText.setVisibility(GONE);
            }

            @Override
            public void onTickAt(long millisUntilFinished) {
                countDownText.setText(String.format(StringFogHelper.encode("OkADc3I="), DateUtils.formatDuration(millisUntilFinished / 1000)));
            }
        });
    }

    public void cancelCountDown() {
        DelayedTaskScheduler.getInstance().removeTask(1005);
    }

    /**
     * Toggles only the whole view; the label and any running countdown are left as they are.
     */
    public void refreshVisibility() {
        if (!isAvailable(AppDataManager.getInstance().getRemoteConfig())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
