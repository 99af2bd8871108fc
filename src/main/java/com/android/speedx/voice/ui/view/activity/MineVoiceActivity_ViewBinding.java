/*
 * Binds the four views of MineVoiceActivity by resource id and clears them in unbind.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class MineVoiceActivity_ViewBinding implements Unbinder {
  private MineVoiceActivity target;

  /**
   * Uses the decor view, so the activity's content must already be set.
   */
  public MineVoiceActivity_ViewBinding(MineVoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineVoiceActivity_ViewBinding(MineVoiceActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or is not the expected type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_mine_voice_back_iv, StringFogHelper.encode(""), ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_activity_mine_voice_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.mEmptyRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_mine_voice_empty_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.mEmptyBtn = Utils.findRequiredViewAsType(source, R.id.voice_activity_mine_voice_empty_btn, StringFogHelper.encode(""), Button.class);
  }

  @Override
  public void unbind() {
    MineVoiceActivity target = this.target;
    // Prevents a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.mIvBack = null;
    target.mRecyclerView = null;
    target.mEmptyRoot = null;
    target.mEmptyBtn = null;
  }
}
