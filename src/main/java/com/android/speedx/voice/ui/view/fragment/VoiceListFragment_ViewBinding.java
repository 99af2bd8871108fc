/*
 * Connects each view field of VoiceListFragment to its view in the inflated layout, and
 * disconnects them again. The constructor looks up every field by resource id in source and checks
 * it against the expected class; unbind sets each of the same fields back to null. The two methods
 * list the same fields in the same order, so adding or removing a bound view means editing both.
 * Nothing here touches the views beyond storing and clearing the references.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RedPackageView;
import com.obrozo.active.ui.ToggleButton;
import com.android.speedx.voice.ui.view.widget.UpDownSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class VoiceListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; it is null afterwards, which is how unbind
   * detects a repeated call.
   */
  private VoiceListFragment target;

  public VoiceListFragment_ViewBinding(VoiceListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view there is not of
    // the given class, so the layout must contain every id listed in this constructor.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_banner, StringFogHelper.encode(""), Banner.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_vp, StringFogHelper.encode(""), ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_tl, StringFogHelper.encode(""), TabLayout.class);
    // The view at this id must be an UpDownSwipeRefreshLayout or a subclass for the type check to
    // pass.
    target.srl = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_srl, StringFogHelper.encode(""), UpDownSwipeRefreshLayout.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_search, StringFogHelper.encode(""), ImageView.class);
    target.mIvFloat = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_float_iv, StringFogHelper.encode(""), ImageView.class);
    target.mActiveEntrance = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_active_entrance, StringFogHelper.encode(""), ImageView.class);
    // rlWatchMoreHotRoot and rlWatchMoreHot, bound further down, use two different ids, so each
    // needs its own view in the layout.
    target.rlWatchMoreHotRoot = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_hot_watch_more_rl2, StringFogHelper.encode(""), RelativeLayout.class);
    target.mTvDiscovery = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_discovery_tv, StringFogHelper.encode(""), TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_recommend_tv, StringFogHelper.encode(""), TextView.class);
    // Checked as a RecyclerView, unlike the RelativeLayout fields bound around it.
    target.mRecommendRl = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_recommend_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.mRlFloat = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_float_rl, StringFogHelper.encode(""), RelativeLayout.class);
    // mFloatRed uses findRequiredView, which does no type check, so the field receives whatever
    // View sits at this id.
    target.mFloatRed = Utils.findRequiredView(source, R.id.voice_fragment_voice_list_red_float_rl, StringFogHelper.encode(""));
    // ToggleButton is the imported custom class, not android.widget.ToggleButton, so the view at
    // this id must be of that class.
    target.ivFloatWindowToggle = Utils.findRequiredViewAsType(source, R.id.voice_voice_list_tab_float_window_iv, StringFogHelper.encode(""), ToggleButton.class);
    target.tvFloatText = Utils.findRequiredViewAsType(source, R.id.voice_voice_list_tab_float_window_tv, StringFogHelper.encode(""), TextView.class);
    target.rlGuideArea = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_guide_area_rl, StringFogHelper.encode(""), RecyclerView.class);
    // RedPackageView is the app's own widget, so the layout must declare it and not a plain View.
    target.redPackageView = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_red_package_view, StringFogHelper.encode(""), RedPackageView.class);
    // This id lacks the voice_ prefix that every other id in this constructor carries.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, StringFogHelper.encode(""), AppBarLayout.class);
    target.rlWatchMoreHot = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_hot_watch_more_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlWatchMoreHot2 = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_hot2_watch_more_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlWatchMoreTabBar = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_tab_watch_more_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlListHot2Root = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_hot2_title_root, StringFogHelper.encode(""), RelativeLayout.class);
    // Two separate ad container layouts are bound here and below, each with its own id and each
    // required.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_ad_container_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.adContainerIv = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_ad_container_iv, StringFogHelper.encode(""), ImageView.class);
    target.adContainer2 = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_ad_container_rl2, StringFogHelper.encode(""), RelativeLayout.class);
    // Checked as a RecyclerView like mRecommendRl and rlGuideArea.
    target.rlRecommendListHot = Utils.findRequiredViewAsType(source, R.id.voice_fragment_voice_list_hot_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.earnWithDraw = Utils.findRequiredViewAsType(source, R.id.voice_frag_top_earn_con_withdraw, StringFogHelper.encode(""), LinearLayout.class);
    target.earnRoot = Utils.findRequiredViewAsType(source, R.id.voice_frag_top_earn_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.voice_frag_top_earn_tv_sign, StringFogHelper.encode(""), TextView.class);
    target.userMoney = Utils.findRequiredViewAsType(source, R.id.voice_frag_top_earn_tv_money, StringFogHelper.encode(""), TextView.class);
    target.vipVoiceFreeRoot = Utils.findRequiredViewAsType(source, R.id.voice_main_vip_voice_free, StringFogHelper.encode(""), LinearLayout.class);
    target.mainVipGuide = Utils.findRequiredViewAsType(source, R.id.voice_main_vip_guide, StringFogHelper.encode(""), RelativeLayout.class);
    // Last lookup; it matches the last field cleared in unbind.
    target.mainVipWxReal = Utils.findRequiredViewAsType(source, R.id.voice_main_vip_wx_real, StringFogHelper.encode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that the field can be cleared before the view references are released.
    VoiceListFragment target = this.target;
    // Thrown on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // Each reference bound in the constructor is set to null in the same order, so the fragment no
    // longer holds those views.
    target.mBanner = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.srl = null;
    target.mIvSearch = null;
    target.mIvFloat = null;
    target.mActiveEntrance = null;
    target.rlWatchMoreHotRoot = null;
    target.mTvDiscovery = null;
    target.mTvRecommend = null;
    target.mRecommendRl = null;
    target.mRootView = null;
    target.mRlFloat = null;
    // mFloatRed is cleared like the typed fields, even though it was bound without a type check.
    target.mFloatRed = null;
    target.ivFloatWindowToggle = null;
    target.tvFloatText = null;
    target.rlGuideArea = null;
    target.redPackageView = null;
    target.appBarLayout = null;
    target.rlWatchMoreHot = null;
    target.rlWatchMoreHot2 = null;
    target.rlWatchMoreTabBar = null;
    target.rlListHot2Root = null;
    target.adContainer = null;
    target.adContainerIv = null;
    target.adContainer2 = null;
    target.rlRecommendListHot = null;
    target.earnWithDraw = null;
    target.earnRoot = null;
    target.tvSign = null;
    target.userMoney = null;
    target.vipVoiceFreeRoot = null;
    target.mainVipGuide = null;
    // A field that is bound above but missing from this list would keep its view referenced after
    // unbind.
    target.mainVipWxReal = null;
  }
}
