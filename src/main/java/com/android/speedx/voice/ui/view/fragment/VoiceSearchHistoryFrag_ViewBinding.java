/*
 * Connects the six view fields of VoiceSearchHistoryFrag to views in its inflated layout and
 * releases them later. The constructor resolves each id with findRequiredViewAsType, which fails
 * if the view is absent or has another type. unbind nulls every field, so the fragment no longer
 * holds the view tree.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VoiceSearchHistoryFrag_ViewBinding implements Unbinder {
  private VoiceSearchHistoryFrag target;

  public VoiceSearchHistoryFrag_ViewBinding(VoiceSearchHistoryFrag target, View source) {
    this.target = target;

    target.mRlHistory = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_history_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.mRlHot = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_hot_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_delete_tv, StringFogHelper.encode(""), TextView.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_hot_tfl, StringFogHelper.encode(""), TagFlowLayout.class);
    target.mHisFlowLayout = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_history_tfl, StringFogHelper.encode(""), TagFlowLayout.class);
    // adContainer is bound here too. The fragment's ad callback later makes it visible and renders
    // the ad into it.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.voice_fragment_search_history_ad_container_rl, StringFogHelper.encode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoiceSearchHistoryFrag target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.mRlHistory = null;
    target.mRlHot = null;
    target.mTvDelete = null;
    target.mHotFlowLayout = null;
    target.mHisFlowLayout = null;
    target.adContainer = null;
  }
}
