/*
 * Floats an animated GIF box over a host container and turns a tap on it into a reward flow. The
 * LayoutConfig supplies the container, timing values, scene text and callback. A main-looper
 * Handler drives scheduling: scheduleShow posts MSG_SHOW after the configured delay, which
 * attaches the view to the container and brings it to the front a second later, while scheduleHide
 * posts MSG_HIDE, which runs restart. On the first global layout, and on each restart, slideIn
 * plays a horizontal flight with a vertical bob. The state field ties these paths together: a tap
 * sets STATE_CLICKED, dismiss sets STATE_DISMISSED and so stops further flights, and restart
 * returns it to STATE_VISIBLE.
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
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.FlyActiveManager;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.feature.popup.FlyBoxModule;
import com.android.speedx.voice.ui.view.activity.ActiveLuckyPhoneDrawActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DisplayUtils;
import com.android.speedx.voice.utils.LayoutConfig;
import com.android.speedx.voice.utils.LuckCatDrawTable;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FlyBoxView extends RelativeLayout {

    public static final String TAG                 = StringFogHelper.encode("");
    public static final String SUFFIX              = StringFogHelper.encode("");
    /**
     * Initial state, and the state restart sets again so that slideIn is no longer blocked.
     */
    public static final int    STATE_VISIBLE       = 1;
    /**
     * Set by a tap before any reward work; the click listener ignores taps while this is the
     * state.
     */
    public static final int    STATE_CLICKED       = 2;
    /**
     * Set by dismiss; slideIn returns early and the animation end listener stops early while this
     * is the state.
     */
    public static final int    STATE_DISMISSED     = 3;
    public static final int    MSG_BRING_FRONT     = 1000;
    public static final int    MSG_RESERVED        = 1001;
    public static final int    MSG_SHOW            = 1003;
    public static final int    MSG_HIDE            = 1002;
    /**
     * Added to the image's measured width, so the flight starts this many pixels past the point
     * where the box is just off the left edge.
     */
    public static final int    MARGIN_OFFSET       = 50;

    /**
     * Configuration bag for the fly-box widget.
     */
    private LayoutConfig host;

    private ImageView imageView;
    private int state = STATE_VISIBLE;
    private AnimatorSet animatorSet;
    /**
     * Incremented by the animation end listener and compared with host.getMaxCount(); it is never
     * reset in this class.
     */
    private int showCount = 0;
    /**
     * The global layout listener fires on every layout pass and is never removed, so this flag is
     * what keeps the first-layout flight to a single run.
     */
    private boolean layoutReady = false;
    /**
     * True only when the constructor reached initView; scheduleShow does nothing while it is
     * false.
     */
    private boolean initialized = false;
    private Handler handler;

    public FlyBoxView(LayoutConfig config) {
        super(config.getContainer().getContext());
        host = config;
        // Runs on the main thread, so message handlers can touch the view. MSG_SHOW attaches the
        // view, MSG_BRING_FRONT raises it, and MSG_HIDE calls restart, which shows the box and
        // flies it again.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_SHOW:
                        onShowMessage();
                        break;
                    case MSG_BRING_FRONT:
                        bringFront();
                        break;
                    case MSG_HIDE:
                        restart();
                        break;
                }
            }
        };
        if (config.getContainer() == null) {
            log(StringFogHelper.encode(""));
            return;
        }
        // With a container present the view is inflated and wired; without one, initialized stays
        // false.
        initView();
        initialized = true;
    }

    /**
     * Returns null when config or its container is null, so callers must check the result.
     */
    public static FlyBoxView create(LayoutConfig config) {
        if (config == null || config.getContainer() == null) {
            log(StringFogHelper.encode(""));
            return null;
        }
        return new FlyBoxView(config);
    }

    private void initView() {
        // Inflated with no parent and added to this layout at the end of initView.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.voice_view_fly_box, null);
        imageView = root.findViewById(R.id.voice_view_fly_box_iv);
        setupClick();
        loadImage();
        addLayoutListener();
        // Adding the child triggers a layout pass, which fires the listener registered just above
        // and starts the first flight once the image has been measured.
        addView(root);
    }

    /**
     * Starts the fly-in animation on the first global layout.
     */
    private void addLayoutListener() {
        FlyBoxView self = this;
        // Called on every global layout of this view tree; onLayoutReady filters out all but the
        // first call.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> self.onLayoutReady());
    }

    private void onLayoutReady() {
        if (!layoutReady) {
            layoutReady = true;
            // Type 1 marks the first-layout flight and restart passes 2; slideIn uses the type
            // only in its log calls.
            slideIn(1);
        }
    }

    private void setupClick() {
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated clicks
                if (state == STATE_CLICKED) return;
                state = STATE_CLICKED;
                onBoxClicked();
            }
        });
    }

    public void onShown() {
    }

    private void bringFront() {
        try {
            // Failures are reported under TAG rather than thrown out of the Handler callback.
            bringToFront();
        } catch (Exception e) {
            EventReporter.reportEventWithValue(TAG, e.getMessage());
        }
    }

    private void loadImage() {
        String flyBoxUrl = ActiveRemoteConfig.FlyBoxHelper.getFlyBoxUrl(AppDataManager.getInstance().getRemoteConfig());
        log(StringFogHelper.encode("")+flyBoxUrl);
        // With no URL in the remote config, the bundled GIF is loaded; otherwise the URL is
        // loaded, and the same bundled GIF is used as the error fallback.
        if(TextUtils.isEmpty(flyBoxUrl)) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(this).asGif().load(R.drawable.voice_fly_box_default).apply(requestOptions).into(imageView);
        }else {
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.voice_fly_box_default);
            Glide.with(this).asGif().load(flyBoxUrl).apply(requestOptions).into(imageView);
        }
    }

    private void attachToParent() {
        // -1 is MATCH_PARENT, so the view fills the container below the top margin.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        // The span count is treated as dp; for example, 20 at density 2 gives a 40 px margin.
        lp.topMargin = DensityUtils.dpToPx(getContext(), host.getSpanCount());
        if (host.getContainer() != null) {
            // Removing the view first lets repeated MSG_SHOW handling re-add it without the "child
            // already has a parent" failure that addView raises.
            host.getContainer().removeView(this);
            log(StringFogHelper.encode("") + lp);
            host.getContainer().addView(this, lp);
        }
    }

    /**
     * Concatenates arr with itself times times; for example, [a, b] with times 3 gives [a, b, a,
     * b, a, b], and times 0 gives an empty array.
     */
    private float[] repeatArray(float[] arr, int times) {
        float[] out = new float[arr.length * times];
        for (int i = 0; i < times; i++) {
            System.arraycopy(arr, 0, out, arr.length * i, arr.length);
        }
        return out;
    }

    private void slideIn(final int type) {
        if (state == STATE_DISMISSED) {
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + type);
            return;
        }
        log(StringFogHelper.encode("") + type);

        final float screenWidth = DisplayUtils.getScreenWidth(getContext());
        // The measured width is only meaningful after layout, which is why the first call comes
        // from the layout listener.
        final int imgWidth = imageView.getMeasuredWidth() + MARGIN_OFFSET;

        // With three values and linear timing, each half of the duration covers one segment. For
        // example, with imgWidth 150 and a 1080 px screen, the box moves 150 px in the first half
        // and 1080 px in the second, so it is slower while entering.
        final ObjectAnimator translateX = ObjectAnimator.ofFloat(this, StringFogHelper.encode(""), new float[]{-imgWidth, 0, screenWidth});
        translateX.setInterpolator(new LinearInterpolator());

        final int dp = DensityUtils.dpToPx(getContext(), host.getSpanCount());

        // Builds a 21-value triangle wave from dp up to dp + 10 and back. For example, dp 40 gives
        // 40, 41, ..., 50, 49, ..., 40.
        float[] steps = new float[21];
        float step1 = dp;
        float step2 = dp + 1;
        float step3 = dp + 2;
        float step4 = dp + 3;
        float step5 = dp + 4;
        float step6 = dp + 5;
        float step7 = dp + 6;
        float step8 = dp + 7;
        float step9 = dp + 8;
        float step10 = dp + 9;
        float step11 = dp + 10;
        steps[0] = step1;
        steps[1] = step2;
        steps[2] = step3;
        steps[3] = step4;
        steps[4] = step5;
        steps[5] = step6;
        steps[6] = step7;
        steps[7] = step8;
        steps[8] = step9;
        steps[9] = step10;
        steps[10] = step11;
        steps[11] = step10;
        steps[12] = step9;
        steps[13] = step8;
        steps[14] = step7;
        steps[15] = step6;
        steps[16] = step5;
        steps[17] = step4;
        steps[18] = step3;
        steps[19] = step2;
        steps[20] = step1;
        // Four copies give 84 values; where copies meet, dp appears twice in a row, so each bob
        // ends with a brief rest at the base height.
        float[] single = repeatArray(steps, 4);

        // Spans the whole duration, so the box bobs four times during one flight.
        final ObjectAnimator translateY = ObjectAnimator.ofFloat(this, StringFogHelper.encode(""), single);
        translateX.setInterpolator(new LinearInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateX, translateY);
        animatorSet.setDuration(host.getDurationMs());
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Each slideIn creates a new listener, so this flag only covers the animator set it
            // belongs to.
            private boolean ended = false;

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (ended) return;
                log(StringFogHelper.encode("") + showCount + StringFogHelper.encode("") + host.getMaxCount());
                // Once showCount reaches the configured maximum, the end of a flight triggers
                // nothing more.
                if (showCount >= host.getMaxCount()) {
                    return;
                }
                // The count rises before the dismissed check, so a flight cancelled by dismiss
                // still counts toward the maximum.
                showCount++;
                if (state == STATE_DISMISSED) {
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + type);
                    return;
                }
                // Reached only for a flight that ended while not dismissed and below the maximum
                // count.
                FlyActiveManager.getInstance().onRewardClaimed(1, 7);
                ended = true;
            }
        });
        animatorSet.start();
    }

    // ========================================================================
    // Public API
    // ========================================================================

    /** Schedules {@link #restart()} after the given delay */
    public void scheduleHide(long delayMs) {
        // When FlyBoxModule.shouldShow accepts the scene text, FlyActiveManager.showReward(1) is
        // called instead and nothing is scheduled.
        if (FlyBoxModule.shouldShow(host.getText())) {
            FlyActiveManager.getInstance().showReward(1);
            return;
        }
        log(StringFogHelper.encode("") + delayMs + StringFogHelper.encode("") + showCount + StringFogHelper.encode("") + state);
        // Keeps at most one pending MSG_HIDE, so calling this again restarts the delay instead of
        // queuing a second restart.
        handler.removeMessages(MSG_HIDE);
        Message msg = Message.obtain();
        msg.what = MSG_HIDE;
        handler.sendMessageDelayed(msg, delayMs);
        clearPending();
    }

    /** Makes the view visible and schedules showing */
    public FlyBoxView show() {
        // Makes the view visible and queues its attachment through scheduleShow.
        setVisibility(VISIBLE);
        scheduleShow(true);
        return this;
    }

    /** Schedule showing */
    public FlyBoxView scheduleShow(boolean immediate) {
        if (!initialized) {
            log(StringFogHelper.encode(""));
            return this;
        }
        long delay = host.getDelayMs();
        // The same FlyBoxModule check as in scheduleHide hands the scene to FlyActiveManager
        // instead of showing the box.
        if (FlyBoxModule.shouldShow(host.getText())) {
            FlyActiveManager.getInstance().showReward(1);
            return this;
        }
        // The delay always comes from host.getDelayMs(). Earlier pending MSG_SHOW messages are not
        // removed, so each call queues another attach.
        handler.sendEmptyMessageDelayed(MSG_SHOW, delay);
        log(StringFogHelper.encode("") + host + StringFogHelper.encode("") + delay + StringFogHelper.encode("") + immediate);
        clearPending();
        return this;
    }

    /** Resets the state, schedules showing and starts the fly-in animation */
    public void restart() {
        setVisibility(VISIBLE);
        // Must come before slideIn, because a view dismissed earlier would otherwise make slideIn
        // return at once.
        state = STATE_VISIBLE;
        scheduleShow(false);
        slideIn(2);
    }

    // ========================================================================
    // Click handling
    // ========================================================================

    private void onBoxClicked() {
        // track click
        String sceneTag = host.getText();
        // Reports the click under the scene text as the event name.
        EventReporter.reportEventWithLabel(sceneTag, StringFogHelper.encode(""));
        FlyActiveManager.getInstance().addReward(1);
        // Hides the box, cancels its flight and clears every pending message before any dialog
        // opens.
        dismiss();
        trackClick();
        if (host.getCallback() != null) {
            host.getCallback().onEvent();
        }

        // roll a prize
        LuckCatDrawItemBean item = LuckCatDrawTable.rollDrawItem();
        // Tags the rolled item with scene type 1004 before it is handed to a dialog.
        item.setSceneType(1004);
        item.setTipDesc(StringFogHelper.encode("") + item.getDesc());

        if (item.getRewardId() == 102) {
            // Reward 102 shows the LuckyCatRewardDialog
            LuckyCatRewardDialog dialog = LuckyCatRewardDialog
                    .createWithPlacement(host.getContainer().getContext(), StringFogHelper.encode(""), item);
            // Both dialog branches report onRewardClaimed(1, 8) when the dialog is dismissed.
            dialog.setClickGuideListener(() -> onDismissed())
                    .setEventParam(StringFogHelper.encode(""))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            FlyActiveManager.getInstance().onRewardClaimed(1, 8);
                        }
                    });
        } else {
            Context context = host.getContainer().getContext();
            // With a context that is not an Activity, or one that is finishing, no dialog is
            // created. The reward was already added and the box already dismissed by this point.
            if (!(context instanceof Activity)) return;
            Activity activity = (Activity) context;
            if (activity.isFinishing()) return;
            RewardPartDialog rewardPartDialog = RewardPartDialog.create(activity, StringFogHelper.encode(""), item);
            rewardPartDialog.setGuideListener(new RewardPartDialog.GuideClickListener() {
                @Override
                public void onClickGuide() {
                    // The guide button of this dialog opens ActiveLuckyPhoneDrawActivity from the
                    // container's context.
                    ActiveLuckyPhoneDrawActivity.start(host.getContainer().getContext(), StringFogHelper.encode(""));
                }
            }).setSourceTag(StringFogHelper.encode(""))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    FlyActiveManager.getInstance().onRewardClaimed(1, 8);
                }
            });
        }
    }

    // ========================================================================
    // Message handler
    // ========================================================================

    private void onShowMessage() {
        setVisibility(VISIBLE);
        attachToParent();
        // Raising the box one second after attaching puts it above siblings added to the container
        // in the meantime.
        handler.sendEmptyMessageDelayed(MSG_BRING_FRONT, 1000L);
    }

    // ========================================================================
    // Internal helpers
    // ========================================================================

    private void clearPending() {
    }

    public static void log(String s) {
    }

    private void trackClick() {
        // Records a timestamp keyed by the scene text joined with SUFFIX.
        AppStatsHolder.TimestampStore.recordTimestamp(host.getText() + SUFFIX);
    }

    public String getSceneTag() {
        return host.getText();
    }

    private static void onDismissed() {
    }

    public void dismiss() {
        log(StringFogHelper.encode("") + host);
        // State is set before the animator is cancelled. The end listener that cancel triggers
        // then sees STATE_DISMISSED and returns before reporting onRewardClaimed.
        state = STATE_DISMISSED;
        try {
            setVisibility(GONE);
            if (host != null) {
                host.reset();
            }
            // The animator is cancelled and dropped only while running; a finished set keeps its
            // reference until the next slideIn replaces it.
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.cancel();
                animatorSet = null;
            }
            if (handler != null) {
                // A null token removes all pending MSG_SHOW, MSG_BRING_FRONT and MSG_HIDE
                // messages, so no show or restart fires after dismissal.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            EventReporter.reportEventWithValue(TAG, StringFogHelper.encode("") + e.getMessage());
        }
    }
}
