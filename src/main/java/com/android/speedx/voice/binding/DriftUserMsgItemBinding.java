/*
 * Holds typed references to the 25 child views of the voice_item_layout_drift_user_msg layout,
 * plus its LinearLayout root. inflate builds that layout and passes the root to bind. bind looks
 * up every child by id in a fixed order and throws a NullPointerException at the first one
 * missing; otherwise it casts the root and hands all 25 views to the private constructor. Every
 * field is final and set once, so a holder is either complete or never created. Many fields share
 * a type, so the constructor depends on argument position to put each view in the right field.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class DriftUserMsgItemBinding implements ViewBinding {

  /**
   * This is rootView itself, not a child found by id. getRoot and getRootLayout both return it.
   */
  @NonNull private final LinearLayout rootLayout;

  @NonNull public final LinearLayout preReplyUserInfoLayout;

  @NonNull public final LinearLayout userProfileLayout;

  @NonNull public final TextView voiceDurationTextView;

  /**
   * auditionImageView and auditionAnimationView are looked up under separate ids. Both must exist
   * in the layout for bind to succeed.
   */
  @NonNull public final ImageView auditionImageView;

  @NonNull public final LottieAnimationView auditionAnimationView;

  @NonNull public final TextView userAgeTextView;

  /**
   * This is typed as plain View, so bind accepts a view of any class under this id. Callers need a
   * cast to use widget-specific methods.
   */
  @NonNull public final View addLocationView;

  @NonNull public final LinearLayout mineTextLayout;

  @NonNull public final TextView replyVoiceDurationTextView;

  /**
   * This reply pair works like auditionImageView and auditionAnimationView: bind requires both the
   * image and the animation view.
   */
  @NonNull public final ImageView replyAuditionImageView;

  @NonNull public final LottieAnimationView replyAuditionAnimationView;

  /**
   * replyTextView, replyUserCommentTypeTextView and replyVoiceMsgTipsTextView are three distinct
   * TextViews under separate ids. Assigning them in the wrong order still compiles.
   */
  @NonNull public final TextView replyTextView;

  @NonNull public final TextView replyUserCommentTypeTextView;

  @NonNull public final TextView replyVoiceMsgTipsTextView;

  @NonNull public final TextView secondCommentVoiceMsgTextView;

  @NonNull public final TextView sendTimeTextView;

  /**
   * myVoiceMsgLayout and voiceMsgLayout are separate required RelativeLayouts. Neither can stand
   * in for the other in bind.
   */
  @NonNull public final RelativeLayout myVoiceMsgLayout;

  /**
   * newMsgTipsLayout and newMsgTipsTextView are found by separate ids. bind does not check that
   * the TextView sits inside the layout.
   */
  @NonNull public final RelativeLayout newMsgTipsLayout;

  @NonNull public final TextView newMsgTipsTextView;

  @NonNull public final TextView textMsgTextView;

  @NonNull public final ImageView userIconImageView;

  @NonNull public final TextView userNameTextView;

  @NonNull public final RelativeLayout voiceMsgLayout;

  /**
   * boyLayout and girlLayout are both required. The layout must contain both ids, or bind throws.
   */
  @NonNull public final RelativeLayout boyLayout;

  @NonNull public final RelativeLayout girlLayout;

  /**
   * Arguments are assigned purely by position. There are 11 TextView parameters, so swapping two
   * of them compiles but puts each view in the wrong field. Keep this parameter order in step with
   * the call in bind.
   */
  private DriftUserMsgItemBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout preReplyUserInfoLayout,
      @NonNull LinearLayout userProfileLayout,
      @NonNull TextView voiceDurationTextView,
      @NonNull ImageView auditionImageView,
      @NonNull LottieAnimationView auditionAnimationView,
      @NonNull TextView userAgeTextView,
      @NonNull View addLocationView,
      @NonNull LinearLayout mineTextLayout,
      @NonNull TextView replyVoiceDurationTextView,
      @NonNull ImageView replyAuditionImageView,
      @NonNull LottieAnimationView replyAuditionAnimationView,
      @NonNull TextView replyTextView,
      @NonNull TextView replyUserCommentTypeTextView,
      @NonNull TextView replyVoiceMsgTipsTextView,
      @NonNull TextView secondCommentVoiceMsgTextView,
      @NonNull TextView sendTimeTextView,
      @NonNull RelativeLayout myVoiceMsgLayout,
      @NonNull RelativeLayout newMsgTipsLayout,
      @NonNull TextView newMsgTipsTextView,
      @NonNull TextView textMsgTextView,
      @NonNull ImageView userIconImageView,
      @NonNull TextView userNameTextView,
      @NonNull RelativeLayout voiceMsgLayout,
      @NonNull RelativeLayout boyLayout,
      @NonNull RelativeLayout girlLayout) {
    this.rootLayout = rootLayout;
    this.preReplyUserInfoLayout = preReplyUserInfoLayout;
    this.userProfileLayout = userProfileLayout;
    this.voiceDurationTextView = voiceDurationTextView;
    this.auditionImageView = auditionImageView;
    this.auditionAnimationView = auditionAnimationView;
    this.userAgeTextView = userAgeTextView;
    this.addLocationView = addLocationView;
    this.mineTextLayout = mineTextLayout;
    this.replyVoiceDurationTextView = replyVoiceDurationTextView;
    this.replyAuditionImageView = replyAuditionImageView;
    this.replyAuditionAnimationView = replyAuditionAnimationView;
    this.replyTextView = replyTextView;
    this.replyUserCommentTypeTextView = replyUserCommentTypeTextView;
    this.replyVoiceMsgTipsTextView = replyVoiceMsgTipsTextView;
    this.secondCommentVoiceMsgTextView = secondCommentVoiceMsgTextView;
    this.sendTimeTextView = sendTimeTextView;
    this.myVoiceMsgLayout = myVoiceMsgLayout;
    this.newMsgTipsLayout = newMsgTipsLayout;
    this.newMsgTipsTextView = newMsgTipsTextView;
    this.textMsgTextView = textMsgTextView;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
    this.voiceMsgLayout = voiceMsgLayout;
    this.boyLayout = boyLayout;
    this.girlLayout = girlLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Meets the ViewBinding contract by returning the same root as getRootLayout, typed as View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static DriftUserMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftUserMsgItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is added to parent below, and only when
    // attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.voice_item_layout_drift_user_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriftUserMsgItemBinding bind(@NonNull View rootView) {
    // The 25 lookups run in this order, and the first null breaks out to the throw, so later ids
    // are never searched. Reordering the checks changes only which missing view stops the scan,
    // not whether bind succeeds.
    missingId:
    {
      LinearLayout preReplyUserInfoLayout = rootView.findViewById(R.id.voice_item_drift_comment_pre_reply_user_info_ll);
      if (preReplyUserInfoLayout == null) {
        break missingId;
      }

      LinearLayout userProfileLayout = rootView.findViewById(R.id.voice_item_drift_comment_user_profile);
      if (userProfileLayout == null) {
        break missingId;
      }

      TextView voiceDurationTextView = rootView.findViewById(R.id.voice_item_drift_comment_voice_duration_tv);
      if (voiceDurationTextView == null) {
        break missingId;
      }

      ImageView auditionImageView = rootView.findViewById(R.id.voice_item_drift_comment_voice_msg_audition_iv);
      if (auditionImageView == null) {
        break missingId;
      }

      // findViewById returns a generic type, so assigning the result here casts it. A view of
      // another class under this id throws ClassCastException rather than returning null.
      LottieAnimationView auditionAnimationView = rootView.findViewById(R.id.voice_item_drift_comment_voice_msg_audition_lt);
      if (auditionAnimationView == null) {
        break missingId;
      }

      TextView userAgeTextView = rootView.findViewById(R.id.voice_item_drift_drift_user_msg_user_age);
      if (userAgeTextView == null) {
        break missingId;
      }

      // Only presence is checked here. Because the variable is typed as plain View, any view class
      // is accepted.
      View addLocationView = rootView.findViewById(R.id.voice_item_drift_mine_add_location_view);
      if (addLocationView == null) {
        break missingId;
      }

      LinearLayout mineTextLayout = rootView.findViewById(R.id.voice_item_drift_mine_text_root);
      if (mineTextLayout == null) {
        break missingId;
      }

      TextView replyVoiceDurationTextView = rootView.findViewById(R.id.voice_item_drift_reply_comment_voice_duration_tv);
      if (replyVoiceDurationTextView == null) {
        break missingId;
      }

      ImageView replyAuditionImageView = rootView.findViewById(R.id.voice_item_drift_reply_comment_voice_msg_audition_iv);
      if (replyAuditionImageView == null) {
        break missingId;
      }

      LottieAnimationView replyAuditionAnimationView = rootView.findViewById(R.id.voice_item_drift_reply_comment_voice_msg_audition_lt);
      if (replyAuditionAnimationView == null) {
        break missingId;
      }

      TextView replyTextView = rootView.findViewById(R.id.voice_item_drift_reply_text_tv);
      if (replyTextView == null) {
        break missingId;
      }

      TextView replyUserCommentTypeTextView = rootView.findViewById(R.id.voice_item_drift_reply_user_comment_type_tv);
      if (replyUserCommentTypeTextView == null) {
        break missingId;
      }

      TextView replyVoiceMsgTipsTextView = rootView.findViewById(R.id.voice_item_drift_reply_voice_msg_tips_tv);
      if (replyVoiceMsgTipsTextView == null) {
        break missingId;
      }

      TextView secondCommentVoiceMsgTextView = rootView.findViewById(R.id.voice_item_drift_second_comment_voice_msg_tv);
      if (secondCommentVoiceMsgTextView == null) {
        break missingId;
      }

      TextView sendTimeTextView = rootView.findViewById(R.id.voice_item_drift_send_time_tv);
      if (sendTimeTextView == null) {
        break missingId;
      }

      RelativeLayout myVoiceMsgLayout = rootView.findViewById(R.id.voice_item_drift_user_msg_my_voice_msg_rl);
      if (myVoiceMsgLayout == null) {
        break missingId;
      }

      RelativeLayout newMsgTipsLayout = rootView.findViewById(R.id.voice_item_drift_user_msg_new_msg_tips_rl);
      if (newMsgTipsLayout == null) {
        break missingId;
      }

      TextView newMsgTipsTextView = rootView.findViewById(R.id.voice_item_drift_user_msg_new_msg_tips_tv);
      if (newMsgTipsTextView == null) {
        break missingId;
      }

      TextView textMsgTextView = rootView.findViewById(R.id.voice_item_drift_user_msg_text_msg_tv);
      if (textMsgTextView == null) {
        break missingId;
      }

      ImageView userIconImageView = rootView.findViewById(R.id.voice_item_drift_user_msg_user_icon_iv);
      if (userIconImageView == null) {
        break missingId;
      }

      TextView userNameTextView = rootView.findViewById(R.id.voice_item_drift_user_msg_user_name);
      if (userNameTextView == null) {
        break missingId;
      }

      RelativeLayout voiceMsgLayout = rootView.findViewById(R.id.voice_item_drift_user_msg_voice_msg_rl);
      if (voiceMsgLayout == null) {
        break missingId;
      }

      // boyLayout and girlLayout are the last two lookups, so a missing one is detected only after
      // all 23 earlier views were found.
      RelativeLayout boyLayout = rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_boy_rl);
      if (boyLayout == null) {
        break missingId;
      }

      RelativeLayout girlLayout = rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_girl_rl);
      if (girlLayout == null) {
        break missingId;
      }

      // rootView is cast only after every child is found. A root that is not a LinearLayout
      // therefore fails with ClassCastException here, not with the NullPointerException.
      return new DriftUserMsgItemBinding(
          (LinearLayout) rootView,
          preReplyUserInfoLayout,
          userProfileLayout,
          voiceDurationTextView,
          auditionImageView,
          auditionAnimationView,
          userAgeTextView,
          addLocationView,
          mineTextLayout,
          replyVoiceDurationTextView,
          replyAuditionImageView,
          replyAuditionAnimationView,
          replyTextView,
          replyUserCommentTypeTextView,
          replyVoiceMsgTipsTextView,
          secondCommentVoiceMsgTextView,
          sendTimeTextView,
          myVoiceMsgLayout,
          newMsgTipsLayout,
          newMsgTipsTextView,
          textMsgTextView,
          userIconImageView,
          userNameTextView,
          voiceMsgLayout,
          boyLayout,
          girlLayout);
    }
    // The message joins two StringFogHelper.encode results. This point is reached only through one
    // of the 25 breaks above.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
