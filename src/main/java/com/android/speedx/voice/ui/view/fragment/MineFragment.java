/*
 * Runs the "mine" tab: it picks one of two layouts from a remote VIP switch, binds its views with
 * ButterKnife, and fills them with user info, VIP styling, a game guide or native ad, and the
 * float-window and style toggles. Row clicks go to onClick, which reports an event and then either
 * hands the action to the MinePresenter or opens a dialog. The presenter calls back through the
 * VoiceMainContract.VoiceMainPresenter methods further down. isAdRequesting, lastRedDotTime and
 * vipFunctionAdapter are state shared between callbacks. initViews must run before initData or
 * loadData, because updateVipUi writes into the adapter it creates, and onDestroy removes timer
 * task 1010, which showGameGuide schedules.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.MineVipFunctionListAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.module.guide.install.InstallTimeHelper;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceMainContract;
import com.android.speedx.voice.ui.presenter.MinePresenter;
import com.android.speedx.voice.ui.view.activity.MainActivity;
import com.android.speedx.voice.ui.view.activity.VoiceRecordActivity;
import com.android.speedx.voice.ui.view.widget.ExchangeStyleLoadingAdDialog;
import com.android.speedx.voice.ui.view.widget.LuckyDrawPhoneSignView;
import com.android.speedx.voice.ui.view.widget.RecordWayDialog;
import com.obrozo.active.ui.ToggleButton;
import com.android.speedx.voice.ui.view.widget.UnlockDialog;
import com.android.speedx.voice.ui.view.widget.UserNameDialog;
import com.android.speedx.voice.ui.view.widget.VoiceSettingSuccessDialog;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.ForegroundTracker;
import com.android.speedx.voice.utils.IntentLauncher;
import com.android.speedx.voice.utils.StartupChecker;
import com.android.speedx.voice.utils.TimedItem;
import com.android.speedx.voice.utils.VipOrderUtils;
import com.android.speedx.voice.utils.VipUtils;
import com.android.speedx.voice.utils.AppLauncher;
import com.android.speedx.voice.ui.view.widget.ScoreGuideDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.floatwindow.AppExitManager;
import com.android.speedx.voice.utils.floatwindow.permission.FloatWindowPermission;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.config.AppContext;
import com.free.common.init.AppInitializer;
import com.free.common.ui.component.service.ProcessProtectService;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ImageLoader;
import com.free.common.utils.LogUtils;
import com.seltalia.coin.view.RedBubbleView;

import java.util.ArrayList;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.InterstitialAdLoader;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, VoiceMainContract.VoiceMainPresenter {


    @BindView(5956)
    LinearLayout llRecordWay;

    @BindView(5949)
    RelativeLayout rlMsgUser;

    @BindView(5940)
    RelativeLayout rlMsgAuthor;

    @BindView(5936)
    RelativeLayout rlMineVoice;

    @BindView(5925)
    RelativeLayout rlCollectionVoice;

    @BindView(5929)
    RelativeLayout rlDelayPlay;

    @BindView(5923)
    RelativeLayout rlCheckUpdate;

    @BindView(5934)
    LinearLayout llHelp;

    @BindView(5938)
    RelativeLayout mRlSetting;

    @BindView(5972)
    RelativeLayout rlVoiceChangeVolume;

    @BindView(5942)
    ImageView userIcon;

    @BindView(5947)
    TextView userName;

    @BindView(5945)
    TextView userId;

    @BindView(5951)
    TextView mTvUserUnlockChance;

    @BindView(5957)
    LinearLayout scoreLl;

    @BindView(5933)
    RelativeLayout gameLl;

    @BindView(5641)
    ImageView ivGameView;

    @BindView(5642)
    RelativeLayout adContainer;

    @BindView(5643)
    LuckyDrawPhoneSignView phoneSignView;
    @BindView(5645)
    TextView tvLuckyDrawSign;
    @BindView(5644)
    LinearLayout llLuckyDrawSignRoot;


    @BindView(5626)
    RedBubbleView redBubbleView;

    @BindView(5948)
    View mViewRedDot;

    /**
     * Returns the attached activity, or null while the fragment is detached.
     */
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The remote config is read each time the layout is requested. A closed VIP switch selects the
     * no-VIP layout, and an open one selects the youth layout. Both layouts feed the same bound
     * fields.
     */
    @Override
    protected int getLayoutId() {
        if (!ActiveRemoteConfig.CommonConfigHelper.isVipOpen(AppDataManager.getInstance().getRemoteConfig())) {
            return R.layout.voice_fragment_layout_mine_youth_no_vip;
        }
        return R.layout.voice_fragment_layout_mine_youth;
    }

    /**
     * Every listed view uses this fragment as its click listener, so all of them end in the single
     * onClick id chain. The float-window toggle is not listed here because initFloatWindowToggle
     * wires its own click and state listeners.
     */
    @Override
    protected void initListeners() {
        tvLuckyDrawSign.setOnClickListener(this);

        rlMsgUser.setOnClickListener(this);
        llVipFunctionRoot.setOnClickListener(this);
        rlMsgAuthor.setOnClickListener(this);
        rlMineVoice.setOnClickListener(this);
        rlCollectionVoice.setOnClickListener(this);
        rlDelayPlay.setOnClickListener(this);
        rlVoiceChangeVolume.setOnClickListener(this);
        iStyleEToggle.setOnClickListener(this);
        rlCheckUpdate.setOnClickListener(this);
        llHelp.setOnClickListener(this);
        mRlSetting.setOnClickListener(this);
        userIcon.setOnClickListener(this);
        userName.setOnClickListener(this);
        gameLl.setOnClickListener(this);
        scoreLl.setOnClickListener(this);
        llRecordWay.setOnClickListener(this);
        tvVipTrigger.setOnClickListener(this);

        tvFloatWindowHelp.setOnClickListener(this);
        llQQHelp.setOnClickListener(this);
        llWxHelp.setOnClickListener(this);

    }

    /**
     * @param isVisibleToUser 当前是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs the new visibility value and then calls openMoreSettings.
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + isVisibleToUser);
        openMoreSettings();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the shown case tries an interstitial. The red dot, unlock text, score row and float
        // toggle are refreshed both when the tab is hidden and when it is shown.
        super.onHiddenChanged(hidden);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + hidden);
        if (!hidden) {
            showInterstitialAd();
        }
        updateRedDot();
        updateUnlockChanceText();
        updateScoreVisibility();
        updateFloatWindowToggle();
        openMoreSettings();
    }

    /**
     * Skips the interstitial entirely when the tier-2 permission check passes. isAdRequesting is
     * set before the load starts and nothing in this class clears it, so one fragment instance
     * starts at most one interstitial load.
     */
    private void showInterstitialAd() {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }

        if (isAdRequesting) {
            return;
        }

        isAdRequesting = true;
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(getActivity(), StringFogHelper.encode(""));
        interstitialAdLoader.setListener(new InterstitialAdLoader.AdLoadListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(AdChainLink slotNode) {

            }

            @Override
            public void onSuccess(AdLoadNode slotNode) {
                // The ad is loaded and tracked only when a slot succeeds. Failure, start and
                // completion are ignored.
                slotNode.trackAndLoad();
            }

            @Override
            public void onComplete() {

            }
        });

        interstitialAdLoader.loadWithType(1);
    }

    /**
     * Guard flag for showInterstitialAd; see the note there.
     */
    private boolean isAdRequesting = false;

    /**
     * Compares the absolute gap between the first install time and now with 30 * 60 * 1000 =
     * 1,800,000 ms. Example: an install 20 minutes ago gives 1,200,000 and returns true. Because
     * of Math.abs, an install time later than the clock also counts when it lies within the
     * window.
     */
    private boolean isWithinThirtyMinutes() {
        long currentTime = System.currentTimeMillis();
        long installTime = InstallTimeHelper.Companion.getFirstInstallTime(AppContext.getInstance().getContext());
        long timeDiff = Math.abs(installTime - currentTime);
        long melProgram = 30 * 60 * 1000;

        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + ""
                + StringFogHelper.encode("") + timeDiff);

        return timeDiff <= melProgram;
    }


    @BindView(5931)
    ToggleButton ivFloatWindowToggle;
    @BindView(5930)
    TextView tvFloatWindowHelp;
    @BindView(5952)
    LinearLayout llQQHelp;
    @BindView(5953)
    TextView tvQQHelp;
    @BindView(5966)
    LinearLayout llWxHelp;
    @BindView(5967)
    TextView tvWxHelp;
    @BindView(5927)
    LinearLayout llWXContact;
    @BindView(5960)
    ToggleButton iStyleEToggle;

    @BindView(5926)
    LinearLayout llQQContact;

    /**
     * The toggle shows "on" only when the presenter reports its content visible and overlay
     * permission is still granted. If either check fails, the floating window is hidden as well.
     * For example, revoking the overlay permission in system settings and returning turns the
     * toggle off and removes the float.
     */
    private void updateFloatWindowToggle() {

        boolean refreshing = ((MinePresenter)presenter).isContentVisible();
        boolean overlayAllowed = FloatWindowPermission.hasOverlayPermission(getApplicationContext());
        boolean isExpectedState = refreshing && overlayAllowed;

       ivFloatWindowToggle.setToggleState(isExpectedState);
        if (!refreshing || !overlayAllowed ) {
            AppExitManager.getInstance().hideFloat();
        }
    }

    /**
     * Only ever hides the score row. Once the stored flag reads as seen, the row stays GONE, since
     * nothing here sets it visible again.
     */
    private void updateScoreVisibility() {
        boolean backSetup = AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""));
        if(backSetup){
            scoreLl.setVisibility(View.GONE);
        }
    }
    /**
     * Puts the user's free unlock chance count, as a string, into the format string from
     * StringFogHelper. It assumes getUserInfo returns a non-null object.
     */
    private void updateUnlockChanceText() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
                mTvUserUnlockChance.setText(
                String.format(
                        StringFogHelper.encode(""),
                        String.valueOf(userInfo.getFreeUnLockChance())
                )
        );
    }

    @BindView(5961)
    TextView mTvStyleNameDesc;

    @BindView(5970)
    LinearLayout llVipFunctionRoot;
    @BindView(5968)
    TextView tvVipFunctionCount;
    @BindView(5943)
    ImageView ivVipIconDecoration;
    @BindView(5944)
    RelativeLayout rlVipIconShape;
    @BindView(5969)
    RecyclerView rlVipFunctionList;
    @BindView(5963)
    TextView tvVipState;
    @BindView(5965)
    TextView tvVipTrigger;
    @BindView(5964)
    TextView tvVipExpireTime;

    @BindView(5973)
    RelativeLayout rlUserInfo;


    /**
     * Starts with an empty list in initViews. updateVipUi then replaces its data with a different
     * presenter list for each VIP level.
     */
    private MineVipFunctionListAdapter vipFunctionAdapter;
    /**
     * Set at construction to the first launch time, so updateRedDot keeps the dot hidden until
     * onIdLoaded supplies a different value.
     */
    private long lastRedDotTime = AppStatsHolder.AppLaunchStore.getFirstLaunchTime();

    /**
     * The VIP feature list scrolls horizontally. The adapter is created here, before initData or
     * loadData call updateVipUi, which uses it.
     */
    @Override
    protected void initViews() {
        super.initViews();

        vipFunctionAdapter = new MineVipFunctionListAdapter(new ArrayList<>());

        rlVipFunctionList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rlVipFunctionList.setAdapter(vipFunctionAdapter);
    }

    /**
     * Sets up both toggles before the user fields. The VIP card, lucky-draw row and ad slot come
     * after the presenter's showSplash and dismissTipDialog calls. The game entry is always hidden
     * at the end, whatever the config says.
     */
    @Override
    protected void initData() {
        setTrackEnabled(true);

        initFloatWindowToggle();
        initStyleToggle();
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + userInfo);
        // Sets the id text with the same prefix that refreshUserInfo uses, so the value does not
        // change on the first resume.
        userId.setText(StringFogHelper.encode("")+userInfo.getUserId());
        ((MinePresenter)presenter).showSplash();

        updateUnlockChanceText();
        updateScoreVisibility();
        ((MinePresenter)presenter).dismissTipDialog();

        updateVipUi();
        updateLuckyDrawSign();
        showNativeAd();

        gameLl.setVisibility(View.GONE);
    }

    /**
     * The game guide has priority over the ad container. When showGameGuide claims it, or when the
     * tier-2 check passes, no native ad is requested.
     */
    private void showNativeAd() {
        if (showGameGuide()){
            return;
        }

        if (AppStatsHolder.PermissionChecker.isTier2Allowed()){
            return;
        }
        NativeAdLoader loader = new NativeAdLoader(AppContext.getInstance().getApplication(), StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample
        );

        loader.setListener(new NativeAdLoader.Listener() {

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdLoaded(ViewAdNode readyAd) {
                // The view may already be gone when the ad arrives, so rendering is skipped if the
                // container is null.
                if (adContainer != null) {
                    readyAd.renderInto(adContainer);
                    adContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdError(AdChainLink error) {

            }
        });

        // The native ad fills its container in both directions. Nothing handles load errors, so
        // the container simply stays in its previous visibility state.
        loader.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loader.loadAd(1);

    }


    /**
     * Returns true only when the remote switch is open and all three URLs are non-empty. Otherwise
     * it returns false and the caller falls through to the native ad. Clicking the image launches
     * guideUrl through IntentLauncher.
     */
    private boolean showGameGuide() {
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        if (!ActiveRemoteConfig.GameGuideHelper.open(remoteConfig)){
            return false;
        }

        String firstImageUrl = ActiveRemoteConfig.GameGuideHelper.getFirstImageUrl(remoteConfig);
        String secondImageUrl = ActiveRemoteConfig.GameGuideHelper.getSecondImageUrl(remoteConfig);
        String guideUrl = ActiveRemoteConfig.GameGuideHelper.getGuideUrl(remoteConfig);
        if (TextUtils.isEmpty(firstImageUrl)
        || TextUtils.isEmpty(secondImageUrl)
        || TextUtils.isEmpty(guideUrl)){
            return false;
        }

        adContainer.setVisibility(View.VISIBLE);
        ivGameView.setVisibility(View.VISIBLE);
        ivGameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.launchApp(getActivity(), guideUrl, StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            }
        });

        // The first image is shown at once, before the timer's first tick.
        ImageLoader.load5(getActivity(), firstImageUrl, ivGameView);

        // Alternates the two guide images every 5 seconds.
        DelayedTaskScheduler.getInstance().addTask(new TimedItem(1010, Long.MAX_VALUE, 5000) {
            // Tick counter. The first tick makes it 1, which is odd, so the second image shows.
            // The next tick makes it 2, which switches back to the first image, and so on.
            int i  = 0;
            @Override
            public void onTick() {
            }

            @Override
            public void onTickAt(long time) {
                i++;
                // Stops loading images into a view whose host activity is already finishing. The
                // task stays registered until onDestroy removes id 1010.
                if (getActivity().isFinishing())
                    return;

                if (i % 2 == 0) {
                    ImageLoader.load5(getActivity(), firstImageUrl, ivGameView);
                } else{
                    ImageLoader.load5(getActivity(), secondImageUrl, ivGameView);
                }
            }
        });

        return true;
    }

    /**
     * The sign-in row is shown only when the remote lucky-draw switch is open and the presenter
     * reports a logged-in user. Every other case hides it.
     */
    private void updateLuckyDrawSign() {
        boolean isOpen = ActiveRemoteConfig.LuckyDrawCatHelper.open(AppDataManager.getInstance().getRemoteConfig());
        if (!isOpen){
            llLuckyDrawSignRoot.setVisibility(View.GONE);
            return;
        }
        boolean isLoggedIn = ((MinePresenter)presenter).isLoggedIn();
        llLuckyDrawSignRoot.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * The feature count text is set for every level. A level other than 0, 1 or 10 leaves the rest
     * of the card untouched.
     */
    private void updateVipUi() {
        int vipLevel = VipUtils.getVipType2();
        tvVipFunctionCount.setText(String.format(getString(R.string.voice_vip_function_count), VipUtils.getVipFunctionCount()));
        // 0: no VIP, 1: common VIP, 10: super VIP
        if (vipLevel == 0) {
            llQQContact.setVisibility(View.GONE);
            llWXContact.setVisibility(View.GONE);
            // Without VIP, the full item list is shown. Common VIP uses getItems, and super VIP
            // uses getSelectedItems.
            vipFunctionAdapter.setNewData(((MinePresenter)presenter).getAllItems());
            ivVipIconDecoration.setVisibility(View.GONE);
            rlVipIconShape.setVisibility(View.GONE);
            rlUserInfo.setBackgroundResource(R.drawable.voice_shape_mine_top_user_vip_no_level);
            tvVipFunctionCount.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            userName.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipState.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipState.setText(StringFogHelper.encode(""));

            // The unlock-chance line is shown for the no-VIP case and hidden for super VIP further
            // down.
            mTvUserUnlockChance.setVisibility(View.VISIBLE);
            mTvUserUnlockChance.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            userId.setTextColor(Color.parseColor(StringFogHelper.encode("")));

            tvVipTrigger.setText(StringFogHelper.encode(""));
            tvVipTrigger.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipTrigger.setBackgroundResource(R.drawable.voice_shape_main_no_vip_open_btn_bg);
            tvVipExpireTime.setVisibility(View.GONE);
        } else if (vipLevel == 1) {
            llQQContact.setVisibility(View.VISIBLE);
            llWXContact.setVisibility(View.VISIBLE);
            vipFunctionAdapter.setNewData(((MinePresenter) presenter).getItems());
            rlUserInfo.setBackgroundResource(R.drawable.voice_vip_card_bg_common_mine);
            tvVipFunctionCount.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            mTvUserUnlockChance.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            ivVipIconDecoration.setVisibility(View.VISIBLE);
            rlVipIconShape.setVisibility(View.VISIBLE);
            ivVipIconDecoration.setImageResource(R.drawable.voice_common_vip_user_icon_decoration);
            rlVipIconShape.setBackgroundResource(R.drawable.voice_common_vip_user_icon_decoration_shape);
            userName.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipState.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipState.setText(StringFogHelper.encode(""));
            userId.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipTrigger.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipTrigger.setBackgroundResource(R.drawable.voice_shape_main_common_vip_open_btn_bg);
            long vipExpireTime = VipUtils.getVipWarningTime();
            // A warning time of -1 takes a separate text path without a formatted date. Any other
            // value is passed to VipOrderUtils.formatDate.
            if (vipExpireTime == -1L) {
                tvVipTrigger.setText(StringFogHelper.encode(""));
                tvVipExpireTime.setText(String.format(getString(R.string.voice_super_vip_expire_time_tip), StringFogHelper.encode("")));
            } else {

                tvVipTrigger.setText(StringFogHelper.encode(""));
                tvVipExpireTime.setText(String.format(getString(R.string.voice_super_vip_expire_time_tip), VipOrderUtils.formatDate(vipExpireTime)));
            }
            tvVipExpireTime.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipExpireTime.setVisibility(View.VISIBLE);

        } else if (vipLevel == 10) {
            llQQContact.setVisibility(View.VISIBLE);
            llWXContact.setVisibility(View.VISIBLE);
            vipFunctionAdapter.setNewData(((MinePresenter) presenter).getSelectedItems());
            rlUserInfo.setBackgroundResource(R.drawable.voice_vip_card_bg_super_mine);
            tvVipFunctionCount.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            mTvUserUnlockChance.setVisibility(View.GONE);
            mTvUserUnlockChance.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            ivVipIconDecoration.setVisibility(View.VISIBLE);
            rlVipIconShape.setVisibility(View.VISIBLE);
            ivVipIconDecoration.setImageResource(R.drawable.voice_vip_user_icon_super_decoration);
            rlVipIconShape.setBackgroundResource(R.drawable.voice_vip_user_icon_super_decoration_shape);
            userName.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipTrigger.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipTrigger.setBackgroundResource(R.drawable.voice_shape_main_no_vip_open_btn_bg);
            tvVipState.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipState.setText(StringFogHelper.encode(""));
            userId.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            // Same -1 rule as the common VIP branch, applied to the super VIP expiry text.
            long vipExpireTime = VipUtils.getVipWarningTime();
            tvVipExpireTime.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipExpireTime.setVisibility(View.VISIBLE);
            if (vipExpireTime == -1L) {
                tvVipTrigger.setText(StringFogHelper.encode(""));
                tvVipExpireTime.setText(String.format(getString(R.string.voice_common_vip_expire_time_tip), StringFogHelper.encode("")));
            } else {
                tvVipTrigger.setText(StringFogHelper.encode(""));
                tvVipExpireTime.setText(String.format(getString(R.string.voice_common_vip_expire_time_tip), VipOrderUtils.formatDate(vipExpireTime)));
            }
        }
    }

    /**
     * A stored value of 1 means "on". Any other value, including 2, which onStyleToggled writes
     * for off, shows "off". The state listener is attached after the saved state is restored, so
     * restoring it cannot call onStyleToggled.
     */
    private void initStyleToggle() {
        int a = AppStatsHolder.SettingStore.IntSettings.getFirst();
        iStyleEToggle.setToggleState(a == 1);
        mTvStyleNameDesc.setText(a ==1?StringFogHelper.encode(""):StringFogHelper.encode(""));


        iStyleEToggle.setOnStateChangedListener((v) -> onStyleToggled(v));
    }

    /**
     * Reports the change, updates the description and starts the restart dialog before the new
     * value (1 or 2) is saved. It returns true in every case, unlike onFloatWindowToggled, which
     * returns false on its refusal paths.
     */
    private boolean onStyleToggled(boolean targetState) {
        EventReporter.reportEventWithParam(StringFogHelper.encode(""),StringFogHelper.encode(""),StringFogHelper.encode(""), String.valueOf(targetState));
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + targetState);
        mTvStyleNameDesc.setText(targetState ? StringFogHelper.encode("") : StringFogHelper.encode(""));
        showRestartDialog();
        AppStatsHolder.SettingStore.IntSettings.setFirst(targetState ? 1 : 2);

        return true;
    }

    /**
     * Assumes the host is a MainActivity; the cast throws otherwise. The dialog counts down from 7
     * while the restart is posted for 8000 ms, one second after the countdown would reach zero.
     */
    private void showRestartDialog() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            ExchangeStyleLoadingAdDialog dialog = ExchangeStyleLoadingAdDialog.create(mainActivity);
            dialog.setCountdown(7);
            dialog.show();
            AppInitializer.getInstance().getMainHandler().postDelayed(() -> restartApp(mainActivity), 8000L);
        }
    }

    /**
     * Static, so the delayed runnable keeps the activity but not this fragment. It shows the mine
     * fragment again and asks the loading dialog manager to dismiss after its delay.
     */
    private static void restartApp(MainActivity mainActivity) {
        mainActivity.showMineFragment();
        LoadingDialogManager.getInstance().dismissDelayed();
    }

    /**
     * Uses the same two checks as updateFloatWindowToggle. When both hold, ProcessProtectService
     * is started here too, so the protection service runs from the first view of the tab.
     */
    private void initFloatWindowToggle() {

        boolean isFloatStringVisible = ((MinePresenter)presenter).isContentVisible();
        boolean hasOverlayPermission = FloatWindowPermission.hasOverlayPermission(getApplicationContext());
        ivFloatWindowToggle.setToggleState(isFloatStringVisible && hasOverlayPermission);
        // Every click goes to the static tracker, separately from the state listener that performs
        // the change.
        ivFloatWindowToggle.setClickListener(MineFragment::trackFloatWindowToggle);

        if (isFloatStringVisible && hasOverlayPermission ) {
            ProcessProtectService.start(getActivity(), "");
        }

        LogUtils.logDebugTagged(StringFogHelper.encode(""),StringFogHelper.encode("") + isFloatStringVisible );
        ivFloatWindowToggle.setOnStateChangedListener((v) -> onFloatWindowToggled(v));
    }

    private static void trackFloatWindowToggle(boolean toggleStatus) {
        // The reported value is fixed and does not depend on the toggle state.
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""),
                String.valueOf(false));
    }

    /**
     * Returning false refuses the change. That happens when enabling without overlay permission,
     * where the system settings open, and when checkAllAllowed fails, where UnlockDialog is shown
     * instead. Only after both checks pass is any state changed.
     */
    private boolean onFloatWindowToggled(boolean targetState) {
        boolean hasOverlayPermission = FloatWindowPermission.hasOverlayPermission(getApplicationContext());
        LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + targetState + StringFogHelper.encode("") + hasOverlayPermission);
        if (targetState && !hasOverlayPermission) {
            // 请求全局浮窗权限
            FloatWindowPermission.openOverlaySettings(getActivity());
            return false;
        }

            boolean allAllowed = AppStatsHolder.PermissionChecker.checkAllAllowed();
            if (!allAllowed){
                // Confirming asks the presenter for its tip dialog. Cancelling only reports an
                // event. Either way the toggle keeps its old state, because false is returned.
                UnlockDialog.showUnlockDialog(getActivity(), getString(R.string.voice_vip_open_float_time_tips), getString(R.string.voice_vip_open_float_open_tips),new UnlockDialog.UnlockListener() {
                    @Override
                    public void onConfirm() {
                        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                        ((MinePresenter)presenter).showTipDialog();

                    }

                    @Override
                    public void onCancel() {
                        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                    }
                });
                return false;
            }

        // The float is always hidden first, so enabling it does not leave an earlier instance on
        // screen. A flag is then marked seen, and the startup permission check runs, before the
        // branch below.
        AppExitManager.getInstance().hideFloat();
        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));
        StartupChecker.checkPermissions(getActivity());

        // Enabling shows the float, lifts suppression in ForegroundTracker and starts the
        // protection service. Disabling stops the service, hides the float and suppresses it, so
        // the steps mirror each other.
        if (targetState) {
             AppExitManager.getInstance().showFloat(getActivity());
            ForegroundTracker.getInstance().setFloatSuppressed(false);
            ProcessProtectService.start(getActivity(), "");

        } else {
            ProcessProtectService.sendStop(getActivity());
            AppExitManager.getInstance().hideFloat();
            ForegroundTracker.getInstance().setFloatSuppressed(true);
        }
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(true));
        ((MinePresenter)presenter).setRefreshing(targetState);
        return true;
    }

    /**
     * Factory used by createPresenter. Every presenter cast in this class depends on it returning
     * a MinePresenter.
     */
    protected MinePresenter newPresenter() {
        return new MinePresenter(this);
    }

    /**
     * User info, the red dot and the score row are refreshed on each resume. The red bubble
     * refreshes every time, and is hidden only when the net-earn switch is closed. Nothing here
     * makes it visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        updateRedDot();
        updateScoreVisibility();
        if (null != redBubbleView) {
            redBubbleView.refresh();
            if (!ActiveRemoteConfig.CommonConfigHelper.isOpenNetEarn(AppDataManager.getInstance().getRemoteConfig())) {
                redBubbleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns early for a missing or finishing activity, because Glide.with refuses loads for a
     * destroyed activity. The avatar URL is the StringFogHelper prefix plus the head URL. It is
     * cropped to a circle, and the launcher icon is used as both placeholder and error image.
     */
    private void refreshUserInfo() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        String iconPath = userInfo.getHeadUrl();
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.voice_ic_launcher)
                .circleCrop()
                .error(R.drawable.voice_ic_launcher);
        Glide.with(activity)
                .load(StringFogHelper.encode("")+iconPath)
                .apply(options)
                .into(userIcon);
        userName.setText(AppDataManager.getInstance().getUserInfo().getUserName());
        String text = StringFogHelper.encode("") + userInfo.getUserId();
        userId.setText(text);
    }

    /**
     * Uses an if-else chain on resource ids. A view whose id matches no branch is ignored. Most
     * branches report an event label and then delegate one action to the presenter.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.voice_mime_tab_msg_user_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).showBanner();
        } else if (id == R.id.voice_mime_tab_msg_author_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).onRefresh();

        } else if (id == R.id.voice_mime_tab_mine_voice_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).hideRetry();

        } else if (id == R.id.voice_mime_tab_collection_voice_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).hideBanner();

        } else if (id == R.id.voice_mime_voice_change_volume_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).showFab();

        } else if (id == R.id.voice_mime_tab_record_voice_way_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).clearView();

        } else if (id == R.id.voice_mime_tab_delay_play_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).clearContent();

        } else if (id == R.id.voice_mime_tab_check_update_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).showEmptyState();

        } else if (id == R.id.voice_mime_tab_help_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).hideSplash();

        } else if (id == R.id.voice_mime_tab_more_setting_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).showNetworkError();
        } else if (id == R.id.voice_mime_tab_msg_user_name) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            editUserName();
        }else if (id == R.id.voice_mime_tab_msg_user_icon) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            ((MinePresenter)presenter).showRetry();
        } else if (id == R.id.voice_mime_tab_game_ll) {
            // The game entry has no click action.
        } else if (id == R.id.voice_mime_tab_score_ll) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            // The dismiss listener re-evaluates the score row once the guide closes, so a flag set
            // during the dialog hides the row without waiting for the next resume.
            ScoreGuideDialog.showScoreGuide(getActivity()).setOnDismissListener(this::onScoreDialogDismissed);
        } else if (id == R.id.voice_mime_tab_record_way_ll) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            RecordWayDialog.show(getActivity());
        } else if (id == R.id.voice_mime_tab_vip_trigger_tv) {
              ((MinePresenter)presenter).scrollToTop();
        } else if (id == R.id.voice_mime_vip_function_list_root_ll) {
            ((MinePresenter)presenter).scrollToTop();
        } else if (id == R.id.voice_mime_tab_float_window_help_tv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            // Opens the same overlay settings screen that the float toggle opens when permission
            // is missing.
            FloatWindowPermission.openOverlaySettings(getActivity());

        } else if (id == R.id.voice_mime_tab_qq_help_ll) {
           // This row and the llWxHelp row below call different AppLauncher methods and report
           // their events after launching.
           AppLauncher.launchApp();
           EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        } else if (id == R.id.voice_mime_tab_wx_help_ll) {
            AppLauncher.launchDefaultApp();
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
        } else if (id == R.id.voice_fragment_mine_lucky_draw_sign_tv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
            // Signing is handled by the bound LuckyDrawPhoneSignView itself. This fragment only
            // reports the click.
            phoneSignView.doSign();
            
        }
    }

    /**
     * Logs the stored flag and reapplies updateScoreVisibility, which can only hide the row.
     */
    private void onScoreDialogDismissed(DialogInterface dialog) {
        boolean ros = AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""));
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + ros);
        updateScoreVisibility();
    }


    /**
     * Called back by UserNameDialog with the new name. Only the text view changes here.
     */
    private void setUserName(String userName) {
        this.userName.setText(userName);
    }

    private void editUserName() {
        UserNameDialog.open(getActivity(), this::setUserName);
    }

    /**
     * Only tab index 1 opens the dialog. Other indices do nothing.
     */
    @Override
    public void onTabChanged(int tab) {
        if (tab == 1) {
            showRecordWayDialog();
        }
    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or undecodable file, which is logged and
     * leaves the current avatar as it is. Glide is tied to this fragment here, and the circle crop
     * matches the style used in refreshUserInfo.
     */
    @Override
    public void onQueryChanged(String filePath) {
        Bitmap iconBitmap = BitmapFactory.decodeFile(filePath);
        if (iconBitmap == null) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
            return;
        }
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")+filePath);
        Glide.with(this)
                .load(iconBitmap)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userIcon);
    }

    /**
     * Stores the value and re-checks the dot at once. Example: a first launch time of 1000 and a
     * new value of 2000 make the dot visible, while 1000 hides it.
     */
    @Override
    public void onIdLoaded(long selectType) {

        lastRedDotTime = selectType;
        updateRedDot();
    }

    /**
     * Hides the dot without changing lastRedDotTime, so a later updateRedDot, such as the one in
     * onResume, can show it again.
     */
    @Override
    public void init() {
        mViewRedDot.setVisibility(View.GONE);
    }


    /**
     * Marks the float as enabled in stored state, sets the toggle to "on" and resets all
     * permission flags. It does not go through onFloatWindowToggled.
     */
    @Override
    public void onKeywordSubmitted(String keyword) {
        AppStatsHolder.FloatWindowState.setFloatEnabled(true);
        ivFloatWindowToggle.setToggleState(true);
        AppStatsHolder.PermissionChecker.resetAllPermissions();
    }

    /**
     * Removing task 1010 stops the guide-image timer from loading into a destroyed fragment's
     * view. The bubble view is released only if it was bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DelayedTaskScheduler.getInstance().removeTask(1010);
        if (redBubbleView != null) redBubbleView.release();
    }

    /**
     * Re-applies the VIP card and user info, for example after the presenter has reloaded the
     * data.
     */
    @Override
    public void loadData() {
       updateVipUi();
       refreshUserInfo();
    }

    /**
     * The dot is visible whenever lastRedDotTime differs from the stored first launch time, and
     * hidden when they are equal.
     */
    private void updateRedDot() {
        if (AppStatsHolder.AppLaunchStore.getFirstLaunchTime() == lastRedDotTime) {
            mViewRedDot.setVisibility(View.GONE);
        } else {
            mViewRedDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the dialog. Confirming launches VoiceRecordActivity from the application context, and
     * cancelling does nothing.
     */
    private void showRecordWayDialog() {
        VoiceSettingSuccessDialog.showDialog(getActivity(), new VoiceSettingSuccessDialog.SettingResultListener() {
            @Override
            public void onConfirm(boolean updateSplashInfo) {
                VoiceRecordActivity.launch(getApplicationContext(), StringFogHelper.encode(""));
            }

            @Override
            public void onCancel(boolean settings) {

            }
        });
    }

    /**
     * Lets the host activity pass results on to the presenter. A null presenter means the result
     * is dropped.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (presenter != null) {
            ((MinePresenter) presenter).onActivityResult(requestCode, resultCode, data);
        }
    }


    private void openMoreSettings() {
        // Intentionally left empty.
    }
}
