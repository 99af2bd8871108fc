/*
 * Binds the voice tips dialog layout, whose root is a RelativeLayout. It exposes its successRoot
 * container, title and content texts, cancel and sure texts, and a plain View between them as
 * cancelSureView. inflate builds the layout and delegates to bind. bind resolves all six children
 * and builds the binding only when every one is present.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceTipsDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView cancelText;

  public final TextView contentText;

  /**
   * Kept as a plain View, so callers can only use View methods on it without casting.
   */
  public final View cancelSureView;

  public final TextView sureText;

  public final TextView titleText;

  public final LinearLayout successRoot;

  /**
   * Arguments come in lookup order, not field declaration order. Four of them are TextView, so
   * mismatched positions would swap texts silently.
   */
  private VoiceTipsDialogBinding(RelativeLayout rootView,
      LinearLayout successRoot, TextView contentText,
      TextView titleText, View cancelSureView, TextView cancelText,
      TextView sureText) {
    this.rootView = rootView;
    this.successRoot = successRoot;
    this.contentText = contentText;
    this.titleText = titleText;
    this.cancelSureView = cancelSureView;
    this.cancelText = cancelText;
    this.sureText = sureText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VoiceTipsDialogBinding inflate(LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static VoiceTipsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the new root itself. Attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.voice_dialog_layout_voice_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoiceTipsDialogBinding bind(View rootView) {
    String missingId;
    missingId: {
      // Shares its id with the float-permission dialog's successRoot. Each bind searches only its
      // own rootView, so the two do not collide.
      LinearLayout successRoot = rootView.findViewById(R.id.voice_dialog_save_dialog_success_root);
      if (successRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView contentText = rootView.findViewById(R.id.voice_dialog_tips_content_tv);
      if (contentText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.voice_dialog_tips_title_tv);
      if (titleText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      View cancelSureView = rootView.findViewById(R.id.voice_dialog_voice_tips_cancel_sure_view);
      if (cancelSureView == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView cancelText = rootView.findViewById(R.id.voice_dialog_voice_tips_cancel_tv);
      if (cancelText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView sureText = rootView.findViewById(R.id.voice_dialog_voice_tips_sure_tv);
      if (sureText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      // Requires a RelativeLayout root and throws ClassCastException otherwise. The return is
      // reached only if no lookup failed.
      return new VoiceTipsDialogBinding((RelativeLayout) rootView, successRoot, contentText, titleText,
          cancelSureView, cancelText, sureText);
    }
    // A required view is missing from the layout
    throw new NullPointerException(StringFogHelper.decode("").concat(missingId));
  }
}
