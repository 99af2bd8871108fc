/*
 * Holds typed references to the views of the voice_layout_guide_page_drift layout so callers need
 * no findViewById of their own. Both inflate overloads end in bind, which looks up five child
 * views by id and builds the binding only when every one of them is present.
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

public final class GuidePageDriftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView goTv;

  @NonNull
  public final TextView titleTv;

  private GuidePageDriftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView goTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.goTv = goTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePageDriftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePageDriftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false and done by hand below, so bind always receives the inflated
    // root rather than the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.voice_layout_guide_page_drift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePageDriftBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException if a required view is missing.
    String missingId;
    // Any failed lookup sets missingId and breaks out of this labelled block to the throw; only
    // when all five views are found does the return inside it run. Lookups stop at the first
    // missing view, so later ones are never checked.
    missingId: {
      ImageView closeIv = rootView.findViewById(R.id.voice_layout_guide_page_drift_close_iv);
      if (closeIv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      TextView desc1 = rootView.findViewById(R.id.voice_layout_guide_page_drift_desc1);
      if (desc1 == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      TextView desc2 = rootView.findViewById(R.id.voice_layout_guide_page_drift_desc2);
      if (desc2 == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      TextView goTv = rootView.findViewById(R.id.voice_layout_guide_page_drift_go_tv);
      if (goTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      TextView titleTv = rootView.findViewById(R.id.voice_layout_guide_page_drift_title_tv);
      if (titleTv == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new GuidePageDriftBinding((RelativeLayout) rootView, closeIv, desc1, desc2, goTv,
          titleTv);
    }
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
