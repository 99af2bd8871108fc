/*
 * A home-screen widget shows three earn tasks (voice, background, reward video), each with
 * progress, a button and a claim flow, and hides itself once all are done or the earn SDK reports
 * a money limit. Nothing is bound until refresh() runs; it checks remote config and EarnSdk, then
 * calls the three bind methods. Each bind method reads counters from AppStatsHolder stores,
 * renders its row and attaches a click handler. Claims go through an EarnSdk task callback whose
 * result opens a GoldRewardDialog and then re-runs the same bind method. Every bind method also
 * feeds the shared done flags and counter that hideIfAllDone() checks.
 */
package com.android.speedx.voice.ui.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.VipUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.taldera.earn.main.EarnSdk;
import com.taldera.earn.main.bean.GoldParameterHelper;
import com.taldera.earn.main.bean.TaskResult;
import com.taldera.earn.main.callback.TaskListener;
import com.seltalia.coin.view.GoldRewardDialog;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

public class EarnTaskItemView extends FrameLayout {

    private View voiceRoot;
    private TextView voiceCompleteText;
    private ProgressBar voiceProgress;
    private TextView voiceLimitText;
    private TextView voiceButton;

    private View backgroundRoot;
    private TextView backgroundCompleteText;
    private ProgressBar backgroundProgress;
    private TextView backgroundLimitText;
    private TextView backgroundButton;

    private View videoRoot;
    private TextView videoCompleteText;
    private ProgressBar videoProgress;
    private TextView videoLimitText;
    private TextView videoButton;

    /**
     * Incremented by each bind that finds its task finished; it is only ever logged, never reset,
     * and never compared with anything.
     */
    private int completedTaskCount = 0;
    /**
     * Set once the matching bind method sees a finished task; hideIfAllDone() hides the whole view
     * only when all three are true.
     */
    private boolean voiceDone = false;
    private boolean backgroundDone = false;
    private boolean videoDone = false;
    /**
     * Holds the live video cooldown timer so a later bindVideoTask() or cancelCountDown() can stop
     * it before another one starts.
     */
    private CountDownTimer countDownTimer;

    /**
     * Goals per task: 5 voice completions, 3 background completions and 5 watched videos.
     */
    public static final int VOICE_TASK_GOAL = 5;
    public static final int BACKGROUND_TASK_GOAL = 3;
    public static final int VIDEO_TASK_GOAL = 5;

    /**
     * Thirty-second cooldown between video rewards, written as the literal 30000 in the video
     * methods.
     */
    public static final int COUNTDOWN_MILLIS = 30_000;


    public EarnTaskItemView(Context context) {
        super(context);
        initViews(context);
    }

    public EarnTaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EarnTaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout without a parent and adds it as the only child, then caches every row's
     * views; all three constructors end here, so the fields are ready before refresh() can run.
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_earn_task_item, null, false);
        voiceRoot = view.findViewById(R.id.voice_earn_task_unlock_voice_root);

        voiceCompleteText = view.findViewById(R.id.voice_earn_task_unlock_voice_complete_tv);
        voiceProgress = view.findViewById(R.id.voice_earn_task_unlock_voice_pb);
        voiceLimitText = view.findViewById(R.id.voice_earn_task_unlock_voice_limit_tv);
        voiceButton = view.findViewById(R.id.voice_earn_Task_unlock_voice_btn);

        backgroundRoot = view.findViewById(R.id.voice_earn_task_unlock_bg_root);
        backgroundCompleteText = view.findViewById(R.id.voice_earn_task_unlock_bg_complete_tv);
        backgroundProgress = view.findViewById(R.id.voice_earn_task_unlock_bg_pb);
        backgroundLimitText = view.findViewById(R.id.voice_earn_task_unlock_bg_limit_tv);
        backgroundButton = view.findViewById(R.id.voice_earn_task_unlock_bg_btn);

        videoRoot = view.findViewById(R.id.voice_earn_task_video_root);
        videoCompleteText = view.findViewById(R.id.voice_earn_task_video_complete_tv);
        videoProgress = view.findViewById(R.id.voice_earn_task_video_pb);
        videoLimitText = view.findViewById(R.id.voice_earn_task_video_limit_tv);
        videoButton = view.findViewById(R.id.voice_earn_task_video_tv_btn);
        addView(view);
    }

    /**
     * Shows the tasks only when remote config enables net earning and
     * EarnSdk.reachesMoneyLimit(100) is false; otherwise the whole widget is set GONE and no row
     * is bound.
     */
    private void updateTaskVisibility() {
        boolean netEarnOpen = ActiveRemoteConfig.CommonConfigHelper.isOpenNetEarn(AppDataManager.getInstance().getRemoteConfig());

        if (netEarnOpen && !EarnSdk.reachesMoneyLimit(100)) {
            bindVoiceTask();
            bindBackgroundTask();
            bindVideoTask();
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Called at the start of every bind, so the view hides as soon as the last done flag is set or
     * the 150 limit check passes; it never makes the view visible again.
     */
    private void hideIfAllDone() {

        logDebug(StringFogHelper.decrypt("") + completedTaskCount);
        logDebug(StringFogHelper.decrypt("") + voiceDone
                + StringFogHelper.decrypt("") + backgroundDone
                + StringFogHelper.decrypt("") + videoDone);

        if ((backgroundDone && voiceDone && videoDone) || EarnSdk.reachesMoneyLimit(150)) {
            setVisibility(GONE);
        }

    }

    /**
     * The background task counts two separate string counters together, so one completion of each
     * gives completeNum 2, which is still below the goal of 3.
     */
    private void bindBackgroundTask() {

        hideIfAllDone();

        int taskState = AppStatsHolder.KeyedCounterStore.getKeyedCount(StringFogHelper.decrypt(""));
        int completeNum = AppStatsHolder.StringCounterStore.getStringCount(StringFogHelper.decrypt(""))
                + AppStatsHolder.StringCounterStore.getStringCount(StringFogHelper.decrypt(""));

        // task state: 0 in progress, 1 reward ready, 2 reward claimed
        if (taskState == 0 && (completeNum >= 3 || VipUtils.isVip())) {
            AppStatsHolder.KeyedCounterStore.setKeyedCount(StringFogHelper.decrypt(""), 1);
            bindBackgroundTask();
            return;
        }

        backgroundProgress.setProgress(completeNum);
        backgroundProgress.setMax(3);

        logDebug(StringFogHelper.decrypt("") + taskState);

        if (taskState == 0) {
            backgroundButton.setText(StringFogHelper.decrypt(""));
        } else if (taskState == 1) {
            backgroundButton.setText(StringFogHelper.decrypt(""));
        } else if (taskState == 2) {
            // A claimed task (state 2) and any state outside 0 to 2 both hide the row and count as
            // done.
            completedTaskCount++;
            this.backgroundDone = true;
            backgroundRoot.setVisibility(GONE);
        } else {
            backgroundRoot.setVisibility(GONE);
            completedTaskCount++;
            backgroundDone = true;
        }

        backgroundCompleteText.setText(completeNum + "");
        backgroundLimitText.setText(StringFogHelper.decrypt(""));

        // The listener is attached even when the row is hidden, so a later bind after a claim can
        // reuse the same handler.
        backgroundRoot.setOnClickListener(this::onBackgroundTaskClick);
    }

    /**
     * A click claims the reward only in state 1, while state 0 shows a throttled toast and state 2
     * does nothing.
     */
    private void onBackgroundTaskClick(View view) {
        int taskState = AppStatsHolder.KeyedCounterStore.getKeyedCount(StringFogHelper.decrypt(""));
        if (taskState == 1) {

            // The state is set to claimed before the SDK callback is registered, so a second tap
            // while the claim is pending falls into no branch.
            AppStatsHolder.KeyedCounterStore.setKeyedCount(StringFogHelper.decrypt(""), 2);

            EarnSdk.setTaskStateCallback(StringFogHelper.decrypt(""), new TaskListener() {
                @Override
                public void onTaskResult(TaskResult taskResult) {
                    // Shows the earned amount, then re-binds; with state 2 that re-bind hides the
                    // row and marks the background task done.
                    claimReward(StringFogHelper.decrypt(""), taskResult.getMoney());
                    bindBackgroundTask();
                }

                @Override
                public void onTaskProgress(int progress, String message) {
                    // Any progress report from the SDK hides the row at once, ahead of the result
                    // callback.
                    backgroundRoot.setVisibility(GONE);
                }

            });

        } else if (taskState == 0) {
            ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
        }
    }

    private void bindVideoTask() {

        // Cancels an earlier cooldown timer first, so repeated binds never leave two timers
        // writing to the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        hideIfAllDone();

        int current = AppStatsHolder.KeyedCounterStore.getKeyedCountB(StringFogHelper.decrypt(""));

        // Five or more watched videos hides the row and marks it done, but the code below still
        // sets the text, progress and timer.
        if (current >= 5) {
            videoRoot.setVisibility(GONE);
            completedTaskCount++;
            videoDone = true;
            hideIfAllDone();
        }
        videoCompleteText.setText(current + "");
        videoLimitText.setText(StringFogHelper.decrypt(""));

        videoProgress.setMax(5);
        videoProgress.setProgress(current);

        // Despite its name, this value is the time elapsed since the stored timestamp, not the
        // time remaining.
        long videoLimitTimeRemaining = System.currentTimeMillis() - AppStatsHolder.KeyedCounterStore.getKeyedTime(StringFogHelper.decrypt(""));

        logDebug(StringFogHelper.decrypt("") + current);
        logDebug(StringFogHelper.decrypt("") + videoLimitTimeRemaining);

        // A cooldown runs only when the stored timestamp is between 0 and 30 seconds in the past;
        // for example, 12000 ms elapsed gives a timer for the remaining 18000 ms.
        if (videoLimitTimeRemaining > 0 && videoLimitTimeRemaining <= 30000) {
            long endTime = 30000;
            long currentTime = videoLimitTimeRemaining;
            long remaining = endTime - currentTime;

            countDownTimer = new CountDownTimer(remaining, 1000) {
                public void onTick(long millisUntilFinished) {
                    videoButton.setText((millisUntilFinished / 1000) + StringFogHelper.decrypt(""));
                    // Each tick moves the stored timestamp 1000 ms further back, so the persisted
                    // time moves forward with the visible countdown.
                    long nextTime = AppStatsHolder.KeyedCounterStore.getKeyedTime(StringFogHelper.decrypt("")) - 1000;
                    AppStatsHolder.KeyedCounterStore.setKeyedTime(StringFogHelper.decrypt(""), nextTime);
                }

                public void onFinish() {
                    logDebug(StringFogHelper.decrypt(""));
                    // On finish the stored timestamp is set exactly 30 seconds in the past, so a
                    // later bind or click sees the cooldown as over.
                    AppStatsHolder.KeyedCounterStore.setKeyedTime(StringFogHelper.decrypt(""), System.currentTimeMillis() - 30000);
                    videoButton.setText(StringFogHelper.decrypt(""));
                }
            }.start();
        } else {
            videoButton.setText(StringFogHelper.decrypt(""));
        }


        videoButton.setOnClickListener(this::onVideoTaskClick);

    }

    /**
     * An ad is allowed when the elapsed time is under one second or at least 30 seconds; for
     * example, 500 ms passes, 12000 ms shows the toast, and a negative value from a future
     * timestamp also shows the toast.
     */
    private void onVideoTaskClick(View view) {
        long videoLimitTimeRemaining = System.currentTimeMillis() - AppStatsHolder.KeyedCounterStore.getKeyedTime(StringFogHelper.decrypt(""));

        logDebug(StringFogHelper.decrypt("") + videoLimitTimeRemaining);

        if (videoLimitTimeRemaining >= 0 && (videoLimitTimeRemaining < 1000 || videoLimitTimeRemaining >= 30_000)) {
            showRewardVideoAd();
        } else {
            ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
        }

    }

    /**
     * The loading dialog is dismissed on both load success and load error, so it never stays up
     * after either load callback.
     */
    private void showRewardVideoAd() {

        LoadingDialogManager.getInstance().showWithOptions(getContext(), true, StringFogHelper.decrypt(""));

        AdHelper.loadAd(getContext(), StringFogHelper.decrypt(""), new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder holder) {
                LoadingDialogManager.getInstance().dismissDelayed();
                // Releases the ready holder straight away; the reward path depends only on
                // onFinished.
                holder.release();
            }

            @Override
            public void onError(String error) {
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onExposed() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onFinished(boolean granted) {
                // Nothing is credited unless the ad reports the reward as granted.
                if (!granted) {
                    return;
                }
                EarnSdk.setTaskStateCallback(StringFogHelper.decrypt(""), new TaskListener() {
                    @Override
                    public void onTaskResult(TaskResult taskResult) {
                        // The watched count is raised before the dialog and the re-bind, so
                        // bindVideoTask() reads the new total.
                        AppStatsHolder.KeyedCounterStore.incrementKeyedCount(StringFogHelper.decrypt(""));

                        claimReward(StringFogHelper.decrypt(""), taskResult.getMoney());
                        bindVideoTask();
                    }

                    @Override
                    public void onTaskProgress(int progress, String message) {
                        videoRoot.setVisibility(GONE);
                    }

                });
            }
        });

    }

    /**
     * Same flow as the background task, but with a single counter and a goal of 5.
     */
    private void bindVoiceTask() {
        hideIfAllDone();

        int taskState = AppStatsHolder.KeyedCounterStore.getKeyedCount(StringFogHelper.decrypt(""));

        int completeNum = AppStatsHolder.StringCounterStore.getStringCount(StringFogHelper.decrypt(""));

        logDebug(StringFogHelper.decrypt("") + completeNum + StringFogHelper.decrypt("") + "");

        // State 0 with five completions or VIP is promoted to state 1, then the method re-binds
        // once so the ready label shows.
        if (taskState == 0 && (completeNum >= 5 || VipUtils.isVip())) {
            AppStatsHolder.KeyedCounterStore.setKeyedCount(StringFogHelper.decrypt(""), 1);
            bindVoiceTask();
            return;
        }

        logDebug(StringFogHelper.decrypt("") + taskState);

        if (taskState == 0) {
            voiceButton.setText(StringFogHelper.decrypt(""));
        } else if (taskState == 1) {
            voiceButton.setText(StringFogHelper.decrypt(""));
        } else if (taskState == 2) {
            completedTaskCount++;
            voiceDone = true;
            voiceRoot.setVisibility(GONE);
        } else {
            voiceRoot.setVisibility(GONE);
            voiceDone = true;
            completedTaskCount++;
        }

        voiceCompleteText.setText(completeNum + "");
        voiceLimitText.setText(StringFogHelper.decrypt(""));
        voiceProgress.setProgress(completeNum);

        voiceProgress.setMax(5);

        voiceRoot.setOnClickListener(this::onVoiceTaskClick);


    }

    /**
     * Mirrors onBackgroundTaskClick(): the state becomes claimed before the SDK callback, the
     * result opens the dialog, and the re-bind hides the row.
     */
    private void onVoiceTaskClick(View view) {
        int taskState = AppStatsHolder.KeyedCounterStore.getKeyedCount(StringFogHelper.decrypt(""));
        if (taskState == 1) {

            AppStatsHolder.KeyedCounterStore.setKeyedCount(StringFogHelper.decrypt(""), 2);

            EarnSdk.setTaskStateCallback(StringFogHelper.decrypt(""), new TaskListener() {
                @Override
                public void onTaskResult(TaskResult taskResult) {
                    claimReward(StringFogHelper.decrypt(""), taskResult.getMoney());

                    bindVoiceTask();
                }

                @Override
                public void onTaskProgress(int progress, String message) {
                    voiceRoot.setVisibility(GONE);
                }

            });

        } else if (taskState == 0) {
            ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
        }
    }

    /**
     * Close handler for the reward dialog; closing it triggers no further work.
     */
    private static void noOp() {
    }


    //regin 公共方法

    public void refresh() {
        updateTaskVisibility();
    }

    /**
     * Call when the widget leaves the screen so the timer stops writing button text and shifting
     * the stored timestamp.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void logDebug(String msg) {
        LogUtils.logDebugChunkedAlt(StringFogHelper.decrypt("") + msg);
    }

    /**
     * Wraps the amount and label in a GoldParameterHelper with its flag set to true, then shows
     * the reward dialog on this view's context.
     */
    public void claimReward(String content, int gold) {
        GoldParameterHelper parameterHelper = new GoldParameterHelper(gold, content, true);

        GoldRewardDialog.show(getContext(), parameterHelper, (GoldRewardDialog.OnCloseListener) () -> noOp());
    }


    //endregin

}
