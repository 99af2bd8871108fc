/*
 * Connects each view field of DriftSecondCommentActivity to its view in the layout, and later
 * clears those fields. The one-argument constructor searches the activity's window; the
 * two-argument constructor searches any given root view and keeps the activity so that unbind can
 * null the same fields. Fields are assigned directly, so they must stay visible in this package.
 * Call unbind at most once after construction: it clears the stored target, so a second call
 * throws.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DriftSecondCommentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value means unbind has already run.
   */
  private DriftSecondCommentActivity target;

  public DriftSecondCommentActivity_ViewBinding(DriftSecondCommentActivity target) {
    // Searches from the decor view so that all content set on the window is covered. The layout
    // must already be inflated, otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is missing under source or the view is not
   * the requested class. So removing or retyping any of these ids in the layout makes the activity
   * fail at binding time, not later on use.
   */
  public DriftSecondCommentActivity_ViewBinding(DriftSecondCommentActivity target, View source) {
    this.target = target;

    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.voice_second_comment_reply_count_tv, StringFogHelper.encode(""), TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_back_iv, StringFogHelper.encode(""), ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_user_head, StringFogHelper.encode(""), ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_user_name, StringFogHelper.encode(""), TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_send_time_tv, StringFogHelper.encode(""), TextView.class);
    // rlGirl and rlBoy both come from ids prefixed with a pick-result view, and both are required.
    // The activity's layout must therefore contain that view as well.
    target.rlGirl = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_pick_result_girl_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlBoy = Utils.findRequiredViewAsType(source, R.id.voice_view_drift_bottle_pick_result_boy_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_user_age, StringFogHelper.encode(""), TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_text_msg_tv, StringFogHelper.encode(""), TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_read_count_tv, StringFogHelper.encode(""), TextView.class);
    // This RecyclerView and mRlReply are separate lists with distinct ids. Swapping the ids would
    // give each list the other's adapter and layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.llRootGiveLike = Utils.findRequiredViewAsType(source, R.id.voice_second_comment_item_give_like_count_root_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.voice_second_comment_user_give_like_count_iv, StringFogHelper.encode(""), ImageView.class);
    target.lottieLike = Utils.findRequiredViewAsType(source, R.id.voice_second_comment_item_give_like_count_lt, StringFogHelper.encode(""), LottieAnimationView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.voice_second_comment_user_give_like_count_tv, StringFogHelper.encode(""), TextView.class);
    target.rlEmptyRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_empty_reply_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlVoiceMsgRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_voice_msg_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.tvVoiceDuration = Utils.findRequiredViewAsType(source, R.id.voice_item_drift_comment_voice_duration_tv, StringFogHelper.encode(""), TextView.class);
    target.tvVoiceTips = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_tv, StringFogHelper.encode(""), TextView.class);
    target.ivVoiceAudition = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_audition_iv, StringFogHelper.encode(""), ImageView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_comment_voice_msg_audition_lt, StringFogHelper.encode(""), LottieAnimationView.class);
    target.tvRootReply = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_reply_tv, StringFogHelper.encode(""), TextView.class);
    target.llInputHintLL = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_root_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.llInputAreaRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_input_root, StringFogHelper.encode(""), LinearLayout.class);
    target.mRlReply = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_reply_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.tvUserReply = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_user_reply_tv, StringFogHelper.encode(""), TextView.class);
    // Bound with findRequiredView and no type check, so any View under this id is accepted; the
    // field only needs a plain View.
    target.userReplyView = Utils.findRequiredView(source, R.id.voice_activity_drift_second_comment_user_reply_view, StringFogHelper.encode(""));
    target.contentRoot = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_root, StringFogHelper.encode(""), LinearLayout.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_back_title_bar_ll, StringFogHelper.encode(""), LinearLayout.class);
    target.llUserProfile = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_user_profile, StringFogHelper.encode(""), LinearLayout.class);
    target.driftRootView = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_root_layout, StringFogHelper.encode(""), LinearLayout.class);
    // Typed as the RefreshLayout interface, so the view under this id must implement it rather
    // than extend a particular class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, StringFogHelper.encode(""), RefreshLayout.class);
    // The VIP icon shape and decoration use ids with a different prefix. They must still resolve
    // inside this activity's view tree.
    target.rlVipIconShape = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_icon_decoration_shape, StringFogHelper.encode(""), RelativeLayout.class);
    target.ivVipIconDecoration = Utils.findRequiredViewAsType(source, R.id.voice_mime_tab_msg_user_icon_decoration, StringFogHelper.encode(""), ImageView.class);
    // adContainer is required like every other field here. A layout variant without this container
    // cannot be bound.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.voice_activity_drift_second_comment_ad_container, StringFogHelper.encode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before nulling the views. A repeated
    // unbind then hits the null check and throws IllegalStateException instead of running twice.
    DriftSecondCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

    // Nulls every field the constructor assigned, in the same order. A field added to the
    // constructor needs a matching line here, or the activity keeps that view reference after
    // unbind.
    target.tvReplyCount = null;
    target.ivBack = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvSendTime = null;
    target.rlGirl = null;
    target.rlBoy = null;
    target.tvUserAge = null;
    target.tvMsg = null;
    target.tvReadCount = null;
    target.mRecyclerView = null;
    target.llRootGiveLike = null;
    target.ivLikeIcon = null;
    target.lottieLike = null;
    target.tvLikeCount = null;
    target.rlEmptyRoot = null;
    target.rlVoiceMsgRoot = null;
    target.tvVoiceDuration = null;
    target.tvVoiceTips = null;
    target.ivVoiceAudition = null;
    target.animationView = null;
    target.tvRootReply = null;
    target.llInputHintLL = null;
    target.llInputAreaRoot = null;
    target.mRlReply = null;
    target.tvUserReply = null;
    target.userReplyView = null;
    target.contentRoot = null;
    target.llTitleBar = null;
    target.llUserProfile = null;
    target.driftRootView = null;
    target.refreshLayout = null;
    target.rlVipIconShape = null;
    target.ivVipIconDecoration = null;
    target.adContainer = null;
  }
}
