/*
 * Builds a typed holder for the drift-limit dialog layout. The inflate overloads turn the layout
 * resource into a view tree and hand its root to bind, which looks up seven child views by ID and
 * stores them in final fields. bind can also be called on its own for a tree inflated elsewhere. A
 * missing child stops the lookups and raises a NullPointerException, so an instance never exists
 * with any field unset.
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

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.VoiceVipGuideView;

/**
 * Instances come only from bind because the constructor is private, and the fields never change
 * after construction.
 */
public final class DriftLimitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rewardButton;

  @NonNull
  public final TextView rewardCountText;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeTipText;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final VoiceVipGuideView guideView;

  @NonNull
  public final TextView sureText;

  private DriftLimitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rewardButton, @NonNull TextView rewardCountText,
      @NonNull ImageView typeImage, @NonNull TextView typeTipText,
      @NonNull RelativeLayout centerLayout, @NonNull VoiceVipGuideView guideView,
      @NonNull TextView sureText) {
    this.rootView = rootView;
    this.rewardButton = rewardButton;
    this.rewardCountText = rewardCountText;
    this.typeImage = typeImage;
    this.typeTipText = typeTipText;
    this.centerLayout = centerLayout;
    this.guideView = guideView;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriftLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Attaching is then done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voice_dialog_layout_drift_throw_or_reply_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriftLimitDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup sets its own message part before leaving the block.
    String missingId;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // missingId is always assigned there.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If the reward button is found but
      // the count text is not, the type image is never looked up and only the count text's message
      // part is reported.
      RelativeLayout rewardButton = rootView.findViewById(R.id.voice_dialog_drift_limit_reward_btn);
      if (rewardButton == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView rewardCountText = rootView.findViewById(R.id.voice_dialog_drift_limit_reward_count_tv);
      if (rewardCountText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView typeImage = rootView.findViewById(R.id.voice_dialog_drift_limit_type_iv);
      if (typeImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView typeTipText = rootView.findViewById(R.id.voice_dialog_drift_limit_type_tip_tv);
      if (typeTipText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RelativeLayout centerLayout = rootView.findViewById(R.id.voice_dialog_lucky_cat_center_root);
      if (centerLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      VoiceVipGuideView guideView = rootView.findViewById(R.id.voice_dialog_lucky_cat_guide_view);
      if (guideView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView sureText = rootView.findViewById(R.id.voice_dialog_voice_drift_bottle_limit_sure_tv);
      if (sureText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and a tree with another root class
      // fails here with ClassCastException.
      return new DriftLimitDialogBinding((LinearLayout) rootView, rewardButton, rewardCountText,
          typeImage, typeTipText, centerLayout, guideView, sureText);
    }
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
