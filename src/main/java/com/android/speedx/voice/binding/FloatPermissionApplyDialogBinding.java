/*
 * Gives typed access to the six child views of the float-permission apply dialog layout: the
 * title, content, help, cancel and sure texts and the successRoot container. Either inflate
 * overload builds that layout and passes its root to bind. bind looks up each child and creates
 * the binding only if all six exist. Otherwise it throws.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FloatPermissionApplyDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView cancelText;

  public final TextView contentText;

  public final TextView helpText;

  public final TextView sureText;

  public final TextView titleText;

  public final LinearLayout successRoot;

  /**
   * Parameter order differs from field order. Five arguments share the TextView type, so passing
   * them in a different order from bind would still compile but would silently swap the texts.
   */
  private FloatPermissionApplyDialogBinding(FrameLayout rootView,
      LinearLayout successRoot, TextView cancelText, TextView contentText,
      TextView helpText, TextView sureText, TextView titleText) {
    this.rootView = rootView;
    this.successRoot = successRoot;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.helpText = helpText;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FloatPermissionApplyDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  public static FloatPermissionApplyDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with true would return the parent
    // instead of the new root, and bind needs the root. A non-null parent still supplies layout
    // params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.voice_dialog_layout_float_permission_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatPermissionApplyDialogBinding bind(View rootView) {
    String missingId;
    // Each failed lookup sets missingId and breaks out of this labeled block straight to the
    // throw. The return is reached only when every lookup succeeds. Lookups stop at the first
    // missing view, so the message reports just that one.
    missingId: {
      LinearLayout successRoot = rootView.findViewById(R.id.voice_dialog_save_dialog_success_root);
      if (successRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView cancelText = rootView.findViewById(R.id.voice_float_permission_apply_cancel);
      if (cancelText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView contentText = rootView.findViewById(R.id.voice_float_permission_apply_content1);
      if (contentText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView helpText = rootView.findViewById(R.id.voice_float_permission_apply_help);
      if (helpText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView sureText = rootView.findViewById(R.id.voice_float_permission_apply_sure);
      if (sureText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.voice_float_permission_apply_title);
      if (titleText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      // Throws ClassCastException if the given root is not a FrameLayout.
      return new FloatPermissionApplyDialogBinding((FrameLayout) rootView, successRoot, cancelText,
          contentText, helpText, sureText, titleText);
    }
    // A required view is missing from the layout
    throw new NullPointerException(StringFogHelper.decode("").concat(missingId));
  }
}
