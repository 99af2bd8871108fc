/*
 * Gives typed final access to the fifteen child views of the voice_activity_voice_drift_record
 * layout and to its LinearLayout root. Both inflate overloads inflate that layout without
 * attaching it, attach it by hand if asked, and then call bind. bind runs the fifteen id lookups
 * in field order and calls the private constructor only after all of them return views. Any
 * missing view makes bind throw a NullPointerException, so a returned binding never holds null
 * fields.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LongClickButton;

/**
 * 声音漂流瓶 录音布局
 */
public final class VoiceDriftRecordBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout controlBtnRoot;

  @NonNull
  public final ImageView controlBgImage;

  @NonNull
  public final ImageView controlStateImage;

  /**
   * A project-specific LongClickButton, bound from the id
   * voice_activity_voice_record_control_long_click_root.
   */
  @NonNull
  public final LongClickButton controlLongClickButton;

  @NonNull
  public final TextView controlLongClickText;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final RelativeLayout refreshLayout;

  /**
   * Bound to control_rl_save, which is a different view from saveLayout (save_rl). The same holds
   * for refreshLayout (control_rl_refresh) and restartLayout (restart_rl), so check the id before
   * reusing one of these fields for the other.
   */
  @NonNull
  public final RelativeLayout saveBtnLayout;

  @NonNull
  public final LinearLayout controlRoot;

  @NonNull
  public final TextView controlBgText;

  /**
   * A Lottie LottieAnimationView. This binding only looks it up and does not load or start any
   * animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout restartLayout;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private VoiceDriftRecordBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backImage,
      @NonNull RelativeLayout controlBtnRoot, @NonNull ImageView controlBgImage,
      @NonNull ImageView controlStateImage, @NonNull LongClickButton controlLongClickButton,
      @NonNull TextView controlLongClickText, @NonNull RelativeLayout controlLayout,
      @NonNull RelativeLayout refreshLayout, @NonNull RelativeLayout saveBtnLayout,
      @NonNull LinearLayout controlRoot, @NonNull TextView controlBgText,
      @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout restartLayout,
      @NonNull RelativeLayout saveLayout, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.controlBtnRoot = controlBtnRoot;
    this.controlBgImage = controlBgImage;
    this.controlStateImage = controlStateImage;
    this.controlLongClickButton = controlLongClickButton;
    this.controlLongClickText = controlLongClickText;
    this.controlLayout = controlLayout;
    this.refreshLayout = refreshLayout;
    this.saveBtnLayout = saveBtnLayout;
    this.controlRoot = controlRoot;
    this.controlBgText = controlBgText;
    this.lottieView = lottieView;
    this.restartLayout = restartLayout;
    this.saveLayout = saveLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VoiceDriftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceDriftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root itself, which bind needs.
    // When attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.voice_activity_voice_drift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceDriftRecordBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    missingId: {
      // Lookups run top to bottom and stop at the first null, so views after a missing one are
      // never searched for.
      ImageView backImage = rootView.findViewById(R.id.voice_activity_voice_record_back_iv);
      if (backImage == null) {
        break missingId;
      }

      RelativeLayout controlBtnRoot = rootView.findViewById(R.id.voice_activity_voice_record_control_btn_root);
      if (controlBtnRoot == null) {
        break missingId;
      }

      ImageView controlBgImage = rootView.findViewById(R.id.voice_activity_voice_record_control_iv_bg);
      if (controlBgImage == null) {
        break missingId;
      }

      ImageView controlStateImage = rootView.findViewById(R.id.voice_activity_voice_record_control_iv_state);
      if (controlStateImage == null) {
        break missingId;
      }

      // The generic findViewById casts to the declared type. If the view under this id is not a
      // LongClickButton, a ClassCastException is thrown here instead of taking the break.
      LongClickButton controlLongClickButton = rootView.findViewById(R.id.voice_activity_voice_record_control_long_click_root);
      if (controlLongClickButton == null) {
        break missingId;
      }

      TextView controlLongClickText = rootView.findViewById(R.id.voice_activity_voice_record_control_long_click_tv);
      if (controlLongClickText == null) {
        break missingId;
      }

      RelativeLayout controlLayout = rootView.findViewById(R.id.voice_activity_voice_record_control_rl);
      if (controlLayout == null) {
        break missingId;
      }

      RelativeLayout refreshLayout = rootView.findViewById(R.id.voice_activity_voice_record_control_rl_refresh);
      if (refreshLayout == null) {
        break missingId;
      }

      RelativeLayout saveBtnLayout = rootView.findViewById(R.id.voice_activity_voice_record_control_rl_save);
      if (saveBtnLayout == null) {
        break missingId;
      }

      LinearLayout controlRoot = rootView.findViewById(R.id.voice_activity_voice_record_control_root);
      if (controlRoot == null) {
        break missingId;
      }

      TextView controlBgText = rootView.findViewById(R.id.voice_activity_voice_record_control_tv_bg);
      if (controlBgText == null) {
        break missingId;
      }

      // Like the custom button above, this needs the view under this id to really be a
      // LottieAnimationView, or the assignment throws ClassCastException.
      LottieAnimationView lottieView = rootView.findViewById(R.id.voice_activity_voice_record_lottie_view);
      if (lottieView == null) {
        break missingId;
      }

      RelativeLayout restartLayout = rootView.findViewById(R.id.voice_activity_voice_record_restart_rl);
      if (restartLayout == null) {
        break missingId;
      }

      RelativeLayout saveLayout = rootView.findViewById(R.id.voice_activity_voice_record_save_rl);
      if (saveLayout == null) {
        break missingId;
      }

      TextView timeText = rootView.findViewById(R.id.voice_activity_voice_record_tv_time);
      if (timeText == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout. Any other root type fails with
      // ClassCastException even though every child was found.
      return new VoiceDriftRecordBinding((LinearLayout) rootView, backImage, controlBtnRoot,
          controlBgImage, controlStateImage, controlLongClickButton, controlLongClickText,
          controlLayout, refreshLayout, saveBtnLayout, controlRoot, controlBgText, lottieView,
          restartLayout, saveLayout, timeText);
    }
    // Reached only when a break fired. The exception message is built from two
    // StringFogHelper.encode results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
