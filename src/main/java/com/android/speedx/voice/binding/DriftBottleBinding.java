/*
 * Binds the voice_fragment_voice_drift_bottle layout to typed fields: a button, image, text view
 * and container whose ids share the normal_drift prefix, plus a RecyclerView. Callers either use
 * one of the two inflate overloads, both of which end in bind, or call bind on a root they already
 * have. bind looks up five views in a fixed order and returns a binding only if every one exists;
 * otherwise it throws NullPointerException. Instances hold only these final view references.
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

public final class DriftBottleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button normalDriftBtn;

  @NonNull
  public final ImageView normalDriftIv;

  @NonNull
  public final RelativeLayout normalDriftRoot;

  @NonNull
  public final TextView normalDriftTv;

  @NonNull
  public final RecyclerView driftRl;

  @Override
  @NonNull
  public View getRoot() {
    // Meets the ViewBinding contract with a plain View, while getRootView returns the same object
    // typed as RelativeLayout.
    return getRootView();
  }

  private DriftBottleBinding(@NonNull RelativeLayout rootView, @NonNull Button normalDriftBtn,
      @NonNull ImageView normalDriftIv, @NonNull RelativeLayout normalDriftRoot,
      @NonNull TextView normalDriftTv, @NonNull RecyclerView driftRl) {
    this.rootView = rootView;
    this.normalDriftBtn = normalDriftBtn;
    this.normalDriftIv = normalDriftIv;
    this.normalDriftRoot = normalDriftRoot;
    this.normalDriftTv = normalDriftTv;
    this.driftRl = driftRl;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root itself, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.voice_fragment_voice_drift_bottle, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriftBottleBinding bind(@NonNull View rootView) {
    // Lookups run button, image, container, text, list; the first null breaks out, so e.g. a
    // missing text view means the RecyclerView is never searched.
    missingId: {
      Button normalDriftBtn = rootView.findViewById(R.id.voice_activity_normal_drift_btn);
      if (normalDriftBtn == null) {
        break missingId;
      }

      ImageView normalDriftIv = rootView.findViewById(R.id.voice_activity_normal_drift_iv);
      if (normalDriftIv == null) {
        break missingId;
      }

      RelativeLayout normalDriftRoot = rootView.findViewById(R.id.voice_activity_normal_drift_root);
      if (normalDriftRoot == null) {
        break missingId;
      }

      TextView normalDriftTv = rootView.findViewById(R.id.voice_activity_normal_drift_tv);
      if (normalDriftTv == null) {
        break missingId;
      }

      RecyclerView driftRl = rootView.findViewById(R.id.voice_frag_voice_drift_rl);
      if (driftRl == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; the cast is reached only when all five views
      // were found.
      return new DriftBottleBinding((RelativeLayout) rootView, normalDriftBtn, normalDriftIv,
          normalDriftRoot, normalDriftTv, driftRl);
    }
    // Reached only through a break above; the message does not depend on which view was absent.
    String missingId = StringFogHelper.decrypt("");
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingId));
  }
}
