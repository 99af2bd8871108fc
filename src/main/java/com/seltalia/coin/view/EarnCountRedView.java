/*
 * Groups three reward slots lasting 2, 5 and 10 minutes, and hides itself once all three report
 * done or the earning task's money limit is reached. Each slot is bound in initView with its own
 * callback, which forwards rewards to the listener given to setRewardListener and sets that slot's
 * flag when it reaches the done state. refresh and stopTimers pass the call on to all three slots,
 * and this view does not cancel the timers on its own.
 */
package com.seltalia.coin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taldera.earn.common.log.AppLogger;
import com.taldera.earn.main.EarnSdk;
import com.gd.coin.R;
import com.taldera.earn.main.bean.TaskResult;

public class EarnCountRedView extends FrameLayout {

    /**
     * Slot states as stored in TaskStore; EarnCountRedItemView compares the stored values against
     * these.
     */
    public static final int STATE_COUNTING = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_DONE = 2;

    /**
     * Durations in seconds, which bind converts to milliseconds.
     */
    public static final long ITEM1_SECONDS = 2 * 60L;
    public static final long ITEM2_SECONDS = 5 * 60L;
    public static final long ITEM3_SECONDS = 10 * 60L;

    private EarnCountRedItemView item1, item2, item3;

    /**
     * Set only by slot callbacks and never cleared, so once this view is hidden it stays hidden
     * for the life of the instance.
     */
    private boolean item1Done = false;
    private boolean item2Done = false;
    private boolean item3Done = false;

    private RewardListener rewardListener;

    public EarnCountRedView(Context context) {
        super(context);
        initView(context);
    }

    public EarnCountRedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EarnCountRedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.s_cui_earn_view_count_down_red, this, false);
        item1 = rootView.findViewById(R.id.earn_view_item1);
        item2 = rootView.findViewById(R.id.earn_view_item2);
        item3 = rootView.findViewById(R.id.earn_view_item3);
        // The slots are bound before setRewardListener can run, so rewardListener is null until
        // the host sets it, and a reward arriving before then would throw.
        item1.bind(R.mipmap.ot_n_earn_count_down_money1,
                "",
                ITEM1_SECONDS, new EarnCountRedItemView.RewardCallback() {
                    @Override
                    public void onRewardGranted(String id, TaskResult task) {
                        rewardListener.onReward(id, task);
                    }

                    @Override
                    public void onCountdownFinished() {
                        item1Done = true;
                        updateVisibility();
                    }
                });
        item2.bind(R.mipmap.ot_n_earn_count_down_money2,
                "",
                ITEM2_SECONDS, new EarnCountRedItemView.RewardCallback() {
                    @Override
                    public void onRewardGranted(String id, TaskResult task) {
                        rewardListener.onReward(id, task);
                    }

                    @Override
                    public void onCountdownFinished() {
                        item2Done = true;
                        updateVisibility();
                    }
                });
        item3.bind(R.mipmap.ot_n_earn_count_down_money3,
                "",
                ITEM3_SECONDS, new EarnCountRedItemView.RewardCallback() {
                    @Override
                    public void onRewardGranted(String id, TaskResult task) {
                        rewardListener.onReward(id, task);
                    }

                    @Override
                    public void onCountdownFinished() {
                        item3Done = true;
                        updateVisibility();
                    }
                });
        // Runs before addView, so a money limit that has already been reached hides the view from
        // the start.
        updateVisibility();
        addView(rootView);
    }

    private void updateVisibility() {
        boolean taskCompleted = isTaskCompleted();
        AppLogger.INSTANCE.info("" + taskCompleted);
        // Only ever sets GONE; nothing in this class makes the view visible again.
        if ((item1Done && item2Done && item3Done) || taskCompleted) {
            setVisibility(View.GONE);
        }
    }

    private boolean isTaskCompleted() {
        // Asks EarnSdk whether the task's maximum money has been reached.
        return EarnSdk.reachesMoneyLimit(EarnSdk.getTask("").getMaxMoney());
    }


    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Each slot re-reads its stored state first and may fire its done callback before the combined
     * check below.
     */
    public void refresh() {
        item1.refresh();
        item2.refresh();
        item3.refresh();
        updateVisibility();
    }

    /**
     * Cancels all three countdown timers; the stored cooldowns keep the values they were last
     * advanced to.
     */
    public void stopTimers() {
        item1.stopCountDown();
        item2.stopCountDown();
        item3.stopCountDown();
    }

    public interface RewardListener {
        void onReward(String id, TaskResult task);
    }
}
