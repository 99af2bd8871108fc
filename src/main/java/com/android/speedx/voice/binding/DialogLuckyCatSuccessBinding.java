/*
 * View binding for the partial-reward dialog layout. inflate builds the layout, and bind looks up
 * six child views by id, throwing NullPointerException if any is absent. The root must be a
 * RelativeLayout because bind casts it. Callers keep the returned object and reach the child views
 * through its public final fields.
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

/**
 * 部分奖励弹窗
 */
public final class DialogLuckyCatSuccessBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView acquirePartText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout rewardDescLayout;

  @NonNull
  public final TextView rewardDescText;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogLuckyCatSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull TextView acquirePartText, @NonNull ImageView closeIcon,
      @NonNull LinearLayout rewardDescLayout, @NonNull TextView rewardDescText,
      @NonNull RelativeLayout adContainer) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.acquirePartText = acquirePartText;
    this.closeIcon = closeIcon;
    this.rewardDescLayout = rewardDescLayout;
    this.rewardDescText = rewardDescText;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCatSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCatSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the layout params come
    // from parent while bind still receives the inflated root and not parent. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.voice_dialog_layout_lucky_cat_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCatSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    // Each lookup sets id first, so after a break id holds the id that was not found. A successful
    // run returns from inside the block, so the code after it runs only after a break.
    missingId: {
      id = R.id.voice_dialog_reward_part_acquire_ad_iv;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_acquire_part_tv;
      TextView acquirePartText = rootView.findViewById(id);
      if (acquirePartText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_reward_desc_ll;
      LinearLayout rewardDescLayout = rootView.findViewById(id);
      if (rewardDescLayout == null) {
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_reward_desc_tv;
      TextView rewardDescText = rootView.findViewById(id);
      if (rewardDescText == null) {
        break missingId;
      }

      id = R.id.voice_reward_part_ad_container_rl;
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogLuckyCatSuccessBinding((RelativeLayout) rootView, adImage, acquirePartText,
          closeIcon, rewardDescLayout, rewardDescText, adContainer);
    }
    // Reached only through a break from the block above.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
