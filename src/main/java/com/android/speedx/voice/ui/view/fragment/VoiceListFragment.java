/*
 * Drives the voice home screen: a swipe-refreshable page with a collapsing header, a top earnings
 * strip, a float-window switch, horizontal recommended lists, a guide grid, native ad slots and a
 * ViewPager of per-category voice pages. Loading starts in initData, which fires a fixed sequence
 * of HomePresenter calls. The presenter answers through the VoiceHomeContract callbacks overridden
 * here (onVoiceListLoaded, renderRecommend, onRecommendLoaded, onGuideLoaded and others), and each
 * of them fills or hides one area. Pull-to-refresh and checkPermission both go through
 * refreshData, which re-runs initData after a short delay. Float-window state lives in
 * AppStatsHolder, AppExitManager and ForegroundTracker and is re-read whenever the hidden state
 * changes.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceListAdapter;
import com.android.speedx.voice.adapter.VoiceListGuideAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.FlyActiveManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceListBannerInfo;
import com.android.speedx.voice.bean.VoiceMainPageBean;
import com.android.speedx.voice.bean.VoiceRecommendData;
import com.android.speedx.voice.jsbridge.CallbackResult;
import com.android.speedx.voice.jsbridge.JsCallback;
import com.android.speedx.voice.jsbridge.RequestHelper;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceHomeContract;
import com.android.speedx.voice.ui.presenter.HomePresenter;
import com.android.speedx.voice.ui.view.activity.ActiveLuckyPhoneDrawActivity;
import com.android.speedx.voice.ui.view.activity.AllVoiceActivity;
import com.android.speedx.voice.ui.view.activity.MainActivity;
import com.android.speedx.voice.ui.view.activity.VipOpenActivity;
import com.android.speedx.voice.ui.view.activity.VoiceRecordActivity;
import com.android.speedx.voice.ui.view.activity.VoiceSearchActivity;
import com.android.speedx.voice.ui.view.widget.FloatBallView;
import com.android.speedx.voice.ui.view.widget.FlyBoxView;
import com.android.speedx.voice.ui.view.widget.RedPackageView;
import com.obrozo.active.ui.ToggleButton;
import com.android.speedx.voice.ui.view.widget.UnlockDialog;
import com.android.speedx.voice.ui.view.widget.UpDownSwipeRefreshLayout;
import com.android.speedx.voice.utils.LayoutConfig;
import com.android.speedx.voice.utils.NetEarnUtils;
import com.android.speedx.voice.utils.StartupChecker;
import com.android.speedx.voice.utils.ForegroundTracker;
import com.android.speedx.voice.utils.ViewOverlayBuilder;
import com.android.speedx.voice.utils.VipOrderUtils;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.AdLauncher;
import com.android.speedx.voice.utils.floatwindow.AppExitManager;
import com.android.speedx.voice.utils.floatwindow.permission.FloatWindowPermission;
import com.free.common.ui.component.service.ProcessProtectService;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.DevLocalLogTag;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.taldera.earn.common.cache.CacheTask;
import com.taldera.earn.common.util.MoneyFormatter;
import com.taldera.earn.main.EarnSdk;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seltalia.coin.wallet.TXAct;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

/**
 * 语音列表
 */
@DevLocalLogTag("VoiceListFragment")
public class VoiceListFragment extends BaseFragment implements View.OnClickListener,
        VoiceHomeContract.VoiceHomePresenter {

    /**
     * Page titles for the tab strip, kept index-aligned with pageFragments; a fresh list is built
     * on every voice-list load, and the adapter reads this field on each call, so it always sees
     * the newest list.
     */
    private List<String> pageTitles;
    /**
     * Category page fragments, one per VoiceListBean; the list object is created once and then
     * cleared and refilled, because the pager adapter reads it through this field.
     */
    private List<Fragment> pageFragments;
    /**
     * Created once by setupPagerAdapter on the first voice-list load; later loads only call
     * notifyDataSetChanged on it.
     */
    private FragmentStatePagerAdapter pagerAdapter;

    @BindView(R2.id.voice_fragment_voice_list_search)
    ImageView mIvSearch;

    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R2.id.voice_fragment_voice_list_recommend_rl)
    RecyclerView mRecommendRl;

    @BindView(R2.id.voice_fragment_voice_list_recommend_tv)
    TextView mTvRecommend;

    @BindView(R2.id.voice_fragment_voice_list_discovery_tv)
    TextView mTvDiscovery;
    @BindView(R2.id.voice_fragment_voice_list_banner)
    Banner mBanner;
    @BindView(R2.id.voice_fragment_voice_list_float_rl)
    RelativeLayout mRlFloat;
    @BindView(R2.id.voice_fragment_voice_list_float_iv)
    ImageView mIvFloat;
    @BindView(R2.id.voice_fragment_voice_list_ad_container_rl) RelativeLayout adContainer;

    @BindView(R2.id.voice_fragment_voice_list_hot_watch_more_rl)
    RelativeLayout rlWatchMoreHot;
    @BindView(R2.id.voice_fragment_voice_list_guide_area_rl)
    RecyclerView rlGuideArea;
    @BindView(R2.id.voice_fragment_voice_list_hot2_watch_more_rl)
    RelativeLayout rlWatchMoreHot2;
    @BindView(R2.id.voice_fragment_voice_list_tab_watch_more_rl)
    RelativeLayout rlWatchMoreTabBar;
    @BindView(R2.id.voice_fragment_voice_list_hot2_title_root) RelativeLayout rlListHot2Root;
    @BindView(R2.id.voice_fragment_voice_list_hot_watch_more_rl2) RelativeLayout rlWatchMoreHotRoot;
    @BindView(R2.id.voice_fragment_voice_list_root) RelativeLayout mRootView;
    @BindView(R2.id.voice_fragment_voice_list_active_entrance) ImageView mActiveEntrance;
    @BindView(R2.id.voice_fragment_voice_list_hot_rl) RecyclerView rlRecommendListHot;
    @BindView(R2.id.voice_fragment_voice_list_red_float_rl) View mFloatRed;
    @BindView(R2.id.voice_voice_list_tab_float_window_tv) TextView tvFloatText;
    @BindView(5667) TabLayout mTabLayout;
    @BindView(5668) ViewPager mViewPager;

    @BindView(R2.id.voice_frag_top_earn_root) RelativeLayout earnRoot;
    @BindView(R2.id.voice_frag_top_earn_tv_money) TextView userMoney;
    @BindView(R2.id.voice_frag_top_earn_con_withdraw) LinearLayout earnWithDraw;
    @BindView(R2.id.voice_frag_top_earn_tv_sign) TextView tvSign;//去签到文本

    @BindView(R2.id.voice_main_vip_guide) RelativeLayout mainVipGuide;
    @BindView(R2.id.voice_main_vip_wx_real) RelativeLayout mainVipWxReal;

    @BindView(R2.id.voice_voice_list_tab_float_window_iv)  ToggleButton ivFloatWindowToggle; //浮窗开关

    @BindView(R2.id.voice_fragment_voice_red_package_view) RedPackageView redPackageView;
    @BindView(R2.id.voice_fragment_voice_list_ad_container_rl2) RelativeLayout adContainer2;
    @BindView(R2.id.voice_fragment_voice_list_ad_container_iv) ImageView adContainerIv;
    @BindView(R2.id.voice_fragment_voice_srl)
    UpDownSwipeRefreshLayout srl;
    @BindView(R2.id.voice_main_vip_voice_free) LinearLayout vipVoiceFreeRoot; // 白嫖挂件入口

    /**
     * Passed as the display text to both floating views built in showFloatingViews.
     */
    private static final String TAG = StringFogHelper.encode("");
    /**
     * Adapter of the main recommended row, set by onRecommendLoaded; refreshHome stays a no-op
     * while it is null.
     */
    private VoiceListAdapter recommendAdapter;

    /**
     * Floating views owned by this fragment: rebuilt together in showFloatingViews, released and
     * nulled in onDestroy, so at most one of each exists.
     */
    private FloatBallView floatBallView;
    private FlyBoxView flyBoxView;

    /**
     * Guards the banner's start, stop and destroy calls in the lifecycle methods; while it is
     * false, those calls are skipped.
     */
    private boolean bannerStarted = false;
    /**
     * Makes requestRecommendIfNeeded a one-shot: once it is set, switching to the discovery tab
     * never asks the presenter again.
     */
    private boolean recommendRequested = false;
    /**
     * Set by both recommendation callbacks, so a request triggered from the discovery tab is
     * skipped when data already arrived.
     */
    private boolean recommendLoaded = false;

    @Override public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Delegates to the protected newPresenter, so a subclass can return a different HomePresenter
     * without touching the base-class hook.
     */
    @Override protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.voice_fragment_layout_voice_list;
    }

    protected HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initViews() {
        // Only sets the colour of the refresh spinner; the pull itself leads to refreshData.
        srl.setColorSchemeColors(Color.parseColor(StringFogHelper.encode("")));
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Pull-to-refresh is allowed only while the app bar is fully expanded, so a downward drag
        // on a collapsed header scrolls the content back instead of starting a reload.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset == 0 说明完全展开 / scrollY == 0
                // verticalOffset < 0 说明已经滚动了
                srl.setEnabled(verticalOffset >= 0);
            }
        });

        // Runs once per view setup; onResume only repeats the visibility part, not the money
        // listener registration.
        refreshEarnInfo();
    }

    private void refreshEarnInfo() {
        // Shows the cached balance at once, then the CacheTask below rewrites it when the earn SDK
        // reports an update.
        userMoney.setText(MoneyFormatter.format(EarnSdk.getTaskConfig().getU_money()));
        EarnSdk.callFunction(new CacheTask(StringFogHelper.encode(""), StringFogHelper.encode("")) {
            @Override
            public void onTaskUpdated() {
                // The callback can arrive when the bound view field is null, so the text is only
                // written while the field is set.
                if (userMoney != null) {
                    userMoney.setText(MoneyFormatter.format(EarnSdk.getTaskConfig().getU_money()));

                }
            }
        });
        // Visibility is decided from the current remote flags, not from the money value.
        updateEarnVisibility();
    }
    @Override public void onResume() {
        super.onResume();
        // Re-evaluated on each resume so changes to earn availability or the all-free flag show up
        // without a reload.
        updateEarnVisibility();
    }
    private void updateEarnVisibility() {
        // The earn strip and the free-voice entry are toggled independently; for example, earn
        // available plus all-free gives a visible earn strip and a hidden free-voice entry.
        if (!NetEarnUtils.isEarnAvailable()) {
            earnRoot.setVisibility(View.GONE);
        } else {
            earnRoot.setVisibility(View.VISIBLE);
        }

        if (ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
            vipVoiceFreeRoot.setVisibility(View.GONE);
        } else {
            vipVoiceFreeRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void initListeners() {
        mIvSearch.setOnClickListener(this);
        mIvFloat.setOnClickListener(this);
        mTvDiscovery.setOnClickListener(this);
        mTvRecommend.setOnClickListener(this);
        mActiveEntrance.setOnClickListener(this);
        mRlFloat.setOnClickListener(this);

        rlWatchMoreHot.setOnClickListener(this);
        rlWatchMoreTabBar.setOnClickListener(this);
        rlWatchMoreHot2.setOnClickListener(this);
        earnWithDraw.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        mainVipGuide.setOnClickListener(this);
        mainVipWxReal.setOnClickListener(this);

        initFloatWindowToggle();
    }

    private void initFloatWindowToggle() {
        // The presenter's clearView result is used as the saved float-window preference; the
        // switch shows on only when that preference and the overlay permission are both true.
        boolean openFloatWindow = ((HomePresenter) presenter).clearView();

        boolean hasPermission = FloatWindowPermission.hasOverlayPermission(getApplicationContext());
        ivFloatWindowToggle.setToggleState(openFloatWindow && hasPermission);
        if (openFloatWindow && hasPermission) {
            // The protect service is started again at setup when the float window is already meant
            // to be on, so it does not depend on the user touching the switch.
            ProcessProtectService.start(getActivity(), "");
        }

        LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("")+ openFloatWindow);

        // Reports an event on every checked change, separately from the interceptor below, which
        // decides whether the change happens at all.
        ivFloatWindowToggle.setClickListener(new ToggleButton.ToggleClickListener() {
            @Override public void onCheckedChanged(boolean isOn) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(false));

            }
        });
        ivFloatWindowToggle.setOnStateChangedListener(new ToggleButton.ToggleInterceptor() {
            // isOn is handled as the requested new state; returning false vetoes the change, so
            // the switch keeps its old state.
            @Override public boolean onBeforeToggle(boolean isOn) {
                boolean hasPermission = FloatWindowPermission.hasOverlayPermission(getApplicationContext());
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("")+ isOn + StringFogHelper.encode("")+ hasPermission);
                // Turning on without overlay permission sends the user to the system overlay
                // settings and leaves the switch off; turning off never needs the permission.
                if (isOn && !hasPermission) {
                    FloatWindowPermission.openOverlaySettings(getActivity());
                    return false;
                }

                // When AppStatsHolder reports that not all permissions are allowed, both
                // directions are blocked and an unlock dialog is shown; its confirm path hands
                // over to the presenter's showLoading.
                if (!AppStatsHolder.PermissionChecker.checkAllAllowed()) {
                    UnlockDialog.showUnlockDialog(getActivity(),
                            getString(R.string.voice_vip_open_float_time_tips),
                            getString(R.string.voice_vip_open_float_open_tips),
                            new UnlockDialog.UnlockListener() {
                                @Override
                                public void onConfirm() {
                                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                                    ((HomePresenter) presenter).showLoading();
                                }

                                @Override
                                public void onCancel() {
                                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                                }
                            });
                    return false;
                }

                // The float is hidden before the state branch in both cases, so the 'on' path
                // below always shows it again from a hidden state.
                AppExitManager.getInstance().hideFloat();
                AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));
                // 权限检查
                StartupChecker.checkPermissions(getActivity());

                // 切换开关状态
                if (isOn) {
                    // On: show the float, clear the foreground suppression flag and start the
                    // protect service; the 'off' branch undoes the same three things.
                    AppExitManager.getInstance().showFloat(getActivity());
                    ForegroundTracker.getInstance().setFloatSuppressed(false);
                    // 启动进程保活服务
                    ProcessProtectService.start(getActivity(), "");
                } else {
                    // Off: stop the protect service, hide the float and set the suppression flag,
                    // so the foreground tracker does not bring the float back.
                    ProcessProtectService.sendStop(getActivity());
                    AppExitManager.getInstance().hideFloat();
                    // 关闭悬浮窗并停止保活服务
                    ForegroundTracker.getInstance().setFloatSuppressed(true);
                }

                // 上报状态
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(true));
                // 更新开关状态
                AppStatsHolder.FloatWindowState.setFloatEnabled(isOn);
                // The persisted flag above is written before approval, so refreshFloatWindowState
                // and later launches read the same state the switch is about to show.
                return true; // 允许状态变更
            }
        });
    }


    // 刷新页面内容
    private void refreshData() {
        // Clears any loading UI and the spinner before reloading; the 200 ms delay lets the
        // spinner finish hiding before initData starts the requests again.
        hideLoading();
        srl.setRefreshing(false);
        srl.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 200);
    }

    /**
     * Entry point of every (re)load: it calls the presenter methods in this order, then fetches
     * VIP info, syncs the float switch and possibly loads the top native ad.
     */
    @Override protected void initData() {
        setTrackEnabled(true);
        showLoading(false);
        ((HomePresenter) presenter).dismissTips();
        ((HomePresenter) presenter).showEmpty();
        ((HomePresenter) presenter).onLoadMore();

        ((HomePresenter) presenter).onBannerClick();
        ((HomePresenter) presenter).onRefresh();

        // Called with a null callback, so no result is handled here.
        VipOrderUtils.fetchVipInfo(null);

        refreshFloatWindowState();
        // The top ad (type 1) is requested only once the launch count has passed the remote
        // active-page count.
        if (!isWithinActivePageCount()) {
            loadNativeAd(1);
        }
    }

    /**
     * True while the stored launch count is at most the remote active-page count; for example,
     * with 3 launches and a count of 5 it is true, and with 6 launches it is false.
     */
    private boolean isWithinActivePageCount() {
        return AppStatsHolder.AppLaunchStore.getLaunchCount()
                <= ActiveRemoteConfig.CommonConfigHelper
                .getActivePageCount(AppDataManager.getInstance().getRemoteConfig());
    }

    /**
     * type 1 fills the top container, which has a close icon; any other value fills the second
     * container used by the guide area.
     */
    private void loadNativeAd(int type) {

        // No ad is requested at all when the tier-2 check passes.
        if(AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }

        NativeAdLoader nativeAdLoader = new NativeAdLoader(getActivity(), StringFogHelper.encode(""),
                R.layout.voice_layout_native_ad_view_sample);
        nativeAdLoader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdLoaded(ViewAdNode adNode) {
                // The containers may be null when the ad arrives after the view is gone, so each
                // branch checks its container before rendering.
                if (type == 1) {
                    if (adContainer != null) {
                        adContainer.setVisibility(View.VISIBLE);
                        adNode.renderInto(adContainer);
                        // The close icon hides both itself and the ad container, and it is shown
                        // only for the type 1 slot.
                        adContainerIv.setVisibility(View.VISIBLE);
                        adContainerIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adContainerIv.setVisibility(View.GONE);
                                adContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    if (adContainer2 != null) {
                        adContainer2.setVisibility(View.VISIBLE);
                        adNode.renderInto(adContainer2);
                    }
                }
            }

            // Ready and error callbacks do nothing, so a failed load leaves both containers in
            // their earlier visibility.
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdError(AdChainLink adChainLink) {
            }
        });
        // 设置期望尺寸（px）
        float width = DensityUtils.getScreenWidthDp(getApplicationContext());
        // Screen width in dp is turned back into pixels, minus a fixed 30 px margin; for example,
        // 360 dp at density 3 gives 1080 − 30 = 1050 px.
        int widthPx = DensityUtils.dpToPx(getApplicationContext(), width) - 30;
        int heightPx = -1;
        // The height value is passed to the loader as-is.
        nativeAdLoader.setSize(widthPx, heightPx);
        // The argument 1 is passed to the loader, separate from this method's own type parameter.
        nativeAdLoader.loadAd(1);
    }

    /**
     * Syncs the switch area with the stored flag and the live overlay permission; it runs from
     * initData, onHiddenChanged and onTitleLoaded.
     */
    private void refreshFloatWindowState() {
        // Uses the 'enabled and valid' check, not the raw stored flag that the switch writes.
        boolean enabled = AppStatsHolder.FloatWindowState.isFloatEnabledAndValid();
        boolean hasPermission = FloatWindowPermission.hasOverlayPermission(getApplicationContext());

        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+ enabled + StringFogHelper.encode("")+ hasPermission);

        // 根据权限状态决定显示内容
        if (hasPermission) {
            // 有权限时隐藏开启按钮，显示开关
            mFloatRed.setVisibility(View.GONE);
            // With permission, the switch replaces the text prompt and red marker; without it, the
            // prompt is shown and any visible float is hidden.
            tvFloatText.setVisibility(View.GONE);
            ivFloatWindowToggle.setVisibility(View.VISIBLE);
        } else {
            // 无权限时显示开启按钮，隐藏开关
            ivFloatWindowToggle.setVisibility(View.GONE);
            tvFloatText.setVisibility(View.VISIBLE);
            mFloatRed.setVisibility(View.VISIBLE);

            // The float is hidden each time the permission is found missing, even when the stored
            // flag still says enabled.
            AppExitManager.getInstance().hideFloat();
        }

        // 同时反映真实权限和开关状态
        ivFloatWindowToggle.setToggleState(enabled && hasPermission);
    }

    /**
     * Rebuilds the category tabs and pages from the new list, then dismisses all dialogs one
     * second later and hides the presenter's loading state.
     */
    @Override public void onVoiceListLoaded(List<VoiceMainPageBean.VoiceListBean> voiceList) {
        srl.setRefreshing(false);
        setupPageList(voiceList);

        srl.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllDialogs();
            }
        }, 1000);

        ((HomePresenter) presenter).hideLoading();
    }


    /**
     * Both lists are rebuilt in the same loop, so index i of pageFragments and pageTitles always
     * belong to the same VoiceListBean; an empty voiceList leaves both empty.
     */
    private void setupPageList(List<VoiceMainPageBean.VoiceListBean> voiceList) {
        pageTitles = new ArrayList<>();

        if (pageFragments == null) {
            pageFragments = new ArrayList<>();
        }
        // Cleared, not replaced, because the adapter's getItem and getCount read this field.
        pageFragments.clear();

        for (VoiceMainPageBean.VoiceListBean voiceListBean : voiceList) {
            pageFragments.add(VoicePageListFragment.newInstance(voiceListBean.getVoiceOneUrl(), voiceListBean.getVoiceOneId()));
            pageTitles.add(voiceListBean.getVoiceOneName());
        }

        if (pagerAdapter == null) {
            // The first load creates and attaches the adapter; later loads only notify it, and
            // POSITION_NONE in the adapter makes every page get rebuilt.
            setupPagerAdapter(voiceList);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        // Tabs are rebuilt after the adapter holds the new data, because setupWithViewPager takes
        // its tabs from the adapter.
        setupTabs(voiceList);
    }

    private void setupTabs(List<VoiceMainPageBean.VoiceListBean> voiceList) {
        // Old page listeners are dropped first, so each reload leaves only one listener, holding
        // the newest voiceList.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageSelected(int position) {
                // Reads the voiceList captured for this load, so position must stay within that
                // list's size; this holds because the pages are built from the same list.
                VoiceMainPageBean.VoiceListBean voiceListBean = voiceList.get(position);
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(voiceListBean.getVoiceOneId()));
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });
        // setupWithViewPager creates one tab per page using getPageTitle; the loop below then
        // swaps each tab's view for the custom layout.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < pageTitles.size(); ++i) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // Selected tabs show the scroll indicator at full opacity; unselected tabs hide it with
        // INVISIBLE and fade the title to 0.6 alpha.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                if (null == tab) {
                    return;
                }
                View tabView = tab.getCustomView();
                if (null == tabView) {
                    return;
                }
                TextView tvTitle = tabView.findViewById(R.id.voice_view_layout_voice_list_tv_title);
                View viewScroll = tabView.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
                // The custom view is only present on tabs that went through the loop above, so the
                // null checks skip any others.
                viewScroll.setVisibility(View.VISIBLE);
                tvTitle.setTextSize(14);
                tvTitle.setAlpha(1);
                tvTitle.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (null == tabView) {
                    return;
                }
                TextView tvTitle = tabView.findViewById(R.id.voice_view_layout_voice_list_tv_title);
                View viewScroll = tabView.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
                // INVISIBLE keeps the indicator's space, while createTabView starts the non-first
                // tabs with GONE.
                viewScroll.setVisibility(View.INVISIBLE);
                tvTitle.setTextSize(14);
                tvTitle.setAlpha(0.6f);
                tvTitle.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            }
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby categories does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        // Matches createTabView, which styles index 0 as the selected tab.
        mViewPager.setCurrentItem(0);
    }
    private void setupPagerAdapter(List<VoiceMainPageBean.VoiceListBean> voiceList) {
        // The adapter uses the activity's support fragment manager, and every call reads the
        // current contents of pageFragments and pageTitles.
        pagerAdapter = new FragmentStatePagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pageFragments.get(position);
            }

            @Override
            public int getCount() {
                return pageFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged
                // rebuilds all pages from the refilled lists.
                return POSITION_NONE;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
    }

    private View createTabView(int index) {
        // Inflated with a null parent; the tab supplies the layout parameters when the view is set
        // as its custom view.
        View view = LayoutInflater.from(mTabLayout.getContext()).inflate(R.layout.voice_view_layout_voice_list_title, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.voice_view_layout_voice_list_tv_title);
        tvTitle.setText(pageTitles.get(index));
        // Index 0 gets the selected style because the pager is always reset to item 0 after the
        // tabs are built.
        if (index == 0) {
            View viewScroll = view.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            viewScroll.setVisibility(View.VISIBLE);
            tvTitle.setTextSize(14);
            tvTitle.setAlpha(1);
            tvTitle.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        } else {
            View viewScroll = view.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            viewScroll.setVisibility(View.GONE);
            tvTitle.setTextSize(14);
            tvTitle.setAlpha(0.6f);
            tvTitle.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        }
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        if (bannerStarted) {
            // Banner playback follows the fragment's start and stop only after bannerStarted has
            // been set.
            mBanner.start();
        }
    }
    @Override public void onStop() {
        super.onStop();
        if (bannerStarted) {
            mBanner.stop();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released only when it was started and is still bound.
        if (bannerStarted && mBanner != null) {
            mBanner.destroy();
        }
        // 销毁浮动视图
        if (flyBoxView != null) {
            flyBoxView.dismiss();
            flyBoxView = null;
        }
        if (floatBallView != null) {
            floatBallView.destroy();
            floatBallView = null;
        }

        // A trigger call to the earn SDK made when the fragment is destroyed.
        EarnSdk.triggerFunction(StringFogHelper.encode(""), StringFogHelper.encode(""));
    }
    /**
     * Whatever banner info arrives, the top banner stays hidden.
     */
    @Override public void onBannerLoaded(VoiceListBannerInfo voiceListBannerInfo) {
        // 首页顶部banner
        mBanner.setVisibility(View.GONE);
    }

    private void openBannerItem(VoiceListBannerInfo.VoiceListBannerItemInfo bn) {
        // The item's params are sent as a string; success is ignored and only a failure is logged.
        RequestHelper.send(getApplicationContext(), bn.getParams().toString(), new JsCallback() {
            @Override public void onSuccess() {
            }
            @Override public void onError(CallbackResult callbackResult) {
                LogUtils.logDebugPlain(StringFogHelper.encode("")+ callbackResult.toString());
            }
        });
    }

    /**
     * Fills the hot row (rlRecommendListHot) from the hot list, while onRecommendLoaded fills the
     * main recommended row; both mark recommendations as loaded.
     */
    @Override public void renderRecommend(VoiceRecommendData data) {
        recommendLoaded = true;
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        mRecommendRl.setVisibility(View.VISIBLE);
        List<VoiceDataBean.VoiceListBean.VoiceOneListBean> lists = data.getVoiceOneHotList();
        for (VoiceDataBean.VoiceListBean.VoiceOneListBean item : lists) {
            // Item type 2 is set on every entry before handing them to the adapter.
            item.setItemType(2);
        }

        // Read once before sorting, so every comparison in one sort uses the same answer.
        boolean hasAuth = AppStatsHolder.PermissionChecker.isTier1Allowed();

        try {
            // 可访问的语音排在后面
            Collections.sort(lists, new Comparator<VoiceDataBean.VoiceListBean.VoiceOneListBean>() {
                public int compare(VoiceDataBean.VoiceListBean.VoiceOneListBean o1,
                                   VoiceDataBean.VoiceListBean.VoiceOneListBean o2) {
                    boolean o1ccepted = isVoiceAccessible(o1, hasAuth);
                    boolean o2accepted = isVoiceAccessible(o2, hasAuth);
                    
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+ o1ccepted + StringFogHelper.encode("")+ o2accepted);
                    if ((o1ccepted && o2accepted) || (!o1ccepted && !o2accepted)) {
                        return 0;
                    } else if (o1ccepted) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
        } catch (Exception e) {
            // If sorting throws, the error is logged and the adapter below is still built from the
            // list.
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")+ e.getMessage());
            e.printStackTrace();
        }

        // The adapter gets a new ArrayList copy, so later changes to the data bean's list do not
        // reach it.
        VoiceListAdapter mVoiceListAdapter = new VoiceListAdapter(getActivity(), new ArrayList<>(lists), -1,rlRecommendListHot);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rlRecommendListHot.setLayoutManager(manager);
        rlRecommendListHot.setAdapter(mVoiceListAdapter);
    }

    /**
     * Hides the hot row together with its 'watch more' header and the second hot title.
     */
    @Override public void loadGuide() {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        rlRecommendListHot.setVisibility(View.GONE);
        rlWatchMoreHotRoot.setVisibility(View.GONE);
        rlListHot2Root.setVisibility(View.GONE);
    }

    /**
     * Hides only the main recommended row; the hot row stays as it was.
     */
    @Override public void init() {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        mRecommendRl.setVisibility(View.GONE);
    }

    /**
     * Same flow as renderRecommend but with the main list, and the adapter is kept in
     * recommendAdapter so refreshHome can reach it.
     */
    @Override public void onRecommendLoaded(VoiceRecommendData data) {
        recommendLoaded = true;
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        mRecommendRl.setVisibility(View.VISIBLE);
        List<VoiceDataBean.VoiceListBean.VoiceOneListBean> lists = data.getVoiceOneList();
        for (VoiceDataBean.VoiceListBean.VoiceOneListBean item : lists) {
            item.setItemType(2);
        }

        boolean hasAuth = AppStatsHolder.PermissionChecker.isTier1Allowed();

        try {
            // 可访问的语音排在后面
            Collections.sort(lists, new Comparator<VoiceDataBean.VoiceListBean.VoiceOneListBean>() {
                public int compare(VoiceDataBean.VoiceListBean.VoiceOneListBean o1,
                                   VoiceDataBean.VoiceListBean.VoiceOneListBean o2) {
                    boolean o1ccepted = isVoiceAccessible(o1, hasAuth);
                    boolean o2accepted = isVoiceAccessible(o2, hasAuth);
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+ o1ccepted + StringFogHelper.encode("")+ o2accepted);
                    if ((o1ccepted && o2accepted) || (!o1ccepted && !o2accepted)) {
                        return 0;
                    } else if (o1ccepted) {
                        return 1;
                    } else {
                        return -1;
                    }

                }
            });
        } catch (Exception e) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")+ e.getMessage());
            e.printStackTrace();
        }

        // Replaces any earlier adapter; refreshHome always acts on the latest one.
        recommendAdapter = new VoiceListAdapter(getActivity(), new ArrayList<>(lists), -1, mRecommendRl);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecommendRl.setLayoutManager(manager2);
        mRecommendRl.setAdapter(recommendAdapter);
    }


    /**
     * 判断语音是否可以访问（考虑vip状态、授权状态和白名单）
     * 
     * @param voiceItem 语音数据项
     * @param hasAuth 是否为Tier1权限
     * @return true表示可以访问，false表示需要vip或授权
     */
    private boolean isVoiceAccessible(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceItem, boolean hasAuth) {
        
        
        // 1. 免费语音可直接访问
        if (voiceItem.getVoiceTwoIsVip() == 0) {
            // Checks run in this order: free first, then the quota check on the item's id, then
            // the tier-1 flag passed in; for example, a vip item outside the quota with hasAuth
            // false is not accessible.
            return true;
        }
        
        // 2. 白名单语音可直接访问
        if (AppStatsHolder.PermissionChecker.isQuotaInRange(voiceItem.getVoiceTwoId())) {
            // The id check happens for each vip item on each comparison, so it runs many times
            // during one sort.
            return true;
        }

        // 3. Tier1权限可直接访问
        return hasAuth;

    }

    /**
     * Like onBannerLoaded, it only keeps the top banner hidden.
     */
    @Override public void loadCache() {
        // 首页顶部banner
        mBanner.setVisibility(View.GONE);
    }
    /**
     * Assumes the host is MainActivity, because the cast fails for any other activity; it then
     * rebuilds the floating views and updates the red-package countdown.
     */
    @Override public void loadBanner() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MainActivity) activity).refreshFloatButtons();
        }
        showFloatingViews();
        redPackageView.updateCountDown();
    }
    /**
     * Marks the float window as enabled, shows a toast, re-syncs the switch area, then forces the
     * switch on and resets the stored permission flags.
     */
    @Override public void onTitleLoaded(String url) {
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(true));
        AppStatsHolder.FloatWindowState.setFloatEnabled(true);
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        refreshFloatWindowState();
        // 设置开关开启
        ivFloatWindowToggle.setToggleState(true);
        AppStatsHolder.PermissionChecker.resetAllPermissions();
    }
    /**
     * A permission result reloads the whole page through the same delayed path as pull-to-refresh.
     */
    @Override public void checkPermission() {
        refreshData();
    }
    @Override public void loadVoiceList() {
        // Turns the AppDataManager flag off and hides the guide grid; onGuideLoaded turns the flag
        // back on only when it shows the guide.
        AppDataManager.getInstance().setEnabled(false);
        rlGuideArea.setVisibility(View.GONE);
    }


    /**
     * The guide is hidden when everything is free, when the launch count is still within the
     * active-page count, or when data is null or empty.
     */
    @Override public void onGuideLoaded(List<VoiceListBannerInfo.VoiceListGuideItemInfo> data, boolean isFirstLoad) {
        if (ActiveRemoteConfig.CommonConfigHelper.isAllFree() || isWithinActivePageCount()) {
            loadVoiceList();
            return;
        }
        if (data == null || data.size() == 0) {
            loadVoiceList();
        } else {
            AppDataManager.getInstance().setEnabled(true);
            rlGuideArea.setVisibility(View.VISIBLE);
            VoiceListGuideAdapter guideAdapter = new VoiceListGuideAdapter(getActivity(), data);
            guideAdapter.setOnItemClickListener(item -> {
                onGuideItemClicked(item);
            });
            // The first load shows a 4-column grid and also asks for the second native ad; later
            // loads show one horizontal row and no ad.
            if (isFirstLoad) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                rlGuideArea.setLayoutManager(gridLayoutManager);
                loadNativeAd(2);
            } else {
                LinearLayoutManager manager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rlGuideArea.setLayoutManager(manager4);
            }
            rlGuideArea.setAdapter(guideAdapter);
        }
    }

    /**
     * Guide clicks are forwarded to the presenter, which decides what to open.
     */
    private void onGuideItemClicked(VoiceListBannerInfo.VoiceListGuideItemInfo guideItemInfo) {
        ((HomePresenter) presenter).showGuideItem(guideItemInfo);
    }

    @Override public void loadRecommend() {
        ((HomePresenter) presenter).showNetworkError();
    }

    /**
     * Always restores the recommend-tab colours, then asks the adapter to refresh its first item
     * only when an adapter exists and holds data.
     */
    @Override public void refreshHome() {

        highlightRecommendTab();

        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+ recommendAdapter);
        if (null == recommendAdapter) {
            return;
        }
        List<BaseItemBean> data = recommendAdapter.getData();
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
        if (data.isEmpty()) {
            return;
        }
        recommendAdapter.refreshFirstItem();
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
    }
    private void showFloatingViews() {
        // Resets the shared manager and releases existing views before building new ones, so
        // repeated loadBanner calls never stack overlays.
        FlyActiveManager.getInstance().reset();
        if (flyBoxView != null) {
            flyBoxView.dismiss();
            flyBoxView = null;
        }
        if (floatBallView != null) {
            floatBallView.destroy();
            floatBallView = null;
        }
        LayoutConfig flyConfig = new LayoutConfig();
        // The fly box waits 10 000 ms, pauses 5 000 ms, runs 5 000 ms with a 5 000 ms timeout and
        // a span count of 80, all inside mRootView.
        flyConfig.setContainer(mRootView).setDelayMs(10 * 1000).setPauseMs(5000).setDurationMs(5 * 1000)
                .setTimeoutMs(5 * 1000).setSpanCount(80).setText(TAG);
        flyBoxView = FlyBoxView.create(flyConfig);

        ViewOverlayBuilder ballConfig = new ViewOverlayBuilder();
        // The ball starts after 24 000 ms, repeats 5000 times at 5 000 ms intervals and ends with
        // a 5 000 ms delay, with type 10.
        ballConfig.setContainer(mRootView).setStartDelay(24 * 1000).setRepeatCount(5000).setInterval(5 * 1000)
                .setEndDelay(5 * 1000).setType(10).setText(TAG);
        floatBallView = FloatBallView.create(ballConfig);

        // Both new views are bound to the manager that was reset above.
        FlyActiveManager.getInstance().bind(floatBallView, flyBoxView);
    }

    /**
     * Runs when the fragment is hidden and when it is shown, so the float state and red package
     * are re-read after returning from another tab.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refreshFloatWindowState();
        refreshRedPackage();

    }

    /**
     * Visibility is decided inside RedPackageView; this method only asks it to re-check.
     */
    private void refreshRedPackage() {
        redPackageView.refreshVisibility();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The shared manager is reset when the view goes away, while the floating views themselves
        // are released later in onDestroy.
        FlyActiveManager.getInstance().reset();
    }
    /**
     * Dispatches by view id; most branches report an event first and then open a screen or change
     * the tab colours.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.voice_fragment_voice_list_search) {
            // 跳转到搜索页面
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Search and the 'watch more' screens are started with the application context, not
            // the activity.
            VoiceSearchActivity.start(getApplicationContext());
        } else if (id == R.id.voice_fragment_voice_list_discovery_tv) {
            // 发现 tab
            highlightDiscoveryTab();
        } else if (id == R.id.voice_fragment_voice_list_recommend_tv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            highlightRecommendTab();
        } else if (id == R.id.voice_fragment_voice_list_float_rl) {
            ((HomePresenter) presenter).showNetworkError();
        } else if (id == R.id.voice_fragment_voice_list_active_entrance) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ActiveLuckyPhoneDrawActivity.start(getApplicationContext(), StringFogHelper.encode(""));
        } else if (id == R.id.voice_fragment_voice_list_hot_watch_more_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            AllVoiceActivity.start(getApplicationContext(), StringFogHelper.encode(""));
        } else if (id == R.id.voice_fragment_voice_list_hot2_watch_more_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            AllVoiceActivity.start(getApplicationContext(), StringFogHelper.encode(""));
        } else if (id == R.id.voice_fragment_voice_list_tab_watch_more_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            AllVoiceActivity.start(getApplicationContext(), StringFogHelper.encode(""));
        } else if (id == R.id.voice_frag_top_earn_con_withdraw) {
            // Opens TXAct with one string extra.
            startActivity(new Intent(getActivity(), TXAct.class)
                    .putExtra(StringFogHelper.encode(""), StringFogHelper.encode("")));
        } else if (id == R.id.voice_frag_top_earn_tv_sign) {


        } else if (id == R.id.voice_main_vip_wx_real) {
            // The recording screen opens here only when requestAd returns false.
            if (!AdLauncher.requestAd(getActivity(), 1)) {
                VoiceRecordActivity.launch(getActivity(), StringFogHelper.encode(""));
            }
        } else if (id == R.id.voice_main_vip_guide) {
            // Opens the VIP screen with one string argument.
            VipOpenActivity.start(getActivity(), StringFogHelper.encode(""));
        }
    }

    // 修改tab的样式
    private void highlightRecommendTab() {
        // Swaps the first and second tab colours between the two top text tabs;
        // highlightDiscoveryTab does the reverse.
        mTvDiscovery.setTextColor(
                getResources().getColor(R.color.voice_color_voice_list_top_tab_second));
        mTvRecommend.setTextColor(
                getResources().getColor(R.color.voice_color_voice_list_top_tab_first));
    }

    private void highlightDiscoveryTab() {
        mTvDiscovery.setTextColor(
                getResources().getColor(R.color.voice_color_voice_list_top_tab_first));
        mTvRecommend.setTextColor(
                getResources().getColor(R.color.voice_color_voice_list_top_tab_second));

        // Unlike highlightRecommendTab, switching to discovery may also trigger a recommendation
        // request.
        requestRecommendIfNeeded();
    }

    private void requestRecommendIfNeeded() {

        // The flag is set before the check on recommendLoaded, so only the first discovery switch
        // can trigger a request, and nothing is asked when data already arrived from initData.
        if (recommendRequested) {
            return;
        }
        recommendRequested = true;
        if (!recommendLoaded) {
            ((HomePresenter) presenter).onBannerClick();
        }
    }

}
