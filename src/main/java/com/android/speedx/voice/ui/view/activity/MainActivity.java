/*
 * Runs the main screen: a bottom tab bar whose taps go through onClick to selectTab, which either
 * starts a separate activity (indices 2, 3 and 4) or swaps an in-place fragment (1 and 5) through
 * switchTab. During setup it shows the first tab, starts a remote-state poll that repeats every 30
 * seconds until the dispatcher reports completion, checks permissions, and may then offer a coin
 * reward or preload an interstitial ad. Several once-per-day choices are stored as SpUtils
 * booleans whose keys include the current date. The static flags sIsAlive and sReadyForInteraction
 * expose this activity's lifecycle to other classes.
 */
package com.android.speedx.voice.ui.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceListAdapter;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.feature.popup.UserRegressModule;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractFour;
import com.android.speedx.voice.ui.presenter.ChatPresenter;
import com.android.speedx.voice.ui.view.fragment.MineFragment;
import com.android.speedx.voice.ui.view.widget.DragFloatActionButton;
import com.android.speedx.voice.ui.view.widget.DragFloatActionMenuButton;
import com.android.speedx.voice.utils.ActivityPermissionHelper;
import com.android.speedx.voice.utils.AliPayRedPacketHelper;
import com.android.speedx.voice.utils.AnalyticsInitializer;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.BaseNamedTask;
import com.android.speedx.voice.utils.CoinRewardHelper;
import com.android.speedx.voice.utils.FragmentProvider;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.NetEarnUtils;
import com.android.speedx.voice.utils.StartupChecker;
import com.blankj.utilcode.util.ToastUtils;
import com.free.common.config.AppContext;
import com.free.common.callback.ResultCallback;
import com.free.common.dispatch.CallbackDispatcher;
import com.free.common.init.AppInitializer;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PermissionUtils;
import com.free.common.utils.SpUtils;
import com.free.common.utils.ViewUtils;
import com.taldera.earn.main.EarnSdk;
import com.taldera.earn.main.bean.GoldParameterHelper;
import com.taldera.earn.main.bean.TaskResult;
import com.taldera.earn.main.callback.TaskListener;
import com.taldera.earn.main.util.DateUtils;
import com.seltalia.coin.view.CoinDialog;
import com.tendcloud.tenddata.TCAgent;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.InterstitialAdLoader;

/**
 * Acts as the click listener for every tab container and for the guide image, as registered in
 * initListeners.
 */
public class MainActivity extends BaseActivity
        implements View.OnClickListener, BlankContractFour.BlankFourPresenter {

    /**
     * Delay after initViews before sReadyForInteraction becomes true.
     */
    private static final int DELAY_SHORT_MS = 2000;
    /**
     * Index 4 starts the lucky-draw activity instead of showing a fragment; switchTab also checks
     * it when choosing the pressed text colour.
     */
    private static final int TAB_LUCKY = 4;
    /**
     * Passed to ActivityPermissionHelper.hasPermission and matched in onActivityResult, where a
     * returning result leads to either a reward or an ad load.
     */
    private static final int REQUEST_CODE_PERMISSION = 124;
    /**
     * Passed to PermissionUtils.requestPermissionsIfNeeded in checkSplashOnRestart; a matching
     * onRequestPermissionsResult re-runs checkStartupPermissions.
     */
    private static final int REQUEST_CODE_SPLASH_PERMISSION = 123;

    /**
     * True from initViews until onDestroy; being static, it is one value shared by every instance.
     */
    public static boolean sIsAlive = false;
    /**
     * Set true 2000 ms after initViews; nothing in this class sets it back to false.
     */
    public static boolean sReadyForInteraction = false;

    @BindView(R.id.voice_activity_main_fragment_voice_list_ll)  LinearLayout     mainLlVoiceList;
    @BindView(R.id.voice_activity_main_fragment_voice_list_iv)   ImageView        mainIvVoiceList;
    @BindView(R.id.voice_activity_main_fragment_voice_list_tv)   TextView         mainTvVoiceList;
    @BindView(R.id.voice_activity_main_fragment_voice_record_ll) LinearLayout     mainLlVoiceRecord;
    @BindView(R.id.voice_activity_main_fragment_voice_record_iv)                              ImageView        ivRecord;
    @BindView(R.id.voice_activity_main_fragment_mine_ll)         LinearLayout     mainLlMine;
    @BindView(R.id.voice_activity_main_fragment_mine_iv)         ImageView        mainIvMine;
    @BindView(R.id.voice_activity_main_fragment_mine_tv)         TextView         mainTvMine;
    @BindView(R.id.voice_activity_main_fragment_drift_ll)        LinearLayout     mainLlDrift;
    @BindView(R.id.voice_activity_main_fragment_drift_iv)        ImageView        mainIvDrift;
    @BindView(R.id.voice_activity_main_fragment_voice_drift_tv)        TextView         mainTvDrift;
    @BindView(R.id.voice_activity_main_fragment_drift_red_dot_view)                  View             driftRedDotView;
    @BindView(R.id.voice_activity_main_fragment_lucky_ll)        LinearLayout     mainLucky;
    @BindView(R.id.voice_activity_main_fragment_lucky_iv)                       ImageView        mainLuckyIv;
    @BindView(R.id.voice_activity_main_fragment_lucky_tv)                       TextView         mainLuckyTv;
    /**
     * selectTab and refreshFloatButtons choose which of these two is visible: the icon button if
     * the remote config gives a non-empty icon URL and floatIconOpen, otherwise the menu if
     * floatMenuOpen.
     */
    @BindView(R.id.voice_activity_main_drag_float_btn)             DragFloatActionButton mRlFloatBtn;
    @BindView(R.id.voice_activity_main_drag_float_menu)                 DragFloatActionMenuButton mRlFloatMenu;
    @BindView(R.id.voice_activity_main_guide_bg)                 ImageView        mRlGuideBg;
    /**
     * Covers the content at startup and is hidden 200 ms into initData.
     */
    @BindView(R.id.voice_activity_main_delay_show_content)                  FrameLayout      mDelayShowContent;

    /**
     * Normal (unselected) icon of the currently highlighted tab, restored when another tab is
     * picked; 0 means no tab has been highlighted yet.
     */
    private int          lastTabIconRes;
    /**
     * Updated only for the fragment tabs 1 and 5; tabs that start activities leave it unchanged.
     */
    private int          currentTabIndex         = 1;
    private long         lastShownTime           = 0L;
    /**
     * Set by pollRemoteState's onComplete; the heartbeat handler checks it before each poll.
     */
    private boolean      isPollingStopped        = false;
    /**
     * Blocks a second interstitial load while one is pending; cleared by the loader's onStart or
     * onSuccess callbacks.
     */
    private boolean      isInterstitialLoading   = false;

    /**
     * Icon and label of the highlighted tab, reset to their normal look on the next switchTab.
     */
    private ImageView     lastTabIcon;
    private TextView      lastTabText;
    /**
     * onClick ignores taps on the view stored here.
     */
    private View          currentTabView;
    /**
     * Kept so onDestroy can unregister it.
     */
    private BroadcastReceiver unlockReceiver;
    /**
     * Fragment that is shown now; the next switchTab hides it and ends its analytics page.
     */
    private BaseFragment  currentFragment;

    // Polls the remote state every 30 s until the dispatcher reports completion.
    private Handler heartbeatHandler = new Handler() {
        // Built with the no-argument Handler constructor, so messages run on the looper of the
        // thread that created the activity. Each message, whatever its what value, polls once and
        // then queues the next one, so the first message from initData at 30 s gives polls at 30
        // s, 60 s, 90 s and so on.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isPollingStopped) {
                pollRemoteState();
                heartbeatHandler.sendEmptyMessageDelayed(1, 30_000L);
            } else {
                // Clears any message still queued once polling has stopped.
                heartbeatHandler.removeCallbacksAndMessages(null);
            }
        }
    };

    private int tabRequestCount = 0;

    /**
     * Delegates to buildViewPresenter, which is protected and can be overridden to supply another
     * presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildViewPresenter();
    }

    /**
     * Puts the start index into an int extra that setupFragments and onNewIntent read. A context
     * that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is needed
     * there.
     */
    public static void launch(Context context, int startFragmentIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(StringFogHelper.encode(""), startFragmentIndex);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_main;
    }

    @Override
    protected void initViews() {
        // These settings change ToastUtils' shared default maker, so they affect toasts shown
        // anywhere in the app.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().setTextSize(16);
        // Counts once per creation of this activity, not once per process.
        AppStatsHolder.AppLaunchStore.incrementLaunchCount();
        hideLoading();
        InterstitialAdManager.getInstance().loadAd(StringFogHelper.encode(""));
        // Posted on a view so the flag is set on the main thread after DELAY_SHORT_MS (2000 ms).
        mainLlVoiceList.postDelayed(new Runnable() {
            @Override
            public void run() {
                sReadyForInteraction = true;
            }
        }, DELAY_SHORT_MS);
        // onDestroy makes the same call, so the provider is cleared at both ends of this
        // activity's life.
        FragmentProvider.getInstance().clearFragments();
        sIsAlive = true;
    }

    /**
     * True only when earning is available and the named launch-store flag is not yet seen;
     * checkStartupPermissions and onActivityResult mark that flag just before they schedule
     * requestRewardTask.
     */
    private boolean isCoinTaskAvailable() {
        boolean available = NetEarnUtils.isEarnAvailable();
        boolean shown     = AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""));
        return available && !shown;
    }

    /**
     * Marks today first, so tryAutoEarnReward's isRewardShownToday check is already true for the
     * rest of the current date.
     */
    private void requestRewardTask() {
        markRewardShownToday();
        CoinRewardHelper.showCoinReward(this, new CoinRewardHelper.RewardCallback() {
            @Override
            public void onComplete() {
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                loadInterstitialAd();
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                AliPayRedPacketHelper.INSTANCE.openAliPayRedPacket(true);
            }
        });
    }

    /**
     * The key is the current date plus a fixed suffix, so each new date gives a new key that reads
     * as the false default until markRewardShownToday writes it.
     */
    private boolean isRewardShownToday() {
        String today = DateUtils.currentDate() + StringFogHelper.encode("");
        return SpUtils.getBoolean(today, false);
    }

    private void markRewardShownToday() {
        String today = DateUtils.currentDate() + StringFogHelper.encode("");
        SpUtils.putBoolean(today, true);
    }

    /**
     * With net-earn on in the remote config, the activity finishes only when the exit reward
     * reports onTaskProgress; onTaskResult does nothing. Otherwise it finishes at once.
     * super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        if (ActiveRemoteConfig.CommonConfigHelper.isOpenNetEarn(
                AppDataManager.getInstance().getRemoteConfig())) {
            CoinRewardHelper.showExitReward(this, 1, new TaskListener() {
                @Override
                public void onTaskResult(TaskResult result) {}

                @Override
                public void onTaskProgress(int result, String taskCode) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mainLlVoiceList   .setOnClickListener(this);
        mainLlVoiceRecord .setOnClickListener(this);
        mainLlMine        .setOnClickListener(this);
        mainLlDrift       .setOnClickListener(this);
        mainLucky         .setOnClickListener(this);
        mRlGuideBg        .setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this,
                getResources().getColor(R.color.voice_color_app_base_style_bg));
        setupFragments();
        mDelayShowContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both view references are null-checked because this runnable runs 200 ms later.
                if (mDelayShowContent != null) {
                    mDelayShowContent.setVisibility(View.GONE);
                }
                if (!AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode("")) && mRlGuideBg != null) {
                    AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));
                }
            }
        }, 200L);
        // The direct call gives the first poll now; message 1 starts the repeating chain in
        // heartbeatHandler.
        pollRemoteState();
        heartbeatHandler.sendEmptyMessageDelayed(1, 30_000L);
        if (!ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
            checkStartupPermissions();
        }
        AnalyticsInitializer.init(
                AppContext.getInstance().getContext(),
                2,
                StringFogHelper.encode(""),
                AppInitializer.getInstance().getConfig().getChannel());
        registerCoinListeners();
        // Runs after registerCoinListeners, so the named tasks are already stored before any
        // reward flow starts.
        tryAutoEarnReward();
    }

    /**
     * Goes ahead only when the named flag is already seen, no reward was recorded for today and
     * earning is available. It records today before showing. Unlike onBackPressed, its listener
     * does nothing, so the activity stays open.
     */
    private void tryAutoEarnReward() {
        if (!AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""))
                || isRewardShownToday()
                || !NetEarnUtils.isEarnAvailable()) {
            return;
        }
        markRewardShownToday();
        CoinRewardHelper.showExitReward(this, 1, new TaskListener() {
            @Override
            public void onTaskResult(TaskResult result) {}

            @Override
            public void onTaskProgress(int result, String taskCode) {}
        });
    }

    /**
     * Stores two named tasks in DataCache that other code can run by name: one loads an
     * interstitial and the other shows the gold dialog. onDestroy clears two config names from the
     * same cache.
     */
    private void registerCoinListeners() {
        DataCache.getInstance().putConfig(new BaseNamedTask(
                StringFogHelper.encode("")) {
            @Override
            public void execute() {
                loadInterstitialAd();
            }
        });
        DataCache.getInstance().putConfig(new BaseNamedTask(
                StringFogHelper.encode("")) {
            @Override
            public void execute() {
                showGoldDialog();
            }
        });
    }

    /**
     * Registers a task-state callback with EarnSdk; when a result arrives, a CoinDialog shows its
     * money amount with a fixed 100 parameter, and cancelling the dialog does nothing.
     */
    private void showGoldDialog() {
        EarnSdk.setTaskStateCallback(StringFogHelper.encode(""), new TaskListener() {
            @Override
            public void onTaskResult(TaskResult result) {
                CoinDialog.show(MainActivity.this,
                        new GoldParameterHelper(result.getMoney(), StringFogHelper.encode(""), 100),
                        new CoinDialog.DialogCallback() {
                            @Override
                            public void cancelDialog() {}
                        });
            }

            @Override
            public void onTaskProgress(int result, String taskCode) {}
        });
    }

    /**
     * Returns without loading when isTier2Allowed reports true or a load is already pending. The
     * flag is set before the loader is built, so a second call made during setup is dropped.
     */
    private void loadInterstitialAd() {
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) return;
        if (isInterstitialLoading) return;
        isInterstitialLoading = true;
        InterstitialAdLoader loader = new InterstitialAdLoader(
                getHostActivity(), StringFogHelper.encode(""));
        loader.setListener(new InterstitialAdLoader.AdLoadListener() {
            @Override
            public void onStart() {
                isInterstitialLoading = false;
            }

            @Override
            public void onFailure(AdChainLink adLink) {}

            @Override
            public void onSuccess(AdLoadNode errorNode) {
                isInterstitialLoading = false;
                // The node passed to onSuccess handles the rest of the ad flow through
                // trackAndLoad.
                errorNode.trackAndLoad();
            }

            @Override
            public void onComplete() {}
        });
        loader.loadWithType(1);
    }

    /**
     * hasPerm is true if SplashActivity's extra permissions are granted or today's date-keyed flag
     * is set. With neither, an ad is loaded. If hasPerm holds but the helper reports no permission
     * for code 124, a reward is scheduled for 1 s later when a coin task is available, otherwise
     * an ad is loaded. If both hold, the unlock receiver is registered.
     */
    private void checkStartupPermissions() {
        boolean dateBasedReadFile = SpUtils.getBoolean(
                StringFogHelper.encode("") + DateUtils.currentDate(), false);
        boolean hasPerm = PermissionUtils.hasPermissions(
                this, SplashActivity.extraPermissions) || dateBasedReadFile;

        if (!hasPerm) {
            loadInterstitialAd();
        } else if (!ActivityPermissionHelper.hasPermission(this, REQUEST_CODE_PERMISSION)) {
            if (isCoinTaskAvailable()) {
                AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));
                mainTvVoiceList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestRewardTask();
                    }
                }, 1000L);
            } else {
                loadInterstitialAd();
            }
        } else {
            registerUnlockReceiver();
        }
    }

    /**
     * Any exception during registration is caught and its message is logged, so the rest of setup
     * continues.
     */
    private void registerUnlockReceiver() {
        try {
            LogUtils.logDebugPlain(StringFogHelper.encode(""));
            unlockReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The receiver unregisters itself on its first broadcast, so each registration
                    // handles at most one event.
                    unregisterReceiver(this);
                    LogUtils.logDebugPlain(StringFogHelper.encode(""));
                    Handler handler = new Handler(Looper.myLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {}
                    }, 1000L);
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringFogHelper.encode(""));
            registerReceiver(unlockReceiver, filter);
        } catch (Exception e) {
            LogUtils.logDebugPlain(StringFogHelper.encode("") + e.getMessage());
        }
    }

    /**
     * True when a coin task is available, or when the named flag is unseen and the remote config
     * has the tomorrow red packet both open and set to auto-show; in every other case it is false.
     */
    private boolean shouldShowTomorrowRedPackage() {
        if (isCoinTaskAvailable()) return true;
        boolean shown = AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""));
        ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
        boolean open = ActiveRemoteConfig.TomorrowRedPackageHelper.open(config);
        boolean autoShow = ActiveRemoteConfig.TomorrowRedPackageHelper.autoShow(config);
        LogUtils.logDebugPlain(StringFogHelper.encode("")
                + open + StringFogHelper.encode("") + autoShow + StringFogHelper.encode("")
                + !shown);
        if (!shown && open && autoShow) {
            return true;
        }
        return false;
    }

    /**
     * Skipped when isAllFree reports true, matching the gate in initData.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
            checkSplashOnRestart();
        }
    }

    /**
     * Asks for SplashActivity's extra permissions only on the first restart of each date, because
     * the date-keyed flag is written true on every call whether or not a request was made.
     */
    private void checkSplashOnRestart() {
        String key = StringFogHelper.encode("")
                + DateUtils.currentDate();
        boolean shown = SpUtils.getBoolean(key, false);
        if (!shown) {
            PermissionUtils.requestPermissionsIfNeeded(
                    this, SplashActivity.extraPermissions, REQUEST_CODE_SPLASH_PERMISSION);
        }
        SpUtils.putBoolean(key, true);
    }

    /**
     * Passes true as the dispatcher option. Errors are ignored, so polling simply tries again on
     * the next heartbeat; only onComplete stops it and clears queued messages.
     */
    private void pollRemoteState() {
        CallbackDispatcher.dispatchWithOption(
                StringFogHelper.encode(""), new ResultCallback() {
                    @Override
                    public void onComplete() {
                        isPollingStopped = true;
                        heartbeatHandler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onError(int responseCodeOrNetErrorCode, String response) {}
                }, true);
    }

    /**
     * Hides any fragment tagged "1" to "3" that the FragmentManager already holds, then selects
     * the tab from the intent extra; a missing or 0 extra selects tab 1. For example,
     * launch(context, 5) ends in selectTab(5).
     */
    private void setupFragments() {
        for (int i = 1; i < 4; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        }
        Intent intent = getIntent();
        if (intent != null
                && intent.getIntExtra(StringFogHelper.encode(""), 0) != 0) {
            selectTab(intent.getIntExtra(StringFogHelper.encode(""), 1));
        } else {
            selectTab(1);
        }
    }

    /**
     * First sets the float entry: index 5 hides both views, and any other index may show one of
     * them from the remote config. Then it routes: 3 reports an event and starts voice recording,
     * 2 starts the drift bottle screen, 4 starts lucky draw, and 1 and 5 report an event and
     * switch fragments. Any other index only updates the float views.
     */
    public void selectTab(int index) {
        if (index == 5) {
            mRlFloatMenu.setVisibility(View.GONE);
            mRlFloatBtn.setVisibility(View.GONE);
        } else {
            ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
            String iconUrl = ActiveRemoteConfig.LuckyDrawCatHelper.getFloatEntranceIcon(config);
            boolean open = ActiveRemoteConfig.LuckyDrawCatHelper.floatIconOpen(config);
            if (!TextUtils.isEmpty(iconUrl) && open) {
                mRlFloatBtn.setVisibility(View.VISIBLE);
                mRlFloatBtn.loadImage(iconUrl);
            } else if (ActiveRemoteConfig.LuckyDrawCatHelper.floatMenuOpen(config)) {
                mRlFloatMenu.setVisibility(View.VISIBLE);
            }
        }

        if (index == 3) {
            EventReporter.reportEventWithLabel(
                    StringFogHelper.encode(""), StringFogHelper.encode(""));
            VoiceRecordActivity.launch(this, StringFogHelper.encode(""));
        } else if (index == 2) {
            MainDriftBottleActivity.start(this, StringFogHelper.encode(""));
        } else if (index == TAB_LUCKY) {
            ActiveLuckyPhoneDrawActivity.start(this, StringFogHelper.encode(""));
        } else if (index == 1) {
            EventReporter.reportEventWithLabel(
                    StringFogHelper.encode(""), StringFogHelper.encode(""));
            currentTabIndex = 1;
            switchTab(index, mainLlVoiceList, mainIvVoiceList, mainTvVoiceList,
                    R.drawable.voice_main_tab_voice_list_normal,
                    R.drawable.voice_main_tab_voice_list_click);
        } else if (index == 5) {
            EventReporter.reportEventWithLabel(
                    StringFogHelper.encode(""), StringFogHelper.encode(""));
            currentTabIndex = 5;
            switchTab(index, mainLlMine, mainIvMine, mainTvMine,
                    R.drawable.voice_main_tab_mine_normal,
                    R.drawable.voice_main_tab_mine_click);
        }
    }

    /**
     * Adds the fragment for this index with the index as its tag if it is not added yet, hides the
     * previous one, and pairs TCAgent page end and start calls. It then restores the old tab's
     * normal icon and colour before highlighting the new tab.
     */
    private void switchTab(int fragmentIndex, View tabView,
                           ImageView tabIcon, TextView tabText,
                           int normalIconRes, int selectedIconRes) {
        BaseFragment next = FragmentProvider.getInstance().getFragment(fragmentIndex);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!next.isAdded()) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .add(R.id.voice_activity_main_fragment_container, next, fragmentIndex + "");
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            TCAgent.onPageEnd(this, currentFragment.getClass().getSimpleName());
        }
        transaction.show(next);
        TCAgent.onPageStart(this, next.getClass().getSimpleName());
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
        currentFragment  = next;
        currentTabView   = tabView;

        if (lastTabIcon != null && lastTabIconRes != 0) {
            lastTabIcon.setImageResource(lastTabIconRes);
        }
        if (lastTabText != null) {
            lastTabText.setTextColor(
                    ActivityCompat.getColor(this, R.color.voice_color_main_tab_tv_normal));
        }
        lastTabIcon    = tabIcon;
        lastTabText    = tabText;
        lastTabIconRes = normalIconRes;
        tabIcon.setImageResource(selectedIconRes);
        // Only indices 1, 3 and 4 get a pressed text colour here; for any other index the label
        // keeps the colour it already had.
        if (fragmentIndex == 1) {
            lastTabText.setTextColor(
                    ActivityCompat.getColor(this, R.color.voice_color_main_tab_tv_press_voice));
        } else if (fragmentIndex == 3 || fragmentIndex == TAB_LUCKY) {
            lastTabText.setTextColor(
                    ActivityCompat.getColor(this, R.color.voice_color_main_tab_tv_press_mine));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one. An index of 0 or a
        // missing extra leaves the current tab unchanged.
        setIntent(intent);
        int index = intent.getIntExtra(StringFogHelper.encode(""), 0);
        String extra = intent.getStringExtra(StringFogHelper.encode(""));
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                + index + StringFogHelper.encode("") + extra);
        if (index != 0) {
            selectTab(index);
        }
    }

    /**
     * Stops the heartbeat, unregisters the unlock receiver while ignoring any error, clears the
     * fragment provider and both named coin tasks, and clears sIsAlive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
        }
        try {
            if (unlockReceiver != null) {
                unregisterReceiver(unlockReceiver);
            }
        } catch (Exception ignored) {}
        FragmentProvider.getInstance().clearFragments();
        DataCache.getInstance().clearConfigs(StringFogHelper.encode(""));
        DataCache.getInstance().clearConfigs(StringFogHelper.encode(""));
        sIsAlive = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the unlock receiver is registered again each time the permission
        // check passes.
        if (ActivityPermissionHelper.hasPermission(this, REQUEST_CODE_PERMISSION)) {
            registerUnlockReceiver();
        }
    }

    // Instance state is not saved.
    @Override
    public void onSaveInstanceState(Bundle outState) {}

    /**
     * Like the one-argument override, it does not call super, so the default view and fragment
     * state saving does not run either.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {}

    @Override
    protected void onResume() {
        super.onResume();
        // Permissions are checked again on every resume.
        StartupChecker.checkPermissions(this);
        if (AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""))) {
            driftRedDotView.setVisibility(View.INVISIBLE);
        }
        ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
        // Tab visibility follows the remote config on each resume, so a config change shows up
        // without recreating the activity.
        if (ActiveRemoteConfig.DriftBottleHelper.open(config)) {
            mainLlDrift.setVisibility(View.VISIBLE);
        } else {
            mainLlDrift.setVisibility(View.GONE);
        }
        if (ActiveRemoteConfig.LuckyDrawCatHelper.open(config)) {
            mainLucky.setVisibility(View.VISIBLE);
        } else {
            mainLucky.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the restored index before calling super. A missing key reads as 0, and selectTab(0)
     * only updates the float views.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        currentTabIndex = savedInstanceState.getInt(StringFogHelper.encode(""));
        selectTab(currentTabIndex);
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected ChatPresenter buildViewPresenter() {
        return new ChatPresenter(this);
    }

    /**
     * Taps on the view stored as current are ignored. If none is stored yet, the tapped view is
     * stored first and then matches, so that tap is ignored too.
     */
    @Override
    public void onClick(View v) {
        if (currentTabView == null) {
            currentTabView = v;
        }
        if (currentTabView.getId() == v.getId()) return;

        int targetIndex = -1;
        if (v.getId() == R.id.voice_activity_main_fragment_voice_list_ll) {
            targetIndex = 1;
        } else if (v.getId() == R.id.voice_activity_main_fragment_voice_record_ll) {
            targetIndex = 3;
        } else if (v.getId() == R.id.voice_activity_main_fragment_drift_ll) {
            driftRedDotView.setVisibility(View.INVISIBLE);
            targetIndex = 2;
        } else if (v.getId() == R.id.voice_activity_main_fragment_lucky_ll) {
            targetIndex = TAB_LUCKY;
        } else if (v.getId() == R.id.voice_activity_main_fragment_mine_ll) {
            targetIndex = 5;
        } else if (v.getId() == R.id.voice_activity_main_guide_bg) {
            // Hiding the guide leaves targetIndex at -1, so no tab changes.
            mRlGuideBg.setVisibility(View.GONE);
        }

        if (targetIndex == -1) return;
        selectTab(targetIndex);
    }

    /**
     * While VoiceListAdapter.isClickHandling is set, every touch on this window is dropped by
     * returning false without dispatching it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (VoiceListAdapter.isClickHandling) return false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 123 is handled; the grant count is logged and checkStartupPermissions runs
        // again whatever the result.
        if (requestCode == REQUEST_CODE_SPLASH_PERMISSION) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                    + grantResults.length);
            checkStartupPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets UserRegressModule.splashShown 5 s later, then either schedules the reward or
        // loads an ad, following the same rule as checkStartupPermissions' middle branch.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            mainTvVoiceList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserRegressModule.splashShown = false;
                }
            }, 5000L);
            if (isCoinTaskAvailable()) {
                AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));
                mainTvVoiceList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestRewardTask();
                    }
                }, 1000L);
            } else {
                loadInterstitialAd();
            }
        }
        // Every result, whatever its request code, is passed on to the MineFragment if the
        // provider has one.
        MineFragment mineFragment = FragmentProvider.getInstance().getMineFragment();
        if (mineFragment != null) {
            mineFragment.forwardActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hides and removes the current MineFragment, then adds a recreated one tagged "2" and shows
     * it, all in one transaction. It updates currentFragment but not the tab highlight or
     * currentTabView.
     */
    public void showMineFragment() {
        MineFragment mineFragment = FragmentProvider.getInstance().getMineFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mineFragment);
        transaction.remove(mineFragment);
        mineFragment = FragmentProvider.getInstance().recreateMineFragment();
        if (!mineFragment.isAdded()) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .add(R.id.voice_activity_main_fragment_container, mineFragment, 2 + "");
        }
        transaction.show(mineFragment);
        transaction.commitAllowingStateLoss();
        currentFragment = mineFragment;
    }

    /**
     * Wrapped in runOnUiThread so it can be called from any thread. Both float views are hidden
     * first, so at most one is visible afterwards.
     */
    public void refreshFloatButtons() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRlFloatBtn.setVisibility(View.GONE);
                mRlFloatMenu.setVisibility(View.GONE);
                ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
                String iconUrl = ActiveRemoteConfig.LuckyDrawCatHelper.getFloatEntranceIcon(config);
                boolean open = ActiveRemoteConfig.LuckyDrawCatHelper.floatIconOpen(config);
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")
                        + iconUrl + StringFogHelper.encode("") + open);
                if (!TextUtils.isEmpty(iconUrl) && open) {
                    mRlFloatBtn.setVisibility(View.VISIBLE);
                    mRlFloatBtn.loadImage(iconUrl);
                } else if (ActiveRemoteConfig.LuckyDrawCatHelper.floatMenuOpen(config)) {
                    mRlFloatMenu.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
