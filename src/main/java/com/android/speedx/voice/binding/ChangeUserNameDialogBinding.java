/*
 * Wraps a dialog layout holding a cancel text, an input field and a confirm text, exposing each
 * one as a typed public field. Both inflate overloads end in bind, and bind can also take a root
 * that was inflated elsewhere. bind looks up each child by id and throws a NullPointerException
 * for the first one it cannot find. Because of that check, a returned object holds three non-null
 * views.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ChangeUserNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView sureText;

  private ChangeUserNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull EditText inputEdit, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.inputEdit = inputEdit;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUserNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attaching off, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUserNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops the inflater from attaching it; the addView below attaches it instead. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.voice_dialog_layout_change_user_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeUserNameDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name to report.
    String missingId;
    missingId: {
      // The checks run in this order, so when both the cancel text and the input are absent, only
      // the cancel text's entry is reported.
      TextView cancelText = rootView.findViewById(R.id.voice_dialog_save_name_cancel_tv);
      if (cancelText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      EditText inputEdit = rootView.findViewById(R.id.voice_dialog_save_name_input_et);
      if (inputEdit == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView sureText = rootView.findViewById(R.id.voice_dialog_save_name_sure_tv);
      if (sureText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChangeUserNameDialogBinding((LinearLayout) rootView, cancelText, inputEdit,
          sureText);
    }
    // Only a break reaches this line, so missingId is always assigned; the exception message is
    // the helper's result with missingId appended.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
