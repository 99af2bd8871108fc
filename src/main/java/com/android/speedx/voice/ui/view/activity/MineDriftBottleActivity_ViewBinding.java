/*
 * Binds the nine views of MineDriftBottleActivity from a source view by resource id and clears
 * them again in unbind. ButterKnife's required lookups fail with an exception when an id is
 * missing or has the wrong type.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class MineDriftBottleActivity_ViewBinding implements Unbinder {
  private MineDriftBottleActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set when
   * this is constructed.
   */
  public MineDriftBottleActivity_ViewBinding(MineDriftBottleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineDriftBottleActivity_ViewBinding(MineDriftBottleActivity target, View source) {
    this.target = target;

    // The encoded string is the field description that ButterKnife puts into its error message
    // when this lookup fails.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.voice_activity_mine_drift_vp, StringFogHelper.encode(""), ViewPager.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice__mine_drift_title_tv, StringFogHelper.encode(""), TextView.class);
    // The underline views are bound as plain View, so no type cast is checked for them.
    target.viewPersonTitleDesc = Utils.findRequiredView(source, R.id.voice_activity_voice__mine_drift_title_desc, StringFogHelper.encode(""));
    target.tvBgTitle = Utils.findRequiredViewAsType(source, R.id.voice_activity_mine_drift_title_tv, StringFogHelper.encode(""), TextView.class);
    target.viewBgTitleDesc = Utils.findRequiredView(source, R.id.voice_activity_mine_drift_title_desc, StringFogHelper.encode(""));
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_mine_drift_back_iv, StringFogHelper.encode(""), ImageView.class);
    target.llVoiceRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_bg_root_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.llTextRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_person_root_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.voice_activity_mine_drift_user_title_tv, StringFogHelper.encode(""), TextView.class);
  }

  @Override
  public void unbind() {
    MineDriftBottleActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    // Nulling every field releases the activity's references to the views.
    target.mViewPager = null;
    target.tvPersonTitle = null;
    target.viewPersonTitleDesc = null;
    target.tvBgTitle = null;
    target.viewBgTitleDesc = null;
    target.ivBack = null;
    target.llVoiceRoot = null;
    target.llTextRoot = null;
    target.tvTitle = null;
  }
}
