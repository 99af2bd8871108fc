/*
 * Turns an inflated screen layout, whose root is a ScrollView, into one object that holds a typed
 * reference to each named child view, so screen code reads fields instead of calling findViewById
 * itself. Control always enters through inflate or bind: inflate builds the view tree from the
 * layout resource and can add it to a parent, then passes the root to bind. bind looks up every id
 * in a fixed order and stops at the first one that is absent, throwing NullPointerException.
 * Otherwise it passes every view to the private constructor, which stores them in final fields.
 * Nothing changes after construction, and getRoot hands back the ScrollView root.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LuckyDrawPhoneSignView;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;
import com.obrozo.active.ui.ToggleButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.seltalia.coin.view.RedBubbleView;

/**
 * Instances come only from bind, because the constructor is private, and bind builds one only
 * after every lookup has returned a view. So every public field is non-null for the whole life of
 * the object, and callers need no null checks before using one.
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ScrollView at construction time.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final and assigned once, so the references cannot be swapped. The views
   * themselves stay mutable, and callers change text, visibility and listeners through them.
   */
  @NonNull
  public final RedBubbleView earnRedBubbleView;

  @NonNull
  public final ImageView adContainerGameIv;

  @NonNull
  public final RelativeLayout adContainerLayout;

  @NonNull
  public final LuckyDrawPhoneSignView luckyCatSignView;

  @NonNull
  public final LinearLayout luckyDrawSignRootLayout;

  @NonNull
  public final TextView luckyDrawSignText;

  @NonNull
  public final RelativeLayout checkUpdateLayout;

  @NonNull
  public final ImageView collectionVoiceIcon;

  @NonNull
  public final RelativeLayout collectionVoiceLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout contactWxLayout;

  @NonNull
  public final ImageView delayPlayIcon;

  @NonNull
  public final RelativeLayout delayPlayLayout;

  @NonNull
  public final TextView floatWindowHelpText;

  @NonNull
  public final ToggleButton floatWindowToggle;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final ImageView mineVoiceIcon;

  @NonNull
  public final RelativeLayout mineVoiceLayout;

  @NonNull
  public final RelativeLayout moreSettingLayout;

  @NonNull
  public final ImageView msgAuthorIcon;

  @NonNull
  public final RelativeLayout msgAuthorLayout;

  @NonNull
  public final ImageView msgSettingIcon;

  @NonNull
  public final RoundRectImageView msgUserIcon;

  @NonNull
  public final ImageView msgUserIconDecoration;

  @NonNull
  public final RelativeLayout msgUserIconDecorationShape;

  @NonNull
  public final TextView msgUserIdText;

  @NonNull
  public final ImageView msgUserImage;

  @NonNull
  public final TextView msgUserNameText;

  /**
   * Declared as plain View, so any view type placed under this id satisfies the lookup in bind,
   * and the only requirement is that the id exists.
   */
  @NonNull
  public final View msgUserRedDot;

  @NonNull
  public final RelativeLayout msgUserLayout;

  @NonNull
  public final RelativeLayout msgUserRootLayout;

  @NonNull
  public final TextView msgUserUnlockChanceText;

  @NonNull
  public final LinearLayout qqHelpLayout;

  @NonNull
  public final TextView qqHelpText;

  @NonNull
  public final LinearLayout recordWayLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ToggleButton styleExchangeToggle;

  @NonNull
  public final TextView styleNameDescText;

  @NonNull
  public final ImageView updateIcon;

  @NonNull
  public final TextView userVipStateText;

  @NonNull
  public final TextView vipExpireTimeText;

  @NonNull
  public final TextView vipTriggerText;

  @NonNull
  public final LinearLayout wxHelpLayout;

  @NonNull
  public final TextView wxHelpText;

  @NonNull
  public final TextView vipFunctionCountText;

  /**
   * Only the reference is stored. Nothing in this class sets an adapter or layout manager, so code
   * that uses the binding must configure the list before it shows any items.
   */
  @NonNull
  public final RecyclerView vipFunctionRecyclerView;

  @NonNull
  public final LinearLayout vipFunctionRootLayout;

  @NonNull
  public final ImageView voiceChangeVolumeIcon;

  @NonNull
  public final RelativeLayout voiceChangeVolumeLayout;

  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * Stored as found. This class neither starts nor stops the effect, which is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout userInfoShimmer;

  /**
   * The parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, such as several RelativeLayouts or TextViews in a row. Two swapped arguments of
   * the same type would still compile, but each field would then point at the other view.
   */
  private MineFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RedBubbleView earnRedBubbleView, @NonNull ImageView adContainerGameIv,
      @NonNull RelativeLayout adContainerLayout,
      @NonNull LuckyDrawPhoneSignView luckyCatSignView,
      @NonNull LinearLayout luckyDrawSignRootLayout, @NonNull TextView luckyDrawSignText,
      @NonNull RelativeLayout checkUpdateLayout, @NonNull ImageView collectionVoiceIcon,
      @NonNull RelativeLayout collectionVoiceLayout, @NonNull LinearLayout contactLayout,
      @NonNull LinearLayout contactWxLayout, @NonNull ImageView delayPlayIcon,
      @NonNull RelativeLayout delayPlayLayout, @NonNull TextView floatWindowHelpText,
      @NonNull ToggleButton floatWindowToggle, @NonNull ImageView gameIcon,
      @NonNull RelativeLayout gameLayout, @NonNull LinearLayout helpLayout,
      @NonNull ImageView mineVoiceIcon, @NonNull RelativeLayout mineVoiceLayout,
      @NonNull RelativeLayout moreSettingLayout, @NonNull ImageView msgAuthorIcon,
      @NonNull RelativeLayout msgAuthorLayout, @NonNull ImageView msgSettingIcon,
      @NonNull RoundRectImageView msgUserIcon, @NonNull ImageView msgUserIconDecoration,
      @NonNull RelativeLayout msgUserIconDecorationShape, @NonNull TextView msgUserIdText,
      @NonNull ImageView msgUserImage, @NonNull TextView msgUserNameText,
      @NonNull View msgUserRedDot, @NonNull RelativeLayout msgUserLayout,
      @NonNull RelativeLayout msgUserRootLayout, @NonNull TextView msgUserUnlockChanceText,
      @NonNull LinearLayout qqHelpLayout, @NonNull TextView qqHelpText,
      @NonNull LinearLayout recordWayLayout, @NonNull LinearLayout scoreLayout,
      @NonNull ToggleButton styleExchangeToggle, @NonNull TextView styleNameDescText,
      @NonNull ImageView updateIcon, @NonNull TextView userVipStateText,
      @NonNull TextView vipExpireTimeText, @NonNull TextView vipTriggerText,
      @NonNull LinearLayout wxHelpLayout, @NonNull TextView wxHelpText,
      @NonNull TextView vipFunctionCountText, @NonNull RecyclerView vipFunctionRecyclerView,
      @NonNull LinearLayout vipFunctionRootLayout, @NonNull ImageView voiceChangeVolumeIcon,
      @NonNull RelativeLayout voiceChangeVolumeLayout, @NonNull RelativeLayout userInfoLayout,
      @NonNull ShimmerFrameLayout userInfoShimmer) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // the null tests in bind that run before this constructor is reached.
    this.rootView = rootView;
    this.earnRedBubbleView = earnRedBubbleView;
    this.adContainerGameIv = adContainerGameIv;
    this.adContainerLayout = adContainerLayout;
    this.luckyCatSignView = luckyCatSignView;
    this.luckyDrawSignRootLayout = luckyDrawSignRootLayout;
    this.luckyDrawSignText = luckyDrawSignText;
    this.checkUpdateLayout = checkUpdateLayout;
    this.collectionVoiceIcon = collectionVoiceIcon;
    this.collectionVoiceLayout = collectionVoiceLayout;
    this.contactLayout = contactLayout;
    this.contactWxLayout = contactWxLayout;
    this.delayPlayIcon = delayPlayIcon;
    this.delayPlayLayout = delayPlayLayout;
    this.floatWindowHelpText = floatWindowHelpText;
    this.floatWindowToggle = floatWindowToggle;
    this.gameIcon = gameIcon;
    this.gameLayout = gameLayout;
    this.helpLayout = helpLayout;
    this.mineVoiceIcon = mineVoiceIcon;
    this.mineVoiceLayout = mineVoiceLayout;
    this.moreSettingLayout = moreSettingLayout;
    this.msgAuthorIcon = msgAuthorIcon;
    this.msgAuthorLayout = msgAuthorLayout;
    this.msgSettingIcon = msgSettingIcon;
    this.msgUserIcon = msgUserIcon;
    this.msgUserIconDecoration = msgUserIconDecoration;
    this.msgUserIconDecorationShape = msgUserIconDecorationShape;
    this.msgUserIdText = msgUserIdText;
    this.msgUserImage = msgUserImage;
    this.msgUserNameText = msgUserNameText;
    this.msgUserRedDot = msgUserRedDot;
    this.msgUserLayout = msgUserLayout;
    this.msgUserRootLayout = msgUserRootLayout;
    this.msgUserUnlockChanceText = msgUserUnlockChanceText;
    this.qqHelpLayout = qqHelpLayout;
    this.qqHelpText = qqHelpText;
    this.recordWayLayout = recordWayLayout;
    this.scoreLayout = scoreLayout;
    this.styleExchangeToggle = styleExchangeToggle;
    this.styleNameDescText = styleNameDescText;
    this.updateIcon = updateIcon;
    this.userVipStateText = userVipStateText;
    this.vipExpireTimeText = vipExpireTimeText;
    this.vipTriggerText = vipTriggerText;
    this.wxHelpLayout = wxHelpLayout;
    this.wxHelpText = wxHelpText;
    this.vipFunctionCountText = vipFunctionCountText;
    this.vipFunctionRecyclerView = vipFunctionRecyclerView;
    this.vipFunctionRootLayout = vipFunctionRootLayout;
    this.voiceChangeVolumeIcon = voiceChangeVolumeIcon;
    this.voiceChangeVolumeLayout = voiceChangeVolumeLayout;
    this.userInfoLayout = userInfoLayout;
    this.userInfoShimmer = userInfoShimmer;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView, so callers can use scroll-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the outermost view of the layout, the one a caller would hand to the system as the
    // screen's content.
    return rootView;
  }

  /**
   * Convenience form for building the tree with no parent at hand.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // own layout attributes are not turned into LayoutParams until the view is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. That way the call returns the
    // layout's own root rather than the parent, and the parent, when present, is used only to
    // build matching layout params. Attaching is done separately below, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.voice_fragment_layout_mine_youth, parent, false);
    // Attaching by hand keeps the same returned root whether or not the caller wants the view
    // added to the parent.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params the inflater derived
      // from parent.
      parent.addView(root);
    }
    // bind runs after any attaching, but it searches from the layout root downward, so being
    // attached makes no difference to which views it finds.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ScrollView and whose descendants carry all
   * of the ids below. findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so when the labeled block is left early it holds the id
    // of the lookup that returned null.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw after
    // it, so reaching the return inside means every lookup succeeded. For example, if the layout
    // lacks the ad container layout, the first two lookups succeed, the third returns null, and
    // break skips every remaining lookup and the constructor.
    missingId: {
      // findViewById is generic, so the result is cast to the declared type of the local variable.
      // A view that exists under this id but has another type fails with ClassCastException at
      // this assignment, not at the null test; the null test only catches a missing id.
      id = R.id.voice_frag_mine_earn_red_bubble_view;
      RedBubbleView earnRedBubbleView = rootView.findViewById(id);
      if (earnRedBubbleView == null) {
        break missingId;
      }

      id = R.id.voice_fragment_mine_ad_container_ad_game_iv;
      ImageView adContainerGameIv = rootView.findViewById(id);
      if (adContainerGameIv == null) {
        break missingId;
      }

      id = R.id.voice_fragment_mine_ad_container_rl;
      RelativeLayout adContainerLayout = rootView.findViewById(id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.voice_fragment_mine_lucky_cat_sign_view;
      LuckyDrawPhoneSignView luckyCatSignView = rootView.findViewById(id);
      if (luckyCatSignView == null) {
        break missingId;
      }

      id = R.id.voice_fragment_mine_lucky_draw_sign_root_ll;
      LinearLayout luckyDrawSignRootLayout = rootView.findViewById(id);
      if (luckyDrawSignRootLayout == null) {
        break missingId;
      }

      id = R.id.voice_fragment_mine_lucky_draw_sign_tv;
      TextView luckyDrawSignText = rootView.findViewById(id);
      if (luckyDrawSignText == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_check_update_rl;
      RelativeLayout checkUpdateLayout = rootView.findViewById(id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_collection_voice_iv;
      ImageView collectionVoiceIcon = rootView.findViewById(id);
      if (collectionVoiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_collection_voice_rl;
      RelativeLayout collectionVoiceLayout = rootView.findViewById(id);
      if (collectionVoiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_contact_ll;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_contact_wx_ll;
      LinearLayout contactWxLayout = rootView.findViewById(id);
      if (contactWxLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_delay_play_iv;
      ImageView delayPlayIcon = rootView.findViewById(id);
      if (delayPlayIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_delay_play_rl;
      RelativeLayout delayPlayLayout = rootView.findViewById(id);
      if (delayPlayLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_float_window_help_tv;
      TextView floatWindowHelpText = rootView.findViewById(id);
      if (floatWindowHelpText == null) {
        break missingId;
      }

      // The declared type is the library's ToggleButton, so the view carrying this id in the
      // layout must be that class or a subclass, whatever the id's suffix suggests.
      id = R.id.voice_mime_tab_float_window_iv;
      ToggleButton floatWindowToggle = rootView.findViewById(id);
      if (floatWindowToggle == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_game_iv;
      ImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_game_ll;
      RelativeLayout gameLayout = rootView.findViewById(id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_help_rl;
      LinearLayout helpLayout = rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_mine_voice_iv;
      ImageView mineVoiceIcon = rootView.findViewById(id);
      if (mineVoiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_mine_voice_rl;
      RelativeLayout mineVoiceLayout = rootView.findViewById(id);
      if (mineVoiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_more_setting_rl;
      RelativeLayout moreSettingLayout = rootView.findViewById(id);
      if (moreSettingLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_author_iv;
      ImageView msgAuthorIcon = rootView.findViewById(id);
      if (msgAuthorIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_author_rl;
      RelativeLayout msgAuthorLayout = rootView.findViewById(id);
      if (msgAuthorLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_setting;
      ImageView msgSettingIcon = rootView.findViewById(id);
      if (msgSettingIcon == null) {
        break missingId;
      }

      // Looked up as the custom RoundRectImageView. A plain ImageView under this id would fail the
      // cast rather than return null.
      id = R.id.voice_mime_tab_msg_user_icon;
      RoundRectImageView msgUserIcon = rootView.findViewById(id);
      if (msgUserIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_icon_decoration;
      ImageView msgUserIconDecoration = rootView.findViewById(id);
      if (msgUserIconDecoration == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_icon_decoration_shape;
      RelativeLayout msgUserIconDecorationShape = rootView.findViewById(id);
      if (msgUserIconDecorationShape == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_id;
      TextView msgUserIdText = rootView.findViewById(id);
      if (msgUserIdText == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_iv;
      ImageView msgUserImage = rootView.findViewById(id);
      if (msgUserImage == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_name;
      TextView msgUserNameText = rootView.findViewById(id);
      if (msgUserNameText == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_red_dot;
      View msgUserRedDot = rootView.findViewById(id);
      if (msgUserRedDot == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_rl;
      RelativeLayout msgUserLayout = rootView.findViewById(id);
      if (msgUserLayout == null) {
        break missingId;
      }

      // The local's type, RelativeLayout, is what the cast checks, so the view under this id must
      // be a RelativeLayout regardless of how the id is spelled.
      id = R.id.voice_mime_tab_msg_user_root_iv;
      RelativeLayout msgUserRootLayout = rootView.findViewById(id);
      if (msgUserRootLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_msg_user_unlock_chance;
      TextView msgUserUnlockChanceText = rootView.findViewById(id);
      if (msgUserUnlockChanceText == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_qq_help_ll;
      LinearLayout qqHelpLayout = rootView.findViewById(id);
      if (qqHelpLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_qq_help_tv;
      TextView qqHelpText = rootView.findViewById(id);
      if (qqHelpText == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_record_way_ll;
      LinearLayout recordWayLayout = rootView.findViewById(id);
      if (recordWayLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_score_ll;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_style_exchange_iv;
      ToggleButton styleExchangeToggle = rootView.findViewById(id);
      if (styleExchangeToggle == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_style_name_desc_tv;
      TextView styleNameDescText = rootView.findViewById(id);
      if (styleNameDescText == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_update_iv;
      ImageView updateIcon = rootView.findViewById(id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_user_vip_state_tv;
      TextView userVipStateText = rootView.findViewById(id);
      if (userVipStateText == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_vip_expire_time_tv;
      TextView vipExpireTimeText = rootView.findViewById(id);
      if (vipExpireTimeText == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_vip_trigger_tv;
      TextView vipTriggerText = rootView.findViewById(id);
      if (vipTriggerText == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_wx_help_ll;
      LinearLayout wxHelpLayout = rootView.findViewById(id);
      if (wxHelpLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_tab_wx_help_tv;
      TextView wxHelpText = rootView.findViewById(id);
      if (wxHelpText == null) {
        break missingId;
      }

      id = R.id.voice_mime_vip_function_count_tv;
      TextView vipFunctionCountText = rootView.findViewById(id);
      if (vipFunctionCountText == null) {
        break missingId;
      }

      // The lookup needs the view under this id to be a RecyclerView or a subclass of it; a plain
      // layout under the same id would throw ClassCastException here.
      id = R.id.voice_mime_vip_function_list_rl;
      RecyclerView vipFunctionRecyclerView = rootView.findViewById(id);
      if (vipFunctionRecyclerView == null) {
        break missingId;
      }

      id = R.id.voice_mime_vip_function_list_root_ll;
      LinearLayout vipFunctionRootLayout = rootView.findViewById(id);
      if (vipFunctionRootLayout == null) {
        break missingId;
      }

      id = R.id.voice_mime_voice_change_volume_iv;
      ImageView voiceChangeVolumeIcon = rootView.findViewById(id);
      if (voiceChangeVolumeIcon == null) {
        break missingId;
      }

      id = R.id.voice_mime_voice_change_volume_rl;
      RelativeLayout voiceChangeVolumeLayout = rootView.findViewById(id);
      if (voiceChangeVolumeLayout == null) {
        break missingId;
      }

      id = R.id.voice_mine_user_info_rl;
      RelativeLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The last lookup in the chain; once it passes, control reaches the constructor call below.
      id = R.id.voice_mine_user_info_smer;
      ShimmerFrameLayout userInfoShimmer = rootView.findViewById(id);
      if (userInfoShimmer == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every child lookup has passed. A root of
      // any other type therefore fails with ClassCastException at this point even when all
      // children exist. The argument order mirrors the constructor's parameter list one for one.
      return new MineFragmentBinding((ScrollView) rootView, earnRedBubbleView, adContainerGameIv,
          adContainerLayout, luckyCatSignView, luckyDrawSignRootLayout, luckyDrawSignText,
          checkUpdateLayout, collectionVoiceIcon, collectionVoiceLayout, contactLayout,
          contactWxLayout, delayPlayIcon, delayPlayLayout, floatWindowHelpText, floatWindowToggle,
          gameIcon, gameLayout, helpLayout, mineVoiceIcon, mineVoiceLayout, moreSettingLayout,
          msgAuthorIcon, msgAuthorLayout, msgSettingIcon, msgUserIcon, msgUserIconDecoration,
          msgUserIconDecorationShape, msgUserIdText, msgUserImage, msgUserNameText, msgUserRedDot,
          msgUserLayout, msgUserRootLayout, msgUserUnlockChanceText, qqHelpLayout, qqHelpText,
          recordWayLayout, scoreLayout, styleExchangeToggle, styleNameDescText, updateIcon,
          userVipStateText, vipExpireTimeText, vipTriggerText, wxHelpLayout, wxHelpText,
          vipFunctionCountText, vipFunctionRecyclerView, vipFunctionRootLayout,
          voiceChangeVolumeIcon, voiceChangeVolumeLayout, userInfoLayout, userInfoShimmer);
    }
    // Reached only through a break above, never by normal flow, since the block otherwise ends in
    // a return.
    String missingId = StringFogHelper.encode("");
    // The binding fails as a whole with NullPointerException instead of returning a partly filled
    // object, which is what lets every field be marked NonNull. A caller that inflates a layout
    // lacking any listed id sees this exception at bind time, not later on first use of the field.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
