/*
 * Binds the share-voice panel layout to a LinearLayout root holding a cancel text view and a
 * RecyclerView. inflate creates the tree, attaches it on request, and calls bind. bind finds the
 * two views in order and throws a NullPointerException if either is missing.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ViewLayoutShareVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewLayoutShareVoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutShareVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutShareVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the value passed to bind.
    // attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.voice_view_layout_share_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutShareVoiceBinding bind(@NonNull View rootView) {
    int id;
    // The cancel text is resolved first. If it is missing, the RecyclerView lookup never runs.
    missingId: {
      id = R.id.voice_view_layout_share_cancel_tv;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.voice_view_layout_share_rl;
      // The view with this id must be a RecyclerView, or the cast throws ClassCastException before
      // the null check.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new ViewLayoutShareVoiceBinding((LinearLayout) rootView, cancelText, recyclerView);
    }
    // Failure path for either lookup, with a message made from two StringFogHelper.encode results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
