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
import com.android.speedx.voice.ui.view.widget.ToggleButton;
import com.android.speedx.voice.ui.view.widget.UpDownSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class VoiceListFragment_ViewBinding implements Unbinder {
  private VoiceListFragment target;

  public VoiceListFragment_ViewBinding(VoiceListFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_banner, StringFogHelper.encode(""), Banner.class);
    target.mViewPager = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_vp, StringFogHelper.encode(""), ViewPager.class);
    target.mTabLayout = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_tl, StringFogHelper.encode(""), TabLayout.class);
    target.srl = Utils.〇Ooo(source, R.id.voice_fragment_voice_srl, StringFogHelper.encode(""), UpDownSwipeRefreshLayout.class);
    target.mIvSearch = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_search, StringFogHelper.encode(""), ImageView.class);
    target.mIvFloat = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_float_iv, StringFogHelper.encode(""), ImageView.class);
    target.mActiveEntrance = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_active_entrance, StringFogHelper.encode(""), ImageView.class);
    target.rlWatchMoreHotRoot = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_hot_watch_more_rl2, StringFogHelper.encode(""), RelativeLayout.class);
    target.mTvDiscovery = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_discovery_tv, StringFogHelper.encode(""), TextView.class);
    target.mTvRecommend = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_recommend_tv, StringFogHelper.encode(""), TextView.class);
    target.mRecommendRl = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_recommend_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.mRootView = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.mRlFloat = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_float_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.mFloatRed = Utils.findRequiredView(source, R.id.voice_fragment_voice_list_red_float_rl, StringFogHelper.encode(""));
    target.ivFloatWindowToggle = Utils.〇Ooo(source, R.id.voice_voice_list_tab_float_window_iv, StringFogHelper.encode(""), ToggleButton.class);
    target.tvFloatText = Utils.〇Ooo(source, R.id.voice_voice_list_tab_float_window_tv, StringFogHelper.encode(""), TextView.class);
    target.rlGuideArea = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_guide_area_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.redPackageView = Utils.〇Ooo(source, R.id.voice_fragment_voice_red_package_view, StringFogHelper.encode(""), RedPackageView.class);
    target.appBarLayout = Utils.〇Ooo(source, R.id.appBarLayout, StringFogHelper.encode(""), AppBarLayout.class);
    target.rlWatchMoreHot = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_hot_watch_more_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlWatchMoreHot2 = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_hot2_watch_more_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlWatchMoreTabBar = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_tab_watch_more_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlListHot2Root = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_hot2_title_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.adContainer = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_ad_container_rl, StringFogHelper.encode(""), RelativeLayout.class);
    target.adContainerIv = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_ad_container_iv, StringFogHelper.encode(""), ImageView.class);
    target.adContainer2 = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_ad_container_rl2, StringFogHelper.encode(""), RelativeLayout.class);
    target.rlRecommendListHot = Utils.〇Ooo(source, R.id.voice_fragment_voice_list_hot_rl, StringFogHelper.encode(""), RecyclerView.class);
    target.earnWithDraw = Utils.〇Ooo(source, R.id.voice_frag_top_earn_con_withdraw, StringFogHelper.encode(""), LinearLayout.class);
    target.earnRoot = Utils.〇Ooo(source, R.id.voice_frag_top_earn_root, StringFogHelper.encode(""), RelativeLayout.class);
    target.tvSign = Utils.〇Ooo(source, R.id.voice_frag_top_earn_tv_sign, StringFogHelper.encode(""), TextView.class);
    target.userMoney = Utils.〇Ooo(source, R.id.voice_frag_top_earn_tv_money, StringFogHelper.encode(""), TextView.class);
    target.vipVoiceFreeRoot = Utils.〇Ooo(source, R.id.voice_main_vip_voice_free, StringFogHelper.encode(""), LinearLayout.class);
    target.mainVipGuide = Utils.〇Ooo(source, R.id.voice_main_vip_guide, StringFogHelper.encode(""), RelativeLayout.class);
    target.mainVipWxReal = Utils.〇Ooo(source, R.id.voice_main_vip_wx_real, StringFogHelper.encode(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringFogHelper.encode(""));
    this.target = null;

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
    target.mainVipWxReal = null;
  }
}
