/*
 * Wraps one inflated comment-item layout and gives callers typed references to its child views, so
 * later code needs no lookups of its own. Creation goes through inflate, which inflates
 * R.layout.voice_item_layout_drift_bottle_comment, attaches it to a parent if asked, then calls
 * bind. bind can also be called directly on a view that is already inflated. bind looks up
 * twenty-four child ids in a fixed order and passes them to the private constructor only when
 * every one is found; the first missing id ends the lookups and an exception is thrown instead.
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
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Every field is
 * final, so an instance never changes after construction.
 */
public final class DriftBottleCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor assigns each public child view once, so every instance holds views found under
   * the same root. None is null, because bind builds no instance when any lookup fails.
   */
  @NonNull
  public final ImageView voiceCommentItemGiveLikeCountIv;

  /**
   * A Lottie library view; bind requires the view declared under this id to be that class or a
   * subclass.
   */
  @NonNull
  public final LottieAnimationView voiceCommentItemGiveLikeCountLt;

  @NonNull
  public final LinearLayout voiceCommentItemGiveLikeCountRootLl;

  @NonNull
  public final TextView voiceCommentItemGiveLikeCountTv;

  @NonNull
  public final TextView voiceCommentItemSecondReplyCountTv;

  @NonNull
  public final LinearLayout voiceCommentItemSecondReplyRoot;

  @NonNull
  public final TextView voiceItemDriftBottleCommentUserAge;

  @NonNull
  public final TextView voiceItemDriftBottleCommentUserName;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View voiceItemDriftCommentLineView;

  @NonNull
  public final TextView voiceItemDriftCommentReplyTv;

  @NonNull
  public final TextView voiceItemDriftCommentTextMsgTv;

  /**
   * An image view class from this app; bind needs the view under this id to be that class or a
   * subclass.
   */
  @NonNull
  public final RoundRectImageView voiceItemDriftCommentUserHead;

  @NonNull
  public final LinearLayout voiceItemDriftCommentUserProfile;

  @NonNull
  public final TextView voiceItemDriftCommentVoiceDurationTv;

  @NonNull
  public final ImageView voiceItemDriftCommentVoiceMsgAuditionIv;

  @NonNull
  public final LottieAnimationView voiceItemDriftCommentVoiceMsgAuditionLt;

  @NonNull
  public final RelativeLayout voiceItemDriftCommentVoiceMsgRl;

  @NonNull
  public final TextView voiceItemDriftCommentVoiceMsgTv;

  @NonNull
  public final LinearLayout voiceItemDriftFirstCommentRoot;

  @NonNull
  public final TextView voiceItemDriftSendTimeTv;

  @NonNull
  public final ImageView voiceMimeTabMsgUserIconDecoration;

  @NonNull
  public final RelativeLayout voiceMimeTabMsgUserIconDecorationShape;

  @NonNull
  public final RelativeLayout voiceViewDriftBottlePickResultBoyRl;

  @NonNull
  public final RelativeLayout voiceViewDriftBottlePickResultGirlRl;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share the TextView, LinearLayout and RelativeLayout types, so the compiler would not catch two
   * of them being swapped; the argument order in bind must match this list exactly.
   */
  private DriftBottleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView voiceCommentItemGiveLikeCountIv,
      @NonNull LottieAnimationView voiceCommentItemGiveLikeCountLt,
      @NonNull LinearLayout voiceCommentItemGiveLikeCountRootLl,
      @NonNull TextView voiceCommentItemGiveLikeCountTv,
      @NonNull TextView voiceCommentItemSecondReplyCountTv,
      @NonNull LinearLayout voiceCommentItemSecondReplyRoot,
      @NonNull TextView voiceItemDriftBottleCommentUserAge,
      @NonNull TextView voiceItemDriftBottleCommentUserName,
      @NonNull View voiceItemDriftCommentLineView,
      @NonNull TextView voiceItemDriftCommentReplyTv,
      @NonNull TextView voiceItemDriftCommentTextMsgTv,
      @NonNull RoundRectImageView voiceItemDriftCommentUserHead,
      @NonNull LinearLayout voiceItemDriftCommentUserProfile,
      @NonNull TextView voiceItemDriftCommentVoiceDurationTv,
      @NonNull ImageView voiceItemDriftCommentVoiceMsgAuditionIv,
      @NonNull LottieAnimationView voiceItemDriftCommentVoiceMsgAuditionLt,
      @NonNull RelativeLayout voiceItemDriftCommentVoiceMsgRl,
      @NonNull TextView voiceItemDriftCommentVoiceMsgTv,
      @NonNull LinearLayout voiceItemDriftFirstCommentRoot,
      @NonNull TextView voiceItemDriftSendTimeTv,
      @NonNull ImageView voiceMimeTabMsgUserIconDecoration,
      @NonNull RelativeLayout voiceMimeTabMsgUserIconDecorationShape,
      @NonNull RelativeLayout voiceViewDriftBottlePickResultBoyRl,
      @NonNull RelativeLayout voiceViewDriftBottlePickResultGirlRl) {
    this.rootView = rootView;
    this.voiceCommentItemGiveLikeCountIv = voiceCommentItemGiveLikeCountIv;
    this.voiceCommentItemGiveLikeCountLt = voiceCommentItemGiveLikeCountLt;
    this.voiceCommentItemGiveLikeCountRootLl = voiceCommentItemGiveLikeCountRootLl;
    this.voiceCommentItemGiveLikeCountTv = voiceCommentItemGiveLikeCountTv;
    this.voiceCommentItemSecondReplyCountTv = voiceCommentItemSecondReplyCountTv;
    this.voiceCommentItemSecondReplyRoot = voiceCommentItemSecondReplyRoot;
    this.voiceItemDriftBottleCommentUserAge = voiceItemDriftBottleCommentUserAge;
    this.voiceItemDriftBottleCommentUserName = voiceItemDriftBottleCommentUserName;
    this.voiceItemDriftCommentLineView = voiceItemDriftCommentLineView;
    this.voiceItemDriftCommentReplyTv = voiceItemDriftCommentReplyTv;
    this.voiceItemDriftCommentTextMsgTv = voiceItemDriftCommentTextMsgTv;
    this.voiceItemDriftCommentUserHead = voiceItemDriftCommentUserHead;
    this.voiceItemDriftCommentUserProfile = voiceItemDriftCommentUserProfile;
    this.voiceItemDriftCommentVoiceDurationTv = voiceItemDriftCommentVoiceDurationTv;
    this.voiceItemDriftCommentVoiceMsgAuditionIv = voiceItemDriftCommentVoiceMsgAuditionIv;
    this.voiceItemDriftCommentVoiceMsgAuditionLt = voiceItemDriftCommentVoiceMsgAuditionLt;
    this.voiceItemDriftCommentVoiceMsgRl = voiceItemDriftCommentVoiceMsgRl;
    this.voiceItemDriftCommentVoiceMsgTv = voiceItemDriftCommentVoiceMsgTv;
    this.voiceItemDriftFirstCommentRoot = voiceItemDriftFirstCommentRoot;
    this.voiceItemDriftSendTimeTv = voiceItemDriftSendTimeTv;
    this.voiceMimeTabMsgUserIconDecoration = voiceMimeTabMsgUserIconDecoration;
    this.voiceMimeTabMsgUserIconDecorationShape = voiceMimeTabMsgUserIconDecorationShape;
    this.voiceViewDriftBottlePickResultBoyRl = voiceViewDriftBottlePickResultBoyRl;
    this.voiceViewDriftBottlePickResultGirlRl = voiceViewDriftBottlePickResultGirlRl;
  }

  /**
   * Returns the view passed to bind; on the inflate path that is the inflated layout root itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater has no parent to build layout params from,
   * and the root's own layout_ attributes are dropped.
   */
  @NonNull
  public static DriftBottleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftBottleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root rather than parent,
    // while parent, if given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.voice_item_layout_drift_bottle_comment, parent, false);
    // When attachToParent is true, addView is called on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id; findViewById also matches rootView
   * itself. The root must be a LinearLayout, or the cast in the final return throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static DriftBottleCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id holds the resource id of the lookup in progress. A failed lookup leaves the labeled block
    // with break, which skips the return and reaches the throw. Lookups follow the field order, so
    // the first absent id in that order is the one that stops binding.
    missingId: {
      id = R.id.voice_comment_item_give_like_count_iv;
      // findViewById is generic, and its result is cast to the declared type at this assignment. A
      // view found under this id but of another class therefore throws ClassCastException here
      // instead of breaking out.
      ImageView voiceCommentItemGiveLikeCountIv = rootView.findViewById(id);
      if (voiceCommentItemGiveLikeCountIv == null) {
        break missingId;
      }

      id = R.id.voice_comment_item_give_like_count_lt;
      LottieAnimationView voiceCommentItemGiveLikeCountLt = rootView.findViewById(id);
      if (voiceCommentItemGiveLikeCountLt == null) {
        break missingId;
      }

      id = R.id.voice_comment_item_give_like_count_root_ll;
      LinearLayout voiceCommentItemGiveLikeCountRootLl = rootView.findViewById(id);
      if (voiceCommentItemGiveLikeCountRootLl == null) {
        break missingId;
      }

      id = R.id.voice_comment_item_give_like_count_tv;
      TextView voiceCommentItemGiveLikeCountTv = rootView.findViewById(id);
      if (voiceCommentItemGiveLikeCountTv == null) {
        break missingId;
      }

      id = R.id.voice_comment_item_second_reply_count_tv;
      TextView voiceCommentItemSecondReplyCountTv = rootView.findViewById(id);
      if (voiceCommentItemSecondReplyCountTv == null) {
        break missingId;
      }

      id = R.id.voice_comment_item_second_reply_root;
      LinearLayout voiceCommentItemSecondReplyRoot = rootView.findViewById(id);
      if (voiceCommentItemSecondReplyRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_bottle_comment_user_age;
      TextView voiceItemDriftBottleCommentUserAge = rootView.findViewById(id);
      if (voiceItemDriftBottleCommentUserAge == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_bottle_comment_user_name;
      TextView voiceItemDriftBottleCommentUserName = rootView.findViewById(id);
      if (voiceItemDriftBottleCommentUserName == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_line_view;
      // Typed as View, so this lookup fails only when the id is absent, never because of the
      // view's class.
      View voiceItemDriftCommentLineView = rootView.findViewById(id);
      if (voiceItemDriftCommentLineView == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_reply_tv;
      TextView voiceItemDriftCommentReplyTv = rootView.findViewById(id);
      if (voiceItemDriftCommentReplyTv == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_text_msg_tv;
      TextView voiceItemDriftCommentTextMsgTv = rootView.findViewById(id);
      if (voiceItemDriftCommentTextMsgTv == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_user_head;
      // The cast at this assignment needs RoundRectImageView or a subclass, so a plain ImageView
      // under this id fails with ClassCastException.
      RoundRectImageView voiceItemDriftCommentUserHead = rootView.findViewById(id);
      if (voiceItemDriftCommentUserHead == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_user_profile;
      LinearLayout voiceItemDriftCommentUserProfile = rootView.findViewById(id);
      if (voiceItemDriftCommentUserProfile == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_voice_duration_tv;
      TextView voiceItemDriftCommentVoiceDurationTv = rootView.findViewById(id);
      if (voiceItemDriftCommentVoiceDurationTv == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_voice_msg_audition_iv;
      ImageView voiceItemDriftCommentVoiceMsgAuditionIv = rootView.findViewById(id);
      if (voiceItemDriftCommentVoiceMsgAuditionIv == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_voice_msg_audition_lt;
      // As with the like-count animation, this id must resolve to a LottieAnimationView for the
      // assignment to succeed.
      LottieAnimationView voiceItemDriftCommentVoiceMsgAuditionLt = rootView.findViewById(id);
      if (voiceItemDriftCommentVoiceMsgAuditionLt == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_voice_msg_rl;
      RelativeLayout voiceItemDriftCommentVoiceMsgRl = rootView.findViewById(id);
      if (voiceItemDriftCommentVoiceMsgRl == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_voice_msg_tv;
      TextView voiceItemDriftCommentVoiceMsgTv = rootView.findViewById(id);
      if (voiceItemDriftCommentVoiceMsgTv == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_first_comment_root;
      LinearLayout voiceItemDriftFirstCommentRoot = rootView.findViewById(id);
      if (voiceItemDriftFirstCommentRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_send_time_tv;
      TextView voiceItemDriftSendTimeTv = rootView.findViewById(id);
      if (voiceItemDriftSendTimeTv == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_icon_decoration;
      ImageView voiceMimeTabMsgUserIconDecoration = rootView.findViewById(id);
      if (voiceMimeTabMsgUserIconDecoration == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_icon_decoration_shape;
      RelativeLayout voiceMimeTabMsgUserIconDecorationShape = rootView.findViewById(id);
      if (voiceMimeTabMsgUserIconDecorationShape == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_pick_result_boy_rl;
      RelativeLayout voiceViewDriftBottlePickResultBoyRl = rootView.findViewById(id);
      if (voiceViewDriftBottlePickResultBoyRl == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_pick_result_girl_rl;
      RelativeLayout voiceViewDriftBottlePickResultGirlRl = rootView.findViewById(id);
      if (voiceViewDriftBottlePickResultGirlRl == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the arguments follow the
      // constructor's parameter order one for one.
      return new DriftBottleCommentBinding((LinearLayout) rootView, voiceCommentItemGiveLikeCountIv,
          voiceCommentItemGiveLikeCountLt, voiceCommentItemGiveLikeCountRootLl,
          voiceCommentItemGiveLikeCountTv, voiceCommentItemSecondReplyCountTv,
          voiceCommentItemSecondReplyRoot, voiceItemDriftBottleCommentUserAge,
          voiceItemDriftBottleCommentUserName, voiceItemDriftCommentLineView,
          voiceItemDriftCommentReplyTv, voiceItemDriftCommentTextMsgTv,
          voiceItemDriftCommentUserHead, voiceItemDriftCommentUserProfile,
          voiceItemDriftCommentVoiceDurationTv, voiceItemDriftCommentVoiceMsgAuditionIv,
          voiceItemDriftCommentVoiceMsgAuditionLt, voiceItemDriftCommentVoiceMsgRl,
          voiceItemDriftCommentVoiceMsgTv, voiceItemDriftFirstCommentRoot, voiceItemDriftSendTimeTv,
          voiceMimeTabMsgUserIconDecoration, voiceMimeTabMsgUserIconDecorationShape,
          voiceViewDriftBottlePickResultBoyRl, voiceViewDriftBottlePickResultGirlRl);
    }
    // Control reaches here only through a break from the labeled block. The exception message is
    // the concatenation of two StringFogHelper.encode results, and binding fails with
    // NullPointerException.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(s));
  }
}
