/*
 * Wires each view field of VoiceDriftAdjustActivity to its widget in the inflated layout and later
 * releases those references. The one-argument constructor hands the window's decor view to the
 * two-argument one, which looks up every required id under that root and casts it to the field's
 * type, so the activity's fields are usable only after construction. unbind() nulls the same
 * fields and forgets the target, and may be called only once per binding.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class VoiceDriftAdjustActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here marks the binding as already
   * released.
   */
  private VoiceDriftAdjustActivity target;

  public VoiceDriftAdjustActivity_ViewBinding(VoiceDriftAdjustActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full view tree, not just its content layout.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceDriftAdjustActivity_ViewBinding(VoiceDriftAdjustActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required form, which throws an IllegalStateException when the
    // id is absent from the tree or the found view is not of the given class, so the layout must
    // contain every id bound here with a matching widget type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_vp,
        StringFogHelper.encode(""), ViewPager.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_person_title_tv,
        StringFogHelper.encode(""), TextView.class);
    // No type is passed here, so the view is assigned as a plain View and may be any widget class
    // the layout declares.
    target.viewPersonTitleDesc = Utils.findRequiredView(source, R.id.voice_activity_voice_adjust_person_title_desc, StringFogHelper.encode(""));
    target.tvBgTitle = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_bg_title_tv,
        StringFogHelper.encode(""), TextView.class);
    target.viewBgTitleDesc = Utils.findRequiredView(source, R.id.voice_activity_voice_adjust_bg_title_desc, StringFogHelper.encode(""));
    target.llAdjustBgRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_bg_root_ll,
        StringFogHelper.encode(""), LinearLayout.class);
    target.llAdjustPersonRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_person_root_ll,
        StringFogHelper.encode(""), LinearLayout.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_control,
        StringFogHelper.encode(""), LinearLayout.class);
    target.ivControlState = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_control_state_iv,
        StringFogHelper.encode(""), ImageView.class);
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_count_time_tv,
        StringFogHelper.encode(""), TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_back_iv,
        StringFogHelper.encode(""), ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_save_ll,
        StringFogHelper.encode(""), LinearLayout.class);
    target.mSeekPl = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_seek_pl,
        StringFogHelper.encode(""), SeekBar.class);
    target.mTvPl = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_seek_pl_tv,
        StringFogHelper.encode(""), TextView.class);
    target.mSeekBg = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_seek_bg,
        StringFogHelper.encode(""), SeekBar.class);
    target.mTvBg = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_seek_bg_tv,
        StringFogHelper.encode(""), TextView.class);
    target.mIvHelp = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_help_iv,
        StringFogHelper.encode(""), ImageView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_share_ll,
        StringFogHelper.encode(""), LinearLayout.class);
    target.tvRestart = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_restart_tv,
        StringFogHelper.encode(""), TextView.class);
    target.tvThrow = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_throw_tv,
        StringFogHelper.encode(""), TextView.class);
    // This and some later ids carry a different name prefix from the rest, but they are searched
    // under the same root, so they too must exist in this activity's view tree.
    target.ivSelectComment = Utils.findRequiredViewAsType(source, R.id.voice_dialog_drift_activity_type_text_open_select_iv,
        StringFogHelper.encode(""), ImageView.class);
    target.ivOpenHelp = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_bottle_type_text_open_help_iv,
        StringFogHelper.encode(""), ImageView.class);
    target.commentRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_throw_comment_root,
        StringFogHelper.encode(""), RelativeLayout.class);
    target.throwBtnRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_throw_btn_root,
        StringFogHelper.encode(""), RelativeLayout.class);
    target.replyRoot = Utils.findRequiredViewAsType(source, R.id.voice_dialog_drift_bottle_pick_result_reply_root,
        StringFogHelper.encode(""), LinearLayout.class);
    target.tvReplyRestart = Utils.findRequiredViewAsType(source, R.id.voice_activity_voice_adjust_reply_restart_tv,
        StringFogHelper.encode(""), TextView.class);
    target.tvReplySure = Utils.findRequiredViewAsType(source, R.id.voice_dialog_drift_bottle_pick_result_reply_sure,
        StringFogHelper.encode(""), TextView.class);
  }

  @Override
  public void unbind() {
    VoiceDriftAdjustActivity target = this.target;
    // A second unbind() call finds target already null and throws here, so a binding can be
    // released only once.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    // Clearing the target before the fields means any later call trips the check above, even
    // though the activity's own fields are reset afterwards.
    this.target = null;

    // Nulling every bound field lets the views and their context be garbage-collected even if the
    // activity object stays referenced; this list mirrors the constructor's assignments, so a
    // field added there needs a matching line here.
    target.mViewPager = null;
    target.tvPersonTitle = null;
    target.viewPersonTitleDesc = null;
    target.tvBgTitle = null;
    target.viewBgTitleDesc = null;
    target.llAdjustBgRoot = null;
    target.llAdjustPersonRoot = null;
    target.llControl = null;
    target.ivControlState = null;
    target.tvCountTime = null;
    target.ivBack = null;
    target.llSave = null;
    target.mSeekPl = null;
    target.mTvPl = null;
    target.mSeekBg = null;
    target.mTvBg = null;
    target.mIvHelp = null;
    target.mLlShare = null;
    target.tvRestart = null;
    target.tvThrow = null;
    target.ivSelectComment = null;
    target.ivOpenHelp = null;
    target.commentRoot = null;
    target.throwBtnRoot = null;
    target.replyRoot = null;
    target.tvReplyRestart = null;
    target.tvReplySure = null;
  }
}
