/*
 * Binds the phone test screen, whose four sections are included sub-layouts rather than single
 * widgets. bind finds each section's view by id and hands it to that section's own binding class,
 * so the result exposes one nested binding per section under a RelativeLayout root. A failure can
 * come from a missing section id here or from whatever a nested bind call throws.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ActivityPhoneTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each nested binding is built in bind from the view found under the matching section id, never
   * from a fresh inflation.
   */
  @NonNull
  public final PhoneTestAcquireBinding acquire;

  @NonNull
  public final PhoneTestInputBinding input;

  @NonNull
  public final PhoneTestResultBinding result;

  @NonNull
  public final PhoneTestSaveViewBinding save;

  private ActivityPhoneTestBinding(@NonNull RelativeLayout rootView,
      @NonNull PhoneTestAcquireBinding acquire, @NonNull PhoneTestInputBinding input,
      @NonNull PhoneTestResultBinding result, @NonNull PhoneTestSaveViewBinding save) {
    this.rootView = rootView;
    this.acquire = acquire;
    this.input = input;
    this.result = result;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it receives the root through addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.voice_activity_phone_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneTestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.voice_activity_phone_test_view_acquire;
      View acquire = rootView.findViewById(id);
      if (acquire == null) {
        break missingId;
      }
      // Anything PhoneTestAcquireBinding.bind throws leaves from here, before the input, result
      // and save ids are even looked up.
      PhoneTestAcquireBinding binding_acquire = PhoneTestAcquireBinding.bind(acquire);

      id = R.id.voice_activity_phone_test_view_input;
      View input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      PhoneTestInputBinding binding_input = PhoneTestInputBinding.bind(input);

      id = R.id.voice_activity_phone_test_view_result;
      View result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }
      PhoneTestResultBinding binding_result = PhoneTestResultBinding.bind(result);

      id = R.id.voice_activity_phone_test_view_save;
      View save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }
      PhoneTestSaveViewBinding binding_save = PhoneTestSaveViewBinding.bind(save);

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityPhoneTestBinding((RelativeLayout) rootView, binding_acquire, binding_input,
          binding_result, binding_save);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
