/*
 * Binds the fly-box layout, an image inside a LinearLayout root. inflate creates the tree, and
 * bind checks for the image by id and wraps both.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FlyBoxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView flyBoxIv;

  private FlyBoxBinding(LinearLayout rootView, ImageView flyBoxIv) {
    this.rootView = rootView;
    this.flyBoxIv = flyBoxIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot to a container itself.
   */
  public static FlyBoxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it directly.
   */
  public static FlyBoxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_view_fly_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlyBoxBinding bind(View rootView) {
    // A missing child view leaves this block and ends in the exception below.
    missingId: {
      ImageView flyBoxIv = rootView.findViewById(R.id.voice_view_fly_box_iv);
      if (flyBoxIv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here instead of the
      // NullPointerException below.
      return new FlyBoxBinding((LinearLayout) rootView, flyBoxIv);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
