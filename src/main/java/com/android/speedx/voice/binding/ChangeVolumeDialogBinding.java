/*
 * Binds the views of the change-volume dialog layout to typed final fields, so callers can reach
 * them without looking them up again. Callers use either inflate overload, which inflates
 * voice_dialog_layout_change_volume_dialog and passes its root to bind, or call bind directly on a
 * view that is already inflated. bind looks up all ten child views by id in a fixed order and
 * builds the instance only when every lookup succeeds. The root must be a FrameLayout, and a
 * missing id ends in a NullPointerException instead of a partly filled binding.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * 音量调节弹框
 */
public final class ChangeVolumeDialogBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to FrameLayout, and is reachable only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView highImage;

  @NonNull
  public final LinearLayout highLayout;

  @NonNull
  public final ImageView lowImage;

  @NonNull
  public final LinearLayout lowLayout;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up under voice_dialog_save_dialog_success_root, which lacks the
   * voice_dialog_change_volume_ prefix that the other nine ids share.
   */
  @NonNull
  public final LinearLayout saveSuccessLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before it calls this.
   */
  private ChangeVolumeDialogBinding(@NonNull FrameLayout rootLayout, @NonNull TextView cancelText,
      @NonNull ImageView highImage, @NonNull LinearLayout highLayout, @NonNull ImageView lowImage,
      @NonNull LinearLayout lowLayout, @NonNull ImageView middleImage,
      @NonNull LinearLayout middleLayout, @NonNull TextView sureText, @NonNull TextView titleText,
      @NonNull LinearLayout saveSuccessLayout) {
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.highImage = highImage;
    this.highLayout = highLayout;
    this.lowImage = lowImage;
    this.lowLayout = lowLayout;
    this.middleImage = middleImage;
    this.middleLayout = middleLayout;
    this.sureText = sureText;
    this.titleText = titleText;
    this.saveSuccessLayout = saveSuccessLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChangeVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with true would return the
    // parent instead of the layout root, and bind needs the root. The parent still supplies layout
    // params. The manual attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.voice_dialog_layout_change_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeVolumeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    missingId: {
      TextView cancelText = rootView.findViewById(R.id.voice_dialog_change_volume_cancel_tv);
      if (cancelText == null) {
        break missingId;
      }

      ImageView highImage = rootView.findViewById(R.id.voice_dialog_change_volume_high_iv);
      if (highImage == null) {
        break missingId;
      }

      LinearLayout highLayout = rootView.findViewById(R.id.voice_dialog_change_volume_high_ll);
      if (highLayout == null) {
        break missingId;
      }

      ImageView lowImage = rootView.findViewById(R.id.voice_dialog_change_volume_low_iv);
      if (lowImage == null) {
        break missingId;
      }

      LinearLayout lowLayout = rootView.findViewById(R.id.voice_dialog_change_volume_low_ll);
      if (lowLayout == null) {
        break missingId;
      }

      ImageView middleImage = rootView.findViewById(R.id.voice_dialog_change_volume_middle_iv);
      if (middleImage == null) {
        break missingId;
      }

      LinearLayout middleLayout = rootView.findViewById(R.id.voice_dialog_change_volume_middle_ll);
      if (middleLayout == null) {
        break missingId;
      }

      TextView sureText = rootView.findViewById(R.id.voice_dialog_change_volume_sure_tv);
      if (sureText == null) {
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.voice_dialog_change_volume_tv_title);
      if (titleText == null) {
        break missingId;
      }

      LinearLayout saveSuccessLayout = rootView.findViewById(R.id.voice_dialog_save_dialog_success_root);
      if (saveSuccessLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ChangeVolumeDialogBinding((FrameLayout) rootView, cancelText, highImage,
          highLayout, lowImage, lowLayout, middleImage, middleLayout, sureText, titleText,
          saveSuccessLayout);
    }
    // Reached only through one of the breaks, that is, after some lookup returned null. The
    // message is built from two StringFogHelper.encode results.
    String missingId = StringFogHelper.encode("");
    // Throwing keeps every public field non-null, because no binding is ever returned once a view
    // is missing.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
