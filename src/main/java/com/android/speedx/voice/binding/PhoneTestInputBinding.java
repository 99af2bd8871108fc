/*
 * Binds the voice_view_phone_test_input layout: a close icon, an EditText for input and a text
 * view, all inside a RelativeLayout root. inflate builds the tree and defers to bind. bind
 * resolves the three children by id and throws instead of returning when one is absent.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class PhoneTestInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView triggerTestText;

  private PhoneTestInputBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull EditText input, @NonNull TextView triggerTestText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.input = input;
    this.triggerTestText = triggerTestText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneTestInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneTestInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the new view is attached below so that
    // inflate's return value stays the layout root.
    View root = inflater.inflate(R.layout.voice_view_phone_test_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneTestInputBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.voice_view_phone_test_input_close_iv;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // The view under this id must be an EditText; the implicit cast from findViewById throws
      // ClassCastException otherwise.
      id = R.id.voice_view_phone_test_input_et;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.voice_view_phone_test_input_trigger_test_tv;
      TextView triggerTestText = rootView.findViewById(id);
      if (triggerTestText == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a RelativeLayout for
      // the cast to succeed.
      return new PhoneTestInputBinding((RelativeLayout) rootView, closeIcon, input,
          triggerTestText);
    }
    // Any break above lands here, ending bind with a NullPointerException.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
