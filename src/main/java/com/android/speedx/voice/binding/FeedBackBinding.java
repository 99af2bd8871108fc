/*
 * Binds the feedback screen layout to typed view fields. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and hands the tree to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent. In that case it
 * throws a NullPointerException whose message ends with the suffix set for that view. Otherwise it
 * passes every found view to the private constructor. The resulting object only holds references
 * into the inflated hierarchy, so its fields stay meaningful for as long as that hierarchy is in
 * use.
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
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;
import com.android.speedx.voice.ui.view.widget.VoiceVipGuideView;

/**
 * Every field is final and assigned once in a private constructor that only bind calls, so an
 * instance exists only after all 23 child lookups have returned non-null views.
 */
public final class FeedBackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to RelativeLayout,
   * so the layout's root must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The picture slots named first, second and third each have four views: a delete ImageView, a
   * RoundRectImageView, a RelativeLayout and a LinearLayout place view. Each one is bound by its
   * own id in bind.
   */
  @NonNull
  public final ImageView addPicDeleteFirst;

  @NonNull
  public final ImageView addPicDeleteSecond;

  @NonNull
  public final ImageView addPicDeleteThird;

  @NonNull
  public final RoundRectImageView addPicFirstImage;

  @NonNull
  public final RelativeLayout addPicFirstLayout;

  @NonNull
  public final LinearLayout addPicPlaceFirst;

  @NonNull
  public final LinearLayout addPicPlaceSecond;

  @NonNull
  public final LinearLayout addPicPlaceThird;

  @NonNull
  public final RoundRectImageView addPicSecondImage;

  @NonNull
  public final RelativeLayout addPicSecondLayout;

  @NonNull
  public final RoundRectImageView addPicThirdImage;

  @NonNull
  public final RelativeLayout addPicThirdLayout;

  @NonNull
  public final TextView adviceCountText;

  @NonNull
  public final EditText adviceEdit;

  @NonNull
  public final RelativeLayout adviceLayout;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final ImageView feedBackImage;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final RelativeLayout scrollLayout;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Typed as plain View, so bind accepts any widget class under this id, and callers get only View
   * methods through this field.
   */
  @NonNull
  public final View feedBackView;

  @NonNull
  public final EditText wechatEdit;

  @NonNull
  public final VoiceVipGuideView tipGuideView;

  /**
   * Arguments arrive in the same order that bind looks them up. There are no null checks here,
   * because bind returns early through the throw before reaching this call if any lookup failed.
   */
  private FeedBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addPicDeleteFirst,
      @NonNull ImageView addPicDeleteSecond, @NonNull ImageView addPicDeleteThird,
      @NonNull RoundRectImageView addPicFirstImage, @NonNull RelativeLayout addPicFirstLayout,
      @NonNull LinearLayout addPicPlaceFirst, @NonNull LinearLayout addPicPlaceSecond,
      @NonNull LinearLayout addPicPlaceThird, @NonNull RoundRectImageView addPicSecondImage,
      @NonNull RelativeLayout addPicSecondLayout, @NonNull RoundRectImageView addPicThirdImage,
      @NonNull RelativeLayout addPicThirdLayout, @NonNull TextView adviceCountText,
      @NonNull EditText adviceEdit, @NonNull RelativeLayout adviceLayout,
      @NonNull Button commitButton, @NonNull ImageView feedBackImage, @NonNull EditText phoneEdit,
      @NonNull RelativeLayout scrollLayout, @NonNull LinearLayout userLayout,
      @NonNull View feedBackView, @NonNull EditText wechatEdit,
      @NonNull VoiceVipGuideView tipGuideView) {
    this.rootView = rootView;
    this.addPicDeleteFirst = addPicDeleteFirst;
    this.addPicDeleteSecond = addPicDeleteSecond;
    this.addPicDeleteThird = addPicDeleteThird;
    this.addPicFirstImage = addPicFirstImage;
    this.addPicFirstLayout = addPicFirstLayout;
    this.addPicPlaceFirst = addPicPlaceFirst;
    this.addPicPlaceSecond = addPicPlaceSecond;
    this.addPicPlaceThird = addPicPlaceThird;
    this.addPicSecondImage = addPicSecondImage;
    this.addPicSecondLayout = addPicSecondLayout;
    this.addPicThirdImage = addPicThirdImage;
    this.addPicThirdLayout = addPicThirdLayout;
    this.adviceCountText = adviceCountText;
    this.adviceEdit = adviceEdit;
    this.adviceLayout = adviceLayout;
    this.commitButton = commitButton;
    this.feedBackImage = feedBackImage;
    this.phoneEdit = phoneEdit;
    this.scrollLayout = scrollLayout;
    this.userLayout = userLayout;
    this.feedBackView = feedBackView;
    this.wechatEdit = wechatEdit;
    this.tipGuideView = tipGuideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout_ attributes
    // against, so the root gets no layout params from the XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree here, because inflating with attach set to true would
    // return the parent instead of the layout's root. The parent still supplies layout params for
    // the root, and the real attach happens in the next step so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.voice_activity_layout_user_feed_back, parent, false);
    // When attachToParent is true, a non-null parent is a precondition, since it is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a RelativeLayout. Example: if
   * only the second delete icon is missing, the first lookup succeeds, the second returns null,
   * its suffix is set, and the break skips the remaining 21 lookups and the return, so control
   * reaches the throw.
   */
  @NonNull
  public static FeedBackBinding bind(@NonNull View rootView) {
    // Each missing view sets the message suffix and leaves the block.
    int id;
    // Every break path assigns this value first, so Java's definite-assignment rules guarantee it
    // is set when the throw after the block reads it.
    String missingId;
    // A labeled block: break missingId jumps to the first statement after the closing brace, which
    // is the throw.
    missingId: {
      // The variable id is reused for each lookup and holds only the id currently being resolved.
      id = R.id.voice_activity_feed_back_add_pic_delete_first;
      ImageView addPicDeleteFirst = rootView.findViewById(id);
      if (addPicDeleteFirst == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_delete_second;
      ImageView addPicDeleteSecond = rootView.findViewById(id);
      if (addPicDeleteSecond == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_delete_third;
      ImageView addPicDeleteThird = rootView.findViewById(id);
      if (addPicDeleteThird == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_first_iv;
      // findViewById infers RoundRectImageView from the assignment. If a view of another class
      // carries this id, a ClassCastException is thrown here instead of taking the null path.
      RoundRectImageView addPicFirstImage = rootView.findViewById(id);
      if (addPicFirstImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_first_rl;
      RelativeLayout addPicFirstLayout = rootView.findViewById(id);
      if (addPicFirstLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_place_first;
      LinearLayout addPicPlaceFirst = rootView.findViewById(id);
      if (addPicPlaceFirst == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_place_second;
      LinearLayout addPicPlaceSecond = rootView.findViewById(id);
      if (addPicPlaceSecond == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_place_third;
      LinearLayout addPicPlaceThird = rootView.findViewById(id);
      if (addPicPlaceThird == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_second_iv;
      RoundRectImageView addPicSecondImage = rootView.findViewById(id);
      if (addPicSecondImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_second_rl;
      RelativeLayout addPicSecondLayout = rootView.findViewById(id);
      if (addPicSecondLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_third_iv;
      RoundRectImageView addPicThirdImage = rootView.findViewById(id);
      if (addPicThirdImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_add_pic_third_rl;
      RelativeLayout addPicThirdLayout = rootView.findViewById(id);
      if (addPicThirdLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_advice_count_tv;
      TextView adviceCountText = rootView.findViewById(id);
      if (adviceCountText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_advice_et;
      EditText adviceEdit = rootView.findViewById(id);
      if (adviceEdit == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_advice_rl;
      RelativeLayout adviceLayout = rootView.findViewById(id);
      if (adviceLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_commit_btn;
      Button commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_iv;
      ImageView feedBackImage = rootView.findViewById(id);
      if (feedBackImage == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_phone_et;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_sl;
      RelativeLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_user_ll;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_view;
      // Because the target type is View, any view with this id passes, and only its absence
      // triggers the break.
      View feedBackView = rootView.findViewById(id);
      if (feedBackView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_activity_feed_back_wechat_et;
      EditText wechatEdit = rootView.findViewById(id);
      if (wechatEdit == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      id = R.id.voice_dialog_fly_box_tip_guide_view;
      // This is the last lookup, so when several views are missing, an earlier one is always the
      // one reported.
      VoiceVipGuideView tipGuideView = rootView.findViewById(id);
      if (tipGuideView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // Reached only when all 23 lookups are non-null. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FeedBackBinding((RelativeLayout) rootView, addPicDeleteFirst, addPicDeleteSecond,
          addPicDeleteThird, addPicFirstImage, addPicFirstLayout, addPicPlaceFirst,
          addPicPlaceSecond, addPicPlaceThird, addPicSecondImage, addPicSecondLayout,
          addPicThirdImage, addPicThirdLayout, adviceCountText, adviceEdit, adviceLayout,
          commitButton, feedBackImage, phoneEdit, scrollLayout, userLayout, feedBackView,
          wechatEdit, tipGuideView);
    }
    // Reached only through a break. The message is the helper's fixed prefix followed by the
    // suffix set for the first missing view.
    throw new NullPointerException(StringFogHelper.encode("")
        .concat(missingId));
  }
}
