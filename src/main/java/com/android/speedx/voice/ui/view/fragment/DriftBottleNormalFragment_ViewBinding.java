/*
 * Binds the four view fields of DriftBottleNormalFragment from its inflated layout and clears them
 * on unbind; the ids match the fragment's BindView annotations.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class DriftBottleNormalFragment_ViewBinding implements Unbinder {
  private DriftBottleNormalFragment target;

  /**
   * Every lookup fails with an exception if its id is missing from source or the view there has
   * another class, so the layout must provide all four.
   */
  public DriftBottleNormalFragment_ViewBinding(DriftBottleNormalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_frag_normal_drift_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.rlEmptyRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_normal_drift_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.voice_activity_normal_drift_btn, StringFogHelper.encode(""), Button.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.voice_activity_normal_drift_tv, StringFogHelper.encode(""), TextView.class);
  }

  @Override
  public void unbind() {
    DriftBottleNormalFragment target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.recyclerView = null;
    target.rlEmptyRoot = null;
    target.btnEmpty = null;
    target.tvEmptyTips = null;
  }
}
