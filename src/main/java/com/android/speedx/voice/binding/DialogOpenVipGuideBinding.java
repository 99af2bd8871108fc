/*
 * Holds the views of the open-VIP guide dialog: a close icon, a "go" container with its text, and
 * a coupon tips text. inflate builds the tree and passes it to bind. bind requires all four ids
 * and a FrameLayout root. The first missing view ends binding with a NullPointerException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * 开通VIP弹窗
 */
public final class DialogOpenVipGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView couponsTipsText;

  @NonNull
  public final RelativeLayout goRoot;

  @NonNull
  public final TextView goText;

  /**
   * Parameter order is close icon, go root, go text, coupon tips, matching the lookup order in
   * bind rather than the order the fields are declared.
   */
  private DialogOpenVipGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout goRoot, @NonNull TextView goText,
      @NonNull TextView couponsTipsText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.goRoot = goRoot;
    this.goText = goText;
    this.couponsTipsText = couponsTipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what gets bound. attachToParent true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.voice_dialog_open_vip_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every null lookup to one throw. Views after the first missing one
    // are never searched.
    missingId: {
      id = R.id.voice_dialog_open_vip_guide_close_iv;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.voice_dialog_open_vip_guide_go_root;
      RelativeLayout goRoot = (RelativeLayout) rootView.findViewById(id);
      if (goRoot == null) {
        break missingId;
      }

      id = R.id.voice_dialog_open_vip_guide_go_tv;
      TextView goText = (TextView) rootView.findViewById(id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_vip_save_coupons_tips_tv;
      TextView couponsTipsText = (TextView) rootView.findViewById(id);
      if (couponsTipsText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, else ClassCastException.
      return new DialogOpenVipGuideBinding((FrameLayout) rootView, closeIcon, goRoot, goText,
          couponsTipsText);
    }
    // Only reached after a failed lookup. The exception message joins two StringFogHelper.encode
    // results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
