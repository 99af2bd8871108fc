/*
 * Binds the RecyclerView field of a VoicePageListFragment to the view with the matching id in the
 * given root, and releases it again when unbind runs.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoicePageListFragment_ViewBinding implements Unbinder {
  private VoicePageListFragment target;

  public VoicePageListFragment_ViewBinding(VoicePageListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_page_list_rl, StringFogHelper.encode(""), RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoicePageListFragment target = this.target;
    // unbind can run only once, because the first call clears target and any later call throws.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.recyclerView = null;
  }
}
