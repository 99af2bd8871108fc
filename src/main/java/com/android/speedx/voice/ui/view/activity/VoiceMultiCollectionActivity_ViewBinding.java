/*
 * Binds the four view fields of VoiceMultiCollectionActivity to their widgets and releases them
 * again. The one-argument constructor searches the window's decor view; each required lookup
 * throws IllegalStateException if an id is missing or of the wrong type, so the layout must
 * provide all four. unbind() clears the fields and the target, and a second call throws.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoiceMultiCollectionActivity_ViewBinding implements Unbinder {
  private VoiceMultiCollectionActivity target;

  public VoiceMultiCollectionActivity_ViewBinding(VoiceMultiCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceMultiCollectionActivity_ViewBinding(VoiceMultiCollectionActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_multi_collection_back_iv,
        StringFogHelper.encode(""), ImageView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.voice_activity_multi_collection_all_tv,
        StringFogHelper.encode(""), TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_activity_multi_collection_rl,
        StringFogHelper.encode(""), RecyclerView.class);
    target.quickTv = Utils.findRequiredViewAsType(source, R.id.voice_activity_multi_collection_quick_tv,
        StringFogHelper.encode(""), TextView.class);
  }

  @Override
  public void unbind() {
    VoiceMultiCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    // The fields cleared here match those assigned in the constructor; keep both lists in step.
    target.mIvBack = null;
    target.mTvAll = null;
    target.recyclerView = null;
    target.quickTv = null;
  }
}
