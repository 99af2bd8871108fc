/*
 * Binds the permission tip-guide dialog layout: a content LinearLayout plus title and content text
 * views. It is used standalone through inflate, or on an already inflated subtree through bind, as
 * ActivitySplashBinding does. bind requires a RelativeLayout root and all three child ids, and
 * throws a NullPointerException on the first one missing.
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

public final class DialogMainPermissionTipGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private DialogMainPermissionTipGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPermissionTipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPermissionTipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the other layouts here, this resource name has no voice_ prefix. Attachment is done
    // after inflation, and only if attachToParent is true, with a non-null parent then required.
    View root = inflater.inflate(R.layout.dialog_main_permission_tip_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPermissionTipGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go content, content text, title. Each null breaks to the shared throw, so the
    // constructor only sees non-null views.
    missingId: {
      id = R.id.dialog_content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // When reached from ActivitySplashBinding, rootView is the view found by its id there, so
      // that view must be a RelativeLayout.
      return new DialogMainPermissionTipGuideBinding((RelativeLayout) rootView, content,
          contentText, titleText);
    }
    // Shared failure path for the three lookups, with a message built from two
    // StringFogHelper.encode results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
