/*
 * Binds the drift-bottle pick screen layout to typed references for its nine child views and its
 * RelativeLayout root. Both inflate overloads build the layout and pass the root to bind, which
 * looks up each child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws NullPointerException. Because every field is final and only bind
 * calls the constructor, a returned binding never holds a null view. getRoot and getRootView
 * return the same object.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * 功能描述:捞取漂流瓶界面
 */
public final class DriftPickMulActivityBinding implements ViewBinding {
  /**
   * Private and exposed two ways: getRootView returns it with its RelativeLayout type, and getRoot
   * widens it to View for the ViewBinding interface.
   */
  private final RelativeLayout rootView;

  public final LinearLayout commonRootLayout;

  public final LinearLayout commonVoiceLayout;

  public final ImageView pickImage;

  public final RelativeLayout titleRootLayout;

  public final ViewPager pager;

  public final TextView mineDriftTitleText;

  public final View commonTitleDesc;

  public final View voiceTitleDesc;

  public final TextView voiceMineDriftTitleText;

  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * arguments without checking them.
   */
  private DriftPickMulActivityBinding(RelativeLayout rootView,
      LinearLayout commonRootLayout, LinearLayout commonVoiceLayout,
      ImageView pickImage, RelativeLayout titleRootLayout,
      ViewPager pager, TextView mineDriftTitleText, View commonTitleDesc,
      View voiceTitleDesc, TextView voiceMineDriftTitleText) {
    this.rootView = rootView;
    this.commonRootLayout = commonRootLayout;
    this.commonVoiceLayout = commonVoiceLayout;
    this.pickImage = pickImage;
    this.titleRootLayout = titleRootLayout;
    this.pager = pager;
    this.mineDriftTitleText = mineDriftTitleText;
    this.commonTitleDesc = commonTitleDesc;
    this.voiceTitleDesc = voiceTitleDesc;
    this.voiceMineDriftTitleText = voiceMineDriftTitleText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static DriftPickMulActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is added to nothing.
    return inflate(inflater, null, false);
  }

  public static DriftPickMulActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, so the
    // returned View is the layout's own root and not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.voice_activity_drift_pick_mul, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriftPickMulActivityBinding bind(View rootView) {
    // Stops at the first missing view and reports it.
    String missingId;
    // Each failed lookup breaks out past the return to the single throw after the block. Every
    // break assigns missingId first, so it is always set when the throw runs.
    missingView: {
      // findViewById searches rootView and its descendants. Lookups run in this order, so if both
      // pickImage and pager are absent, only the pickImage failure is reported.
      LinearLayout commonRootLayout = rootView.findViewById(R.id.voice_activity_drift_pick_mul_common_root_ll);
      if (commonRootLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      LinearLayout commonVoiceLayout = rootView.findViewById(R.id.voice_activity_drift_pick_mul_common_voice_ll);
      if (commonVoiceLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      ImageView pickImage = rootView.findViewById(R.id.voice_activity_drift_pick_mul_iv);
      if (pickImage == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      RelativeLayout titleRootLayout = rootView.findViewById(R.id.voice_activity_drift_pick_mul_title_root);
      if (titleRootLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      ViewPager pager = rootView.findViewById(R.id.voice_activity_drift_pick_mul_vp);
      if (pager == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView mineDriftTitleText = rootView.findViewById(R.id.voice_activity_mine_drift_title_tv);
      if (mineDriftTitleText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      View commonTitleDesc = rootView.findViewById(R.id.voice_activity_pick_mul_common_title_desc);
      if (commonTitleDesc == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      View voiceTitleDesc = rootView.findViewById(R.id.voice_activity_pick_mul_voice_title_desc);
      if (voiceTitleDesc == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView voiceMineDriftTitleText = rootView.findViewById(R.id.voice_activity_voice_mine_drift_title_tv);
      if (voiceMineDriftTitleText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new DriftPickMulActivityBinding((RelativeLayout) rootView, commonRootLayout,
          commonVoiceLayout, pickImage, titleRootLayout, pager, mineDriftTitleText, commonTitleDesc,
          voiceTitleDesc, voiceMineDriftTitleText);
    }
    // The message is a fixed StringFogHelper string concatenated with the one chosen for the
    // failed lookup.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
