/*
 * Binds a guide-page layout made of a RelativeLayout root, four directly held children and one
 * included sub-layout, which is wrapped in its own TomorrowRedOpenGuideBinding. inflate creates
 * the tree and delegates to bind. bind finds each child by ID and stops with an exception at the
 * first missing one; otherwise it builds the binding, and the nested views are reached through the
 * tomorrowOpen field.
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

public final class GuidePageTomorrowRedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout acquireRootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView noValueText;

  @NonNull
  public final TextView remindText;

  /**
   * This field holds a nested binding rather than a view; bind builds it from the view found under
   * voice_tomorrow_open_root_view.
   */
  @NonNull
  public final TomorrowRedOpenGuideBinding tomorrowOpen;

  private GuidePageTomorrowRedBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout acquireRootLayout, @NonNull ImageView closeButton,
      @NonNull TextView noValueText, @NonNull TextView remindText,
      @NonNull TomorrowRedOpenGuideBinding tomorrowOpen) {
    this.rootLayout = rootLayout;
    this.acquireRootLayout = acquireRootLayout;
    this.closeButton = closeButton;
    this.noValueText = noValueText;
    this.remindText = remindText;
    this.tomorrowOpen = tomorrowOpen;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static GuidePageTomorrowRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePageTomorrowRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here, and it must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.voice_layout_guide_page_tomorrow_red_no_acquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePageTomorrowRedBinding bind(@NonNull View rootView) {
    // Every child view is required; a missing one ends in a NullPointerException.
    int id;
    missingId: {
      id = R.id.voice_guide_tomorrow_red_package_acquire_root_view;
      RelativeLayout acquireRootLayout = rootView.findViewById(id);
      if (acquireRootLayout == null) {
        break missingId;
      }

      id = R.id.voice_guide_tomorrow_red_package_close_iv;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.voice_guide_tomorrow_red_package_no_value_tv;
      TextView noValueText = rootView.findViewById(id);
      if (noValueText == null) {
        break missingId;
      }

      id = R.id.voice_guide_tomorrow_red_package_remind_tv;
      TextView remindText = rootView.findViewById(id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.voice_tomorrow_open_root_view;
      View tomorrowOpenView = rootView.findViewById(id);
      if (tomorrowOpenView == null) {
        break missingId;
      }
      // The included subtree passes the same null check as the other children and is then handed
      // to the nested binding's bind, so that binding is built from this subtree.
      TomorrowRedOpenGuideBinding tomorrowOpen = TomorrowRedOpenGuideBinding.bind(tomorrowOpenView);

      // The layout root must be a RelativeLayout; otherwise the cast fails.
      return new GuidePageTomorrowRedBinding((RelativeLayout) rootView, acquireRootLayout,
          closeButton, noValueText, remindText, tomorrowOpen);
    }
    // Runs only when one of the breaks above was taken.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(s));
  }
}
