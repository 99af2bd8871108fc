/*
 * Wraps the reward-part dialog layout, whose root is a RelativeLayout, and exposes its nine child
 * views as typed final fields. Both inflate overloads inflate the layout and hand its root to
 * bind, and bind can also be called on a view inflated elsewhere. bind finds each child by id one
 * after another. If all nine are present it returns an instance holding them; at the first absent
 * one it leaves the labelled block and throws a NullPointerException that carries that view's
 * name. A view with the right id but the wrong class fails the cast instead.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class DialogRewardPartBinding implements ViewBinding {
  /**
   * Private root, returned by getRootLayout as a RelativeLayout and by getRoot as a View.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final RelativeLayout partRoot;

  @NonNull
  public final TextView partText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView rewardDescText;

  @NonNull
  public final TextView signDayText;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Only bind calls this, after each view has passed its null check, so every field is non-null
   * for the life of the instance.
   */
  private DialogRewardPartBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView countText,
      @NonNull ProgressBar progressBar, @NonNull ImageView adImage,
      @NonNull RelativeLayout partRoot, @NonNull TextView partText, @NonNull ImageView closeIcon,
      @NonNull TextView rewardDescText, @NonNull TextView signDayText,
      @NonNull RelativeLayout adContainer) {
    this.rootLayout = rootLayout;
    this.countText = countText;
    this.progressBar = progressBar;
    this.adImage = adImage;
    this.partRoot = partRoot;
    this.partText = partText;
    this.closeIcon = closeIcon;
    this.rewardDescText = rewardDescText;
    this.signDayText = signDayText;
    this.adContainer = adContainer;
  }

  /**
   * Returns the same RelativeLayout as getRootLayout, typed as a View to meet the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }
  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached to one.
   */
  @NonNull
  public static DialogRewardPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root itself, which is what
    // bind expects; any attaching happens in the next step.
    final var root = inflater.inflate(R.layout.voice_dialog_layout_reward_part, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static DialogRewardPartBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the resource id that could not be found.
    int id;
    String missingName;
    // Leaves the block with the name of the first view that is not found.
    missingId: {
      // The progress, ad, part and sign-day views follow in a fixed order; a miss at, say, the
      // progress bar means only the count text was found and the other eight are never searched
      // for.
      id = R.id.voice_activity_lucky_phone_part_count_tv;
      // findViewById searches rootView and its children; a match of another view class throws a
      // ClassCastException instead of returning null.
      final TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_activity_lucky_phone_part_pb;
      final ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_acquire_ad_iv;
      final ImageView adImage = (ImageView) rootView.findViewById(id);
      if (adImage == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_acquire_part_root;
      final RelativeLayout partRoot = (RelativeLayout) rootView.findViewById(id);
      if (partRoot == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_acquire_part_tv;
      final TextView partText = (TextView) rootView.findViewById(id);
      if (partText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_iv_close;
      final ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_reward_desc_tv;
      final TextView rewardDescText = (TextView) rootView.findViewById(id);
      if (rewardDescText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_dialog_reward_part_sign_day_tv;
      final TextView signDayText = (TextView) rootView.findViewById(id);
      if (signDayText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // The ad container's id differs in prefix from the other dialog ids, so a rename in the
      // layout must keep this exact resource name.
      id = R.id.voice_reward_part_ad_container_rl;
      final RelativeLayout adContainer = (RelativeLayout) rootView.findViewById(id);
      if (adContainer == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a RelativeLayout, or a
      // ClassCastException is thrown.
      return new DialogRewardPartBinding((RelativeLayout) rootView, countText, progressBar, adImage,
          partRoot, partText, closeIcon, rewardDescText, signDayText, adContainer);
    }
    // Reached only after a break, so missingName is set; the message is StringFogHelper.decrypt's
    // output with the missing view's name appended.
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingName));
  }
}
