/*
 * Wires the views of the drift comment screen into fields of a DriftCommentActivity and later
 * clears them. The constructor looks up each view by resource id under a root view and assigns it
 * to the matching activity field. It throws if any view is missing or has the wrong type. unbind
 * then nulls those same fields and drops the activity reference. The calls must come in order:
 * construction once, then unbind at most once, since a second unbind throws.
 */
package com.android.speedx.voice.ui.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.android.speedx.voice.ui.view.widget.LongClickButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Holds one activity for a single bind/unbind cycle; a new instance is needed to bind again.
 */
public class DriftCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is what marks the
   * binding as spent.
   */
  private DriftCommentActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public DriftCommentActivity_ViewBinding(DriftCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view with that id under source and casts it to the
   * given class. A missing view or a type mismatch throws an IllegalStateException whose message
   * carries the description argument. Binding then stops at the first failure, and the fields
   * after it stay unset.
   */
  public DriftCommentActivity_ViewBinding(DriftCommentActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_back_iv, StringFogHelper.encode(""), ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_user_head, StringFogHelper.encode(""), ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.voice_dialog_drift_bottle_pick_result_user_name, StringFogHelper.encode(""), TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_send_time_tv, StringFogHelper.encode(""), TextView.class);
    target.rlGirl = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_pick_result_girl_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlBoy = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_pick_result_boy_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.voice_dialog_drift_bottle_pick_result_user_age, StringFogHelper.encode(""), TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_read_count_tv, StringFogHelper.encode(""), TextView.class);
    // recyclerView here and mRlReply further down are both RecyclerView fields, bound from two
    // distinct ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_text_msg_tv, StringFogHelper.encode(""), TextView.class);
    target.rlVoiceMsg = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.tvVoiceMsg = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_tv, StringFogHelper.encode(""), TextView.class);
    target.ivUserVoiceAudition = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_audition_iv, StringFogHelper.encode(""), ImageView.class);
    // Lottie views are bound by their concrete class LottieAnimationView, so the layout must
    // declare that class or a subclass at each of these ids.
    target.userVoiceAudition = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_audition_lt, StringFogHelper.encode(""), LottieAnimationView.class);
    target.rlEmptyReplyRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_empty_reply_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.btnReply = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_reply_btn, StringFogHelper.encode(""), Button.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.voice_comment_user_give_like_count_tv, StringFogHelper.encode(""), TextView.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.voice_comment_user_give_like_count_iv, StringFogHelper.encode(""), ImageView.class);
    target.llLikeIcon = Utils.findRequiredViewAsType(source, R.id.voice_comment_user_give_like_count_root_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.lottieLike = Utils.findRequiredViewAsType(source, R.id.voice_comment_item_give_like_count_lt, StringFogHelper.encode(""), LottieAnimationView.class);
    target.llVoiceTimeRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_input_voice_time_root, StringFogHelper.encode(""), LinearLayout.class);
    target.ivTimeAudition = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_input_voice_time_audition_iv, StringFogHelper.encode(""), ImageView.class);
    target.llTimeAudition = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_input_voice_time_audition_lt, StringFogHelper.encode(""), LottieAnimationView.class);
    target.tvTimeRecord = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_input_voice_time_record_tv_time, StringFogHelper.encode(""), TextView.class);
    // The press-and-hold button is checked against the project's LongClickButton type; a plain
    // Button at this id would fail the type check and throw.
    target.longClickButton = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_input_lk_btn, StringFogHelper.encode(""), LongClickButton.class);
    target.tvInputLk = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_input_lk_tv, StringFogHelper.encode(""), TextView.class);
    target.llInputVoiceRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_input_voice_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.llInputChance = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_input_change_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_send_tv, StringFogHelper.encode(""), TextView.class);
    target.llInputTextRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_send_et_root_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.ivInputType = Utils.findRequiredViewAsType(source, R.id.voice_dialog_drift_bottle_pick_reply_type_iv, StringFogHelper.encode(""), ImageView.class);
    target.tvInputType = Utils.findRequiredViewAsType(source, R.id.voice_dialog_drift_bottle_pick_reply_type_tv, StringFogHelper.encode(""), TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_et, StringFogHelper.encode(""), EditText.class);
    target.llInputRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_input_root, StringFogHelper.encode(""), LinearLayout.class);
    target.mRlReply = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_reply_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.tvUserReply = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_user_reply_tv, StringFogHelper.encode(""), TextView.class);
    // Uses findRequiredView without a type argument, so any View at this id is accepted as long as
    // it exists.
    target.userReplyView = Utils.findRequiredView(source, R.id.voice_activity_drift_comment_user_reply_view, StringFogHelper.encode(""));
    target.llUserProfile = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_user_profile, StringFogHelper.encode(""), LinearLayout.class);
    target.tvVoiceDuration = Utils.findRequiredViewAsType(source, R.id.voice_item_drift_comment_voice_duration_tv, StringFogHelper.encode(""), TextView.class);
    // RefreshLayout is an interface, so the cast succeeds for any view at this id that implements
    // it, whatever its concrete class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, StringFogHelper.encode(""), RefreshLayout.class);
    target.rlVipIconShape = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_icon_decoration_shape, StringFogHelper.encode(""), RelativeLayout.class);
    target.ivVipIconDecoration = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_icon_decoration, StringFogHelper.encode(""), ImageView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_ad_container, StringFogHelper.encode(""), RelativeLayout.class);
  }

  /**
   * Undoes the constructor so the activity no longer references any of the bound views through
   * these fields.
   */
  @Override
  public void unbind() {
    DriftCommentActivity target = this.target;
    // A call after target has already been cleared throws instead of silently succeeding, so
    // double unbinding is reported.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    // The field is cleared before the views are, so the binding counts as spent even though the
    // local copy is still used below.
    this.target = null;

    // This list must mirror the assignments in the constructor; a field added there but not here
    // would keep pointing at its view after unbind.
    target.ivBack = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvSendTime = null;
    target.rlGirl = null;
    target.rlBoy = null;
    target.tvUserAge = null;
    target.tvReadCount = null;
    target.recyclerView = null;
    target.tvMsg = null;
    target.rlVoiceMsg = null;
    target.tvVoiceMsg = null;
    target.ivUserVoiceAudition = null;
    target.userVoiceAudition = null;
    target.rlEmptyReplyRoot = null;
    target.btnReply = null;
    target.tvLikeCount = null;
    target.ivLikeIcon = null;
    target.llLikeIcon = null;
    target.lottieLike = null;
    target.llVoiceTimeRoot = null;
    target.ivTimeAudition = null;
    target.llTimeAudition = null;
    target.tvTimeRecord = null;
    target.longClickButton = null;
    target.tvInputLk = null;
    target.llInputVoiceRoot = null;
    target.llInputChance = null;
    target.tvSend = null;
    target.llInputTextRoot = null;
    target.ivInputType = null;
    target.tvInputType = null;
    target.editText = null;
    target.llInputRoot = null;
    target.mRlReply = null;
    target.tvUserReply = null;
    target.userReplyView = null;
    target.llUserProfile = null;
    target.tvVoiceDuration = null;
    target.refreshLayout = null;
    target.rlVipIconShape = null;
    target.ivVipIconDecoration = null;
    target.adContainer = null;
  }
}
