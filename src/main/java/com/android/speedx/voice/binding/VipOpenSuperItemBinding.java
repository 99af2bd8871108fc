/*
 * Wraps an item layout with a function container, a plain View, a title icon, a title text and an
 * unlock icon. The inflate overloads inflate the layout and pass its root to bind, and callers
 * holding an inflated root can call bind directly. bind checks the five children in order and
 * throws a NullPointerException for the first one not found, so instances exist only with all five
 * views present.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VipOpenSuperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout functionRoot;

  /**
   * This field is a plain View, with no widget type beyond the base class.
   */
  @NonNull
  public final View superView;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView unlockIcon;

  private VipOpenSuperItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout functionRoot, @NonNull View superView,
      @NonNull ImageView titleIcon, @NonNull TextView titleText,
      @NonNull ImageView unlockIcon) {
    this.rootView = rootView;
    this.functionRoot = functionRoot;
    this.superView = superView;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
    this.unlockIcon = unlockIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOpenSuperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument inflate with a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOpenSuperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the branch below attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_item_vip_open_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOpenSuperItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name to report.
    String missingId;
    missingId: {
      // With lookups in this order, a layout missing both the container and the title text reports
      // only the container's entry.
      LinearLayout functionRoot = rootView.findViewById(R.id.voice_item_vip_function_root);
      if (functionRoot == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      View superView = rootView.findViewById(R.id.voice_item_vip_open_super_view);
      if (superView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView titleIcon = rootView.findViewById(R.id.voice_item_vip_open_title_icon);
      if (titleIcon == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.voice_item_vip_open_title_tv);
      if (titleText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      ImageView unlockIcon = rootView.findViewById(R.id.voice_item_vip_open_unlock_icon);
      if (unlockIcon == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VipOpenSuperItemBinding((LinearLayout) rootView, functionRoot, superView,
          titleIcon, titleText, unlockIcon);
    }
    // Only a break reaches this line, so missingId is always set when it is appended to the
    // message.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
