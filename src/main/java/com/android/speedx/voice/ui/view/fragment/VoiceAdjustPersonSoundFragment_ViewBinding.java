/*
 * Binds the person-sound fragment's RecyclerView from source in the constructor and sets it back
 * to null in unbind.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoiceAdjustPersonSoundFragment_ViewBinding implements Unbinder {
  private VoiceAdjustPersonSoundFragment target;

  public VoiceAdjustPersonSoundFragment_ViewBinding(VoiceAdjustPersonSoundFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_person_sound_rl, StringFogHelper.encode(""), RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceAdjustPersonSoundFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.recyclerView = null;
  }
}
