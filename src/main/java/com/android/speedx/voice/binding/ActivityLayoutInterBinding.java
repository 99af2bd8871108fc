/*
 * Wraps the views of the voice_activity_layout_inter layout in a typed holder. inflate builds the
 * view tree from that layout, attaches it to a parent if asked, and passes it to bind. bind looks
 * up the LinearLayout with id common_test_root and throws if it is absent.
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

public final class ActivityLayoutInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonTestRoot;

  private ActivityLayoutInterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonTestRoot) {
    this.rootView = rootView;
    this.commonTestRoot = commonTestRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout params
    // without attaching it. That way the inflated root, not the parent, is returned and then
    // bound. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.voice_activity_layout_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutInterBinding bind(@NonNull View rootView) {
    LinearLayout commonTestRoot = (LinearLayout) rootView.findViewById(R.id.common_test_root);
    // findViewById also matches rootView itself, so the root may carry this id. rootView must be a
    // LinearLayout, or the cast in the return throws ClassCastException.
    if (commonTestRoot == null) {
      // A missing view ends binding with a NullPointerException whose message joins two
      // StringFogHelper.encode results.
      String missingId = StringFogHelper.encode("");
      throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }

    return new ActivityLayoutInterBinding((LinearLayout) rootView, commonTestRoot);
  }
}
