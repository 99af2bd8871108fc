/*
 * Binds the voice_item_vip_open_common item layout, whose root is a LinearLayout. inflate creates
 * the item and forwards its root to bind, which finds a function container, a plain view, a title
 * icon and a title text, and only builds the binding when all four exist.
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

/**
 * vip开通页的通用item
 */
public final class VipOpenCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout functionRoot;

  /**
   * Kept as a plain View, so the lookup accepts any widget type under its id.
   */
  @NonNull
  public final View superView;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleTv;

  private VipOpenCommonItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout functionRoot, @NonNull View superView, @NonNull ImageView titleIcon,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.functionRoot = functionRoot;
    this.superView = superView;
    this.titleIcon = titleIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind casts the given root to that type, throwing
    // ClassCastException for any other root.
    return rootView;
  }

  @NonNull
  public static VipOpenCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOpenCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the item gets layout params from the parent but is
    // not added, leaving placement to the caller.
    View root = inflater.inflate(R.layout.voice_item_vip_open_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOpenCommonItemBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException if a required view is missing.
    String missingId;
    // Order of checks: function root, super view, title icon, title text; the first absent one
    // fixes missingId and the rest are skipped.
    missingId: {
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
      TextView titleTv = rootView.findViewById(R.id.voice_item_vip_open_title_tv);
      if (titleTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      return new VipOpenCommonItemBinding((LinearLayout) rootView, functionRoot, superView, titleIcon,
          titleTv);
    }
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
