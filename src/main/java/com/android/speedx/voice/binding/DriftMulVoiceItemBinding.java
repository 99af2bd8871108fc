/*
 * Gives typed access to a list-item layout that holds a content text view and a time text view.
 * Callers either inflate the layout through one of the two inflate overloads, or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child by id in a fixed order
 * and builds the object only when every lookup succeeds.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * Holds the root and the child views for the item's lifetime; instances come only from bind, since
 * the constructor is private.
 */
public final class DriftMulVoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  private DriftMulVoiceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriftMulVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftMulVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so a non-null parent only supplies layout
    // params and the add happens explicitly below; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.voice_item_layout_drift_mul_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriftMulVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first lookup that returns null breaks out to the throw after it, so any
    // returned binding has every field non-null.
    missingId: {
      id = R.id.voice_item_layout_author_msg_content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.voice_item_layout_author_msg_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new DriftMulVoiceItemBinding((LinearLayout) rootView, contentText, timeText);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
