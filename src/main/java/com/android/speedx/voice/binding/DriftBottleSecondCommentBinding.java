/*
 * View binding for the second-level comment item of the drift-bottle layout. inflate builds the
 * item layout and passes its root to bind. bind finds 30 child views by id, one after another, and
 * either builds the binding or stops at the first missing id and throws NullPointerException. The
 * resulting object exposes each view as a public final field, and the private constructor keeps
 * creation inside bind.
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
 * Its 30 public fields are final and set once in the constructor, so they never change after bind.
 */
public final class DriftBottleSecondCommentBinding implements ViewBinding {
  /**
   * Root of the item layout; bind casts the inflated root to LinearLayout, so any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to voice_item_drift_bottle_comment_user_age; it is the first view bind looks up, so a
   * layout without it fails before any other check.
   */
  @NonNull
  public final TextView userAge;

  /**
   * Bound to voice_item_drift_bottle_comment_user_name; it must be a TextView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView userName;

  /**
   * Typed as a plain View, so any widget with voice_item_drift_comment_line_view satisfies bind;
   * only its absence fails.
   */
  @NonNull
  public final View lineView;

  /**
   * LinearLayout found by voice_item_drift_comment_pre_reply_user_info_ll.
   */
  @NonNull
  public final LinearLayout preReplyUserInfo;

  /**
   * TextView bound to voice_item_drift_comment_reply_tv, separate from replyContentText, which
   * uses voice_item_drift_reply_text_tv.
   */
  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView textMessage;

  /**
   * Uses RoundRectImageView, so the layout must declare that class for this id; a plain ImageView
   * would fail the cast in bind.
   */
  @NonNull
  public final RoundRectImageView userHead;

  /**
   * First of three views under voice_item_drift_comment_voice_*; the reply set under
   * voice_item_drift_reply_comment_voice_* mirrors their types.
   */
  @NonNull
  public final TextView voiceDuration;

  @NonNull
  public final ImageView voiceAuditionImage;

  /**
   * LottieAnimationView, so the layout needs the Lottie widget class at
   * voice_item_drift_comment_voice_msg_audition_lt.
   */
  @NonNull
  public final LottieAnimationView voiceAuditionAnimation;

  /**
   * Starts the reply voice set, which has the same types as the set above and is looked up in the
   * same order.
   */
  @NonNull
  public final TextView replyVoiceDuration;

  @NonNull
  public final ImageView replyVoiceAuditionImage;

  @NonNull
  public final LottieAnimationView replyVoiceAuditionAnimation;

  /**
   * RelativeLayout found by voice_item_drift_reply_comment_voice_msg_rl.
   */
  @NonNull
  public final RelativeLayout replyVoiceContainer;

  @NonNull
  public final TextView replyVoiceText;

  /**
   * Bound to voice_item_drift_reply_text_tv, the reply's text content, not the reply label above.
   */
  @NonNull
  public final TextView replyContentText;

  @NonNull
  public final TextView replyUserName;

  /**
   * Found by voice_item_drift_second_comment_root inside the root; it is a separate view from
   * rootView unless the layout gives the root itself that id, since findViewById also checks the
   * view it is called on.
   */
  @NonNull
  public final LinearLayout secondCommentRoot;

  @NonNull
  public final LinearLayout secondUserProfile;

  @NonNull
  public final RelativeLayout secondVoiceContainer;

  @NonNull
  public final TextView secondVoiceText;

  /**
   * TextView found by voice_item_drift_send_time_tv.
   */
  @NonNull
  public final TextView sendTime;

  /**
   * Bound to voice_mime_tab_msg_user_icon_decoration; its id prefix differs from the other item
   * ids, but bind treats it like any other lookup.
   */
  @NonNull
  public final ImageView userIconDecoration;

  @NonNull
  public final RelativeLayout userIconDecorationShape;

  /**
   * First of four like-count views under voice_second_comment_item_give_like_count_*: icon, Lottie
   * animation, container and text.
   */
  @NonNull
  public final ImageView likeCountIcon;

  @NonNull
  public final LottieAnimationView likeCountAnimation;

  /**
   * LinearLayout found by voice_second_comment_item_give_like_count_root_ll, holding the
   * like-count views.
   */
  @NonNull
  public final LinearLayout likeCountRoot;

  @NonNull
  public final TextView likeCountText;

  /**
   * RelativeLayout at voice_view_drift_bottle_pick_result_boy_rl; girlPickResult below is its
   * counterpart.
   */
  @NonNull
  public final RelativeLayout boyPickResult;

  /**
   * Last view bind checks, at voice_view_drift_bottle_pick_result_girl_rl.
   */
  @NonNull
  public final RelativeLayout girlPickResult;

  /**
   * Private and called only from bind once all 30 views have been found, so every field is
   * non-null.
   */
  private DriftBottleSecondCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView userAge,
      @NonNull TextView userName, @NonNull View lineView,
      @NonNull LinearLayout preReplyUserInfo, @NonNull TextView replyText,
      @NonNull TextView textMessage, @NonNull RoundRectImageView userHead,
      @NonNull TextView voiceDuration, @NonNull ImageView voiceAuditionImage,
      @NonNull LottieAnimationView voiceAuditionAnimation, @NonNull TextView replyVoiceDuration,
      @NonNull ImageView replyVoiceAuditionImage,
      @NonNull LottieAnimationView replyVoiceAuditionAnimation,
      @NonNull RelativeLayout replyVoiceContainer, @NonNull TextView replyVoiceText,
      @NonNull TextView replyContentText, @NonNull TextView replyUserName,
      @NonNull LinearLayout secondCommentRoot, @NonNull LinearLayout secondUserProfile,
      @NonNull RelativeLayout secondVoiceContainer, @NonNull TextView secondVoiceText,
      @NonNull TextView sendTime, @NonNull ImageView userIconDecoration,
      @NonNull RelativeLayout userIconDecorationShape, @NonNull ImageView likeCountIcon,
      @NonNull LottieAnimationView likeCountAnimation, @NonNull LinearLayout likeCountRoot,
      @NonNull TextView likeCountText, @NonNull RelativeLayout boyPickResult,
      @NonNull RelativeLayout girlPickResult) {
    this.rootView = rootView;
    this.userAge = userAge;
    this.userName = userName;
    this.lineView = lineView;
    this.preReplyUserInfo = preReplyUserInfo;
    this.replyText = replyText;
    this.textMessage = textMessage;
    this.userHead = userHead;
    this.voiceDuration = voiceDuration;
    this.voiceAuditionImage = voiceAuditionImage;
    this.voiceAuditionAnimation = voiceAuditionAnimation;
    this.replyVoiceDuration = replyVoiceDuration;
    this.replyVoiceAuditionImage = replyVoiceAuditionImage;
    this.replyVoiceAuditionAnimation = replyVoiceAuditionAnimation;
    this.replyVoiceContainer = replyVoiceContainer;
    this.replyVoiceText = replyVoiceText;
    this.replyContentText = replyContentText;
    this.replyUserName = replyUserName;
    this.secondCommentRoot = secondCommentRoot;
    this.secondUserProfile = secondUserProfile;
    this.secondVoiceContainer = secondVoiceContainer;
    this.secondVoiceText = secondVoiceText;
    this.sendTime = sendTime;
    this.userIconDecoration = userIconDecoration;
    this.userIconDecorationShape = userIconDecorationShape;
    this.likeCountIcon = likeCountIcon;
    this.likeCountAnimation = likeCountAnimation;
    this.likeCountRoot = likeCountRoot;
    this.likeCountText = likeCountText;
    this.boyPickResult = boyPickResult;
    this.girlPickResult = girlPickResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DriftBottleSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftBottleSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, so bind gets the item root and not parent; a
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.voice_item_layout_drift_bottle_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriftBottleSecondCommentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it always holds the id of the view being checked.
    int id;
    // Describes the first view that could not be found.
    String missingName;
    // Every path that breaks out assigns missingName first, which Java's definite-assignment rule
    // requires before its use after the block; a successful run returns from inside.
    missingId: {
      id = R.id.voice_item_drift_bottle_comment_user_age;
      TextView userAge = rootView.findViewById(id);
      if (userAge == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_bottle_comment_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_comment_line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_comment_pre_reply_user_info_ll;
      LinearLayout preReplyUserInfo = rootView.findViewById(id);
      if (preReplyUserInfo == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_comment_reply_tv;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_comment_text_msg_tv;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_comment_user_head;
      // A view at this id that is another ImageView subclass fails the implicit cast to
      // RoundRectImageView.
      RoundRectImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_comment_voice_duration_tv;
      TextView voiceDuration = rootView.findViewById(id);
      if (voiceDuration == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_comment_voice_msg_audition_iv;
      ImageView voiceAuditionImage = rootView.findViewById(id);
      if (voiceAuditionImage == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_comment_voice_msg_audition_lt;
      LottieAnimationView voiceAuditionAnimation = rootView.findViewById(id);
      if (voiceAuditionAnimation == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_reply_comment_voice_duration_tv;
      TextView replyVoiceDuration = rootView.findViewById(id);
      if (replyVoiceDuration == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_reply_comment_voice_msg_audition_iv;
      ImageView replyVoiceAuditionImage = rootView.findViewById(id);
      if (replyVoiceAuditionImage == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_reply_comment_voice_msg_audition_lt;
      LottieAnimationView replyVoiceAuditionAnimation = rootView.findViewById(id);
      if (replyVoiceAuditionAnimation == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_reply_comment_voice_msg_rl;
      RelativeLayout replyVoiceContainer = rootView.findViewById(id);
      if (replyVoiceContainer == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_reply_comment_voice_msg_tv;
      TextView replyVoiceText = rootView.findViewById(id);
      if (replyVoiceText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_reply_text_tv;
      TextView replyContentText = rootView.findViewById(id);
      if (replyContentText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_reply_user_name_tv;
      TextView replyUserName = rootView.findViewById(id);
      if (replyUserName == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_second_comment_root;
      LinearLayout secondCommentRoot = rootView.findViewById(id);
      if (secondCommentRoot == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_second_comment_user_profile;
      LinearLayout secondUserProfile = rootView.findViewById(id);
      if (secondUserProfile == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_second_comment_voice_msg_rl;
      RelativeLayout secondVoiceContainer = rootView.findViewById(id);
      if (secondVoiceContainer == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_second_comment_voice_msg_tv;
      TextView secondVoiceText = rootView.findViewById(id);
      if (secondVoiceText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_drift_send_time_tv;
      TextView sendTime = rootView.findViewById(id);
      if (sendTime == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // Lookups run in the order of the constructor's parameters, so a layout with several missing
      // views reports only the earliest one in this sequence.
      id = R.id.voice_mime_tab_msg_user_icon_decoration;
      ImageView userIconDecoration = rootView.findViewById(id);
      if (userIconDecoration == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_icon_decoration_shape;
      RelativeLayout userIconDecorationShape = rootView.findViewById(id);
      if (userIconDecorationShape == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_second_comment_item_give_like_count_iv;
      ImageView likeCountIcon = rootView.findViewById(id);
      if (likeCountIcon == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_second_comment_item_give_like_count_lt;
      LottieAnimationView likeCountAnimation = rootView.findViewById(id);
      if (likeCountAnimation == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_second_comment_item_give_like_count_root_ll;
      LinearLayout likeCountRoot = rootView.findViewById(id);
      if (likeCountRoot == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_second_comment_item_give_like_count_tv;
      TextView likeCountText = rootView.findViewById(id);
      if (likeCountText == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // The two pick-result containers are checked last, so a layout missing only these fails
      // after every other view has been found.
      id = R.id.voice_view_drift_bottle_pick_result_boy_rl;
      RelativeLayout boyPickResult = rootView.findViewById(id);
      if (boyPickResult == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_pick_result_girl_rl;
      RelativeLayout girlPickResult = rootView.findViewById(id);
      if (girlPickResult == null) {
        missingName = StringFogHelper.decrypt("");
        break missingId;
      }

      // All 30 lookups succeeded; the root cast is the last check and throws ClassCastException
      // for a root that is not a LinearLayout.
      return new DriftBottleSecondCommentBinding((LinearLayout) rootView, userAge, userName, lineView,
          preReplyUserInfo, replyText, textMessage, userHead, voiceDuration, voiceAuditionImage,
          voiceAuditionAnimation, replyVoiceDuration, replyVoiceAuditionImage,
          replyVoiceAuditionAnimation, replyVoiceContainer, replyVoiceText, replyContentText,
          replyUserName, secondCommentRoot, secondUserProfile, secondVoiceContainer,
          secondVoiceText, sendTime, userIconDecoration, userIconDecorationShape, likeCountIcon,
          likeCountAnimation, likeCountRoot, likeCountText, boyPickResult, girlPickResult);
    }
    // Reached only through a break; the message joins a prefix from StringFogHelper.decrypt with
    // missingName.
    String missingId = StringFogHelper.decrypt("");
    throw new NullPointerException(missingId.concat(missingName));
  }
}
