/*
 * Holds the root LinearLayout of the save-name dialog layout and three of its children: a cancel
 * label, a text input and a confirm label. inflate creates the layout and hands it to bind, which
 * looks up each child by resource ID under the root and builds the binding from what it finds. The
 * fields are final and set once in the private constructor, which bind calls only after every
 * lookup has returned a view, so a binding always carries all three children.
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

public final class VoiceDialogSaveNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView sureText;

  private VoiceDialogSaveNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull EditText nameInput, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.nameInput = nameInput;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceDialogSaveNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceDialogSaveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout parameters. Attaching is a
    // separate addView step, and with attachToParent true a null parent makes that addView call
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.voice_dialog_layout_voice_save_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceDialogSaveNameBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.voice_dialog_save_name_cancel_tv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.voice_dialog_save_name_input_et;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.voice_dialog_save_name_sure_tv;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other class throws
      // ClassCastException.
      return new VoiceDialogSaveNameBinding((LinearLayout) rootView, cancelText, nameInput,
          sureText);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
