/*
 * Holds the views of the red-package success dialog layout: two coupon text views, a close icon
 * and a use text view. inflate produces the tree and hands it to bind. bind finds the four views
 * in order and stops at the first one missing by throwing a NullPointerException. A successful
 * bind requires a RelativeLayout root.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * 领取红包成功弹窗
 */
public final class DialogAcquireRedPackageSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponsDescText;

  @NonNull
  public final TextView couponsText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView useText;

  private DialogAcquireRedPackageSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponsDescText, @NonNull TextView couponsText,
      @NonNull ImageView closeIcon, @NonNull TextView useText) {
    this.rootView = rootView;
    this.couponsDescText = couponsDescText;
    this.couponsText = couponsText;
    this.closeIcon = closeIcon;
    this.useText = useText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcquireRedPackageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcquireRedPackageSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens explicitly afterwards, and
    // only if attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.voice_dialog_acquire_red_package_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcquireRedPackageSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: coupon description, coupon text, close icon, use text. A null at
    // any step jumps past the constructor to the throw. Each cast also assumes the matching widget
    // type in the layout, else ClassCastException.
    missingId: {
      id = R.id.voice_dialog_acquire_red_package_success_coupons_desc_tv;
      TextView couponsDescText = (TextView) rootView.findViewById(id);
      if (couponsDescText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_acquire_red_package_success_coupons_tv;
      TextView couponsText = (TextView) rootView.findViewById(id);
      if (couponsText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_acuqire_red_package_use_close_iv;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_acuqire_red_package_use_tv;
      TextView useText = (TextView) rootView.findViewById(id);
      if (useText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new DialogAcquireRedPackageSuccessBinding((RelativeLayout) rootView, couponsDescText,
          couponsText, closeIcon, useText);
    }
    // Only reached after a break, when one of the four views was not found. The exception message
    // is assembled from two StringFogHelper.encode calls.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
