/*
 * Holds typed references for the voice-record activity layout. inflate creates the view tree from
 * its resource, and bind fetches fourteen children by ID, from two banner containers through the
 * record controls, a red bubble view, a Lottie animation view and a time label. The children are
 * collected in a fixed order and handed to the private constructor only when all are present. The
 * first missing ID ends the search and becomes a NullPointerException. The resulting fields are
 * final and non-null, and getRoot returns the LinearLayout root.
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
import com.seltalia.coin.view.RedBubbleView;

/**
 * Only bind creates instances, so code holding one can use every field without null checks.
 */
public final class VoiceRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout normalBannerLayout;

  @NonNull
  public final RelativeLayout youdaoBannerLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView controlBgImage;

  @NonNull
  public final ImageView controlStateImage;

  @NonNull
  public final LongClickButton longClickButton;

  @NonNull
  public final TextView longClickText;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final LinearLayout controlRoot;

  @NonNull
  public final RedBubbleView earnRedBubble;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView timeText;

  /**
   * The parameter order must match both the field assignments and the argument order in bind.
   * Swapping two RelativeLayout or ImageView arguments there would still compile but would point
   * fields at the wrong views.
   */
  private VoiceRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout normalBannerLayout, @NonNull RelativeLayout youdaoBannerLayout,
      @NonNull ImageView backImage, @NonNull ImageView controlBgImage,
      @NonNull ImageView controlStateImage, @NonNull LongClickButton longClickButton,
      @NonNull TextView longClickText, @NonNull RelativeLayout controlLayout,
      @NonNull RelativeLayout refreshLayout, @NonNull RelativeLayout saveLayout,
      @NonNull LinearLayout controlRoot, @NonNull RedBubbleView earnRedBubble,
      @NonNull LottieAnimationView lottieView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.normalBannerLayout = normalBannerLayout;
    this.youdaoBannerLayout = youdaoBannerLayout;
    this.backImage = backImage;
    this.controlBgImage = controlBgImage;
    this.controlStateImage = controlStateImage;
    this.longClickButton = longClickButton;
    this.longClickText = longClickText;
    this.controlLayout = controlLayout;
    this.refreshLayout = refreshLayout;
    this.saveLayout = saveLayout;
    this.controlRoot = controlRoot;
    this.earnRedBubble = earnRedBubble;
    this.lottieView = lottieView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the returned root has no container layout
    // parameters until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root. When attachToParent is true,
    // addView attaches it afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.voice_activity_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecordActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup sets its own message part before leaving the block.
    String missingId;
    // The block ends in a return, so falling out of it is impossible, and the throw after it runs
    // only after a break has set missingId.
    missingId: {
      // The banner IDs use a different prefix from the rest but are searched in the same tree,
      // since findViewById covers the root and all its descendants.
      RelativeLayout normalBannerLayout = rootView.findViewById(R.id.dialog_close_guide_banner_normal);
      if (normalBannerLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout youdaoBannerLayout = rootView.findViewById(R.id.dialog_close_guide_banner_youdao);
      if (youdaoBannerLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView backImage = rootView.findViewById(R.id.voice_activity_voice_record_back_iv);
      if (backImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView controlBgImage = rootView.findViewById(R.id.voice_activity_voice_record_control_iv_bg);
      if (controlBgImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView controlStateImage = rootView.findViewById(R.id.voice_activity_voice_record_control_iv_state);
      if (controlStateImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // findViewById is generic, so if this ID belongs to a view that is not a LongClickButton,
      // the assignment throws ClassCastException before the null check is reached.
      LongClickButton longClickButton = rootView.findViewById(R.id.voice_activity_voice_record_control_long_click_root);
      if (longClickButton == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView longClickText = rootView.findViewById(R.id.voice_activity_voice_record_control_long_click_tv);
      if (longClickText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout controlLayout = rootView.findViewById(R.id.voice_activity_voice_record_control_rl);
      if (controlLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout refreshLayout = rootView.findViewById(R.id.voice_activity_voice_record_control_rl_refresh);
      if (refreshLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout saveLayout = rootView.findViewById(R.id.voice_activity_voice_record_control_rl_save);
      if (saveLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      LinearLayout controlRoot = rootView.findViewById(R.id.voice_activity_voice_record_control_root);
      if (controlRoot == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // For example, if everything up to controlRoot is found but this view is missing, the last
      // two lookups never run and the exception carries only this entry's message part.
      RedBubbleView earnRedBubble = rootView.findViewById(R.id.voice_activity_voice_record_earn_red_bubble_view);
      if (earnRedBubble == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      LottieAnimationView lottieView = rootView.findViewById(R.id.voice_activity_voice_record_lottie_view);
      if (lottieView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView timeText = rootView.findViewById(R.id.voice_activity_voice_record_tv_time);
      if (timeText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root class throws
      // ClassCastException here, after all fourteen lookups have succeeded.
      return new VoiceRecordActivityBinding((LinearLayout) rootView, normalBannerLayout,
          youdaoBannerLayout, backImage, controlBgImage, controlStateImage, longClickButton,
          longClickText, controlLayout, refreshLayout, saveLayout, controlRoot, earnRedBubble,
          lottieView, timeText);
    }
    // The message is one StringFogHelper.encode result joined with the part chosen by the failed
    // lookup.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
