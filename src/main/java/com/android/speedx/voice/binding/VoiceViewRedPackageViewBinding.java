/*
 * Binds the red-package view layout: a RelativeLayout root holding a countdown RelativeLayout
 * container and a countdown TextView. The inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and delegate to bind. bind finds both children by id and builds
 * the binding, or throws a NullPointerException if either is missing.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceViewRedPackageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout voiceViewRedPackageCountDownRoot;

  @NonNull
  public final TextView voiceViewRedPackageCountDownTv;

  private VoiceViewRedPackageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout voiceViewRedPackageCountDownRoot,
      @NonNull TextView voiceViewRedPackageCountDownTv) {
    this.rootView = rootView;
    this.voiceViewRedPackageCountDownRoot = voiceViewRedPackageCountDownRoot;
    this.voiceViewRedPackageCountDownTv = voiceViewRedPackageCountDownTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceViewRedPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceViewRedPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own root, which bind casts. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.voice_view_red_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceViewRedPackageViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The container is checked first, so if both children are absent the failure comes from this
      // lookup and the second lookup is never tried.
      id = R.id.voice_view_red_package_count_down_root;
      RelativeLayout voiceViewRedPackageCountDownRoot = rootView.findViewById(id);
      if (voiceViewRedPackageCountDownRoot == null) {
        break missingId;
      }

      id = R.id.voice_view_red_package_count_down_tv;
      TextView voiceViewRedPackageCountDownTv = rootView.findViewById(id);
      if (voiceViewRedPackageCountDownTv == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new VoiceViewRedPackageViewBinding((RelativeLayout) rootView,
          voiceViewRedPackageCountDownRoot, voiceViewRedPackageCountDownTv);
    }
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(s));
  }
}
