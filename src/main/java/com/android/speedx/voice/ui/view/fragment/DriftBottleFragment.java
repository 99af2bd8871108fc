/*
 * Runs the drift-bottle screen, which has two pages: the main bottle page and a profile form.
 * showMainPage and showProfilePage switch between them by toggling visibility. Every user action
 * goes to a DriftBottlePickThrowPresenter, which reports back through the DriftBottleView callback
 * methods to update counters, play the throw and pick-up animations and open limit dialogs.
 * initData starts the looping light and shake animations, asks the presenter for server time and
 * message count, and registers named DataCache tasks that call into the presenter. onDestroyView
 * and onDestroy clear those cache entries, the scheduler task and the animator. The pickStartTime
 * field ties playPickUpAnimation to onPickFinished and onPickDone, so the pick-up animation stays
 * visible for at least 1400 ms.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.presenter.DriftBottlePickThrowPresenter;
import com.android.speedx.voice.ui.contract.DriftBottleView;
import com.android.speedx.voice.ui.view.activity.DriftPickMulActivity;
import com.android.speedx.voice.ui.view.activity.DriftUserMsgActivity;
import com.android.speedx.voice.ui.view.widget.DriftBottleLimitDialog;
import com.android.speedx.voice.ui.view.widget.VoiceTipsDialog;
import com.android.speedx.voice.ui.view.widget.PickTypeDialog;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.GifLoader;
import com.android.speedx.voice.utils.BaseNamedTask;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.TimedItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.EventReporter;
import com.seltalia.coin.view.RedBubbleView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The BindView fields are injected from R2 ids and are never assigned in this class. They must be
 * bound before initViews, initData and initListeners run, because those methods dereference them
 * without null checks.
 */
public class DriftBottleFragment extends BaseFragment implements View.OnClickListener, DriftBottleView.DriftBottleViewCallback {
    public static final String TAG = StringFogHelper.encode("");
    @BindView(R2.id.voice_fragment_drift_main_page)
    View viewMainPage;
    @BindView(R2.id.voice_fragment_drift_profile_view)
    View viewProfile;
    @BindView(R2.id.voice_view_drift_bottle_profile_open)
    TextView tvProfileOpen;
    @BindView(R2.id.voice_view_drift_bottle_girl_online_number_tv)
    TextView tvOnlineGirlNumber;
    @BindView(R2.id.voice_view_drift_bottle_boy_online_number_tv)
    TextView tvOnlineBoyNumber;
    @BindView(R2.id.voice_view_drift_bottle_profile_boy_rl)
    RelativeLayout rlProfileBoy;
    @BindView(R2.id.voice_view_drift_bottle_profile_girl_rl)
    RelativeLayout rlProfileGirl;
    @BindView(R2.id.voice_view_drift_bottle_main_mine_ll)
    LinearLayout mainPageMineBoxLl;
    @BindView(R2.id.voice_view_drift_bottle_main_center_box_rl)
    RelativeLayout centerBoxRl;
    @BindView(R2.id.voice_view_drift_bottle_main_center_box_root)
    RelativeLayout centerBoxRoot;
    @BindView(R2.id.voice_view_drift_bottle_main_pick_up_ll)
    LinearLayout mainPagePickUpLl;
    @BindView(R2.id.voice_view_drift_bottle_main_select_gender_ll)
    LinearLayout mainPageSelectGenderLl;
    @BindView(R2.id.voice_view_drift_bottle_main_throw_ll)
    LinearLayout mainPageThrowLl;
    @BindView(R2.id.voice_view_drift_bottle_main_back_iv)
    RelativeLayout rlBack;
    @BindView(R2.id.voice_view_drift_bottle_main_profile_back_iv)
    RelativeLayout rlProfileBack;
    @BindView(R2.id.voice_view_drift_bottle_main_center_box_light_iv)
    ImageView centerBoxLightIv;
    @BindView(R2.id.voice_drift_fragment_srl)
    SwipeRefreshLayout srl;
    @BindView(R2.id.voice_view_drift_bottle_main_user_msg_root_rl)
    RelativeLayout rlUserMsg;
    @BindView(R2.id.voice_view_drift_bottle_main_user_msg_count_number_root)
    RelativeLayout rlUserMsgNumberRoot;
    @BindView(R2.id.voice_view_drift_bottle_main_user_msg_count_tv)
    TextView tvMsgCount;
    @BindView(R2.id.voice_view_drift_bottle_main_pick_up_iv)
    ImageView ivPickUpAnim;
    @BindView(R2.id.voice_fragment_drift_main_pick_text_count_tv)
    TextView tvPickTextCount;
    @BindView(R2.id.voice_fragment_drift_main_throw_text_count_tv)
    TextView tvThrowTextCount;
    @BindView(R2.id.voice_view_drift_bottle_main_throw_up_iv)
    ImageView ivThrowUpAnim;
    @BindView(R2.id.voice_view_drift_bottle_profile_user_icon)
    ImageView ivUserIcon;
    @BindView(R2.id.voice_view_drift_bottle_profile_user_name)
    EditText profileUserName;
    @BindView(R2.id.voice_view_drift_bottle_profile_user_age)
    EditText profileUserAge;
    @BindView(R2.id.voice_frag_drift_earn_red_bubble_view)
    RedBubbleView redBubbleView;
    /**
     * Kept as a field so that onDestroy can stop the endless alpha pulse started in
     * startCenterBoxAnimation.
     */
    private ValueAnimator valueAnimator;

    /**
     * Returns the fragment's activity, which is null while the fragment is not attached.
     */
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Delegates to the protected createBottlePresenter so a subclass can supply its own instance.
     * Every presenter cast in this class assumes the result is a DriftBottlePickThrowPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createBottlePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_fragment_drift_bottle;
    }

    @Override
    protected void initViews() {

        srl.setColorSchemeColors(Color.parseColor(StringFogHelper.encode("")));
        // A pull-to-refresh reruns the same two presenter calls as initData. The spinner keeps
        // turning until the presenter calls stopRefreshing.
        srl.setOnRefreshListener(() -> refreshData());
    }


    /**
     * Public so code outside the swipe gesture can trigger the same refresh. It passes true to
     * syncServerTime, while the cached task registered in registerDataCallbacks passes false.
     */
    public void refreshData() {
        ((DriftBottlePickThrowPresenter) presenter).syncServerTime(true);
        ((DriftBottlePickThrowPresenter) presenter).refreshMessageCount();

    }

    @Override
    protected void initData() {
        // Starts the pulse and shake before any data arrives, so the box animates while the
        // presenter is still loading.
        startCenterBoxAnimation();
        ((DriftBottlePickThrowPresenter) presenter).syncServerTime(true);
        ((DriftBottlePickThrowPresenter) presenter).refreshMessageCount();
        // Registers the cached tasks only after the first sync has been requested, so a task that
        // runs later finds the presenter already set up.
        registerDataCallbacks();

        // The image loads only when a stored icon path is non-empty. It then loads a fixed prefix
        // plus the head URL with plain options, without the circle crop that refreshProfile and
        // showUserIcon apply.
        if (!TextUtils.isEmpty(AppDataManager.getInstance().getUserInfo().getUserIconPath())) {
            Glide.with(this).load(StringFogHelper.encode("") + AppDataManager.getInstance().getUserInfo().getHeadUrl())
                    .apply(new RequestOptions()).into(ivUserIcon);
        }
    }


    /**
     * Stores three named tasks in DataCache for other code to run later. The first re-syncs server
     * time with false, and the other two throw a bottle of type 2 and type 1. Each task reads the
     * presenter field when it executes, so it needs the fragment's presenter to still exist at
     * that point.
     */
    private void registerDataCallbacks() {
        DataCache.getInstance().putConfig(new BaseNamedTask(StringFogHelper.encode("")) {
            @Override
            public void execute() {
                ((DriftBottlePickThrowPresenter) presenter).syncServerTime(false);
            }
        });

        DataCache.getInstance().putConfig(new BaseNamedTask(StringFogHelper.encode("")) {
            @Override
            public void execute() {
                ((DriftBottlePickThrowPresenter) presenter).throwBottle(2);
            }
        });

        DataCache.getInstance().putConfig(new BaseNamedTask(StringFogHelper.encode("")) {
            @Override
            public void execute() {
                ((DriftBottlePickThrowPresenter) presenter).throwBottle(1);
            }
        });
    }

    @Override
    public void stopRefreshing() {
        // Dismisses the shared loading dialog after a delay, then stops the swipe spinner. The
        // presenter calls this after both a pull-to-refresh and the initial load.
        LoadingDialogManager.getInstance().dismissDelayed();
        srl.setRefreshing(false);
    }

    @Override
    public void updateCounts(int pickCount, int throwCount) {
        // Each counter is capped: a value above 99 shows a fixed label instead of the number. For
        // example, 150 shows the label, 42 shows "42" and 99 shows "99".
        if (pickCount > 99) {
            tvPickTextCount.setText(StringFogHelper.encode(""));
        } else {
            tvPickTextCount.setText(String.valueOf(pickCount));
        }

        if (throwCount > 99) {
            tvThrowTextCount.setText(StringFogHelper.encode(""));
        } else {
            tvThrowTextCount.setText(String.valueOf(throwCount));
        }
    }

    private void startCenterBoxAnimation() {

        // The alpha goes 0.4 → 1 → 0.4 over 2000 ms with linear interpolation, so each half takes
        // 1000 ms. Because the start and end values are equal, RESTART mode loops without a jump.
        // 99999 repeats of 2000 ms last about 55.5 hours.
        valueAnimator = ValueAnimator.ofFloat(0.4f, 1f, 0.4f);
        valueAnimator.setDuration(2000L);
        valueAnimator.setRepeatCount(99999);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast cannot fail because the animator was built with ofFloat.
                float value = (float) animation.getAnimatedValue();
                // Update callbacks can still arrive after the views are unbound, hence the null
                // check.
                if (centerBoxLightIv != null) {
                    centerBoxLightIv.setAlpha(value);
                }
            }
        });

        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.start();

        // The shake animation is loaded once and reused on every scheduler tick.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.voice_drift_bottle_box_shake_anim);

        // Task 1001 shakes the center box every 10 seconds; it is removed in onDestroy
        DelayedTaskScheduler.getInstance().addTask(new TimedItem(1001, Integer.MAX_VALUE, 10000) {
            @Override
            public void onTick() {
                // Only the timed callback below does any work; the plain tick is ignored.
                return;
            }

            @Override
            public void onTickAt(long timestamp) {
                // Calling startAnimation again restarts the shake from the beginning even if the
                // previous run has not finished.
                centerBoxRl.startAnimation(animation);
            }
        });


    }

    @Override
    protected void initListeners() {
        // All twelve clickable views share the same listener, and onClick tells them apart by view
        // id.
        ivUserIcon.setOnClickListener(this);
        tvProfileOpen.setOnClickListener(this);
        rlProfileBoy.setOnClickListener(this);
        rlProfileGirl.setOnClickListener(this);
        mainPageMineBoxLl.setOnClickListener(this);
        mainPagePickUpLl.setOnClickListener(this);
        mainPageSelectGenderLl.setOnClickListener(this);
        mainPageThrowLl.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        rlProfileBack.setOnClickListener(this);
        centerBoxRl.setOnClickListener(this);
        rlUserMsg.setOnClickListener(this);

        profileUserName.addTextChangedListener(new TextWatcher() {
            // Each watcher keeps its own flag, so its analytics event fires only on the first text
            // change in this view's lifetime. A programmatic setText, such as the one in
            // refreshProfile, also counts as that first change.
            private boolean edited = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (edited == false) {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                }
                edited = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same one-time reporting as the name field, with its own independent flag.
        profileUserAge.addTextChangedListener(new TextWatcher() {
            private boolean edited = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (edited == false) {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                }
                edited = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Protected factory used by createPresenter. An override must still return a
     * DriftBottlePickThrowPresenter.
     */
    protected DriftBottlePickThrowPresenter createBottlePresenter() {
        return new DriftBottlePickThrowPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the bubble on every resume, then hides it if the remote config says net earning
        // is off. Nothing in this class makes it visible again.
        if (redBubbleView != null) {
            redBubbleView.resume();
            if (!ActiveRemoteConfig.CommonConfigHelper.isOpenNetEarn(AppDataManager.getInstance().getRemoteConfig())) {
                redBubbleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // end() snaps the animator to its final value and stops the listener updates. cancel() is
        // then a no-op on a stopped animator.
        if (valueAnimator != null) {
            valueAnimator.end();
            valueAnimator.cancel();
        }

        // Removes the shake task by the same id, 1001, it was added with. Without this the
        // scheduler would keep calling into a destroyed fragment's views.
        DelayedTaskScheduler.getInstance().removeTask(1001);

        if (redBubbleView != null) {
            redBubbleView.release();
        }
    }

    /**
     * Loads the stored user icon with a circle crop and copies the stored user name into the name
     * field.
     */
    private void refreshProfile() {
        Glide.with(this).load(AppDataManager.getInstance().getUserInfo().getUserIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserIcon);
        profileUserName.setText(AppDataManager.getInstance().getUserInfo().getUserName());
    }

    @Override
    public void onClick(View v) {
        // Library-module R ids are not compile-time constants, so the dispatch uses an if-else
        // chain on the id rather than a switch.
        int id = v.getId();

        // Every click writes one debug log entry before dispatching.
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));

        // From here the branches mean: the avatar asks the presenter to pick an image, and the
        // open button sets the trimmed name and age before submitProfile. That order matters,
        // because the submit reads the values just set.
        if (id == R.id.voice_view_drift_bottle_profile_user_icon) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((DriftBottlePickThrowPresenter) presenter).pickAvatar();
        } else if (id == R.id.voice_view_drift_bottle_profile_open) {
            (((DriftBottlePickThrowPresenter) presenter)).setUserName(profileUserName.getText().toString().trim());
            (((DriftBottlePickThrowPresenter) presenter)).setAge(profileUserAge.getText().toString().trim());
            (((DriftBottlePickThrowPresenter) presenter)).submitProfile();
        } else if (id == R.id.voice_view_drift_bottle_profile_boy_rl) {
            // Gender 1 goes with the boy tile and gender 2 with the girl tile. Both backgrounds
            // are reset each time, so exactly one tile looks selected.
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            rlProfileBoy.setBackgroundResource(R.drawable.voice_drift_bottle_profile_pick_gender_select);
            rlProfileGirl.setBackgroundResource(R.drawable.voice_drift_bottle_profile_pick_gender_not_select);
            (((DriftBottlePickThrowPresenter) presenter)).setGender(1);
        } else if (id == R.id.voice_view_drift_bottle_profile_girl_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            rlProfileGirl.setBackgroundResource(R.drawable.voice_drift_bottle_profile_pick_gender_select);
            rlProfileBoy.setBackgroundResource(R.drawable.voice_drift_bottle_profile_pick_gender_not_select);
            (((DriftBottlePickThrowPresenter) presenter)).setGender(2);
        } else if (id == R.id.voice_view_drift_bottle_main_mine_ll) {
            (((DriftBottlePickThrowPresenter) presenter)).openMyBottles();
        } else if (id == R.id.voice_view_drift_bottle_main_pick_up_ll) {
            (((DriftBottlePickThrowPresenter) presenter)).pickBottle(StringFogHelper.encode(""));
        } else if (id == R.id.voice_view_drift_bottle_main_throw_ll) {
            (((DriftBottlePickThrowPresenter) presenter)).throwBottle(2);
        } else if (id == R.id.voice_view_drift_bottle_main_select_gender_ll) {
            // The main pick-up button and the center box both call pickBottle with the same
            // argument. The throw button uses type 2, like the second cached task.
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Opens the pick-type dialog directly without going through the presenter.
            PickTypeDialog.open(getActivity());
        } else if (id == R.id.voice_view_drift_bottle_main_back_iv) {
            // The activity finishes only if checkNotificationPermission lets it. Otherwise the
            // notification reminder is shown and the screen stays open.
            if (checkNotificationPermission()) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                getActivity().finish();
            }
        } else if (id == R.id.voice_view_drift_bottle_main_profile_back_iv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Passes null, so no delayed task is scheduled when returning from the profile page.
            showMainPage(null);
        } else if (id == R.id.voice_view_drift_bottle_main_center_box_rl) {
            (((DriftBottlePickThrowPresenter) presenter)).pickBottle(StringFogHelper.encode(""));
        } else if (id == R.id.voice_view_drift_bottle_main_user_msg_root_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Opens the user message list; the message badge is only refreshed later through
            // updateMessageCount.
            DriftUserMsgActivity.start(getActivity(), StringFogHelper.encode(""));
        }
    }


    @Override
    public void onPickLimitReached() {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        // When the reward in the pick limit dialog is granted, the presenter re-fetches the
        // remaining counts. The presenter null check covers a callback that arrives after it is
        // gone.
        DriftBottleLimitDialog.showPickUpLimit(getActivity()).setRewardCallback(new DriftBottleLimitDialog.RewardCallback() {
            @Override
            public void onRewarded() {
                if (presenter != null) {
                    ((DriftBottlePickThrowPresenter) presenter).refreshRemainingCounts();
                }
            }
        });
    }

    @Override
    public void onThrowLimitReached() {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        // Same reward flow as the pick limit, but using the throw-limit dialog.
        DriftBottleLimitDialog.showThrowLimit(getActivity()).setRewardCallback(new DriftBottleLimitDialog.RewardCallback() {
            @Override
            public void onRewarded() {
                if (presenter != null) {
                    ((DriftBottlePickThrowPresenter) presenter).refreshRemainingCounts();
                }
            }
        });
    }

    @Override
    public void updateMessageCount(int count) {
        // Zero or negative hides the badge and resets its text. 1 to 99 shows the number, and
        // anything above 99 shows a fixed capped label.
        if (count <= 0) {
            rlUserMsgNumberRoot.setVisibility(View.GONE);
            tvMsgCount.setText(StringFogHelper.encode(""));

        } else {
            rlUserMsgNumberRoot.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvMsgCount.setText(StringFogHelper.encode(""));
            } else {
                tvMsgCount.setText(String.valueOf(count));
            }
        }
    }

    @Override
    public void updateOnlineCounts(int boyCount, int girlCount) {
        // The counts are written without any cap, unlike the pick, throw and message counters.
        tvOnlineBoyNumber.setText(String.valueOf(boyCount));
        tvOnlineGirlNumber.setText(String.valueOf(girlCount));
    }

    @Override
    public void showPickList(HashMap<String, String> userInfoMap, ArrayList<DriftBottleServerInfo> bottleServerInfoList) {
        // Passes the user map and the bottle list unchanged to the multi-pick screen, which is
        // started with the application context.
        DriftPickMulActivity.Companion.start(getApplicationContext(), userInfoMap, bottleServerInfoList);
    }

    /**
     * This is not a lifecycle override. Activity results reach the presenter only if the host
     * activity calls this method, and they are dropped if the presenter is null.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (presenter != null) {
            (((DriftBottlePickThrowPresenter) presenter)).onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void showUserIcon(String iconPath) {
        // Decodes the file fully first to check that it is readable. If decoding fails, the old
        // icon stays and the failure is only logged.
        Bitmap iconBitmap = BitmapFactory.decodeFile(iconPath);
        if (iconBitmap == null) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
            return;
        }
        Glide.with(this).load(iconBitmap).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserIcon);
    }

    @Override
    public void focusNameInput() {
        // Only marks the field as focusable; it does not request focus or open the keyboard.
        profileUserName.setFocusable(true);
    }

    @Override
    public void focusAgeInput() {
        profileUserAge.setFocusable(true);
    }

    @Override
    public void showMainPage(Runnable task) {
        // The task is posted on viewMainPage with a 500 ms delay, so it runs after the switch to
        // the main page has been drawn.
        if (task != null) {
            viewMainPage.postDelayed(task, 500L);
        }
        viewMainPage.setVisibility(View.VISIBLE);
        viewProfile.setVisibility(View.GONE);
    }

    @Override
    public void showProfilePage() {
        viewMainPage.setVisibility(View.GONE);
        viewProfile.setVisibility(View.VISIBLE);
    }

    /**
     * While the throw GIF plays, the operation state is set to 3 when the limit was reached and to
     * 2 otherwise. The completion callback sets it back to 0.
     */
    @Override
    public void playThrowAnimation(boolean reachLimit) {
        ivThrowUpAnim.setVisibility(View.VISIBLE);

        if (reachLimit) {
            (((DriftBottlePickThrowPresenter) presenter)).setOperationState(3);
        } else {
            (((DriftBottlePickThrowPresenter) presenter)).setOperationState(2);
        }
        // Clears the background, the running animation and the drawable first, so no frame from an
        // earlier throw shows before the GIF loads.
        ivThrowUpAnim.setBackground(null);
        ivThrowUpAnim.clearAnimation();
        ivThrowUpAnim.setImageDrawable(null);
        centerBoxRoot.setVisibility(View.INVISIBLE);

        GifLoader.loadGif(getActivity(), R.drawable.voice_throw_drift_bottle_gif_anim, ivThrowUpAnim,
                1, new GifLoader.GifCompletionCallback() {
                    @Override
                    public void onComplete() {
                        // The GIF can finish after the activity is gone; in that case no view,
                        // state or toast is touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        ivThrowUpAnim.setVisibility(View.GONE);
                        centerBoxRoot.setVisibility(View.VISIBLE);
                        (((DriftBottlePickThrowPresenter) presenter)).setOperationState(0);

                        // The toast text depends on whether the limit was reached; the throttled
                        // call suppresses rapid repeats.
                        if (reachLimit) {
                            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        } else {
                            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        }
                    }
                });

    }
    /**
     * -1 means no pick-up has been started. playPickUpAnimation stores the start time in
     * milliseconds.
     */
    private long pickStartTime = -1L;
    @Override
    public void onPickFinished(long lastExceptionTime) {
        // For example, with a start at 10000 and a lastExceptionTime of 10500, the duration is
        // 500, so the animation hides after 900 ms. A duration of 2000 hides it immediately.
        // pickStartTime is reset to -1 only on the immediate path.
        if (lastExceptionTime != -1L && pickStartTime != -1L) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + pickStartTime);

            // Short pick-ups keep the animation visible a little longer before hiding it
            long duration = lastExceptionTime - pickStartTime;
            if (duration < 1400L) {
                ivPickUpAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ivPickUpAnim.setVisibility(View.GONE);
                        centerBoxRoot.setVisibility(View.VISIBLE);
                    }
                }, 1400L - duration);
                return;
            }
        }
        ivPickUpAnim.setVisibility(View.GONE);
        centerBoxRoot.setVisibility(View.VISIBLE);
        pickStartTime = -1L;
    }

    @Override
    public void onPickDone(long lastExceptionTime) {
        // Same 1400 ms minimum as onPickFinished, but only lastExceptionTime is checked for -1
        // before subtracting pickStartTime.
        if (lastExceptionTime != -1L) {
            long duration = lastExceptionTime - pickStartTime;
            if (duration < 1400L) {
                ivPickUpAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ivPickUpAnim.setVisibility(View.GONE);
                        centerBoxRoot.setVisibility(View.VISIBLE);
                    }
                }, 1400L - duration);
                return;
            }
        }
        ivPickUpAnim.setVisibility(View.GONE);
        centerBoxRoot.setVisibility(View.VISIBLE);
        pickStartTime = -1L;
    }

    @Override
    public void playPickUpAnimation() {
        // Records the wall-clock start so the finish callbacks can extend the animation up to 1400
        // ms.
        pickStartTime = System.currentTimeMillis();

        ivPickUpAnim.setVisibility(View.VISIBLE);
        // Glide plays the pick-up GIF, and the center box is hidden while it runs.
        Glide.with(this).asGif().load(R.drawable.voice_drift_bottle_pick_up_anim_icon)
                .apply(new RequestOptions()).into(ivPickUpAnim);
        centerBoxRoot.setVisibility(View.INVISIBLE);
    }

    public boolean onBackPressed() {
        // A true return lets the back action leave the screen. From the profile page, back returns
        // to the main page and is always consumed.
        if (viewMainPage.getVisibility() == View.VISIBLE) {
            return checkNotificationPermission();
        } else {
            showMainPage(null);
            return false;
        }
    }

    // Returns false when the notification reminder (shown at most once a day) is shown instead of leaving
    private boolean checkNotificationPermission() {
        // If notifications are already enabled, leaving is always allowed.
        if (areNotificationsEnabled()) {
            return true;
        }

        // 86400000 ms is 24 hours. The time is recorded before the dialog appears, so dismissing
        // the dialog still counts as one reminder for that day.
        if (AppStatsHolder.SettingStore.IntervalChecker.isIntervalElapsed(StringFogHelper.encode(""), 86400000L)) {
            AppStatsHolder.SettingStore.IntervalChecker.recordTime(StringFogHelper.encode(""));
            showNotificationTips();
            return false;
        } else {
            return true;
        }
    }

    private void showNotificationTips() {
        // A confirm click opens the system settings. The back press that led here has already been
        // consumed either way.
        VoiceTipsDialog dialog = VoiceTipsDialog.create(getActivity(), new VoiceTipsDialog.TipsDialogListener() {
            @Override
            public void onClickSure() {
                openNotificationSettings();
            }
        });
        dialog.setTitleAndContent(StringFogHelper.encode(""), StringFogHelper.encode(""));
        dialog.setShowCancel(true);
        dialog.show();
    }

    private void openNotificationSettings() {
        try {
            Intent intent = new Intent();

            intent.setAction(StringFogHelper.encode(""));

            // The package name and uid are each put under two extra keys.
            intent.putExtra(StringFogHelper.encode(""), getActivity().getPackageName());
            intent.putExtra(StringFogHelper.encode(""), getActivity().getApplicationInfo().uid);

            intent.putExtra(StringFogHelper.encode(""), getActivity().getPackageName());
            intent.putExtra(StringFogHelper.encode(""), getActivity().getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure of the first intent falls back to a second action whose data is a URI
            // built from a scheme and this package name.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(StringFogHelper.encode(""));
            intent.setData(Uri.fromParts(StringFogHelper.encode(""), getActivity().getPackageName(), null));
            startActivity(intent);
        }
    }

    private boolean areNotificationsEnabled() {
        // NotificationManagerCompat reports the app-wide notification switch for this package.
        return NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears three DataCache config keys and one service-entry key when the view goes away.
        // This runs before onDestroy stops the animator and the scheduler task.
        DataCache.getInstance().clearConfigs(StringFogHelper.encode(""));
        DataCache.getInstance().clearServiceEntries(StringFogHelper.encode(""));
        DataCache.getInstance().clearConfigs(StringFogHelper.encode(""));
        DataCache.getInstance().clearConfigs(StringFogHelper.encode(""));
    }

}
