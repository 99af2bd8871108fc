/*
 * A floating reward ball that drifts across its host container and pays out a reward when it is
 * tapped. The view inflates an image and loads a GIF into it. On the first layout pass it starts
 * an AnimatorSet that zig-zags it horizontally while it falls from above the screen to below it. A
 * main-looper handler re-adds the view to the container (MSG_MOVE), raises it (MSG_BRING_TO_FRONT)
 * and replays it (MSG_RESTART). A tap moves state from idle to clicked, tears the view down
 * through destroy and opens a reward dialog.
 */
package com.android.speedx.voice.ui.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.FlyActiveManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.feature.popup.FlyBallModule;
import com.android.speedx.voice.ui.view.activity.ActiveLuckyPhoneDrawActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DisplayUtils;
import com.android.speedx.voice.utils.LuckCatDrawTable;
import com.android.speedx.voice.utils.ViewOverlayBuilder;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FloatBallView extends RelativeLayout {

    /**
     * TAG names the event reported when bringToFront or destroy throws. STAT_SUFFIX is appended to
     * the host text to form the timestamp key in reportStat.
     */
    public static final String TAG = StringFogHelper.encode("");
    public static final String STAT_SUFFIX = StringFogHelper.encode("");

    /**
     * State goes from idle to clicked on the first tap and to destroyed in destroy. Only reset
     * returns it to idle.
     */
    public static final int STATE_IDLE = 1;
    public static final int MSG_BRING_TO_FRONT = 1000;
    public static final int MSG_SHOW = 1001;
    public static final int STATE_CLICKED = 2;
    public static final int MSG_RESTART = 1002;
    public static final int STATE_DESTROYED = 3;
    public static final int MSG_MOVE = 1003;

    private ViewOverlayBuilder host;
    private int state = STATE_IDLE;
    /**
     * Counts animation passes that finished while the count was still below host.getMaxCount(). It
     * is never cleared, so the cap applies over the whole life of the view.
     */
    private int loopCount = 0;
    private ImageView ballImage;
    /**
     * Set on the first global layout so that the layout listener, which is never removed, starts
     * the animation only once.
     */
    private boolean layoutDone = false;
    /**
     * Stays false when the constructor returns early, and showDelayed then does nothing.
     */
    private boolean initialized = false;
    private AnimatorSet animatorSet;
    /**
     * Bound to the main looper, so view changes run on the UI thread whoever posts the message.
     * destroy clears every pending message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RESTART:
                    reset();
                    break;
                case MSG_BRING_TO_FRONT:
                    bringToFrontSafely();
                    break;
                case MSG_MOVE:
                    scheduleMove();
                    break;
            }
        }
    };

    public FloatBallView(ViewOverlayBuilder host) {
        super(host.getContainer().getContext());
        this.host = host;
        if (host.getContainer() == null) {
            logDebug(StringFogHelper.encode(""));
            return;
        }
        initView();
        initialized = true;
    }

    /**
     * Returns null when the host or its container is missing, so callers must check the result.
     */
    public static FloatBallView create(ViewOverlayBuilder host) {
        if (host == null || host.getContainer() == null) {
            logDebug(StringFogHelper.encode(""));
            return null;
        }
        return new FloatBallView(host);
    }

    /**
     * The layout is inflated with a null root, so its root layout attributes are not applied until
     * addView wraps it in this view.
     */
    private void initView() {
        View content = LayoutInflater.from(getContext())
                .inflate(R.layout.voice_view_float_ball, null);
        ballImage = content.findViewById(R.id.voice_view_float_ball_iv);
        setClickListener();
        loadFlyBallImage();
        addLayoutListener();
        addView(content);
    }

    private void addLayoutListener() {
        FloatBallView self = this;
        getViewTreeObserver().addOnGlobalLayoutListener(() -> self.onLayoutReady());
    }

    /**
     * startAnimation reads measured sizes, which are only valid after a layout pass. That is why
     * the animation starts here and not in the constructor.
     */
    private void onLayoutReady() {
        if (!layoutDone) {
            layoutDone = true;
            startAnimation();
        }
    }

    private void setClickListener() {
        ballImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeat taps until reset sets the state back to idle.
                if (state != STATE_CLICKED) {
                    state = STATE_CLICKED;
                    onBallClick();
                }
            }
        });
    }

    /**
     * Runs from a handler message, so an exception is reported as an event instead of escaping to
     * the looper.
     */
    private void bringToFrontSafely() {
        try {
            bringToFront();
        } catch (Exception e) {
            EventReporter.reportEventWithValue(TAG, e.getMessage());
        }
    }

    private void loadFlyBallImage() {
        String url = ActiveRemoteConfig.FlyBallHelper.getFlyBallUrl(AppDataManager.getInstance()
                .getRemoteConfig());
        logDebug(StringFogHelper.encode("") + url);
        // With no configured URL the bundled GIF is shown. With a URL, the same GIF is the error
        // fallback if loading fails.
        if (TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            Glide.with(this).asGif()
                    .load(R.drawable.voice_float_ball_defalut)
                    .apply(options)
                    .into(ballImage);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.voice_float_ball_defalut);
            Glide.with(this).asGif()
                    .load(url)
                    .apply(options)
                    .into(ballImage);
        }
    }

    /**
     * Removing the view and adding it back places it last among the container's children, so it
     * draws on top. The full-size params carry a top margin of host.getType() in dp.
     */
    private void updatePosition() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.topMargin = DensityUtils.dpToPx(getContext(), host.getType());
        if (host.getContainer() != null) {
            host.getContainer().removeView(this);
            logDebug(StringFogHelper.encode(""));
            host.getContainer().addView(this, params);
        }
    }

    /**
     * Concatenates the array times over. For example, {a, b} with times 3 gives {a, b, a, b, a,
     * b}.
     */
    private float[] repeatValues(float[] values, int times) {
        float[] result = new float[values.length * times];
        for (int i = 0; i < times; i++) {
            System.arraycopy(values, 0, result, i * values.length, values.length);
        }
        return result;
    }

    private void startAnimation() {
        if (state == STATE_DESTROYED) {
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
            return;
        }
        float screenWidth = (float) DisplayUtils.getScreenWidth(getContext());
        float screenHeight = (float) DisplayUtils.getScreenHeight(getContext());
        int ballWidth = ballImage.getMeasuredWidth();
        int ballHeight = ballImage.getMeasuredHeight();
        int margin = DensityUtils.dpToPx(getContext(), host.getType());
        // Only the difference is cast to int, so the division by 10 is integer division. For
        // example, width 1080, margin 30 px and ball 120 give (1080 - 60 - 120) / 10 = 90, and
        // rightX is 1080 - 30 - 120 = 930. A remainder leaves margin + 10 * stepX a little short
        // of rightX.
        int stepX = (int) (screenWidth - margin * 2 - ballWidth) / 10;
        float rightX = screenWidth - margin - ballWidth;
        logDebug(StringFogHelper.encode("")
                + rightX
                + StringFogHelper.encode("")
                + (margin + 10 * stepX)
                + StringFogHelper.encode("") + stepX);
        // Horizontal zig-zag path between the left and right margins, repeated four times.
        float[] xSeq = new float[]{
                margin + 75, margin + 1 * stepX, margin + 2 * stepX, margin + 3 * stepX,
                margin + 4 * stepX, margin + 5 * stepX, margin + 6 * stepX, margin + 7 * stepX,
                margin + 8 * stepX, margin + 9 * stepX, margin + 10 * stepX,
                rightX, rightX - 15, rightX - 30, rightX - 45, rightX - 60, rightX - 75,
                rightX - stepX, rightX - 2 * stepX, rightX - 3 * stepX, rightX - 4 * stepX,
                rightX - 5 * stepX, rightX - 6 * stepX, rightX - 7 * stepX, rightX - 8 * stepX,
                rightX - 9 * stepX, rightX - 10 * stepX,
                margin,
                margin + 15, margin + 30, margin + 45, margin + 60, margin + 75
        };
        // The 33 keyframes become 132, spread evenly over one duration, so the ball crosses the
        // screen back and forth four times in a single pass.
        xSeq = repeatValues(xSeq, 4);
        logDebug(StringFogHelper.encode("") + xSeq.length);
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this,
                StringFogHelper.encode(""), xSeq);
        xAnim.setInterpolator(new LinearInterpolator());
        xAnim.setDuration(host.getStartDelay());

        // Starts one ball height above the top and ends one ball height below the bottom, so the
        // ball enters and leaves fully off screen. It shares host.getStartDelay() as its duration
        // with the x animator.
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this,
                StringFogHelper.encode(""),
                -ballHeight,
                screenHeight + ballHeight);
        yAnim.setInterpolator(new LinearInterpolator());
        yAnim.setDuration(host.getStartDelay());

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(xAnim, yAnim);
        animatorSet.setDuration(host.getStartDelay());
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // A new listener is created for each startAnimation call, so this flag only limits
            // reporting within one pass.
            private boolean endReported = false;

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!endReported) {
                    logDebug(StringFogHelper.encode("")
                            + loopCount
                            + StringFogHelper.encode("")
                            + host.getMaxCount());
                    if (loopCount >= host.getMaxCount()) {
                        return;
                    }
                    loopCount++;
                    if (state == STATE_DESTROYED) {
                        LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
                        return;
                    }
                    // Reports (2, 1) when a pass ends without a tap. Both dialog dismissals report
                    // (2, 2) instead.
                    FlyActiveManager.getInstance().onRewardClaimed(2, 1);
                }
                endReported = true;
            }
        });
        animatorSet.start();
    }

    /**
     * If FlyBallModule.shouldShow allows the host text, this hands off to showReward(2) and
     * schedules nothing. Otherwise it replaces any pending restart with one that runs reset after
     * delay ms.
     */
    public void restartAfterDelay(long delay) {
        if (FlyBallModule.shouldShow(host.getText())) {
            FlyActiveManager.getInstance().showReward(2);
        } else {
            logDebug(StringFogHelper.encode("") + delay + StringFogHelper.encode("") + loopCount);
            handler.removeMessages(MSG_RESTART);
            Message msg = Message.obtain();
            msg.what = MSG_RESTART;
            handler.sendMessageDelayed(msg, delay);
            refreshState();
        }
    }

    public FloatBallView show() {
        showDelayed(true);
        return this;
    }

    /**
     * The immediate flag is only logged. host.getRepeatCount() is the delay in milliseconds before
     * MSG_MOVE, and the earlier MSG_MOVE is removed first so only one re-add is pending.
     */
    public FloatBallView showDelayed(boolean immediate) {
        if (!initialized) {
            logDebug(StringFogHelper.encode(""));
            return this;
        }
        long delay = host.getRepeatCount();
        if (FlyBallModule.shouldShow(host.getText())) {
            FlyActiveManager.getInstance().showReward(2);
        } else {
            handler.removeMessages(MSG_MOVE);
            handler.sendEmptyMessageDelayed(MSG_MOVE, delay);
            logDebug(StringFogHelper.encode("")
                    + host
                    + StringFogHelper.encode("")
                    + delay
                    + StringFogHelper.encode("") + immediate);
            refreshState();
        }
        return this;
    }

    /**
     * Makes the ball tappable again, queues a re-add and starts a new pass straight away. The new
     * AnimatorSet replaces the field, and the sizes come from the earlier layout.
     */
    public void reset() {
        state = STATE_IDLE;
        showDelayed(false);
        startAnimation();
    }

    /**
     * Reward, teardown, timestamp and listener all run before the draw is rolled. An early return
     * further down therefore leaves the reward granted but shows no dialog.
     */
    private void onBallClick() {
        EventReporter.reportEventWithLabel(host.getText(), StringFogHelper.encode(""));
        FlyActiveManager.getInstance().addReward(2);
        destroy();
        reportStat();
        if (host.getListener() != null) {
            host.getListener().onAction();
        }
        LuckCatDrawItemBean rewardBean = LuckCatDrawTable.rollDrawItem();
        rewardBean.setSceneType(1004);
        rewardBean.setTipDesc(StringFogHelper.encode("") + rewardBean.getDesc() + StringFogHelper.encode(""));
        // Reward id 102 gets the lucky-cat dialog. Every other id gets RewardPartDialog, whose
        // guide button opens ActiveLuckyPhoneDrawActivity.
        if (rewardBean.getRewardId() == 102) {
            LuckyCatRewardDialog.createWithPlacement(host.getContainer().getContext(),StringFogHelper.encode(""), rewardBean)
                    .setClickGuideListener(() -> onDialogDone())
                    .setEventParam(StringFogHelper.encode(""))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            FlyActiveManager.getInstance().onRewardClaimed(2, 2);
                        }
                    });
        } else {
            Context ctx = host.getContainer().getContext();
            // RewardPartDialog needs an Activity that is not finishing. Without one the method
            // ends quietly.
            if (!(ctx instanceof Activity)) return;
            Activity activity = (Activity) ctx;
            if (activity.isFinishing()) return;
            RewardPartDialog.create(activity, StringFogHelper.encode(""), rewardBean)
                    .setGuideListener(new RewardPartDialog.GuideClickListener() {
                        @Override
                        public void onClickGuide() {
                            ActiveLuckyPhoneDrawActivity.start(
                                    host.getContainer().getContext(),
                                    StringFogHelper.encode("")
                            );
                        }
                    })
                    .setSourceTag(StringFogHelper.encode(""))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            FlyActiveManager.getInstance().onRewardClaimed(2, 2);
                        }
                    });
        }
    }

    /**
     * Raises the view again one second after it is re-added.
     */
    private void scheduleMove() {
        updatePosition();
        handler.sendEmptyMessageDelayed(MSG_BRING_TO_FRONT, 1000);
    }

    private void reportStat() {
        AppStatsHolder.TimestampStore.recordTimestamp(host.getText() + STAT_SUFFIX);
    }

    /**
     * The state is set before the animator is cancelled so that the end callback triggered by
     * cancel sees it as destroyed. Any exception thrown during teardown is reported under TAG.
     */
    public void destroy() {
        logDebug(StringFogHelper.encode("") + host);
        state = STATE_DESTROYED;
        try {
            if (host.getContainer() != null) {
                host.getContainer().removeView(this);
            }
            if (host != null) {
                host.reset();
            }
            // Only a running set is cancelled and cleared. A finished set stays referenced.
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.cancel();
                animatorSet = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            EventReporter.reportEventWithValue(TAG,
                    StringFogHelper.encode("") + e.getMessage());
        }
    }

    /**
     * Returns the same host text used as the event label, the timestamp key and the shouldShow
     * argument.
     */
    public String getSceneTag() {
        return host.getText();
    }

    public static void logDebug(String msg) {}

    private void refreshState() {}
    private static void onDialogDone() {}
}
