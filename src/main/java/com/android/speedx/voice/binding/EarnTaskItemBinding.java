/*
 * Holds the fifteen child views of the task item layout in final fields, so callers can change
 * their text, progress and visibility without searching the tree again. inflate loads the layout,
 * attaches it to a parent if asked, and passes the root to bind. bind either returns a fully
 * populated binding or throws NullPointerException when any expected id is absent. The root is a
 * RelativeLayout, returned by getRootLayout and, through the ViewBinding contract, by getRoot.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class EarnTaskItemBinding implements ViewBinding {

  /**
   * The root view. It is set once from the view passed to bind and is never replaced.
   */
  private final RelativeLayout rootLayout;

  public final TextView unlockBgBtn;

  public final TextView unlockBgCompleteTv;

  public final TextView unlockBgLimitTv;

  public final ProgressBar unlockBgProgress;

  public final LinearLayout unlockBgLayout;

  public final TextView unlockVoiceBtn;

  public final TextView unlockVoiceCompleteTv;

  public final TextView unlockVoiceLimitTv;

  public final ProgressBar unlockVoiceProgress;

  public final LinearLayout unlockVoiceLayout;

  public final TextView videoCompleteTv;

  public final TextView videoLimitTv;

  public final ProgressBar videoProgress;

  public final LinearLayout videoLayout;

  public final TextView videoBtn;

  /**
   * Returns the same RelativeLayout as getRootLayout, widened to View.
   */
  @Override
  public @NonNull View getRoot() {
    return getRootLayout();
  }

  /**
   * Only bind calls this constructor, with all arguments non-null. The three ProgressBar
   * parameters and the many TextView parameters are easy to swap without a compile error.
   */
  private EarnTaskItemBinding(RelativeLayout rootLayout, TextView unlockBgBtn,
      TextView unlockBgCompleteTv, TextView unlockBgLimitTv, ProgressBar unlockBgProgress,
      LinearLayout unlockBgLayout, TextView unlockVoiceBtn, TextView unlockVoiceCompleteTv,
      TextView unlockVoiceLimitTv, ProgressBar unlockVoiceProgress, LinearLayout unlockVoiceLayout,
      TextView videoCompleteTv, TextView videoLimitTv, ProgressBar videoProgress,
      LinearLayout videoLayout, TextView videoBtn) {
    this.rootLayout = rootLayout;
    this.unlockBgBtn = unlockBgBtn;
    this.unlockBgCompleteTv = unlockBgCompleteTv;
    this.unlockBgLimitTv = unlockBgLimitTv;
    this.unlockBgProgress = unlockBgProgress;
    this.unlockBgLayout = unlockBgLayout;
    this.unlockVoiceBtn = unlockVoiceBtn;
    this.unlockVoiceCompleteTv = unlockVoiceCompleteTv;
    this.unlockVoiceLimitTv = unlockVoiceLimitTv;
    this.unlockVoiceProgress = unlockVoiceProgress;
    this.unlockVoiceLayout = unlockVoiceLayout;
    this.videoCompleteTv = videoCompleteTv;
    this.videoLimitTv = videoLimitTv;
    this.videoProgress = videoProgress;
    this.videoLayout = videoLayout;
    this.videoBtn = videoBtn;
  }

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of layout from the given LayoutInflater without a parent.
   */
  @NonNull
  public static EarnTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout from the given LayoutInflater as child of root.
   * <p>
   * If {@code attachToRoot} is {@code true}, root is not {@code null} and the inflated layout will
   * be automatically added to root; If {@code attachToRoot} is {@code false}, root is only used to
   * create the correct subclass of LayoutParams for the root view in the XML.
   */
  @NonNull
  public static EarnTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The false flag keeps the returned View as the item root. Passing true to the inflater would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_earn_task_item, parent, false);
    // This needs a non-null parent when the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnTaskItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup and not read after the loop of lookups.
    int id;
    // Fifteen lookups run in order. Any null result jumps past the return to the throw, so a
    // binding never holds a null field.
    missingId: {
      id = R.id.voice_earn_task_unlock_bg_btn;
      // If the view found under this id is not a TextView, the implicit cast throws
      // ClassCastException.
      TextView unlockBgBtn = rootView.findViewById(id);
      if (unlockBgBtn == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_unlock_bg_complete_tv;
      TextView unlockBgCompleteTv = rootView.findViewById(id);
      if (unlockBgCompleteTv == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_unlock_bg_limit_tv;
      TextView unlockBgLimitTv = rootView.findViewById(id);
      if (unlockBgLimitTv == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_unlock_bg_pb;
      ProgressBar unlockBgProgress = rootView.findViewById(id);
      if (unlockBgProgress == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_unlock_bg_root;
      LinearLayout unlockBgLayout = rootView.findViewById(id);
      if (unlockBgLayout == null) {
        break missingId;
      }

      id = R.id.voice_earn_Task_unlock_voice_btn;
      TextView unlockVoiceBtn = rootView.findViewById(id);
      if (unlockVoiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_unlock_voice_complete_tv;
      TextView unlockVoiceCompleteTv = rootView.findViewById(id);
      if (unlockVoiceCompleteTv == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_unlock_voice_limit_tv;
      TextView unlockVoiceLimitTv = rootView.findViewById(id);
      if (unlockVoiceLimitTv == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_unlock_voice_pb;
      ProgressBar unlockVoiceProgress = rootView.findViewById(id);
      if (unlockVoiceProgress == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_unlock_voice_root;
      LinearLayout unlockVoiceLayout = rootView.findViewById(id);
      if (unlockVoiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_video_complete_tv;
      TextView videoCompleteTv = rootView.findViewById(id);
      if (videoCompleteTv == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_video_limit_tv;
      TextView videoLimitTv = rootView.findViewById(id);
      if (videoLimitTv == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_video_pb;
      ProgressBar videoProgress = rootView.findViewById(id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_video_root;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.voice_earn_task_video_tv_btn;
      TextView videoBtn = rootView.findViewById(id);
      if (videoBtn == null) {
        break missingId;
      }

      // All lookups have passed here. The cast requires the layout's root to be a RelativeLayout,
      // or ClassCastException is thrown.
      return new EarnTaskItemBinding((RelativeLayout) rootView, unlockBgBtn, unlockBgCompleteTv,
          unlockBgLimitTv, unlockBgProgress, unlockBgLayout, unlockVoiceBtn, unlockVoiceCompleteTv,
          unlockVoiceLimitTv, unlockVoiceProgress, unlockVoiceLayout, videoCompleteTv, videoLimitTv,
          videoProgress, videoLayout, videoBtn);
    }
    // Only reached through a break from the labeled block when some child id was not found in
    // rootView.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
