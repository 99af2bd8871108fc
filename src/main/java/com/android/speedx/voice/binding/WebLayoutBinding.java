/*
 * Binds the web page layout voice_activity_layout_web to typed fields: a RelativeLayout root and
 * five child views. The inflate overloads inflate without attaching, optionally add the root to
 * the parent, and delegate to bind. bind finds the five children in order and constructs the
 * binding only if none is missing; otherwise it throws a NullPointerException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * Web页面布局
 */
public final class WebLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up under voice_web_container, which lacks the voice_activity_web_ prefix that the other
   * ids share. Only the container is bound here, not any web view inside it.
   */
  @NonNull
  public final FrameLayout webContainer;

  private WebLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout adContainer, @NonNull ImageView backImage,
      @NonNull RelativeLayout backLayout, @NonNull TextView titleText,
      @NonNull FrameLayout webContainer) {
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.titleText = titleText;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the root, not the parent, is returned. A true attachToParent then needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.voice_activity_layout_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    missingId: {
      RelativeLayout adContainer = rootView.findViewById(R.id.voice_activity_web_ad_container);
      if (adContainer == null) {
        break missingId;
      }

      ImageView backImage = rootView.findViewById(R.id.voice_activity_web_back_iv);
      if (backImage == null) {
        break missingId;
      }

      RelativeLayout backLayout = rootView.findViewById(R.id.voice_activity_web_back_root);
      if (backLayout == null) {
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.voice_activity_web_title_iv);
      if (titleText == null) {
        break missingId;
      }

      FrameLayout webContainer = rootView.findViewById(R.id.voice_web_container);
      if (webContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new WebLayoutBinding((RelativeLayout) rootView, adContainer, backImage, backLayout,
          titleText, webContainer);
    }
    // Reached only after a lookup returned null, so no binding with a null field can be created.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
