/*
 * Binds each view field of DriftBottleMineDetailActivity by looking up its R.id under a root view,
 * and sets those fields back to null in unbind. The single-argument constructor uses the activity
 * window's decor view as the root. Each lookup goes through ButterKnife's findRequiredViewAsType,
 * which throws if the view is missing or has the wrong type. unbind can run only once per instance
 * because it clears target before clearing the fields.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class DriftBottleMineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it being null is what marks this binding as already released.
   */
  private DriftBottleMineDetailActivity target;

  public DriftBottleMineDetailActivity_ViewBinding(DriftBottleMineDetailActivity target) {
    // Uses the window's decor view, so every id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each field directly on the target; the StringFogHelper string passed with each id is
   * the description the lookup uses in its failure message.
   */
  public DriftBottleMineDetailActivity_ViewBinding(DriftBottleMineDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_bottle_mine_back_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_bottle_mine_title_tv, StringFogHelper.encode(""), TextView.class);
    target.llContentText = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_bottle_mine_content_text, StringFogHelper.encode(""), LinearLayout.class);
    target.tvContextText = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_bottle_mine_content_text_tv, StringFogHelper.encode(""), TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_bottle_mine_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.rlVoiceMsg = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.ivUserVoiceAudition = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_audition_iv, StringFogHelper.encode(""), ImageView.class);
    target.userVoiceAudition = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_audition_lt, StringFogHelper.encode(""), LottieAnimationView.class);
    target.tvDriftCommentVoiceMsg = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_tv, StringFogHelper.encode(""), TextView.class);
  }

  /**
   * Clears target first, so a second call fails the null check and throws IllegalStateException
   * instead of clearing the fields again.
   */
  @Override
  public void unbind() {
    DriftBottleMineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llContentText = null;
    target.tvContextText = null;
    target.recyclerView = null;
    target.rlVoiceMsg = null;
    target.ivUserVoiceAudition = null;
    target.userVoiceAudition = null;
    target.tvDriftCommentVoiceMsg = null;
  }
}
