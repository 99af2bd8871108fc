/*
 * Binds a fragment layout with a button, an image, a RelativeLayout container, a text view and a
 * RecyclerView. Inflation and binding are split so that a view inflated elsewhere can also be
 * wrapped through bind. Bind checks the five ids in sequence and returns a binding only when all
 * are present, otherwise it throws.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class NormalDriftBottleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button driftButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout driftLayout;

  @NonNull
  public final TextView driftText;

  /**
   * The list is exposed as a RecyclerView; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private NormalDriftBottleBinding(@NonNull RelativeLayout rootView, @NonNull Button driftButton,
      @NonNull ImageView imageView, @NonNull RelativeLayout driftLayout,
      @NonNull TextView driftText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.driftButton = driftButton;
    this.imageView = imageView;
    this.driftLayout = driftLayout;
    this.driftText = driftText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalDriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment's parent supplies layout params here; when attachToParent is true the view is
    // also added, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.voice_fragment_normal_drift_bottle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalDriftBottleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, and the first null result leaves through the
    // break to the throw.
    missingId: {
      id = R.id.voice_activity_normal_drift_btn;
      Button driftButton = rootView.findViewById(id);
      if (driftButton == null) {
        break missingId;
      }

      id = R.id.voice_activity_normal_drift_iv;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // driftLayout is a RelativeLayout found by id inside the root, distinct from rootView even
      // though both share a type.
      id = R.id.voice_activity_normal_drift_root;
      RelativeLayout driftLayout = rootView.findViewById(id);
      if (driftLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_normal_drift_tv;
      TextView driftText = rootView.findViewById(id);
      if (driftText == null) {
        break missingId;
      }

      // RecyclerView is looked up last, so every earlier child must exist before this id is
      // checked.
      id = R.id.voice_frag_normal_drift_rl;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is unchecked.
      return new NormalDriftBottleBinding((RelativeLayout) rootView, driftButton, imageView,
          driftLayout, driftText, recyclerView);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
