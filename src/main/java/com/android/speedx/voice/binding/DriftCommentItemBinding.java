/*
 * Keeps direct references to the views of one comment list item, so callers can update them
 * without repeated lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * finds each child by resource id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws NullPointerException. All fields are final and set once in the
 * private constructor, so a binding always describes one inflated view tree, and getRoot and
 * getRootLayout return the same root LinearLayout.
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
import com.android.speedx.voice.ui.view.widget.LetterSpacingTextView;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class DriftCommentItemBinding implements ViewBinding {

  /**
   * The root of the inflated tree. It is private and is reachable only through getRootLayout, or
   * as a plain View through getRoot.
   */
  private final LinearLayout rootLayout;

  public final TextView readCountTv;

  public final LetterSpacingTextView msgTv;

  public final RoundRectImageView userHeadView;

  public final ImageView voiceAuditionIcon;

  public final LottieAnimationView voiceAuditionAnim;

  public final RelativeLayout voiceMsgLayout;

  public final TextView voiceMsgTv;

  public final TextView sendTimeTv;

  public final LottieAnimationView likeAnim;

  public final ImageView likeIcon;

  public final LinearLayout likeLayout;

  public final TextView likeCountTv;

  public final TextView userAgeTv;

  public final TextView userNameTv;

  public final TextView durationTv;

  /**
   * This field is filled by its own id lookup inside rootView and is kept separate from the
   * private root field.
   */
  public final LinearLayout rootItemLayout;

  public final ImageView decorationIcon;

  public final RelativeLayout decorationShapeLayout;

  public final RelativeLayout boyLayout;

  public final RelativeLayout girlLayout;

  /**
   * Meets the ViewBinding contract by delegating to getRootLayout, so both methods hand back the
   * same instance.
   */
  @Override
  public @NonNull View getRoot() {
    return getRootLayout();
  }

  /**
   * Private, so instances come only from bind, which passes only non-null views. Many parameters
   * share a type, so arguments passed in the wrong order would still compile and leave fields
   * pointing at the wrong views.
   */
  private DriftCommentItemBinding(LinearLayout rootLayout, TextView readCountTv,
      LetterSpacingTextView msgTv, RoundRectImageView userHeadView, ImageView voiceAuditionIcon,
      LottieAnimationView voiceAuditionAnim, RelativeLayout voiceMsgLayout, TextView voiceMsgTv,
      TextView sendTimeTv, LottieAnimationView likeAnim, ImageView likeIcon,
      LinearLayout likeLayout, TextView likeCountTv, TextView userAgeTv, TextView userNameTv,
      TextView durationTv, LinearLayout rootItemLayout, ImageView decorationIcon,
      RelativeLayout decorationShapeLayout, RelativeLayout boyLayout, RelativeLayout girlLayout) {
    this.rootLayout = rootLayout;
    this.readCountTv = readCountTv;
    this.msgTv = msgTv;
    this.userHeadView = userHeadView;
    this.voiceAuditionIcon = voiceAuditionIcon;
    this.voiceAuditionAnim = voiceAuditionAnim;
    this.voiceMsgLayout = voiceMsgLayout;
    this.voiceMsgTv = voiceMsgTv;
    this.sendTimeTv = sendTimeTv;
    this.likeAnim = likeAnim;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeCountTv = likeCountTv;
    this.userAgeTv = userAgeTv;
    this.userNameTv = userNameTv;
    this.durationTv = durationTv;
    this.rootItemLayout = rootItemLayout;
    this.decorationIcon = decorationIcon;
    this.decorationShapeLayout = decorationShapeLayout;
    this.boyLayout = boyLayout;
    this.girlLayout = girlLayout;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of layout from the given LayoutInflater without a parent.
   */
  @NonNull
  public static DriftCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams derived from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout from the given LayoutInflater as child of root.
   * <p>
   * If {@code attachToRoot} is {@code true}, root is not {@code null} and the inflated layout will
   * be automatically added to root; If {@code attachToRoot} is {@code false}, root is only used to
   * create the correct subclass of LayoutParams for the root view in the XML.
   */
  @NonNull
  public static DriftCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is always inflated with false so that the returned View is the layout root and
    // not the parent. When a parent is given, it only supplies the LayoutParams.
    View root = inflater.inflate(R.layout.voice_item_layout_drift_mul_normal, parent, false);
    // The view is attached by hand after inflation. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToRoot) {
      parent.addView(root);
    }
    // bind runs after attachment, so the view is already inside parent when its children are
    // looked up.
    return bind(root);
  }

  @NonNull
  public static DriftCommentItemBinding bind(@NonNull View rootView) {
    // Holds the resource id being looked up at the moment. It is reassigned before each
    // findViewById call.
    int id;
    // Labeled block: a failed lookup breaks out to the throw that follows, so the constructor is
    // reached only when all twenty children are found. The first missing id ends the search, and
    // later ids are never looked up.
    missingId: {
      id = R.id.voice_activity_drift_comment_read_count_tv;
      // findViewById checks rootView and its descendants and returns null when no view has the id.
      // The result is cast to the declared type, so a view of another class with this id fails
      // with ClassCastException instead of null.
      TextView readCountTv = rootView.findViewById(id);
      if (readCountTv == null) {
        break missingId;
      }

      id = R.id.voice_activity_drift_comment_text_msg_tv;
      LetterSpacingTextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.voice_activity_drift_comment_user_head;
      RoundRectImageView userHeadView = rootView.findViewById(id);
      if (userHeadView == null) {
        break missingId;
      }

      id = R.id.voice_activity_drift_comment_voice_msg_audition_iv;
      ImageView voiceAuditionIcon = rootView.findViewById(id);
      if (voiceAuditionIcon == null) {
        break missingId;
      }

      id = R.id.voice_activity_drift_comment_voice_msg_audition_lt;
      LottieAnimationView voiceAuditionAnim = rootView.findViewById(id);
      if (voiceAuditionAnim == null) {
        break missingId;
      }

      id = R.id.voice_activity_drift_comment_voice_msg_rl;
      RelativeLayout voiceMsgLayout = rootView.findViewById(id);
      if (voiceMsgLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_drift_comment_voice_msg_tv;
      TextView voiceMsgTv = rootView.findViewById(id);
      if (voiceMsgTv == null) {
        break missingId;
      }

      id = R.id.voice_activity_drift_send_time_tv;
      TextView sendTimeTv = rootView.findViewById(id);
      if (sendTimeTv == null) {
        break missingId;
      }

      id = R.id.voice_comment_item_give_like_count_lt;
      LottieAnimationView likeAnim = rootView.findViewById(id);
      if (likeAnim == null) {
        break missingId;
      }

      id = R.id.voice_comment_user_give_like_count_iv;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.voice_comment_user_give_like_count_root_ll;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.voice_comment_user_give_like_count_tv;
      TextView likeCountTv = rootView.findViewById(id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.voice_dialog_drift_bottle_pick_result_user_age;
      TextView userAgeTv = rootView.findViewById(id);
      if (userAgeTv == null) {
        break missingId;
      }

      id = R.id.voice_dialog_drift_bottle_pick_result_user_name;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.voice_item_drift_comment_voice_duration_tv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.voice_item_mul_normal_root;
      LinearLayout rootItemLayout = rootView.findViewById(id);
      if (rootItemLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_icon_decoration;
      ImageView decorationIcon = rootView.findViewById(id);
      if (decorationIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_icon_decoration_shape;
      RelativeLayout decorationShapeLayout = rootView.findViewById(id);
      if (decorationShapeLayout == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_pick_result_boy_rl;
      RelativeLayout boyLayout = rootView.findViewById(id);
      if (boyLayout == null) {
        break missingId;
      }

      id = R.id.voice_view_drift_bottle_pick_result_girl_rl;
      RelativeLayout girlLayout = rootView.findViewById(id);
      if (girlLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout. Any other root type throws ClassCastException
      // here, after every child lookup has passed.
      return new DriftCommentItemBinding((LinearLayout) rootView, readCountTv, msgTv, userHeadView,
          voiceAuditionIcon, voiceAuditionAnim, voiceMsgLayout, voiceMsgTv, sendTimeTv, likeAnim,
          likeIcon, likeLayout, likeCountTv, userAgeTv, userNameTv, durationTv, rootItemLayout,
          decorationIcon, decorationShapeLayout, boyLayout, girlLayout);
    }
    // Reached only through a break, meaning at least one lookup returned null. The method then
    // fails instead of returning a partly filled binding.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
