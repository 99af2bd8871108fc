/*
 * Connects six views of the VIP guide layout to the activity's fields and clears them again on
 * unbind. When only the activity is given, lookups start at the window's decor view. Each required
 * view must exist with the stated type, or the constructor throws. A second unbind throws because
 * target is already null.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoiceVipGuideActivity_ViewBinding implements Unbinder {
  private VoiceVipGuideActivity target;

  public VoiceVipGuideActivity_ViewBinding(VoiceVipGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceVipGuideActivity_ViewBinding(VoiceVipGuideActivity target, View source) {
    this.target = target;

    target.mRootBg = Utils.findRequiredViewAsType(source, R.id.voice_activity_play_guide_bg, StringFogHelper.encode(""), ImageView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_guide_tv_use, StringFogHelper.encode(""), TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_guide_video_view, StringFogHelper.encode(""), VideoView.class);
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.voice_vip_guide_left_arrow, StringFogHelper.encode(""), ImageView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.voice_vip_guide_right_arrow, StringFogHelper.encode(""), ImageView.class);
    // ivClose is cleared by unbind like the rest; the activity's delayed close-button task checks
    // it for null because unbind may run before that task does.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.voice_activity_vip_guide_close, StringFogHelper.encode(""), ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceVipGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.mRootBg = null;
    target.tvUse = null;
    target.videoView = null;
    target.ivLeftArrow = null;
    target.ivRightArrow = null;
    target.ivClose = null;
  }
}
