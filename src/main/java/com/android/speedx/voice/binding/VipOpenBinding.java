/*
 * Wraps the voice_activity_vip_open layout in a typed holder whose root is a RelativeLayout. Its
 * public fields cover thirty-two child views: text views, image views, layouts, four
 * RecyclerViews, a ViewPager2 and a RoundRectImageView. The inflate overloads build the tree and
 * pass its root to bind, which resolves the ids one after another inside a labelled block. Only
 * when every lookup succeeds does bind call the private constructor. The first failed lookup
 * breaks out to a NullPointerException, so callers get either a holder with every field set or an
 * exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;

public final class VipOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under id voice_activity_pay_count_down_time_tv; like every public field here, it is set
   * only by bind and is never null in a returned holder.
   */
  @NonNull
  public final TextView payCountDownTime;

  /**
   * backImage and backLayout come from the _back_iv and _back_rl ids; the second resolves to a
   * RelativeLayout.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * Bound from voice_activity_vip_open_common_rl. The _rl suffix there names a RecyclerView,
   * whereas backLayout's _back_rl id resolves to a RelativeLayout.
   */
  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final TextView functionTypeTitle;

  /**
   * prePrice, stateText and vipTypeText are TextViews bound from the _pre_price_tv, _state_tv and
   * _vip_type_tv ids.
   */
  @NonNull
  public final TextView prePrice;

  @NonNull
  public final TextView stateText;

  /**
   * Second RecyclerView, from voice_activity_vip_open_super_rl, held separately from commonList.
   */
  @NonNull
  public final RecyclerView superList;

  /**
   * triggerCouponsText, triggerDayText, triggerLayout and triggerText come from the four
   * voice_activity_vip_open_trigger_* ids; the layout's id ends in _root.
   */
  @NonNull
  public final TextView triggerCouponsText;

  @NonNull
  public final TextView triggerDayText;

  @NonNull
  public final RelativeLayout triggerLayout;

  @NonNull
  public final TextView triggerText;

  /**
   * Typed as the custom RoundRectImageView, so the view under voice_activity_vip_open_user_icon
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundRectImageView userIcon;

  /**
   * The decoration image and its RelativeLayout shape come from the _user_icon_decoration and
   * _user_icon_decoration_shape ids.
   */
  @NonNull
  public final ImageView userIconDecoration;

  @NonNull
  public final RelativeLayout userIconDecorationShape;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipTypeText;

  @NonNull
  public final ImageView voiceActivityVipQuestionIv;

  /**
   * A RecyclerView despite the Rl suffix in the field name; it is paired by id with
   * voice_activity_vip_user_comment_root, a LinearLayout.
   */
  @NonNull
  public final RecyclerView voiceActivityVipUserCommentRl;

  @NonNull
  public final LinearLayout voiceActivityVipUserCommentRoot;

  /**
   * ViewPager2 from voice_activity_vip_vp; only the reference is held here, and no adapter is set.
   */
  @NonNull
  public final ViewPager2 voiceActivityVipVp;

  /**
   * The four voiceOpenVipVipPriceRoot* fields map one to one onto the
   * voice_open_vip_vip_price_root_content_* ids.
   */
  @NonNull
  public final LinearLayout voiceOpenVipVipPriceRootContentLl;

  @NonNull
  public final TextView voiceOpenVipVipPriceRootContentTipsTv;

  @NonNull
  public final TextView voiceOpenVipVipPriceRootContentTv1;

  @NonNull
  public final TextView voiceOpenVipVipPriceRootContentTv2;

  /**
   * The Ali, more and Wx pay-way roots mix RelativeLayout and LinearLayout types, so each id must
   * resolve to the type declared here or a subclass of it.
   */
  @NonNull
  public final RelativeLayout voiceVipOpenPayWayAliRoot;

  @NonNull
  public final LinearLayout voiceVipOpenPayWayMoreRoot;

  @NonNull
  public final LinearLayout voiceVipOpenPayWayMoreRootDesc;

  @NonNull
  public final RelativeLayout voiceVipOpenPayWayWxRoot;

  @NonNull
  public final LinearLayout voiceVipOpenPriceListLl;

  /**
   * Fourth RecyclerView, bound from voice_vip_open_price_rl, distinct from the LinearLayout
   * voiceVipOpenPriceListLl above.
   */
  @NonNull
  public final RecyclerView voiceVipOpenPriceRl;

  /**
   * Private, with argument order matching field order; bind is the only caller, so every argument
   * has already been checked for null.
   */
  private VipOpenBinding(@NonNull RelativeLayout rootView, @NonNull TextView payCountDownTime,
      @NonNull ImageView backImage, @NonNull RelativeLayout backLayout,
      @NonNull RecyclerView commonList, @NonNull TextView contentDesc,
      @NonNull TextView functionTypeTitle, @NonNull TextView prePrice, @NonNull TextView stateText,
      @NonNull RecyclerView superList, @NonNull TextView triggerCouponsText,
      @NonNull TextView triggerDayText, @NonNull RelativeLayout triggerLayout,
      @NonNull TextView triggerText, @NonNull RoundRectImageView userIcon,
      @NonNull ImageView userIconDecoration, @NonNull RelativeLayout userIconDecorationShape,
      @NonNull TextView userName, @NonNull TextView vipTypeText,
      @NonNull ImageView voiceActivityVipQuestionIv,
      @NonNull RecyclerView voiceActivityVipUserCommentRl,
      @NonNull LinearLayout voiceActivityVipUserCommentRoot,
      @NonNull ViewPager2 voiceActivityVipVp,
      @NonNull LinearLayout voiceOpenVipVipPriceRootContentLl,
      @NonNull TextView voiceOpenVipVipPriceRootContentTipsTv,
      @NonNull TextView voiceOpenVipVipPriceRootContentTv1,
      @NonNull TextView voiceOpenVipVipPriceRootContentTv2,
      @NonNull RelativeLayout voiceVipOpenPayWayAliRoot,
      @NonNull LinearLayout voiceVipOpenPayWayMoreRoot,
      @NonNull LinearLayout voiceVipOpenPayWayMoreRootDesc,
      @NonNull RelativeLayout voiceVipOpenPayWayWxRoot,
      @NonNull LinearLayout voiceVipOpenPriceListLl, @NonNull RecyclerView voiceVipOpenPriceRl) {
    this.rootView = rootView;
    this.payCountDownTime = payCountDownTime;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.commonList = commonList;
    this.contentDesc = contentDesc;
    this.functionTypeTitle = functionTypeTitle;
    this.prePrice = prePrice;
    this.stateText = stateText;
    this.superList = superList;
    this.triggerCouponsText = triggerCouponsText;
    this.triggerDayText = triggerDayText;
    this.triggerLayout = triggerLayout;
    this.triggerText = triggerText;
    this.userIcon = userIcon;
    this.userIconDecoration = userIconDecoration;
    this.userIconDecorationShape = userIconDecorationShape;
    this.userName = userName;
    this.vipTypeText = vipTypeText;
    this.voiceActivityVipQuestionIv = voiceActivityVipQuestionIv;
    this.voiceActivityVipUserCommentRl = voiceActivityVipUserCommentRl;
    this.voiceActivityVipUserCommentRoot = voiceActivityVipUserCommentRoot;
    this.voiceActivityVipVp = voiceActivityVipVp;
    this.voiceOpenVipVipPriceRootContentLl = voiceOpenVipVipPriceRootContentLl;
    this.voiceOpenVipVipPriceRootContentTipsTv = voiceOpenVipVipPriceRootContentTipsTv;
    this.voiceOpenVipVipPriceRootContentTv1 = voiceOpenVipVipPriceRootContentTv1;
    this.voiceOpenVipVipPriceRootContentTv2 = voiceOpenVipVipPriceRootContentTv2;
    this.voiceVipOpenPayWayAliRoot = voiceVipOpenPayWayAliRoot;
    this.voiceVipOpenPayWayMoreRoot = voiceVipOpenPayWayMoreRoot;
    this.voiceVipOpenPayWayMoreRootDesc = voiceVipOpenPayWayMoreRootDesc;
    this.voiceVipOpenPayWayWxRoot = voiceVipOpenPayWayWxRoot;
    this.voiceVipOpenPriceListLl = voiceVipOpenPriceListLl;
    this.voiceVipOpenPriceRl = voiceVipOpenPriceRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, not a view looked up again.
    return rootView;
  }

  @NonNull
  public static VipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of parent, which bind
    // needs as its argument; parent only supplies layout params.
    View root = inflater.inflate(R.layout.voice_activity_vip_open, parent, false);
    // Manual attach after inflation; callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id being looked up, then breaks out of this labelled block on null. The
    // block ends in a return, so leaving it any other way means a lookup failed.
    missingId: {
      id = R.id.voice_activity_pay_count_down_time_tv;
      TextView payCountDownTime = rootView.findViewById(id);
      if (payCountDownTime == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_back_iv;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_back_rl;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      // findViewById's generic return is checked against the local's declared type. A view of
      // another class under this id therefore throws ClassCastException here rather than breaking.
      id = R.id.voice_activity_vip_open_common_rl;
      RecyclerView commonList = rootView.findViewById(id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_content_desc_tv;
      TextView contentDesc = rootView.findViewById(id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_function_type_title_tv;
      TextView functionTypeTitle = rootView.findViewById(id);
      if (functionTypeTitle == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_pre_price_tv;
      TextView prePrice = rootView.findViewById(id);
      if (prePrice == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_state_tv;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_super_rl;
      RecyclerView superList = rootView.findViewById(id);
      if (superList == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_trigger_coupons_tv;
      TextView triggerCouponsText = rootView.findViewById(id);
      if (triggerCouponsText == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_trigger_day_tv;
      TextView triggerDayText = rootView.findViewById(id);
      if (triggerDayText == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_trigger_root;
      RelativeLayout triggerLayout = rootView.findViewById(id);
      if (triggerLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_trigger_tv;
      TextView triggerText = rootView.findViewById(id);
      if (triggerText == null) {
        break missingId;
      }

      // Same check against RoundRectImageView; a plain ImageView under this id fails the cast
      // instead of reaching the null test.
      id = R.id.voice_activity_vip_open_user_icon;
      RoundRectImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_user_icon_decoration;
      ImageView userIconDecoration = rootView.findViewById(id);
      if (userIconDecoration == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_user_icon_decoration_shape;
      RelativeLayout userIconDecorationShape = rootView.findViewById(id);
      if (userIconDecorationShape == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_open_vip_type_tv;
      TextView vipTypeText = rootView.findViewById(id);
      if (vipTypeText == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_question_iv;
      ImageView voiceActivityVipQuestionIv = rootView.findViewById(id);
      if (voiceActivityVipQuestionIv == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_user_comment_rl;
      RecyclerView voiceActivityVipUserCommentRl = rootView.findViewById(id);
      if (voiceActivityVipUserCommentRl == null) {
        break missingId;
      }

      id = R.id.voice_activity_vip_user_comment_root;
      LinearLayout voiceActivityVipUserCommentRoot = rootView.findViewById(id);
      if (voiceActivityVipUserCommentRoot == null) {
        break missingId;
      }

      // Gives null, and so the exception below, only if no view with this id exists anywhere under
      // rootView, including nested children.
      id = R.id.voice_activity_vip_vp;
      ViewPager2 voiceActivityVipVp = rootView.findViewById(id);
      if (voiceActivityVipVp == null) {
        break missingId;
      }

      id = R.id.voice_open_vip_vip_price_root_content_ll;
      LinearLayout voiceOpenVipVipPriceRootContentLl = rootView.findViewById(id);
      if (voiceOpenVipVipPriceRootContentLl == null) {
        break missingId;
      }

      id = R.id.voice_open_vip_vip_price_root_content_tips_tv;
      TextView voiceOpenVipVipPriceRootContentTipsTv = rootView.findViewById(id);
      if (voiceOpenVipVipPriceRootContentTipsTv == null) {
        break missingId;
      }

      id = R.id.voice_open_vip_vip_price_root_content_tv1;
      TextView voiceOpenVipVipPriceRootContentTv1 = rootView.findViewById(id);
      if (voiceOpenVipVipPriceRootContentTv1 == null) {
        break missingId;
      }

      id = R.id.voice_open_vip_vip_price_root_content_tv2;
      TextView voiceOpenVipVipPriceRootContentTv2 = rootView.findViewById(id);
      if (voiceOpenVipVipPriceRootContentTv2 == null) {
        break missingId;
      }

      // The pay-way roots are looked up after all price-content views. Reordering these blocks
      // changes which missing id reaches the throw first, not the outcome.
      id = R.id.voice_vip_open_pay_way_ali_root;
      RelativeLayout voiceVipOpenPayWayAliRoot = rootView.findViewById(id);
      if (voiceVipOpenPayWayAliRoot == null) {
        break missingId;
      }

      id = R.id.voice_vip_open_pay_way_more_root;
      LinearLayout voiceVipOpenPayWayMoreRoot = rootView.findViewById(id);
      if (voiceVipOpenPayWayMoreRoot == null) {
        break missingId;
      }

      id = R.id.voice_vip_open_pay_way_more_root_desc;
      LinearLayout voiceVipOpenPayWayMoreRootDesc = rootView.findViewById(id);
      if (voiceVipOpenPayWayMoreRootDesc == null) {
        break missingId;
      }

      id = R.id.voice_vip_open_pay_way_wx_root;
      RelativeLayout voiceVipOpenPayWayWxRoot = rootView.findViewById(id);
      if (voiceVipOpenPayWayWxRoot == null) {
        break missingId;
      }

      id = R.id.voice_vip_open_price_list_ll;
      LinearLayout voiceVipOpenPriceListLl = rootView.findViewById(id);
      if (voiceVipOpenPriceListLl == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-two views were found.
      id = R.id.voice_vip_open_price_rl;
      RecyclerView voiceVipOpenPriceRl = rootView.findViewById(id);
      if (voiceVipOpenPriceRl == null) {
        break missingId;
      }

      // The RelativeLayout cast requires rootView itself to be a RelativeLayout. Passing a child
      // view that merely contains these ids throws ClassCastException here.
      return new VipOpenBinding((RelativeLayout) rootView, payCountDownTime, backImage, backLayout,
          commonList, contentDesc, functionTypeTitle, prePrice, stateText, superList,
          triggerCouponsText, triggerDayText, triggerLayout, triggerText, userIcon,
          userIconDecoration, userIconDecorationShape, userName, vipTypeText,
          voiceActivityVipQuestionIv, voiceActivityVipUserCommentRl, voiceActivityVipUserCommentRoot,
          voiceActivityVipVp, voiceOpenVipVipPriceRootContentLl, voiceOpenVipVipPriceRootContentTipsTv,
          voiceOpenVipVipPriceRootContentTv1, voiceOpenVipVipPriceRootContentTv2,
          voiceVipOpenPayWayAliRoot, voiceVipOpenPayWayMoreRoot, voiceVipOpenPayWayMoreRootDesc,
          voiceVipOpenPayWayWxRoot, voiceVipOpenPriceListLl, voiceVipOpenPriceRl);
    }
    // Reachable only through a break; the NullPointerException message is the concatenation of two
    // StringFogHelper.encode results.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
