/*
 * Binds the voice_activity_layout_use_tutorial layout and exposes only its LinearLayout root,
 * since bind looks up no child views.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class UseTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UseTutorialBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attach false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.voice_activity_layout_use_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseTutorialBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checked is a null root, which throws at once.
    if (rootView == null) {
      throw new NullPointerException(StringFogHelper.encode(""));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new UseTutorialBinding((LinearLayout) rootView);
  }
}
