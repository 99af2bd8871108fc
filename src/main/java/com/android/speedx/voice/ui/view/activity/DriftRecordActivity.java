/*
 * Shows a recording screen whose buttons and long-press control pass user actions to a
 * DriftVoiceRecordPresenter. Its PermissionPresenter callbacks redraw the screen. Every use of the
 * presenter field casts it to DriftVoiceRecordPresenter. initData reads the optional path extra
 * and sets up the Lottie view. It then calls the presenter's showRationale and
 * onPermissionResult(2), and picks one of two control styles from a stored setting. The callbacks
 * checkPermission, release, onRationaleShown and requestPermission each set the animation, the
 * control icons and, apart from requestPermission, the visibility of the refresh and save buttons.
 */
package com.android.speedx.voice.ui.view.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PermissionContract;
import com.android.speedx.voice.ui.presenter.DriftVoiceRecordPresenter;
import com.android.speedx.voice.ui.view.widget.LongClickButton;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;

public class DriftRecordActivity extends BaseActivity implements View.OnClickListener, PermissionContract.PermissionPresenter {

    /**
     * Intent extra key: start stores the path under it and initData reads it back.
     */
    public static final String EXTRA_CONTENT = StringFogHelper.encode("");

    @BindView(R2.id.voice_activity_voice_record_lottie_view)
    LottieAnimationView lottieView;
    @BindView(R2.id.voice_activity_voice_record_back_iv)
    ImageView ivBack;
    @BindView(R2.id.voice_activity_voice_record_control_rl)
    RelativeLayout rlControl;
    @BindView(R2.id.voice_activity_voice_record_tv_time)
    TextView tvCountDownTime;
    @BindView(R2.id.voice_activity_voice_record_control_iv_state)
    ImageView ivControlState;
    @BindView(R2.id.voice_activity_voice_record_control_iv_bg)
    ImageView ivControlBg;
    @BindView(R2.id.voice_activity_voice_record_control_rl_refresh)
    RelativeLayout rlRefresh;
    @BindView(R2.id.voice_activity_voice_record_control_rl_save)
    RelativeLayout rlSave;
    @BindView(R2.id.voice_activity_voice_record_control_tv_bg)
    TextView tvControlBg;
    @BindView(R2.id.voice_activity_voice_record_control_long_click_root)
    LongClickButton longClickRoot;
    @BindView(R2.id.voice_activity_voice_record_control_long_click_tv)
    TextView longClickTv;
    @BindView(R2.id.voice_activity_voice_record_control_root)
    LinearLayout rootRecordControl;


    @Override
    protected BasePresenter createPresenter() {
        // Delegates to createRecordPresenter, so an override of that method must still return a
        // DriftVoiceRecordPresenter, or every cast of presenter below throws ClassCastException.
        return createRecordPresenter();
    }

    public static void start(Context context, String path) {
        Intent starter = new Intent(context, DriftRecordActivity.class);
        starter.putExtra(EXTRA_CONTENT, path);
        // setFlags replaces all flags, then addFlags ORs in NEW_TASK. That flag lets a
        // non-activity Context start this screen, and NO_ANIMATION skips the transition.
        starter.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_voice_drift_record;
    }

    @Override
    protected void initViews() {
        // Color 0 is fully transparent ARGB, which clears the window background.
        getWindow().getDecorView().setBackgroundColor(0);
        // Refresh and save start hidden, and only release makes them visible.
        rlRefresh.setVisibility(View.INVISIBLE);
        rlSave.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this);
        rlControl.setOnClickListener(this);
        rlRefresh.setOnClickListener(this);
        rlSave.setOnClickListener(this);

        setLongClickListener();
    }

    /**
     * Wires the long-press button. shouldHandlePress gates the press on two permission checks and
     * then calls openSettings. onPressed reports whether the press ended short or long.
     */
    private void setLongClickListener() {
        longClickRoot.setListener(new LongClickButton.LongPressListener() {
            @Override
            public boolean shouldHandlePress() {
                // Playback stops before any permission check, so even a refused press halts the
                // VoicePlayer.
                VoicePlayer.getInstance().stop();
                boolean hasPermission = ContextCompat.checkSelfPermission(DriftRecordActivity.this, StringFogHelper.encode("")) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    // If the permission is missing, this asks for it with request code 123 and
                    // returns false, so the press is not handled. The answer comes back through
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(DriftRecordActivity.this, new String[]{StringFogHelper.encode("")}, 123);
                    return false;
                }

                hasPermission = ContextCompat.checkSelfPermission(DriftRecordActivity.this, StringFogHelper.encode("")) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    ActivityCompat.requestPermissions(DriftRecordActivity.this, new String[]{StringFogHelper.encode("")}, 123);
                    return false;
                }


                // Both checks have passed at this point. The label and background switch to the
                // pressing look before the presenter's openSettings is called.
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                longClickTv.setText(StringFogHelper.encode(""));
                longClickRoot.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_voice_long_click_reply);
                ((DriftVoiceRecordPresenter) DriftRecordActivity.this.presenter).openSettings();
                return true;
            }

            @Override
            public void onPressed(boolean shortPress) {
                // Returns early if unbind has already set the bound view fields to null.
                if (longClickRoot == null) return;
                longClickRoot.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply);
                longClickTv.setText(StringFogHelper.encode(""));
                // A short press shows a throttled toast and calls onPermissionChecked(false), the
                // same flag that refresh passes. A long press passes true, as save does, but only
                // after a 500 ms delay posted to the button, so it runs on the main thread.
                if (shortPress) {
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    ((DriftVoiceRecordPresenter) presenter).onPermissionChecked(false);
                } else {
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                    if (longClickRoot != null) {
                        longClickRoot.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((DriftVoiceRecordPresenter) DriftRecordActivity.this.presenter).onPermissionChecked(true);
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    /**
     * Holds the path from EXTRA_CONTENT, or null when the intent lacks it. Only its emptiness is
     * checked, to decide whether leaving the screen opens MainActivity.
     */
    private String extraValue;

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, this.getResources().getColor(R.color.voice_color_voice_list_detail_bg));
        Intent extraIntent = getIntent();
        if (extraIntent != null) {
            extraValue = extraIntent.getStringExtra(EXTRA_CONTENT);
        }

        initLottie();
        ((DriftVoiceRecordPresenter) presenter).showRationale();
        ((DriftVoiceRecordPresenter) presenter).onPermissionResult(2);

        // A stored value of exactly 1 shows only the long-press button. Any other value shows only
        // the tap control row with its refresh and save buttons.
        if (AppStatsHolder.SettingStore.IntSettings.getSecond() == 1) {
            longClickRoot.setVisibility(View.VISIBLE);
            rootRecordControl.setVisibility(View.GONE);
        } else {
            longClickRoot.setVisibility(View.GONE);
            rootRecordControl.setVisibility(View.VISIBLE);
        }
    }

    private void initLottie() {
        // Setup and every play, pause, resume and reset call are gated on Nougat or later. On
        // older versions only the cancel in onDestroy touches the view.
        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.setAnimation(StringFogHelper.encode(""));
            // With Integer.MAX_VALUE repeats, the animation loops for as long as it plays.
            lottieView.setRepeatCount(Integer.MAX_VALUE);
            lottieView.setImageAssetsFolder(StringFogHelper.encode(""));
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a looping animation. The null check skips the call if the field is already null.
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }

    /**
     * Routes taps. The control button calls openSettings, refresh calls onPermissionChecked(false)
     * then openSettings, save calls onPermissionChecked(true), and back closes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.voice_activity_voice_record_control_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((DriftVoiceRecordPresenter) presenter).openSettings();
        } else if (id == R.id.voice_activity_voice_record_back_iv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // With no path extra, MainActivity is launched with argument 1 before this screen
            // finishes. onBackPressed follows the same rule.
            if (TextUtils.isEmpty(extraValue)) {
                MainActivity.launch(this, 1);
            }
            finish();
        } else if (id == R.id.voice_activity_voice_record_control_rl_refresh) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((DriftVoiceRecordPresenter) presenter).onPermissionChecked(false);
            ((DriftVoiceRecordPresenter) presenter).openSettings();
        } else if (id == R.id.voice_activity_voice_record_control_rl_save) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((DriftVoiceRecordPresenter) presenter).onPermissionChecked(true);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity by default, and the MainActivity launch
        // follows under the same empty-extra rule.
        super.onBackPressed();
        if (TextUtils.isEmpty(extraValue)) {
            MainActivity.launch(this, 1);
        }
    }

    /**
     * Puts the given string into the time text view unchanged.
     */
    @Override
    public void onPermissionNeeded(String permission) {
        tvCountDownTime.setText(permission);
    }

    /**
     * Resets to the start state: the animation is stopped at progress 0, the start icons show,
     * refresh and save are hidden, and the long-press button returns to its idle background and
     * label.
     */
    @Override
    public void checkPermission() {
        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.cancelAnimation();
            lottieView.setProgress(0);
        }
        ivControlBg.setImageResource(R.drawable.voice_record_control_start_bg);
        ivControlState.setImageResource(R.drawable.voice_vector_voice_record_start);

        rlRefresh.setVisibility(View.INVISIBLE);
        rlSave.setVisibility(View.INVISIBLE);
        longClickRoot.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply);
        longClickTv.setText(StringFogHelper.encode(""));
    }

    /**
     * Shows the stopped state: the animation is paused where it is, the start icons show, and
     * refresh and save become visible.
     */
    @Override
    public void release() {
        tvControlBg.setText(StringFogHelper.encode(""));
        tvControlBg.setTextColor(Color.parseColor(StringFogHelper.encode("")));

        rlRefresh.setVisibility(View.VISIBLE);
        rlSave.setVisibility(View.VISIBLE);

        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.pauseAnimation();
        }
        ivControlBg.setImageResource(R.drawable.voice_record_control_start_bg);
        ivControlState.setImageResource(R.drawable.voice_vector_voice_record_start);
    }

    /**
     * Continues from the paused frame through resumeAnimation and hides refresh and save.
     * requestPermission instead plays from the start and leaves their visibility unchanged. Both
     * show the pause icons.
     */
    @Override
    public void onRationaleShown() {
        tvControlBg.setText(StringFogHelper.encode(""));
        tvControlBg.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.resumeAnimation();
        }

        rlRefresh.setVisibility(View.INVISIBLE);
        rlSave.setVisibility(View.INVISIBLE);
        ivControlBg.setImageResource(R.drawable.voice_record_control_pause_bg);
        ivControlState.setImageResource(R.drawable.voice_vector_voice_record_pause);
    }

    @Override
    public void requestPermission() {
        tvControlBg.setText(StringFogHelper.encode(""));
        tvControlBg.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        if (AppUtils.isAndroidNougatOrLater()) {
            lottieView.playAnimation();
        }
        ivControlBg.setImageResource(R.drawable.voice_record_control_pause_bg);
        ivControlState.setImageResource(R.drawable.voice_vector_voice_record_pause);
    }

    /**
     * Calls super first, then hands every result, including request code 123 from the long-press
     * checks, to the presenter.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((DriftVoiceRecordPresenter) presenter).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected DriftVoiceRecordPresenter createRecordPresenter() {
        return new DriftVoiceRecordPresenter(this);
    }
}
