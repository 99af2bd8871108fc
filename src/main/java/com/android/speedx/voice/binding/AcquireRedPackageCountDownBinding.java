/*
 * Gives typed access to the close icon and the two text views of the
 * voice_dialog_acquire_red_package_count_down layout, so callers need no lookups of their own. An
 * instance comes either from inflate, which builds the layout and hands its root to bind, or from
 * bind on a tree already inflated. bind finds every child by id and throws if one is absent, so a
 * returned binding never holds a null field.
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

public final class AcquireRedPackageCountDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView couponsText;

  @NonNull
  public final TextView countDownText;

  private AcquireRedPackageCountDownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView couponsText,
      @NonNull TextView countDownText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.couponsText = couponsText;
    this.countDownText = countDownText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcquireRedPackageCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcquireRedPackageCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it. Attaching happens
    // by hand below, because inflating with attach set to true would return the parent rather than
    // the new root that bind needs.
    View root = inflater.inflate(R.layout.voice_dialog_acquire_red_package_count_down, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcquireRedPackageCountDownBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and ends in the exception below.
    int id;
    // Lookups run in field order and stop at the first miss; id always holds the id of the lookup
    // last tried.
    missingId: {
      id = R.id.voice_acquire_red_package_coupons_close_iv;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_acquire_red_package_coupons_tv;
      TextView couponsText = rootView.findViewById(id);
      if (couponsText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_red_package_count_down_tv;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new AcquireRedPackageCountDownBinding((RelativeLayout) rootView, closeIcon,
          couponsText, countDownText);
    }
    // Reached only by a break, so a failed bind never returns a binding with some views unset.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
