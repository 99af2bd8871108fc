/*
 * Gives typed access to a list-title layout. inflate creates the tree from its resource, and bind
 * collects three children by ID into final fields, while getRoot returns the RelativeLayout root.
 * bind can also be used alone on a tree that is already inflated.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FunContentListTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * This field is typed only as View, so whatever class the layout uses for this ID is accepted
   * without a cast.
   */
  @NonNull
  public final View scrollView;

  private FunContentListTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull View scrollView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunContentListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunContentListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself. When attachToParent is
    // true, the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.voice_view_layout_fun_content_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunContentListTitleBinding bind(@NonNull View rootView) {
    // Each failed lookup sets its own message part before leaving the block.
    String missingId;
    missingId: {
      LinearLayout rootLayout = rootView.findViewById(R.id.voice_view_layout_fun_content_list_root_ll);
      if (rootLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.voice_view_layout_fun_content_list_tv_title);
      if (titleText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      View scrollView = rootView.findViewById(R.id.voice_view_layout_fun_content_list_view_scroll);
      if (scrollView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      return new FunContentListTitleBinding((RelativeLayout) rootView, rootLayout, titleText,
          scrollView);
    }
    // This line is reached only through a break, so it throws with the message part of the first
    // missing ID, and later IDs are never checked.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
