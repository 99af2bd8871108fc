/*
 * Binds the splash layout (voice_activity_layout_splash) into one object: a nested
 * permission-guide binding, the ad container, the app background, the loading tip and its text.
 * inflate creates and optionally attaches the tree, and then bind resolves each view in a fixed
 * order. The first missing view aborts the whole binding with a NullPointerException. So callers
 * get either a fully populated binding or none.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a plain view but a binding for the included permission-guide subtree, built by
   * DialogMainPermissionTipGuideBinding.bind. Its children are reached as permissionGuide.content,
   * contentText and titleText.
   */
  @NonNull
  public final DialogMainPermissionTipGuideBinding permissionGuide;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final RelativeLayout appBg;

  @NonNull
  public final LinearLayout appLoadingTip;

  @NonNull
  public final TextView loadingText;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogMainPermissionTipGuideBinding permissionGuide,
      @NonNull RelativeLayout adContainer, @NonNull RelativeLayout appBg,
      @NonNull LinearLayout appLoadingTip, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.permissionGuide = permissionGuide;
    this.adContainer = adContainer;
    this.appBg = appBg;
    this.appLoadingTip = appLoadingTip;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. It then attaches
    // manually when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_activity_layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path. Each null result breaks out to
    // the throw below, so later views are not looked up. Only a full pass reaches the return.
    missingId: {
      id = R.id.new_main_permission_guide_view;
      View permissionGuide = rootView.findViewById(id);
      if (permissionGuide == null) {
        break missingId;
      }
      // Binding the nested view can itself throw a NullPointerException if any of its three
      // children is missing, or a ClassCastException if that view is not a RelativeLayout. This
      // happens before the remaining splash views are checked.
      DialogMainPermissionTipGuideBinding binding_permissionGuide = DialogMainPermissionTipGuideBinding.bind(permissionGuide);

      id = R.id.voice_activity_splash_ad_container;
      RelativeLayout adContainer = (RelativeLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.voice_activity_splash_app_bg;
      RelativeLayout appBg = (RelativeLayout) rootView.findViewById(id);
      if (appBg == null) {
        break missingId;
      }

      id = R.id.voice_activity_splash_app_loading_tip;
      LinearLayout appLoadingTip = (LinearLayout) rootView.findViewById(id);
      if (appLoadingTip == null) {
        break missingId;
      }

      id = R.id.voice_dialog_request_loading_tv;
      TextView loadingText = (TextView) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySplashBinding((RelativeLayout) rootView, binding_permissionGuide,
          adContainer, appBg, appLoadingTip, loadingText);
    }
    // Reached only through a break, meaning one of the five lookups returned null.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
