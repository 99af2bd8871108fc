/*
 * Binds the RecyclerView and the empty-state LinearLayout of VoiceSearchResPackFrag from its
 * inflated layout, and releases both fields again on unbind.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoiceSearchResPackFrag_ViewBinding implements Unbinder {
  private VoiceSearchResPackFrag target;

  public VoiceSearchResPackFrag_ViewBinding(VoiceSearchResPackFrag target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type, so an id missing from the
    // layout fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_pack_list_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_search_result_empty, StringFogHelper.encode(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoiceSearchResPackFrag target = this.target;
    // unbind may run once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.recyclerView = null;
    target.mLlEmpty = null;
  }
}
