/*
 * Screen for recording a voice clip. The user records either by long-pressing one button or by
 * tapping a control with separate redo and save buttons. A remote setting picks which of the two
 * is shown. Presses first pass an ad gate, and the long-press path also needs two runtime
 * permissions before work goes to DriftVoiceRecordPresenter. That presenter drives the screen back
 * through the PermissionContract callbacks at the bottom, which switch the animation, the control
 * icons and the redo/save buttons. The screen also loads an interstitial ad, and it shows a coin
 * bubble and an exit reward when net earning is enabled in the remote config.
 */
package com.android.speedx.voice.ui.view.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PermissionContract;
import com.android.speedx.voice.ui.presenter.DriftVoiceRecordPresenter;
import com.android.speedx.voice.ui.view.widget.LongClickButton;
import com.android.speedx.voice.utils.AdLauncher;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.CoinRewardHelper;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;
import com.taldera.earn.main.bean.TaskResult;
import com.taldera.earn.main.callback.TaskListener;
import com.seltalia.coin.view.RedBubbleView;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.InterstitialAdLoader;

public class VoiceRecordActivity extends BaseActivity implements
    View.OnClickListener,
    PermissionContract.PermissionPresenter {
  /**
   * Key for the optional string extra; whether it is empty decides where the back icon leads.
   */
  public static final String EXTRA_KEY = StringFogHelper.encode("");
  private String extraValue;
  @BindView(R.id.voice_activity_voice_record_back_iv)
  ImageView ivBack;
  @BindView(R.id.voice_activity_voice_record_control_iv_bg)
  ImageView ivControlBg;
  @BindView(R.id.voice_activity_voice_record_control_iv_state)
  ImageView ivControlState;
  @BindView(R.id.voice_activity_voice_record_control_long_click_root)
  LongClickButton longClickRoot;
  @BindView(R.id.voice_activity_voice_record_control_long_click_tv)
  TextView longClickTv;
  @BindView(R.id.voice_activity_voice_record_control_rl)
  RelativeLayout rlControl;
  @BindView(R.id.voice_activity_voice_record_control_rl_refresh)
  RelativeLayout rlRefresh;
  @BindView(R.id.voice_activity_voice_record_control_rl_save)
  RelativeLayout rlSave;
  @BindView(R.id.voice_activity_voice_record_control_root)
  LinearLayout rootRecordControl;
  @BindView(R.id.voice_activity_voice_record_lottie_view)
  LottieAnimationView lottieView;
  @BindView(R.id.voice_activity_voice_record_tv_time)
  TextView tvCountDownTime;
  @BindView(R.id.voice_activity_voice_record_earn_red_bubble_view)
  RedBubbleView redBubbleView;
  @BindView(R.id.dialog_close_guide_banner_normal)
  RelativeLayout guideBannerNormal;
  @BindView(R.id.dialog_close_guide_banner_youdao)
  RelativeLayout guideBannerYod;
  /**
   * Static, so it is shared by every instance of this screen and survives between visits;
   * showInterstitialAd reads its parity to choose an ad unit.
   */
  public static int adShowCount = 0;

  /**
   * NEW_TASK lets callers without an activity context start this screen; NO_ANIMATION suppresses
   * the opening transition.
   */
  public static void launch(Context context, String data) {
    Intent intent = new Intent(context, VoiceRecordActivity.class);
    intent.putExtra(EXTRA_KEY, data);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.voice_activity_voice_record;
  }

  @Override
  protected BasePresenter createPresenter() {
    return buildPresenter();
  }

  /**
   * createPresenter delegates here, and every cast of presenter in this class assumes the result
   * is a DriftVoiceRecordPresenter.
   */
  protected DriftVoiceRecordPresenter buildPresenter() {
    return new DriftVoiceRecordPresenter(this);
  }

  /**
   * Redo and save stay hidden until the release callback shows them after a recording.
   */
  @Override protected void initViews() {
    rlRefresh.setVisibility(View.INVISIBLE);
    rlSave.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void initListeners() {
    ivBack.setOnClickListener(this);
    rlControl.setOnClickListener(this);
    rlRefresh.setOnClickListener(this);
    rlSave.setOnClickListener(this);
    bindLongClickListener();
  }

  private void bindLongClickListener() {
    longClickRoot.setListener(new LongClickButton.LongPressListener() {
      // Returning false refuses the press. The checks run in this order: stop any playback, then
      // the ad gate, then two permissions, so a refused press never starts recording.
      @Override public boolean shouldHandlePress() {
        LogUtils.logDebugPlain(StringFogHelper.encode(""));
        //停止试听
        VoicePlayer.getInstance().stop();
        // If an ad is shown, the press is dropped and the user has to press again after the ad.
        boolean showAd = AdLauncher.requestAd(VoiceRecordActivity.this
            , 1);
        if (showAd) {
          LogUtils.logDebugPlain(StringFogHelper.encode(""));
          return false;
        }
        boolean hasRecordPermission = ContextCompat.checkSelfPermission(VoiceRecordActivity.this
            , StringFogHelper.encode("")) == PackageManager.PERMISSION_GRANTED;
        if (!hasRecordPermission) {
          // Both permission requests use code 123; the outcome is forwarded to the presenter in
          // onRequestPermissionsResult.
          ActivityCompat.requestPermissions(VoiceRecordActivity.this,
              new String[] { StringFogHelper.encode("") }, 123);
          return false;
        }
        boolean hasStoragePermission = ContextCompat.checkSelfPermission(VoiceRecordActivity.this
            , StringFogHelper.encode("")) == PackageManager.PERMISSION_GRANTED;
        if (!hasStoragePermission) {
          ActivityCompat.requestPermissions(VoiceRecordActivity.this,
              new String[]{ StringFogHelper.encode("") }, 123);
          return false;
        }
        // All checks passed, so the button switches to its pressed look before the presenter is
        // asked to start.
        LogUtils.logDebugPlain(StringFogHelper.encode(""));
        longClickTv.setText(StringFogHelper.encode(""));
        longClickRoot.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_voice_long_click_reply);
        ((DriftVoiceRecordPresenter) presenter).openSettings();
        return true;
      }

      @Override
      public void onPressed(boolean longPressed) {
        // The null check skips the callback if the view was already cleared by unbind.
        if (longClickRoot == null) return;
        longClickRoot.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply);
        longClickTv.setText(StringFogHelper.encode(""));
        // A long press ends with a toast and onPermissionChecked(false). A short release instead
        // calls onPermissionChecked(true) after a 200 ms delay.
        if (longPressed) {
          ToastUtils.showToast(StringFogHelper.encode(""));
          ((DriftVoiceRecordPresenter) presenter).onPermissionChecked(false);
        } else {
          longClickRoot.postDelayed(new Runnable() {
            @Override public void run() {
              ((DriftVoiceRecordPresenter) presenter).onPermissionChecked(true);
            }
          }, 200L);
        }
      }
    });
    inform();
  }

  /**
   * The extra is read before anything else uses it, and the presenter is started right after the
   * animation is configured.
   */
  @Override
  protected void initData() {
    ViewUtils.setStatusBarColor(this
        , getResources().getColor(R.color.voice_color_voice_list_detail_bg));
    Intent intent = getIntent();
    if (intent != null) {
      extraValue = intent.getStringExtra(EXTRA_KEY);
    }
    initLottie();
    ((DriftVoiceRecordPresenter) presenter).showRationale();
    //长按按钮段，长按录制语音
    if (AppStatsHolder.SettingStore.IntSettings.getSecond() == 1) {
      longClickRoot.setVisibility(View.VISIBLE);
      rootRecordControl.setVisibility(View.GONE);
    } else {
      longClickRoot.setVisibility(View.GONE);
      rootRecordControl.setVisibility(View.VISIBLE);
    }

    //插屏
    showInterstitialAd();
  }

  /**
   * Loads one interstitial per call to initData, unless tier 2 is allowed, in which case nothing
   * is loaded.
   */
  private void showInterstitialAd() {

    String unitId;
    if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
      return;
    }
    // alternates between two ad units
    if (adShowCount % 2 == 0) {
      unitId = StringFogHelper.encode("");
    } else {
      unitId = StringFogHelper.encode("");
    }

    InterstitialAdLoader adLoader = new InterstitialAdLoader(getHostActivity(), unitId);
    adLoader.setListener(new InterstitialAdLoader.AdLoadListener() {
      @Override
      public void onSuccess(AdLoadNode adLoadNode) {
        // 广告播放次数
        VoiceRecordActivity.adShowCount ++;
        if (!VoiceRecordActivity.this.isFinishing()) {
          adLoadNode.trackAndLoad();
        }
      }

      @Override
      public void onStart() {
      }

      @Override
      public void onFailure(AdChainLink adChainLink) {

      }

      @Override
      public void onComplete() {

      }
    });
    // The callbacks above fire later, so this screen may already be closing when onSuccess
    // arrives, which is why finishing is checked there.
    adLoader.loadWithType(1);
  }

  private void inform() {

  }

  /**
   * The animation is configured only on Nougat or later; every other call on lottieView in this
   * class has the same version guard.
   */
  private void initLottie() {
    if (AppUtils.isAndroidNougatOrLater()) {
      lottieView.setAnimation(StringFogHelper.encode(""));
      // Integer.MAX_VALUE repeats keep the animation looping for the whole recording.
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

  /**
   * The bubble is refreshed on each resume and hidden when net earning is off; nothing here makes
   * it visible again.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (redBubbleView != null) {
      redBubbleView.refresh();
      if (!ActiveRemoteConfig.CommonConfigHelper.isOpenNetEarn(AppDataManager.getInstance().getRemoteConfig())) {
        redBubbleView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Stops the looping animation and releases the bubble; the null checks cover fields that were
   * already cleared.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lottieView != null) {
      lottieView.cancelAnimation();
    }
    if (redBubbleView != null) {
      redBubbleView.release();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.voice_activity_voice_record_control_rl:
        //录制按钮
        boolean showed = AdLauncher.requestAd(this,
            1);
        if (showed) return;
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        ((DriftVoiceRecordPresenter) presenter).openSettings();
        break;
      case R.id.voice_activity_voice_record_back_iv:
        //退出
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        // TextUtils.isEmpty is true for both null and "", so a launch without the extra returns to
        // MainActivity before this screen finishes.
        if (TextUtils.isEmpty(extraValue)){
          MainActivity.launch(VoiceRecordActivity.this, 1);
        }
        finish();
        break;
      // Redo sends onPermissionChecked(false), the same call as a long press, and then starts
      // again through openSettings.
      case R.id.voice_activity_voice_record_control_rl_refresh:
        //重新录制
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        ((DriftVoiceRecordPresenter) presenter).onPermissionChecked(false);
        ((DriftVoiceRecordPresenter) presenter).openSettings();
        break;
      // Save sends onPermissionChecked(true), the same call a short release makes.
      case R.id.voice_activity_voice_record_control_rl_save:
        //保存录音
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        ((DriftVoiceRecordPresenter) presenter).onPermissionChecked(true);
        break;
      default:
        break;
    }
  }

  /**
   * super is not called. With net earning on, the exit reward is shown and this screen is not
   * finished here; otherwise it simply finishes.
   */
  @Override public void onBackPressed() {
    if (ActiveRemoteConfig.CommonConfigHelper.isOpenNetEarn(AppDataManager.getInstance().getRemoteConfig())) {
      CoinRewardHelper.showExitReward(this, 3,
          new TaskListener() {
            @Override public void onTaskProgress(int progress, String message) {

            }

            @Override public void onTaskResult(TaskResult taskResult) {

            }
          });
    } else {
      finish();
    }
  }

  /**
   * The presenter pushes the countdown text here as a ready-made string.
   */
  @Override
  public void onPermissionNeeded(String countDown) {
    tvCountDownTime.setText(countDown);
  }

  /**
   * Resets the screen to its idle state: animation rewound to frame 0, start icons, redo/save
   * hidden, and the long-press button restored.
   */
  @Override
  public void checkPermission() {
    if (AppUtils.isAndroidNougatOrLater()) {
      lottieView.cancelAnimation();
      lottieView.setProgress(0.0f);
    }
    ivControlBg.setImageResource(R.drawable.voice_record_control_start_bg);
    ivControlState.setImageResource(R.drawable.voice_vector_voice_record_start);
    rlRefresh.setVisibility(View.INVISIBLE);
    rlSave.setVisibility(View.INVISIBLE);
    //长按复位逻辑
    longClickRoot.setBackgroundResource(R.drawable.voice_shape_dialog_voice_drift_bottle_pick_result_reply);
    longClickTv.setText(StringFogHelper.encode(""));
  }

  /**
   * Recording stopped: the animation pauses where it is and redo and save become visible.
   */
  @Override
  public void release() {
    rlRefresh.setVisibility(View.VISIBLE);
    rlSave.setVisibility(View.VISIBLE);
    if (AppUtils.isAndroidNougatOrLater()) {
      lottieView.pauseAnimation();
    }
    ivControlBg.setImageResource(R.drawable.voice_record_control_start_bg);
    ivControlState.setImageResource(R.drawable.voice_vector_voice_record_start);
  }

  /**
   * Resumes the paused animation and shows pause icons, hiding redo and save again.
   */
  @Override
  public void onRationaleShown() {
    if (AppUtils.isAndroidNougatOrLater()) {
      lottieView.resumeAnimation();
    }
    rlRefresh.setVisibility(View.INVISIBLE);
    rlSave.setVisibility(View.INVISIBLE);
    ivControlBg.setImageResource(R.drawable.voice_record_control_pause_bg);
    ivControlState.setImageResource(R.drawable.voice_vector_voice_record_pause);
  }

  /**
   * Starts the animation from its current position and switches to the pause icons.
   */
  @Override
  public void requestPermission() {
    if (AppUtils.isAndroidNougatOrLater()) {
      lottieView.playAnimation();
    }
    ivControlBg.setImageResource(R.drawable.voice_record_control_pause_bg);
    ivControlState.setImageResource(R.drawable.voice_vector_voice_record_pause);
  }

  /**
   * Forwards every permission result, including code 123 from the long-press checks, to the
   * presenter.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions
      , @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    ((DriftVoiceRecordPresenter) presenter).onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
