/*
 * Binds the four views of VoiceSearchResultFrag from a given root view and later releases them.
 * The constructor looks up each view by id with findRequiredViewAsType, which requires the view to
 * exist with the given type, and assigns it to the fragment's fields. unbind clears those fields.
 * It works once per binding: a second call finds target null and throws IllegalStateException.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.google.android.material.tabs.TabLayout;

public class VoiceSearchResultFrag_ViewBinding implements Unbinder {
  private VoiceSearchResultFrag target;

  public VoiceSearchResultFrag_ViewBinding(VoiceSearchResultFrag target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_result_vp, StringFogHelper.encode(""), ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_result_tl, StringFogHelper.encode(""), TabLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_result_empty, StringFogHelper.encode(""), LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_result_content, StringFogHelper.encode(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoiceSearchResultFrag target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    // target is cleared before the fields, so any later unbind call fails fast instead of nulling
    // fields a second time.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mLlEmpty = null;
    target.mLlContent = null;
  }
}
