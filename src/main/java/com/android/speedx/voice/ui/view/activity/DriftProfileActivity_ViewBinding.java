/*
 * Binds the seven profile-screen views of a DriftProfileActivity by id into its fields, and clears
 * them again on unbind. Each view is looked up under one root view, which is the window's decor
 * view by default, so the activity's layout must already be set. Unbind clears the stored target,
 * so a second call throws.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class DriftProfileActivity_ViewBinding implements Unbinder {
  private DriftProfileActivity target;

  /**
   * Uses the decor view as the lookup root, so each id is searched for across the whole window
   * content.
   */
  public DriftProfileActivity_ViewBinding(DriftProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriftProfileActivity_ViewBinding(DriftProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view is not of
    // the given class, so a layout change shows up here at bind time.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_user_icon, StringFogHelper.encode(""), ImageView.class);
    target.profileUserName = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_user_name, StringFogHelper.encode(""), EditText.class);
    target.profileUserAge = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_user_age, StringFogHelper.encode(""), EditText.class);
    target.tvProfileOpen = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_open, StringFogHelper.encode(""), TextView.class);
    target.rlProfileBoy = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_boy_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlProfileGirl = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_profile_girl_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlProfileBack = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_main_profile_back_iv, StringFogHelper.encode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DriftProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.ivUserIcon = null;
    target.profileUserName = null;
    target.profileUserAge = null;
    target.tvProfileOpen = null;
    target.rlProfileBoy = null;
    target.rlProfileGirl = null;
    target.rlProfileBack = null;
  }
}
