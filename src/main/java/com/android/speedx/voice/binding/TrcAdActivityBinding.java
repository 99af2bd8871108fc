/*
 * Binds the voice_trc_ad_activity layout: a FrameLayout root holding one RelativeLayout, viewRlt,
 * found by id. Both inflate overloads go through bind, which returns a binding when viewRlt exists
 * and throws NullPointerException when it does not.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class TrcAdActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout viewRlt;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private TrcAdActivityBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout viewRlt) {
    this.rootView = rootView;
    this.viewRlt = viewRlt;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TrcAdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrcAdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate hand back the root itself; attachment, when asked for, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.voice_trc_ad_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrcAdActivityBinding bind(@NonNull View rootView) {
    missingId: {
      // The single lookup decides the outcome: a null result breaks to the throw without building
      // a binding.
      RelativeLayout viewRlt = rootView.findViewById(R.id.view_rlt);
      if (viewRlt == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast fails.
      return new TrcAdActivityBinding((FrameLayout) rootView, viewRlt);
    }
    String missingId = StringFogHelper.decrypt("");
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingId));
  }
}
