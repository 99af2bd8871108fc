/*
 * Wraps the voice_fragment_drift_mul_bottle layout, whose root is a RelativeLayout, in an object
 * with typed fields for four child views. Either inflate overload inflates the layout, adds the
 * root to parent if asked, and then hands the root to bind. bind looks up the four ids in a fixed
 * order and either builds the binding or throws, so a returned instance always has all four fields
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class DriftMulBottleBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns the concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView driftRecyclerView;

  @NonNull
  public final RelativeLayout driftMulRoot;

  @NonNull
  public final ImageView driftImage;

  @NonNull
  public final TextView driftText;

  private DriftMulBottleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView driftRecyclerView, @NonNull RelativeLayout driftMulRoot,
      @NonNull ImageView driftImage, @NonNull TextView driftText) {
    this.rootView = rootView;
    this.driftRecyclerView = driftRecyclerView;
    this.driftMulRoot = driftMulRoot;
    this.driftImage = driftImage;
    this.driftText = driftText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriftMulBottleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftMulBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the layout root itself; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.voice_fragment_drift_mul_bottle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriftMulBottleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.voice_activity_drift_mul_rl;
      // findViewById searches rootView and all its descendants. Each lookup runs only if the one
      // before it found a view.
      RecyclerView driftRecyclerView = rootView.findViewById(id);
      if (driftRecyclerView == null) {
        break missingId;
      }

      id = R.id.voice_activity_drift_mul_root;
      RelativeLayout driftMulRoot = rootView.findViewById(id);
      if (driftMulRoot == null) {
        break missingId;
      }

      id = R.id.voice_activity_normal_drift_iv;
      ImageView driftImage = rootView.findViewById(id);
      if (driftImage == null) {
        break missingId;
      }

      id = R.id.voice_activity_normal_drift_tv;
      TextView driftText = rootView.findViewById(id);
      if (driftText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; each child reference comes
      // from the lookups above.
      return new DriftMulBottleBinding((RelativeLayout) rootView, driftRecyclerView, driftMulRoot,
          driftImage, driftText);
    }
    // Only a failed lookup gets here, so the exception replaces a binding that would hold a null
    // field.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
