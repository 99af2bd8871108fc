/*
 * Wraps a view tree whose root is a FrameLayout and returns that root through the ViewBinding
 * contract. inflate builds the trigger layout and passes it to bind, and bind can also be called
 * on a view that already exists.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceActivityLayoutTriggerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VoiceActivityLayoutTriggerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceActivityLayoutTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceActivityLayoutTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_activity_layout_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceActivityLayoutTriggerBinding bind(@NonNull View rootView) {
    // A null root is rejected here because the cast below would let null through without an error,
    // leaving getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException(StringFogHelper.encode(""));
    }

    // A root of any other view class fails this cast with ClassCastException.
    return new VoiceActivityLayoutTriggerBinding((FrameLayout) rootView);
  }
}
