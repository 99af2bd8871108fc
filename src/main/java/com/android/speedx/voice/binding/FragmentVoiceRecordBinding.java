/*
 * Wraps the voice-record fragment layout, whose only bound view is its LinearLayout root, so no
 * child lookups take place. inflate inflates the layout and passes the root to bind, which checks
 * it for null and casts it.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FragmentVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private FragmentVoiceRecordBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }
  @NonNull
  public static FragmentVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back; attaching is done separately.
    final var root = inflater.inflate(R.layout.voice_fragment_layout_voice_record, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static FragmentVoiceRecordBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure bind reports itself; the
    // message comes from StringFogHelper.decrypt.
    if (rootView == null) {
      throw new NullPointerException(StringFogHelper.decrypt(""));
    }

    // A root that is not a LinearLayout makes this cast throw a ClassCastException.
    return new FragmentVoiceRecordBinding((LinearLayout) rootView);
  }
}
