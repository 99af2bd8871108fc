/*
 * Alternates two on-screen elements, a FlyBoxView and a FloatBallView, by keeping a remaining
 * count for each in this singleton. bind must be called first. It stores the views, reads the
 * switch period, click reward and cap from the remote config held by AppDataManager, and gives the
 * box the whole period. Each onRewardClaimed lowers the active element's count; at zero showReward
 * hides that element and hands the period to the other. addReward raises a count up to the cap,
 * and reset drops the views and zeroes the counts.
 */
package com.android.speedx.voice.analytics;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.feature.popup.FlyBallModule;
import com.android.speedx.voice.feature.popup.FlyBoxModule;
import com.android.speedx.voice.ui.view.widget.FloatBallView;
import com.android.speedx.voice.ui.view.widget.FlyBoxView;

/**
 * 飞行活动管理器，负责管理浮层元素（FlyBox）和浮动球（FloatBall）的显隐节奏。
 * <p>
 * 该管理器根据远程配置中的切换周期和点击奖励数量，
 * 在浮层元素和浮动球之间交替显示，并在用户完成点击操作后累积奖励。
 */
public class FlyActiveManager {

    /**
     * Set by bind and cleared by reset. Every use is null-checked, so calls made before bind
     * change the counts without touching any view.
     */
    private FloatBallView floatBallView;

    private FlyBoxView flyBoxView;

    /** 切换周期 */
    private int switchPeriod = 1;

    /** 每次点击奖励累加的次数 */
    private int clickRewardCount;

    /** 浮层元素剩余可显示次数 */
    private int flyCount;

    /** 浮动球剩余可显示次数 */
    private int floatBallCount;

    /** 单个元素允许累积的最大次数 */
    private int maxCacheShowCount;

    private static final String TAG = StringFogHelper.encode("");

    /**
     * The methods compare against the literals 1 and 2, which equal these constants.
     * onRewardClaimed, showReward and addReward ignore any other type value.
     */
    public static final int TYPE_FLY_BOX = 1;

    public static final int TYPE_FLOAT_BALL = 2;

    private static class InstanceHolder {
        static final FlyActiveManager INSTANCE = new FlyActiveManager();
    }

    public static FlyActiveManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 绑定浮层元素和浮动球视图，并从远程配置中初始化活动参数。
     *
     * @param ball  浮动球视图
     * @param box   浮层元素视图
     */
    public void bind(FloatBallView ball, FlyBoxView box) {
        this.floatBallView = ball;
        this.flyBoxView = box;
        ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
        // config may still be null here if no remote config has been set; the helpers receive it
        // as is. switchPeriod starts at 1, but this line overwrites it.
        this.switchPeriod = ActiveRemoteConfig.FlyActiveCenterHelper.getFlySwitchPeriod(config);
        this.clickRewardCount = ActiveRemoteConfig.FlyActiveCenterHelper.getFlyClickRewardCount(config);
        this.maxCacheShowCount = ActiveRemoteConfig.FlyActiveCenterHelper.getFlyMaxCacheShowCount(config);
        int period = this.switchPeriod;
        // The box starts with the full period and the ball with none, so logState shows the box
        // first. Example: a period of 3 gives flyCount 3 and floatBallCount 0.
        this.flyCount = period;
        this.floatBallCount = 0;
        logState();
    }

    /** 记录当前状态，并显示仍有剩余次数的元素 */
    private void logState() {
        log(StringFogHelper.encode("") + this.switchPeriod
                + StringFogHelper.encode("") + this.clickRewardCount
                + StringFogHelper.encode("") + this.maxCacheShowCount
                + StringFogHelper.encode("") + this.flyCount
                + StringFogHelper.encode("") + this.floatBallCount
                + StringFogHelper.encode(""));
        // At most one element is shown, and the box wins whenever both counts are positive.
        if (this.flyCount > 0) {
            FlyBoxView box = this.flyBoxView;
            if (box != null) {
                box.show();
            }
        } else if (this.floatBallCount > 0) {
            FloatBallView ball = this.floatBallView;
            if (ball != null) {
                ball.show();
            }
        }
    }

    /**
     * 某个元素完成一次展示后的回调。
     * <p>
     * 该方法会递减对应元素的剩余次数，次数归零时切换到另一个元素显示。
     *
     * @param type   元素类型，TYPE_FLY_BOX 或 TYPE_FLOAT_BALL
     * @param action 附加参数，仅用于日志
     */
    public void onRewardClaimed(int type, int action) {
        log(StringFogHelper.encode("") + action + StringFogHelper.encode("") + getTypeName(type));
        // Example with a period of 3: box claims bring flyCount to 2 and then 1, each scheduling a
        // hide after 5000 ms. The third claim reaches 0 and calls showReward(1) to switch to the
        // ball.
        if (type == 1) {
            this.flyCount--;
            log(getTypeName(type) + StringFogHelper.encode("") + getTypeName(type)
                    + StringFogHelper.encode("") + this.flyCount
                    + StringFogHelper.encode("") + this.floatBallCount);
            int remaining = this.flyCount;
            if (remaining == 0) {
                log(StringFogHelper.encode("") + getTypeName(type));
                showReward(type);
                return;
            }
            FlyBoxView box = this.flyBoxView;
            // If showReward declined to switch, the count stays at 0 and a further claim makes it
            // negative. Neither branch then runs, so nothing is shown or hidden.
            if (box != null && remaining > 0) {
                box.scheduleHide(5000L);
            }
        } else if (type == 2) {
            this.floatBallCount--;
            log(getTypeName(type) + StringFogHelper.encode("") + getTypeName(type)
                    + StringFogHelper.encode("") + this.flyCount
                    + StringFogHelper.encode("") + this.floatBallCount);
            int remaining = this.floatBallCount;
            if (remaining == 0) {
                log(StringFogHelper.encode("") + getTypeName(type));
                showReward(type);
                return;
            }
            FloatBallView ball = this.floatBallView;
            if (ball != null && remaining > 0) {
                // While its count is still positive, the ball is restarted after 5000 ms instead
                // of being hidden.
                ball.restartAfterDelay(5000L);
            }
        }
    }

    /**
     * 在当前元素的周期结束时切换到另一个元素。
     * <p>
     * 隐藏当前元素并将其次数清零，把切换周期赋给另一个元素后将其重置。
     * 若两个模块的检查均成立则不做切换。
     *
     * @param type 元素类型
     */
    public void showReward(int type) {
        // Without a bound view there is nothing to switch, so the counts stay as they are.
        if (this.flyBoxView == null && this.floatBallView == null) {
            return;
        }
        // When both module checks return true, no switch happens and both counts keep their
        // values.
        if (FlyBallModule.shouldShow(StringFogHelper.encode("")) && FlyBoxModule.shouldShow(StringFogHelper.encode(""))) {
            log(StringFogHelper.encode(""));
            return;
        }
        if (type == 1) {
            FlyBoxView box = this.flyBoxView;
            if (box != null) {
                box.dismiss();
            }
            log(StringFogHelper.encode("") + this.flyCount
                    + StringFogHelper.encode("") + this.floatBallCount
                    + StringFogHelper.encode("") + this.switchPeriod);
            // The box count is zeroed and the ball gets the full period. With a period of 3 the
            // counts go from 0/0 to 0/3, and the ball is reset to start its run.
            this.flyCount = 0;
            this.floatBallCount = this.switchPeriod;
            FloatBallView ball = this.floatBallView;
            if (ball != null) {
                ball.reset();
            }
        } else if (type == 2) {
            FloatBallView ball = this.floatBallView;
            if (ball != null) {
                ball.destroy();
            }
            log(StringFogHelper.encode("") + this.flyCount
                    + StringFogHelper.encode("") + this.floatBallCount
                    + StringFogHelper.encode("") + this.switchPeriod);
            this.floatBallCount = 0;
            // This mirrors the box case: the ball is destroyed rather than dismissed, and the box
            // restarts with the full period.
            this.flyCount = this.switchPeriod;
            FlyBoxView box = this.flyBoxView;
            if (box != null) {
                box.restart();
            }
        }
    }

    /**
     * 为对应元素累加 clickRewardCount 次奖励，结果不超过单元素最大次数。
     *
     * @param type 元素类型
     */
    public void addReward(int type) {
        if (type == 1) {
            // The clamp is applied after the add, so a count already above the cap is also cut
            // down. Example: flyCount 2, clickRewardCount 3 and maxCacheShowCount 4 give 5, which
            // is clamped to 4.
            this.flyCount += this.clickRewardCount;
            log(getTypeName(type)
                    + StringFogHelper.encode("")
                    + this.flyCount + StringFogHelper.encode("") + this.maxCacheShowCount);
            int current = this.flyCount;
            int max = this.maxCacheShowCount;
            if (current > max) {
                this.flyCount = max;
            }
        } else if (type == 2) {
            this.floatBallCount += this.clickRewardCount;
            log(StringFogHelper.encode("")
                    + this.floatBallCount + StringFogHelper.encode("") + this.maxCacheShowCount);
            int current = this.floatBallCount;
            int max = this.maxCacheShowCount;
            if (current > max) {
                this.floatBallCount = max;
            }
        }
    }

    public int getFlyCount() {
        return this.flyCount;
    }

    public int getFloatBallCount() {
        return this.floatBallCount;
    }

    /** 重置管理器状态，解除与视图的绑定 */
    public void reset() {
        // maxCacheShowCount is left unchanged, and the next bind reads it again along with the
        // other parameters. switchPeriod becomes 0, not its initial value of 1.
        this.floatBallView = null;
        this.flyBoxView = null;
        this.switchPeriod = 0;
        this.clickRewardCount = 0;
        this.flyCount = 0;
        this.floatBallCount = 0;
    }

    /** 根据类型值返回可读的类型名称 */
    private String getTypeName(int type) {
        // Only 1 has its own name; every other value, including 2, gets the second literal.
        if (type == 1) {
            return StringFogHelper.encode("");
        }
        return StringFogHelper.encode("");
    }

    /**
     * The body is empty, so the messages built by callers are discarded.
     */
    private void log(String s) {
    }
}
