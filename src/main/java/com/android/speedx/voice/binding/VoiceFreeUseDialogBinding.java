/*
 * Binds a free-use dialog layout holding one button and two content text views under a
 * LinearLayout root. Inflate overloads create the view and bind resolves the three children by id
 * in order, throwing if any is missing. The public final fields let the dialog code set texts and
 * click handling directly.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceFreeUseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button freeUseButton;

  @NonNull
  public final TextView contentText;

  /**
   * Second content line, kept separate from contentText so that each text can be set on its own.
   */
  @NonNull
  public final TextView contentText2;

  private VoiceFreeUseDialogBinding(@NonNull LinearLayout rootView, @NonNull Button freeUseButton,
      @NonNull TextView contentText, @NonNull TextView contentText2) {
    this.rootView = rootView;
    this.freeUseButton = freeUseButton;
    this.contentText = contentText;
    this.contentText2 = contentText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceFreeUseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceFreeUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params, and the add is done below on request.
    View root = inflater.inflate(R.layout.voice_dialog_layout_voice_free_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceFreeUseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button, first content, second content. Any null result breaks out to the
    // throw without building the object.
    missingId: {
      id = R.id.voice_dialog_free_use_btn;
      Button freeUseButton = rootView.findViewById(id);
      if (freeUseButton == null) {
        break missingId;
      }

      id = R.id.voice_dialog_free_use_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_free_use_content2;
      TextView contentText2 = rootView.findViewById(id);
      if (contentText2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since this cast is unchecked.
      return new VoiceFreeUseDialogBinding((LinearLayout) rootView, freeUseButton, contentText,
          contentText2);
    }
    // Only failed lookups get here; the exception replaces a partially bound dialog.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
