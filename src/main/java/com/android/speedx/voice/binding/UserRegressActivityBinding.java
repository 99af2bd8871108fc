/*
 * Binds a layout that exposes only its RelativeLayout root and no child views. Inflate creates the
 * view and passes it to bind, which needs nothing beyond a non-null root.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class UserRegressActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private UserRegressActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any child views of this layout are not surfaced as fields, so callers reach them through
    // getRoot.
    View root = inflater.inflate(R.layout.voice_activity_user_regress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegressActivityBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for child lookups, because there are no ids to resolve.
    if (rootView == null) {
      throw new NullPointerException(StringFogHelper.encode(""));
    }

    // A root of any type other than RelativeLayout throws ClassCastException at this cast.
    return new UserRegressActivityBinding((RelativeLayout) rootView);
  }
}
