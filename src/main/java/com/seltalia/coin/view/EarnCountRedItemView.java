/*
 * Shows one timed reward slot whose state (counting, ready or done) is read from TaskStore under
 * its task id instead of being kept locally. bind stores the id, duration and callback, then
 * updateState chooses which of the acquire button, done button and countdown text is visible.
 * While counting, a CountDownTimer advances the stored cooldown each second and switches the slot
 * to ready when it ends. A click in the ready state shows a loading dialog and requests a rewarded
 * ad, and the ad's result leads to getReward, which stores the done state, registers an EarnSdk
 * task listener and refreshes the view. bind must run first, because updateState does nothing
 * while taskId is null or empty.
 */
package com.seltalia.coin.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.sdk.AdLoad;
import com.ad.sdk.listener.RewardListener;
import com.ad.sdk.callback.ReleaseCallback;
import com.gd.coin.R;
import com.taldera.earn.common.log.AppLogger;
import com.taldera.earn.main.EarnSdk;
import com.taldera.earn.main.bean.TaskResult;
import com.taldera.earn.main.callback.TaskListener;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.taldera.earn.main.util.TaskStore;

public class EarnCountRedItemView extends FrameLayout {
    private TextView acquireButton;
    private TextView alreadyButton;
    private TextView timeText;
    private ImageView iconView;

    /**
     * Caches the last state read from TaskStore; every check re-reads the store, so the store
     * stays the source of truth.
     */
    private int state = EarnCountRedView.STATE_READY;
    private CountDownTimer countDownTimer;
    /**
     * Full countdown length in milliseconds, derived from the seconds passed to bind.
     */
    private long countDownMillis;
    private String taskId = null;

    /**
     * Stays null until bind, and the done branch of updateState calls it, so bind has to come
     * first.
     */
    private RewardCallback callback;

    public EarnCountRedItemView(Context context) {
        super(context);
        initView(context);
    }

    public EarnCountRedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EarnCountRedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the item layout becomes
        // the single child of this FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.s_cui_earn_view_count_red_item, this, false);
        acquireButton = rootView.findViewById(R.id.earn_view_count_item_acquire_btn);
        alreadyButton = rootView.findViewById(R.id.earn_view_count_item_already_btn);
        timeText = rootView.findViewById(R.id.earn_view_count_item_time_tv);
        iconView = rootView.findViewById(R.id.earn_view_count_item_desc_tv);
        addView(rootView);
    }


    /**
     * Seconds become milliseconds here: a count of 120 gives a countDownMillis of 120000.
     */
    public void bind(int resId, String taskId, long count, RewardCallback cb) {
        this.taskId = taskId;
        this.countDownMillis = count * 1000L;
        this.callback = cb;
        iconView.setImageResource(resId);
        updateState();
    }

    private void updateState() {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        // A stored value other than the three known constants matches no branch, so the visibility
        // stays as it was, though the click listener is still set.
        this.state = getCurrentState();
        if (state == EarnCountRedView.STATE_COUNTING) {
            acquireButton.setVisibility(GONE);
            alreadyButton.setVisibility(GONE);
            timeText.setVisibility(VISIBLE);
            // startCountDown cancels any running timer first, so repeated updateState calls do not
            // stack timers.
            startCountDown();
        } else if (state == EarnCountRedView.STATE_READY) {
            acquireButton.setVisibility(VISIBLE);
            alreadyButton.setVisibility(GONE);
            timeText.setVisibility(GONE);
        } else if (state == EarnCountRedView.STATE_DONE) {
            acquireButton.setVisibility(GONE);
            alreadyButton.setVisibility(VISIBLE);
            // The icon is dimmed here, and nothing in this class restores its alpha.
            iconView.setAlpha(0.5f);
            timeText.setVisibility(GONE);
            // Fires on every updateState call that sees the done state, including the one right
            // after a reward, which is how the parent marks this slot finished.
            callback.onCountdownFinished();
        }
        // setOnClickListener replaces the previous listener, so setting it again on every update
        // does not add duplicates.
        setOnClickListener(v -> onItemClick(v));
    }

    private void onItemClick(View view) {
        // The state is re-read at click time so that a countdown finished since the last update is
        // taken into account.
        state = getCurrentState();
        if (state == EarnCountRedView.STATE_COUNTING) {
            showToast("\u518d\u7b49\u4e00\u4f1a\u5c31\u53ef\u4ee5\u9886\u53d6\u5956\u52b1\u4e86\u54e6~");
        } else if (state == EarnCountRedView.STATE_READY) {
            loadAdThenReward();
        } else if (state == EarnCountRedView.STATE_DONE) {
            showToast("\u5df2\u7ecf\u9886\u53d6\u4e86\u54e6~");
        }
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    private void loadAdThenReward() {
        // The listener below dismisses this dialog only from onError and onClosed; onResult leaves
        // it alone.
        LoadingDialogManager.getInstance().showWithOptions(getContext(), true, "\u6b63\u5728\u8bf7\u6c42\u5e7f\u544a...");
        if (AdLoad.isReady("")) {
            AdLoad.loadReward(getContext(), "", new RewardListener() {
                @Override
                public void onLoaded(ReleaseCallback adResult) {
                    adResult.release();
                }

                @Override
                public void onError(String error) {
                    LoadingDialogManager.getInstance().dismissDelayed();
                    showToast("\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25\u4e86\u54e6\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }

                @Override
                public void onClosed() {
                    LoadingDialogManager.getInstance().dismissDelayed();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onResult(boolean isFirst) {
                    // The reward is granted on any result, whatever the value of isFirst.
                    getReward();
                }
            });
        } else {
            AdLoad.loadReward(getContext(), "", new RewardListener() {
                @Override
                public void onLoaded(ReleaseCallback adResult) {
                    adResult.release();
                }

                @Override
                public void onError(String error) {
                    LoadingDialogManager.getInstance().dismissDelayed();
                    showToast("\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25\u4e86\u54e6\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }

                @Override
                public void onClosed() {
                    LoadingDialogManager.getInstance().dismissDelayed();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onResult(boolean isFirst) {
                    getReward();
                }
            });
        }
    }

    private void getReward() {
        // Storing done before updateState runs makes the refresh below switch to the done layout
        // and notify the parent.
        TaskStore.TaskStoreCompanion.setCompleteCount(taskId, EarnCountRedView.STATE_DONE);
        //设置回调
        EarnSdk.setTaskStateCallback(taskId, new TaskListener() {
            @Override
            public void onTaskProgress(int currentStep, String taskName) {

            }

            @Override
            public void onTaskResult(TaskResult result) {
                // Hands the result to the parent together with this slot's task id, whenever
                // EarnSdk invokes the listener, which can be after getReward has returned.
                callback.onRewardGranted(taskId, result);
            }
        });
        updateState();
    }


    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The stored cooldown is subtracted from a millisecond total, so it is read as elapsed
        // milliseconds.
        long countDownTime = TaskStore.TaskStoreCompanion.getCooldown(taskId);
        // With a count of 120 and a stored cooldown of 30000, diff is 90000 and the timer runs for
        // 90 seconds.
        long diff = countDownMillis - countDownTime;
        // If the time has already run out, the slot goes straight to ready; the nested updateState
        // call stops re-entering only if the store then reports STATE_READY.
        if (diff <= 0) {
            TaskStore.TaskStoreCompanion.setCompleteCount(taskId, EarnCountRedView.STATE_READY);
            updateState();
            return;
        }
        AppLogger.INSTANCE.debug("setCountTimeTime mCountDownTime = " + countDownMillis + ",taskId = " + taskId + ",diff = " + diff + ",countDownTime = " + countDownTime);
        // The 1000 ms interval pairs with advanceCooldown being called once on each tick.
        countDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //打印倒计时
                timeText.setText(formatTime(millisUntilFinished / 1000) + "");
                TaskStore.TaskStoreCompanion.advanceCooldown(taskId);
            }

            @Override
            public void onFinish() {
                // When the timer ends, the slot becomes ready and updateState shows the acquire
                // button again.
                TaskStore.TaskStoreCompanion.setCompleteCount(taskId, EarnCountRedView.STATE_READY);
                updateState();
            }
        };
        countDownTimer.start();
    }

    private int getCurrentState() {
        return TaskStore.TaskStoreCompanion.getCompleteCount(taskId);
    }

    public void refresh() {
        updateState();
    }

    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Pads minutes and seconds to two digits: 125 gives 02:05 and 600 gives 10:00, while 6000
     * seconds or more gives three-digit minutes such as 100:00.
     */
    public static String formatTime(long seconds) {
        int minute = (int) (seconds / 60);
        int second = (int) (seconds - minute * 60);
        StringBuilder builder = new StringBuilder();
        if (minute < 10) {
            builder.append("0").append(minute).append(":");
        } else {
            builder.append(minute).append(":");
        }
        if (second < 10) {
            builder.append("0").append(second);
        } else {
            builder.append(second);
        }
        return builder.toString();
    }

    /**
     * onCountdownFinished is invoked whenever the slot is found in the done state, not when a
     * timer ends.
     */
    public interface RewardCallback {
        void onRewardGranted(String id, TaskResult task);

        void onCountdownFinished();
    }
}
