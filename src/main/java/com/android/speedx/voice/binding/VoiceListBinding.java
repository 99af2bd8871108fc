/*
 * Builds an immutable holder of typed view references for the layout
 * R.layout.voice_fragment_layout_voice_list, so screen code reads fields instead of repeating
 * findViewById. The single-argument inflate forwards to the three-argument inflate, which inflates
 * the layout and optionally attaches it. That method then hands the root to bind, which can also
 * be called directly on a view that is already inflated. bind looks up every child id under the
 * root, stops with an exception at the first id that is absent, casts the root to
 * UpDownSwipeRefreshLayout and passes everything to the private constructor. After construction
 * nothing changes: every field is final and set exactly once.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.RedPackageView;
import com.obrozo.active.ui.ToggleButton;
import com.android.speedx.voice.ui.view.widget.UpDownSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class VoiceListBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to UpDownSwipeRefreshLayout; getRoot and getRootLayout
     * both return this object, so the layout's top-level element must be of that type.
     */
    @NonNull
    private final UpDownSwipeRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView activeEntranceImage;

    @NonNull
    public final ImageView adContainerImage;

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final RelativeLayout adContainer2;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView discoveryText;

    @NonNull
    public final ImageView floatImage;

    @NonNull
    public final RelativeLayout floatLayout;

    @NonNull
    public final RecyclerView guideAreaList;

    @NonNull
    public final RecyclerView hotList;

    @NonNull
    public final RecyclerView recommendList;

    @NonNull
    public final TextView recommendText;

    /**
     * Declared as plain View, so whatever widget carries the id
     * voice_fragment_voice_list_red_float_rl is accepted without any narrower class check.
     */
    @NonNull
    public final View redFloatView;

    /**
     * Found by the id voice_fragment_voice_list_root under the root; it is a separate reference
     * from rootView, which getRoot returns.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView temUnitText;

    @NonNull
    public final RedPackageView redPackageView;

    /**
     * Filled from the lookup of voice_fragment_voice_srl, not from the cast root, so it is a
     * separate reference from rootView; View.findViewById also matches the view it is called on,
     * so the two refer to one object only when the root itself carries that id.
     */
    @NonNull
    public final UpDownSwipeRefreshLayout swipeRefreshLayout;

    // 顶部赚啦 begin
    @NonNull
    public final LinearLayout topEarnWithdrawContainer;

    /**
     * Read together with topEarnWithdrawContainer, topEarnRoot, topEarnMoneyText and
     * topEarnSignText; bind fills all five, and any one missing id stops the whole binding.
     */
    @NonNull
    public final TextView withdrawText;

    @NonNull
    public final RelativeLayout topEarnRoot;

    @NonNull
    public final TextView topEarnMoneyText;

    @NonNull
    public final TextView topEarnSignText;
    // 顶部赚啦 end

    // VIP 入口容器
    @NonNull
    public final RelativeLayout vipGuideLayout;

    /**
     * Declared as LinearLayout while its neighbours vipGuideLayout and vipWxRealLayout are
     * RelativeLayout, so the layout must use exactly those classes (or subclasses) for these three
     * ids.
     */
    @NonNull
    public final LinearLayout vipVoiceFreeLayout;

    @NonNull
    public final RelativeLayout vipWxRealLayout;

    // 漂浮窗 begin
    @NonNull
    public final ToggleButton floatWindowToggle;

    /**
     * Paired with floatWindowToggle; the two are looked up one after the other at the end of bind.
     */
    @NonNull
    public final TextView floatWindowText;

    // 热门2标题
    @NonNull
    public final RelativeLayout hot2TitleRoot;
    /**
     * One of four RelativeLayout fields with similar names; they share a type, so in the
     * constructor call in bind only argument position keeps them apart.
     */
    @NonNull
    public final RelativeLayout hot2WatchMoreLayout;

    @NonNull
    public final RelativeLayout tabWatchMoreLayout;

    @NonNull
    public final RelativeLayout hotWatchMoreLayout;
    @NonNull
    public final RelativeLayout hotWatchMoreLayout2;

    /**
     * Satisfies ViewBinding by delegating to getRootLayout, so both return the same object;
     * callers that need the refresh-layout type call getRootLayout and avoid a cast.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so bind is the only way to get an instance. The parameter order differs from the
     * field declaration order, and many parameters share a type. Swapping two RelativeLayout or
     * TextView arguments in bind would still compile and bind the wrong view.
     */
    private VoiceListBinding(@NonNull UpDownSwipeRefreshLayout rootView
            , @NonNull AppBarLayout appBarLayout
            , @NonNull CoordinatorLayout coordinatorLayout
            , @NonNull TextView temUnitText
            , @NonNull TextView withdrawText
            , @NonNull LinearLayout topEarnWithdrawContainer
            , @NonNull RelativeLayout topEarnRoot
            , @NonNull TextView topEarnMoneyText
            , @NonNull TextView topEarnSignText
            , @NonNull ImageView activeEntranceImage
            , @NonNull ImageView adContainerImage
            , @NonNull RelativeLayout adContainer
            , @NonNull RelativeLayout adContainer2
            , @NonNull Banner banner
            , @NonNull TextView discoveryText
            , @NonNull ImageView floatImage
            , @NonNull RelativeLayout floatLayout
            , @NonNull RecyclerView guideAreaList
            , @NonNull RelativeLayout hot2TitleRoot
            , @NonNull RelativeLayout hot2WatchMoreLayout
            , @NonNull RecyclerView hotList
            , @NonNull RelativeLayout hotWatchMoreLayout
            , @NonNull RelativeLayout hotWatchMoreLayout2
            , @NonNull RecyclerView recommendList
            , @NonNull TextView recommendText
            , @NonNull View redFloatView
            , @NonNull RelativeLayout contentRoot
            , @NonNull ImageView searchImage
            , @NonNull RelativeLayout tabWatchMoreLayout
            , @NonNull TabLayout tabLayout
            , @NonNull ViewPager viewPager
            , @NonNull RedPackageView redPackageView
            , @NonNull UpDownSwipeRefreshLayout swipeRefreshLayout
            , @NonNull RelativeLayout vipGuideLayout
            , @NonNull LinearLayout vipVoiceFreeLayout
            , @NonNull RelativeLayout vipWxRealLayout
            , @NonNull ToggleButton floatWindowToggle
            , @NonNull TextView floatWindowText) {
        // Plain assignments with no checks, because bind has already thrown for every null lookup
        // before calling this.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.temUnitText = temUnitText;
        this.withdrawText = withdrawText;
        this.topEarnWithdrawContainer = topEarnWithdrawContainer;
        this.topEarnRoot = topEarnRoot;
        this.topEarnMoneyText = topEarnMoneyText;
        this.topEarnSignText = topEarnSignText;
        this.activeEntranceImage = activeEntranceImage;
        this.adContainerImage = adContainerImage;
        this.adContainer = adContainer;
        this.adContainer2 = adContainer2;
        this.banner = banner;
        this.discoveryText = discoveryText;
        this.floatImage = floatImage;
        this.floatLayout = floatLayout;
        this.guideAreaList = guideAreaList;
        this.hot2TitleRoot = hot2TitleRoot; //热门2
        this.hot2WatchMoreLayout = hot2WatchMoreLayout;
        this.hotWatchMoreLayout = hotWatchMoreLayout;
        this.hotWatchMoreLayout2 = hotWatchMoreLayout2;
        this.hotList = hotList;
        this.recommendList = recommendList;
        this.recommendText = recommendText;
        this.redFloatView = redFloatView;
        this.contentRoot = contentRoot;
        this.searchImage = searchImage;
        this.tabWatchMoreLayout = tabWatchMoreLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.redPackageView = redPackageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.vipGuideLayout = vipGuideLayout;
        this.vipVoiceFreeLayout = vipVoiceFreeLayout;
        this.vipWxRealLayout = vipWxRealLayout;
        this.floatWindowToggle = floatWindowToggle;
        this.floatWindowText = floatWindowText;
    }

    /**
     * Returns the root with its concrete type; it is the same object getRoot returns as View.
     */
    @NonNull
    public UpDownSwipeRefreshLayout getRootLayout() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static VoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the attach step
     * calls parent.addView directly.
     */
    @NonNull
    public static VoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than parent; passing a non-null parent still lets the inflater build LayoutParams
        // that fit it.
        View root = inflater.inflate(R.layout.voice_fragment_layout_voice_list, parent, false);
        // Attaching after inflation, instead of letting the inflater attach, keeps root pointing
        // at the layout's root, which bind needs to cast. With a null parent and attachToParent
        // true, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation always produces a fresh tree here, so bind runs its checks and cast on it
        // exactly as it would for a view supplied from outside.
        return bind(root);
    }

    /**
     * Accepts any view but needs it to be an UpDownSwipeRefreshLayout whose subtree contains every
     * looked-up id. Lookups run top to bottom, and the first failure ends the method, so no
     * partially filled binding is ever returned.
     */
    @NonNull
    public static VoiceListBinding bind(@NonNull View rootView) {
        // findViewById is generic, so the declared type here is the cast target; a view with this
        // id but another class fails with ClassCastException at this assignment, before the null
        // check.
        AppBarLayout appBarLayout =
                rootView.findViewById(R.id.appBarLayout);
        // A null result means the id is absent from the subtree; for example, if only tem_unit
        // were missing, the appBarLayout and coordinatorLayout lookups would succeed and the
        // exception would come from the temUnitText check.
        if (appBarLayout == null) {
            // Every check in bind builds its message from the same two calls, so the place where
            // the exception is thrown, not its text, identifies which lookup failed.
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));

        }

        // Same pattern as above: look up, then throw on null; each later block differs only in id
        // and declared type.
        CoordinatorLayout coordinatorLayout =
                rootView.findViewById(R.id.coordinatorLayout);

        if (coordinatorLayout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Lookup order follows the constructor's parameter order at first, but later blocks drift
        // from it, so compare by name, not position, when editing.
        TextView temUnitText =
                rootView.findViewById(R.id.tem_unit);
        if (temUnitText == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        TextView withdrawText =
                rootView.findViewById(R.id.tv_withdraw);
        if (withdrawText == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Start of the group of five views for the top earnings area; all five must be present or
        // bind throws.
        LinearLayout topEarnWithdrawContainer = rootView.findViewById(R.id.voice_frag_top_earn_con_withdraw);
        if (topEarnWithdrawContainer == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        RelativeLayout topEarnRoot = rootView.findViewById(R.id.voice_frag_top_earn_root);
        if (topEarnRoot == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        TextView topEarnMoneyText =
                rootView.findViewById(R.id.voice_frag_top_earn_tv_money);
        if (topEarnMoneyText == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        TextView topEarnSignText =
                rootView.findViewById(R.id.voice_frag_top_earn_tv_sign);
        if (topEarnSignText == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // The three lookups from here run in sequence; each narrows to ImageView or RelativeLayout
        // through the declared type, so changing a widget class in the layout means changing the
        // type here and in the field.
        ImageView activeEntranceImage =
                rootView.findViewById(R.id.voice_fragment_voice_list_active_entrance);
        if (activeEntranceImage == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        ImageView adContainerImage =
                rootView.findViewById(R.id.voice_fragment_voice_list_ad_container_iv);
        if (adContainerImage == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        RelativeLayout adContainer =
                rootView.findViewById(R.id.voice_fragment_voice_list_ad_container_rl);
        if (adContainer == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        RelativeLayout adContainer2 =
                rootView.findViewById(R.id.voice_fragment_voice_list_ad_container_rl2);
        if (adContainer2 == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Declared as the imported Banner class, so the view with this id must be that class or a
        // subclass, or the assignment throws ClassCastException.
        Banner banner =
                rootView.findViewById(R.id.voice_fragment_voice_list_banner);
        if (banner == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        TextView discoveryText =
                rootView.findViewById(R.id.voice_fragment_voice_list_discovery_tv);
        if (discoveryText == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        ImageView floatImage =
                rootView.findViewById(R.id.voice_fragment_voice_list_float_iv);
        if (floatImage == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        RelativeLayout floatLayout =
                rootView.findViewById(R.id.voice_fragment_voice_list_float_rl);

        if (floatLayout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Declared as RecyclerView, so the layout must use RecyclerView or a subclass for this id
        // even though the id text ends in _rl.
        RecyclerView guideAreaList =
                rootView.findViewById(R.id.voice_fragment_voice_list_guide_area_rl);
        if (guideAreaList == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // 热门2标题
        RelativeLayout hot2TitleRoot = rootView.findViewById(R.id.voice_fragment_voice_list_hot2_title_root);
        if (hot2TitleRoot == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }
        // 热门2查看更多
        RelativeLayout hot2WatchMoreLayout =
                rootView.findViewById(R.id.voice_fragment_voice_list_hot2_watch_more_rl);
        if (hot2WatchMoreLayout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Same RecyclerView rule as guideAreaList; recommendList below follows it too.
        RecyclerView hotList =
                rootView.findViewById(R.id.voice_fragment_voice_list_hot_rl);
        if (hotList == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // 热门查看更多
        RelativeLayout hotWatchMoreLayout =
                rootView.findViewById(R.id.voice_fragment_voice_list_hot_watch_more_rl);
        if (hotWatchMoreLayout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Both the _rl and _rl2 ids must exist; they are bound to separate fields and neither one
        // stands in for the other.
        RelativeLayout hotWatchMoreLayout2 =
                rootView.findViewById(R.id.voice_fragment_voice_list_hot_watch_more_rl2);
        if (hotWatchMoreLayout2 == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        RecyclerView recommendList =
                rootView.findViewById(R.id.voice_fragment_voice_list_recommend_rl);
        if (recommendList == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        TextView recommendText =
                rootView.findViewById(R.id.voice_fragment_voice_list_recommend_tv);
        if (recommendText == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // No narrowing beyond View, so this check fails only when the id is absent, never on the
        // widget's class.
        View redFloatView =
                rootView.findViewById(R.id.voice_fragment_voice_list_red_float_rl);
        if (redFloatView == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // This inner root is a child of the view passed in; it is unrelated to the cast performed
        // after all lookups.
        RelativeLayout contentRoot =
                rootView.findViewById(R.id.voice_fragment_voice_list_root);
        if (contentRoot == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        ImageView searchImage =
                rootView.findViewById(R.id.voice_fragment_voice_list_search);
        if (searchImage == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // 查看更多
        RelativeLayout tabWatchMoreLayout =
                rootView.findViewById(R.id.voice_fragment_voice_list_tab_watch_more_rl);
        if (tabWatchMoreLayout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        TabLayout tabLayout =
                rootView.findViewById(R.id.voice_fragment_voice_list_tl);
        if (tabLayout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        ViewPager viewPager =
                rootView.findViewById(R.id.voice_fragment_voice_list_vp);
        if (viewPager == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Declared as RedPackageView, so the layout element with this id must be that class or a
        // subclass.
        RedPackageView redPackageView = rootView.findViewById(R.id.voice_fragment_voice_red_package_view);
        if (redPackageView == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Stored in the swipeRefreshLayout field; it is looked up by id even though the root is
        // cast to the same type afterwards.
        UpDownSwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.voice_fragment_voice_srl);
        if (refreshLayout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Local names switch to underscore style for the three VIP views; they are passed to the
        // constructor by position as vipGuideLayout, vipVoiceFreeLayout and vipWxRealLayout.
        RelativeLayout vip_guide_layout = rootView.findViewById(R.id.voice_main_vip_guide);
        if (vip_guide_layout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        LinearLayout vip_voice_free_layout = rootView.findViewById(R.id.voice_main_vip_voice_free);
        if (vip_voice_free_layout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        RelativeLayout vip_wx_real_layout = rootView.findViewById(R.id.voice_main_vip_wx_real);
        if (vip_wx_real_layout == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Typed as the ToggleButton imported at the top rather than android.widget.ToggleButton,
        // so the layout must use that imported class for this id.
        ToggleButton floatWindowToggle = rootView.findViewById(R.id.voice_voice_list_tab_float_window_iv);
        if (floatWindowToggle == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // Last lookup; after it, every child id has been found and checked.
        TextView floatWindowText =
                rootView.findViewById(R.id.voice_voice_list_tab_float_window_tv);
        if (floatWindowText == null) {
            throw new NullPointerException(StringFogHelper.encode("")
                    .concat(StringFogHelper.encode("")));
        }

        // The cast comes only after every lookup has passed, so a root of the wrong type gives
        // ClassCastException here even though all children were found.
        UpDownSwipeRefreshLayout swipeRefreshLayout = (UpDownSwipeRefreshLayout) rootView;

        // Arguments are positional and must follow the constructor's parameter order. The cast
        // root goes into rootView, and refreshLayout, found by id, goes into the
        // swipeRefreshLayout field.
        return new VoiceListBinding(swipeRefreshLayout, appBarLayout, coordinatorLayout, temUnitText, withdrawText
                , topEarnWithdrawContainer, topEarnRoot, topEarnMoneyText, topEarnSignText, activeEntranceImage
                , adContainerImage, adContainer, adContainer2, banner, discoveryText
                , floatImage, floatLayout, guideAreaList, hot2TitleRoot, hot2WatchMoreLayout
                , hotList, hotWatchMoreLayout, hotWatchMoreLayout2, recommendList, recommendText
                , redFloatView, contentRoot, searchImage, tabWatchMoreLayout, tabLayout
                , viewPager,redPackageView, refreshLayout, vip_guide_layout, vip_voice_free_layout, vip_wx_real_layout
                , floatWindowToggle, floatWindowText);
    }
}
