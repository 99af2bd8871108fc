/*
 * Finds the views of the voice_activity_drift_comment layout once and keeps them in public final
 * fields, so callers reach each view directly instead of searching the hierarchy again. The path
 * runs from inflate, which inflates the layout and may attach it to a parent, to bind, which looks
 * up each view by id under the given root and passes them all to the private constructor. Every
 * view is required: if any lookup returns null, bind stops and throws a NullPointerException
 * instead of returning a partly filled binding. The root must be a RelativeLayout because bind
 * casts it before construction.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LetterSpacingTextView;
import com.android.speedx.voice.ui.view.widget.LongClickButton;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private; every field is assigned exactly once there and never changes afterwards.
 */
public final class ActivityDriftCommentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot, which is the single
   * view a caller places in a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout boyLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout emptyReplyLayout;

  @NonNull
  public final LottieAnimationView giveLikeCountAnimation;

  @NonNull
  public final ImageView giveLikeImage;

  @NonNull
  public final LinearLayout giveLikeLayout;

  @NonNull
  public final TextView giveLikeText;

  @NonNull
  public final RelativeLayout girlLayout;

  @NonNull
  public final LinearLayout inputChangeLayout;

  /**
   * LongClickButton is the app's own widget type, so the layout must declare this exact class, or
   * a subclass, at this id; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LongClickButton longClickButton;

  @NonNull
  public final TextView longClickText;

  @NonNull
  public final ImageView mimeIconDecorationImage;

  @NonNull
  public final RelativeLayout mimeIconDecorationLayout;

  @NonNull
  public final TextView normalDriftText;

  @NonNull
  public final ImageView pickReplyTypeImage;

  @NonNull
  public final TextView pickReplyTypeText;

  @NonNull
  public final TextView pickResultAgeText;

  @NonNull
  public final TextView pickResultNameText;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final Button replyButton;

  /**
   * replyRecyclerView is bound to the id ending _reply_rl and recyclerView to the id ending _rl;
   * the two names differ only by that prefix, so take care not to swap them.
   */
  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only field whose id, R.id.refreshLayout, lacks the voice_ prefix that every other lookup
   * in bind uses.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final LetterSpacingTextView textMsgText;

  @NonNull
  public final TextView userReplyText;

  @NonNull
  public final ImageView voiceAuditionImage;

  /**
   * Paired with voiceAuditionImage: both ids share the input_voice_time_audition prefix, this one
   * ending _lt and the image ending _iv; voiceMsgAuditionLottieide pairs with
   * voiceMsgAuditionImage the same way.
   */
  @NonNull
  public final LottieAnimationView voiceAuditionLottieide;

  @NonNull
  public final ImageView voiceMsgAuditionImage;

  @NonNull
  public final LottieAnimationView voiceMsgAuditionLottieide;

  @NonNull
  public final RelativeLayout voiceMsgLayout;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final TextView voiceMsgText;

  @NonNull
  public final LinearLayout sendEditRootLayout;

  @NonNull
  public final LinearLayout inputRootLayout;

  @NonNull
  public final RoundRectImageView userHeadImage;

  @NonNull
  public final LinearLayout userProfileLayout;

  @NonNull
  public final ImageView normalDriftImage;

  @NonNull
  public final TextView voiceDurationText;

  /**
   * recordTimeText is bound to the id ending record_tv_time and recordTimeText_2 to the one ending
   * record_tv_tip; both ids share the input_voice_time prefix with recordTimeLayout.
   */
  @NonNull
  public final TextView recordTimeText;

  @NonNull
  public final TextView recordTimeText_2;

  @NonNull
  public final LinearLayout recordTimeLayout;

  /**
   * Typed as plain View, so the layout may put any view class at this id without breaking the
   * lookup in bind.
   */
  @NonNull
  public final View userReplyView;

  /**
   * Stores references only and does no lookup; bind guarantees each argument is non-null.
   * Arguments are positional and many neighbours share a type, such as several TextView parameters
   * in a row, so a swapped argument still compiles. Adding a view therefore needs a field, a
   * parameter, an assignment and an argument in bind, all at matching positions.
   */
  private ActivityDriftCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull ImageView backImage,
      @NonNull RelativeLayout boyLayout, @NonNull EditText editText,
      @NonNull RelativeLayout emptyReplyLayout, @NonNull LottieAnimationView giveLikeCountAnimation,
      @NonNull ImageView giveLikeImage, @NonNull LinearLayout giveLikeLayout,
      @NonNull TextView giveLikeText, @NonNull RelativeLayout girlLayout,
      @NonNull LinearLayout inputChangeLayout, @NonNull LongClickButton longClickButton,
      @NonNull TextView longClickText, @NonNull ImageView mimeIconDecorationImage,
      @NonNull RelativeLayout mimeIconDecorationLayout, @NonNull TextView normalDriftText,
      @NonNull ImageView pickReplyTypeImage, @NonNull TextView pickReplyTypeText,
      @NonNull TextView pickResultAgeText, @NonNull TextView pickResultNameText,
      @NonNull TextView readCountText, @NonNull Button replyButton,
      @NonNull RecyclerView replyRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView sendText,
      @NonNull TextView sendTimeText, @NonNull LetterSpacingTextView textMsgText,
      @NonNull TextView userReplyText, @NonNull ImageView voiceAuditionImage,
      @NonNull LottieAnimationView voiceAuditionLottieide, @NonNull ImageView voiceMsgAuditionImage,
      @NonNull LottieAnimationView voiceMsgAuditionLottieide, @NonNull RelativeLayout voiceMsgLayout,
      @NonNull LinearLayout voiceLayout, @NonNull TextView voiceMsgText,
      @NonNull LinearLayout sendEditRootLayout, @NonNull LinearLayout inputRootLayout,
      @NonNull RoundRectImageView userHeadImage, @NonNull LinearLayout userProfileLayout,
      @NonNull ImageView normalDriftImage, @NonNull TextView voiceDurationText,
      @NonNull TextView recordTimeText, @NonNull TextView recordTimeText_2,
      @NonNull LinearLayout recordTimeLayout, @NonNull View userReplyView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backImage = backImage;
    this.boyLayout = boyLayout;
    this.editText = editText;
    this.emptyReplyLayout = emptyReplyLayout;
    this.giveLikeCountAnimation = giveLikeCountAnimation;
    this.giveLikeImage = giveLikeImage;
    this.giveLikeLayout = giveLikeLayout;
    this.giveLikeText = giveLikeText;
    this.girlLayout = girlLayout;
    this.inputChangeLayout = inputChangeLayout;
    this.longClickButton = longClickButton;
    this.longClickText = longClickText;
    this.mimeIconDecorationImage = mimeIconDecorationImage;
    this.mimeIconDecorationLayout = mimeIconDecorationLayout;
    this.normalDriftText = normalDriftText;
    this.pickReplyTypeImage = pickReplyTypeImage;
    this.pickReplyTypeText = pickReplyTypeText;
    this.pickResultAgeText = pickResultAgeText;
    this.pickResultNameText = pickResultNameText;
    this.readCountText = readCountText;
    this.replyButton = replyButton;
    this.replyRecyclerView = replyRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendText = sendText;
    this.sendTimeText = sendTimeText;
    this.textMsgText = textMsgText;
    this.userReplyText = userReplyText;
    this.voiceAuditionImage = voiceAuditionImage;
    this.voiceAuditionLottieide = voiceAuditionLottieide;
    this.voiceMsgAuditionImage = voiceMsgAuditionImage;
    this.voiceMsgAuditionLottieide = voiceMsgAuditionLottieide;
    this.voiceMsgLayout = voiceMsgLayout;
    this.voiceLayout = voiceLayout;
    this.voiceMsgText = voiceMsgText;
    this.sendEditRootLayout = sendEditRootLayout;
    this.inputRootLayout = inputRootLayout;
    this.userHeadImage = userHeadImage;
    this.userProfileLayout = userProfileLayout;
    this.normalDriftImage = normalDriftImage;
    this.voiceDurationText = voiceDurationText;
    this.recordTimeText = recordTimeText;
    this.recordTimeText_2 = recordTimeText_2;
    this.recordTimeLayout = recordTimeLayout;
    this.userReplyView = userReplyView;
  }

  /**
   * Returns the same instance that was passed to bind, with the return type narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes have no parent to build LayoutParams
   * from, and nothing is attached.
   */
  @NonNull
  public static ActivityDriftCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriftCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the new layout root, and bind would then search and cast the wrong view. A
    // non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.voice_activity_drift_comment, parent, false);
    // Attaching by hand keeps the returned root correct. When attachToParent is true, parent must
    // be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups depend only on the inflated subtree, so whether the root was attached does not
    // change the outcome of bind.
    return bind(root);
  }

  /**
   * Works on any already inflated view that carries this layout's ids, not only one produced by
   * inflate. It is the only place where lookups happen and the only caller of the constructor.
   */
  @NonNull
  public static ActivityDriftCommentBinding bind(@NonNull View rootView) {
    // The labelled block lets each failed lookup skip construction entirely with break missingId
    // and land on the throw below. Reaching the return means every lookup found a view.
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match. Its
      // generic result is cast on assignment, so a view of another class at this id throws
      // ClassCastException before the null check runs.
      RelativeLayout adContainer = rootView.findViewById(R.id.voice_activity_drift_comment_ad_container);
      if (adContainer == null) {
        break missingId;
      }

      ImageView backImage = rootView.findViewById(R.id.voice_activity_drift_comment_back_iv);
      if (backImage == null) {
        break missingId;
      }

      // Like girlLayout, mimeIconDecorationImage, mimeIconDecorationLayout and the pick-result
      // views below, this id uses a prefix other than voice_activity_drift_comment. The activity
      // layout must still contain a view with this id somewhere in the tree, or bind fails here.
      RelativeLayout boyLayout = rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_boy_rl);
      if (boyLayout == null) {
        break missingId;
      }

      EditText editText = rootView.findViewById(R.id.voice_activity_drift_comment_et);
      if (editText == null) {
        break missingId;
      }

      RelativeLayout emptyReplyLayout = rootView.findViewById(R.id.voice_activity_drift_empty_reply_root);
      if (emptyReplyLayout == null) {
        break missingId;
      }

      LottieAnimationView giveLikeCountAnimation = rootView.findViewById(R.id.voice_comment_item_give_like_count_lt);
      if (giveLikeCountAnimation == null) {
        break missingId;
      }

      ImageView giveLikeImage = rootView.findViewById(R.id.voice_comment_user_give_like_count_iv);
      if (giveLikeImage == null) {
        break missingId;
      }

      LinearLayout giveLikeLayout = rootView.findViewById(R.id.voice_comment_user_give_like_count_root_ll);
      if (giveLikeLayout == null) {
        break missingId;
      }

      TextView giveLikeText = rootView.findViewById(R.id.voice_comment_user_give_like_count_tv);
      if (giveLikeText == null) {
        break missingId;
      }

      RelativeLayout girlLayout = rootView.findViewById(R.id.voice_view_drift_bottle_pick_result_girl_rl);
      if (girlLayout == null) {
        break missingId;
      }

      LinearLayout inputChangeLayout = rootView.findViewById(R.id.voice_activity_drift_comment_input_change_ll);
      if (inputChangeLayout == null) {
        break missingId;
      }

      // Assigned as the app's own LongClickButton type, so a plain Button declared at this id in
      // the XML fails the cast rather than the null check.
      LongClickButton longClickButton = rootView.findViewById(R.id.voice_activity_drift_comment_input_lk_btn);
      if (longClickButton == null) {
        break missingId;
      }

      TextView longClickText = rootView.findViewById(R.id.voice_activity_drift_comment_input_lk_tv);
      if (longClickText == null) {
        break missingId;
      }

      ImageView mimeIconDecorationImage = rootView.findViewById(R.id.voice_mime_tab_msg_user_icon_decoration);
      if (mimeIconDecorationImage == null) {
        break missingId;
      }

      RelativeLayout mimeIconDecorationLayout = rootView.findViewById(R.id.voice_mime_tab_msg_user_icon_decoration_shape);
      if (mimeIconDecorationLayout == null) {
        break missingId;
      }

      TextView normalDriftText = rootView.findViewById(R.id.voice_activity_normal_drift_tv);
      if (normalDriftText == null) {
        break missingId;
      }

      ImageView pickReplyTypeImage = rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_type_iv);
      if (pickReplyTypeImage == null) {
        break missingId;
      }

      TextView pickReplyTypeText = rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_reply_type_tv);
      if (pickReplyTypeText == null) {
        break missingId;
      }

      TextView pickResultAgeText = rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_user_age);
      if (pickResultAgeText == null) {
        break missingId;
      }

      TextView pickResultNameText = rootView.findViewById(R.id.voice_dialog_drift_bottle_pick_result_user_name);
      if (pickResultNameText == null) {
        break missingId;
      }

      TextView readCountText = rootView.findViewById(R.id.voice_activity_drift_comment_read_count_tv);
      if (readCountText == null) {
        break missingId;
      }

      Button replyButton = rootView.findViewById(R.id.voice_activity_drift_comment_reply_btn);
      if (replyButton == null) {
        break missingId;
      }

      RecyclerView replyRecyclerView = rootView.findViewById(R.id.voice_activity_drift_comment_reply_rl);
      if (replyRecyclerView == null) {
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.voice_activity_drift_comment_rl);
      if (recyclerView == null) {
        break missingId;
      }

      // Because findViewById returns the first match in the tree, another view carrying the same
      // unprefixed id earlier in the hierarchy would be returned instead.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      TextView sendText = rootView.findViewById(R.id.voice_activity_drift_comment_send_tv);
      if (sendText == null) {
        break missingId;
      }

      TextView sendTimeText = rootView.findViewById(R.id.voice_activity_drift_send_time_tv);
      if (sendTimeText == null) {
        break missingId;
      }

      // LetterSpacingTextView and, further down, RoundRectImageView are the app's own widget
      // types, so the layout must declare those classes at their ids for these typed assignments
      // to succeed.
      LetterSpacingTextView textMsgText = rootView.findViewById(R.id.voice_activity_drift_comment_text_msg_tv);
      if (textMsgText == null) {
        break missingId;
      }

      TextView userReplyText = rootView.findViewById(R.id.voice_activity_drift_comment_user_reply_tv);
      if (userReplyText == null) {
        break missingId;
      }

      ImageView voiceAuditionImage = rootView.findViewById(R.id.voice_activity_drift_comment_input_voice_time_audition_iv);
      if (voiceAuditionImage == null) {
        break missingId;
      }

      LottieAnimationView voiceAuditionLottieide = rootView.findViewById(R.id.voice_activity_drift_comment_input_voice_time_audition_lt);
      if (voiceAuditionLottieide == null) {
        break missingId;
      }

      ImageView voiceMsgAuditionImage = rootView.findViewById(R.id.voice_activity_drift_comment_voice_msg_audition_iv);
      if (voiceMsgAuditionImage == null) {
        break missingId;
      }

      LottieAnimationView voiceMsgAuditionLottieide = rootView.findViewById(R.id.voice_activity_drift_comment_voice_msg_audition_lt);
      if (voiceMsgAuditionLottieide == null) {
        break missingId;
      }

      RelativeLayout voiceMsgLayout = rootView.findViewById(R.id.voice_activity_drift_comment_voice_msg_rl);
      if (voiceMsgLayout == null) {
        break missingId;
      }

      LinearLayout voiceLayout = rootView.findViewById(R.id.voice_activity_drift_comment_input_voice_ll);
      if (voiceLayout == null) {
        break missingId;
      }

      TextView voiceMsgText = rootView.findViewById(R.id.voice_activity_drift_comment_voice_msg_tv);
      if (voiceMsgText == null) {
        break missingId;
      }

      LinearLayout sendEditRootLayout = rootView.findViewById(R.id.voice_activity_drift_comment_send_et_root_ll);
      if (sendEditRootLayout == null) {
        break missingId;
      }

      LinearLayout inputRootLayout = rootView.findViewById(R.id.voice_activity_drift_comment_input_root);
      if (inputRootLayout == null) {
        break missingId;
      }

      RoundRectImageView userHeadImage = rootView.findViewById(R.id.voice_activity_drift_comment_user_head);
      if (userHeadImage == null) {
        break missingId;
      }

      LinearLayout userProfileLayout = rootView.findViewById(R.id.voice_activity_drift_comment_user_profile);
      if (userProfileLayout == null) {
        break missingId;
      }

      ImageView normalDriftImage = rootView.findViewById(R.id.voice_activity_normal_drift_iv);
      if (normalDriftImage == null) {
        break missingId;
      }

      TextView voiceDurationText = rootView.findViewById(R.id.voice_item_drift_comment_voice_duration_tv);
      if (voiceDurationText == null) {
        break missingId;
      }

      TextView recordTimeText = rootView.findViewById(R.id.voice_activity_drift_comment_input_voice_time_record_tv_time);
      if (recordTimeText == null) {
        break missingId;
      }

      TextView recordTimeText_2 = rootView.findViewById(R.id.voice_activity_drift_comment_input_voice_time_record_tv_tip);
      if (recordTimeText_2 == null) {
        break missingId;
      }

      LinearLayout recordTimeLayout = rootView.findViewById(R.id.voice_activity_drift_comment_input_voice_time_root);
      if (recordTimeLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, bind stops at the first
      // missing one in this order and never checks the rest.
      View userReplyView = rootView.findViewById(R.id.voice_activity_drift_comment_user_reply_view);
      if (userReplyView == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a root that is not a RelativeLayout passes
      // every lookup and then throws ClassCastException. The argument list must follow the
      // constructor's parameter order exactly.
      return new ActivityDriftCommentBinding((RelativeLayout) rootView, adContainer, backImage,
          boyLayout, editText, emptyReplyLayout, giveLikeCountAnimation, giveLikeImage,
          giveLikeLayout, giveLikeText, girlLayout, inputChangeLayout, longClickButton, longClickText,
          mimeIconDecorationImage, mimeIconDecorationLayout, normalDriftText, pickReplyTypeImage,
          pickReplyTypeText, pickResultAgeText, pickResultNameText, readCountText, replyButton,
          replyRecyclerView, recyclerView, refreshLayout, sendText, sendTimeText, textMsgText,
          userReplyText, voiceAuditionImage, voiceAuditionLottieide, voiceMsgAuditionImage,
          voiceMsgAuditionLottieide, voiceMsgLayout, voiceLayout, voiceMsgText, sendEditRootLayout,
          inputRootLayout, userHeadImage, userProfileLayout, normalDriftImage, voiceDurationText,
          recordTimeText, recordTimeText_2, recordTimeLayout, userReplyView);
    }
    // A required view is missing from the layout
    String missingId = StringFogHelper.encode("");
    // Reached only through a break, when a required id is absent. Throwing here makes a mismatched
    // layout fail at bind time instead of leaving a null field that would break later, at its
    // first use.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
