/*
 * Finds the four views of VoiceSearchActivity under a root view and assigns them to its fields,
 * then clears them on unbind. The one-argument constructor uses the window's decor view as the
 * root. findRequiredViewAsType is expected to fail when a view is missing or has the wrong type.
 * unbind can run only once, because it clears target and a second call throws.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoiceSearchActivity_ViewBinding implements Unbinder {
  private VoiceSearchActivity target;

  public VoiceSearchActivity_ViewBinding(VoiceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceSearchActivity_ViewBinding(VoiceSearchActivity target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_search_cancel_tv, StringFogHelper.encode(""), TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_search_et, StringFogHelper.encode(""), EditText.class);
    target.mIvGlass = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_search_glass_iv, StringFogHelper.encode(""), ImageView.class);
    target.mRlClose = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_search_close_rl, StringFogHelper.encode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoiceSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.mTvCancel = null;
    target.mEtSearch = null;
    target.mIvGlass = null;
    target.mRlClose = null;
  }
}
