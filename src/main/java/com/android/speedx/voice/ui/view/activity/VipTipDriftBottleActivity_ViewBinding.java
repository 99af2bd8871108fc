/*
 * Binds the six views of VipTipDriftBottleActivity into its @BindView fields and later clears
 * them. Lookups run in field order from the given root, or from the window's decor view, and throw
 * IllegalStateException when a view is missing or of another class. unbind() nulls the stored
 * target and all six fields.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VipTipDriftBottleActivity_ViewBinding implements Unbinder {
  private VipTipDriftBottleActivity target;

  public VipTipDriftBottleActivity_ViewBinding(VipTipDriftBottleActivity target) {
    // The decor view covers the whole window, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipTipDriftBottleActivity_ViewBinding(VipTipDriftBottleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_drift_bottle_open_tip_comment_rl, StringFogHelper.decrypt(""), RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_bottle_open_tips_close_iv, StringFogHelper.decrypt(""), ImageView.class);
    target.tvOnlineBoyNumber = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_boy_online_number_tv, StringFogHelper.decrypt(""), TextView.class);
    target.tvOnlineGirlNumber = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_girl_online_number_tv, StringFogHelper.decrypt(""), TextView.class);
    target.llOpenBtnRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_bottle_open_btn_root, StringFogHelper.decrypt(""), LinearLayout.class);
    target.tvOpenBtn = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_bottle_open_btn, StringFogHelper.decrypt(""), TextView.class);
  }

  @Override
  public void unbind() {
    VipTipDriftBottleActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException(StringFogHelper.decrypt(""));
    this.target = null;

    // The fields cleared here are the same six the constructor assigns.
    target.recyclerView = null;
    target.ivClose = null;
    target.tvOnlineBoyNumber = null;
    target.tvOnlineGirlNumber = null;
    target.llOpenBtnRoot = null;
    target.tvOpenBtn = null;
  }
}
