/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its single tips TextView.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks the child up
 * by id and builds the binding, or throws if the child is absent.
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
 * A view binding class for the layout {@code R.layout.layout_vip_guide_view_style2.xml}.
 */
public final class VipGuideViewStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voiceViewLayoutVipGuideTipsTv;

  private VipGuideViewStyle2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView voiceViewLayoutVipGuideTipsTv) {
    this.rootView = rootView;
    this.voiceViewLayoutVipGuideTipsTv = voiceViewLayoutVipGuideTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipGuideViewStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipGuideViewStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can create layout params for
    // the root from it. Attaching is done by hand below, so attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_vip_guide_view_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipGuideViewStyle2Binding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise fail with a NullPointerException.
    int id;
    missingId: {
      id = R.id.voice_view_layout_vip_guide_tips_tv;
      TextView voiceViewLayoutVipGuideTipsTv = rootView.findViewById(id);
      if (voiceViewLayoutVipGuideTipsTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes bind throw
      // a ClassCastException.
      return new VipGuideViewStyle2Binding((LinearLayout) rootView, voiceViewLayoutVipGuideTipsTv);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
