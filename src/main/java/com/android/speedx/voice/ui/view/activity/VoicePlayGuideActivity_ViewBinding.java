/*
 * Sets up and tears down the play-guide screen's background image view. The one-argument
 * constructor searches the activity's window decor view. The two-argument constructor binds the
 * view into the activity's mRootBg field. unbind clears the field and may run only once per
 * binding, because a second call finds no target and throws.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoicePlayGuideActivity_ViewBinding implements Unbinder {
  private VoicePlayGuideActivity target;

  public VoicePlayGuideActivity_ViewBinding(VoicePlayGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoicePlayGuideActivity_ViewBinding(VoicePlayGuideActivity target, View source) {
    this.target = target;

    target.mRootBg = Utils.findRequiredViewAsType(source, R.id.voice_activity_play_guide_bg, StringFogHelper.encode(""), ImageView.class);
  }

  @Override
  public void unbind() {
    VoicePlayGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.mRootBg = null;
  }
}
