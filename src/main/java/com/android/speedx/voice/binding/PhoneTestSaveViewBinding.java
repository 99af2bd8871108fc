/*
 * Wraps the phone-test save view. Both inflate overloads inflate its layout and pass the root to
 * bind. bind looks up a close ImageView and a trigger TextView by id, in that order. It stops at
 * the first one that is missing and throws; if both are found, it builds the binding with the root
 * cast to RelativeLayout.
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

public final class PhoneTestSaveViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView triggerTestText;

  private PhoneTestSaveViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView triggerTestText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.triggerTestText = triggerTestText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneTestSaveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneTestSaveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply, then added below if asked. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.voice_view_phone_test_save_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneTestSaveViewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.voice_view_phone_test_save_view_close_iv;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // Checked only after the close button is found, so when both are missing the close button's
      // id is the one left in id.
      id = R.id.voice_view_phone_test_save_view_trigger_test_tv;
      TextView triggerTestText = rootView.findViewById(id);
      if (triggerTestText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PhoneTestSaveViewBinding((RelativeLayout) rootView, closeButton, triggerTestText);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }

}
