/*
 * Wraps the single-image float-ball layout. inflate builds it, bind finds the one image view by
 * id, and the result exposes that image and the LinearLayout root.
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

public final class FloatBallBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView floatBallIv;

  /**
   * Private, so instances come only from bind, which has already checked that floatBallIv is
   * non-null.
   */
  private FloatBallBinding(LinearLayout rootView, ImageView floatBallIv) {
    this.rootView = rootView;
    this.floatBallIv = floatBallIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FloatBallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FloatBallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the inflated view itself. A given parent only
    // supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.voice_view_float_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatBallBinding bind(View rootView) {
    // A missing child view leaves this block and ends in the exception below.
    missingId: {
      ImageView floatBallIv = rootView.findViewById(R.id.voice_view_float_ball_iv);
      if (floatBallIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FloatBallBinding((LinearLayout) rootView, floatBallIv);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
