/*
 * Fills in AllVoiceActivity's three view fields by finding required views of the expected types in
 * a source view. By default the source is the window's decor view. unbind nulls the fields and the
 * stored target, so a second unbind finds target null and throws IllegalStateException.
 * findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class AllVoiceActivity_ViewBinding implements Unbinder {
  private AllVoiceActivity target;

  public AllVoiceActivity_ViewBinding(AllVoiceActivity target) {
    // Passing the decor view makes the lookup search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AllVoiceActivity_ViewBinding(AllVoiceActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.voice_activity_all_voice_list_vp, StringFogHelper.encode(""), ViewPager.class);
    target.rlVoiceTitle = Utils.findRequiredViewAsType(source, R.id.voice_activity_all_voice_list_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.rvBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_all_voice_back_rl, StringFogHelper.encode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    // Cleared before the fields so a repeated unbind is caught by the null check above.
    this.target = null;

    target.mViewPager = null;
    target.rlVoiceTitle = null;
    target.rvBack = null;
  }
}
