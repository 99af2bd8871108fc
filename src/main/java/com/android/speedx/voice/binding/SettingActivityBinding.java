/*
 * Binds the settings screen layout, whose root is a LinearLayout, to typed references for nine
 * child views. The inflate overloads inflate that layout and forward its root to bind. bind
 * resolves every id in a fixed order and passes the views to the private constructor, or throws
 * NullPointerException on the first id it cannot find. After construction the final public fields
 * stay fixed, and getRoot and getRootView both return the root.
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

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

/**
 * 功能描述:设置主界面
 */
public final class SettingActivityBinding implements ViewBinding {
  /**
   * The only non-public field; getRootView returns it as LinearLayout and getRoot as View.
   */
  private final LinearLayout rootView;

  public final RelativeLayout adContainer;

  public final LinearLayout appPrivacyLayout;

  public final ImageView backImage;

  public final RelativeLayout backLayout;

  public final LinearLayout cacheLayout;

  public final TextView cacheText;

  public final RelativeLayout testLayout;

  public final LinearLayout userPrivacyLayout;

  public final TextView versionText;

  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Stores the views without checks; bind only calls it after confirming all nine are non-null.
   */
  private SettingActivityBinding(LinearLayout rootView,
      RelativeLayout adContainer, LinearLayout appPrivacyLayout,
      ImageView backImage, RelativeLayout backLayout,
      LinearLayout cacheLayout, TextView cacheText,
      RelativeLayout testLayout, LinearLayout userPrivacyLayout,
      TextView versionText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appPrivacyLayout = appPrivacyLayout;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.cacheLayout = cacheLayout;
    this.cacheText = cacheText;
    this.testLayout = testLayout;
    this.userPrivacyLayout = userPrivacyLayout;
    this.versionText = versionText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static SettingActivityBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  public static SettingActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root and lets it return the inflated root
    // itself; parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.voice_activity_layout_setting, parent, false);
    if (attachToParent) {
      // Manual attach: a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingActivityBinding bind(View rootView) {
    // Stops at the first missing view and reports it.
    String missingId;
    // Any failed lookup sets missingId and breaks to the throw after this block; the return inside
    // the block runs only when all lookups succeed.
    missingView: {
      // The order of these lookups sets which failure is reported: if adContainer and versionText
      // are both missing, only adContainer's message is produced.
      RelativeLayout adContainer = rootView.findViewById(R.id.voice_activity_setting_ad_container_rl);
      if (adContainer == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      LinearLayout appPrivacyLayout = rootView.findViewById(R.id.voice_activity_setting_app_privacy_ll);
      if (appPrivacyLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      ImageView backImage = rootView.findViewById(R.id.voice_activity_setting_back_iv);
      if (backImage == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      RelativeLayout backLayout = rootView.findViewById(R.id.voice_activity_setting_back_rl);
      if (backLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      LinearLayout cacheLayout = rootView.findViewById(R.id.voice_activity_setting_cache_ll);
      if (cacheLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView cacheText = rootView.findViewById(R.id.voice_activity_setting_cache_tv);
      if (cacheText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      RelativeLayout testLayout = rootView.findViewById(R.id.voice_activity_setting_test_rl);
      if (testLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      LinearLayout userPrivacyLayout = rootView.findViewById(R.id.voice_activity_setting_user_privacy_ll);
      if (userPrivacyLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      TextView versionText = rootView.findViewById(R.id.voice_activity_setting_version_tv);
      if (versionText == null) {
        missingId = StringFogHelper.encode("");
        break missingView;
      }
      // The cast to LinearLayout fails with ClassCastException if the layout's root is another
      // view type, even after every child was found.
      return new SettingActivityBinding((LinearLayout) rootView, adContainer, appPrivacyLayout,
          backImage, backLayout, cacheLayout, cacheText, testLayout, userPrivacyLayout, versionText);
    }
    // Concatenates a fixed StringFogHelper string with the one assigned for the failed lookup to
    // form the exception message.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
