/*
 * Drives the home screen. On construction it registers four named tasks in the DataCache
 * singleton. While a view is attached, these tasks ask the view to check permissions, relaunch
 * MainActivity and reload recommendations or the home page, or reload cached data, and detachView
 * removes them again. Network requests fetch the voice list, recommendation data and active
 * config, and hand results to the view. Guide items are dispatched by numeric id to permission
 * checks, activity launches or a red-packet page. Confirming the unlock dialog starts an ad flow
 * whose successful finish passes a title to the view.
 */
package com.android.speedx.voice.ui.presenter;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.analytics.FlyActiveManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceListBannerInfo;
import com.android.speedx.voice.bean.VoiceMainPageBean;
import com.android.speedx.voice.bean.VoiceRecommendData;
import com.android.speedx.voice.module.guide.ui.activity.TomorrowRedPackageActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceHomeContract;
import com.android.speedx.voice.ui.view.activity.ActiveLuckyPhoneDrawActivity;
import com.android.speedx.voice.ui.view.activity.MainActivity;
import com.android.speedx.voice.ui.view.widget.LuckyCatRewardDialog;
import com.android.speedx.voice.ui.view.widget.RewardPartDialog;
import com.android.speedx.voice.ui.view.widget.UnlockDialog;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.BaseNamedTask;
import com.android.speedx.voice.utils.GuideListFilter;
import com.android.speedx.voice.utils.LuckCatDrawTable;
import com.android.speedx.voice.utils.floatwindow.AppExitManager;
import com.android.speedx.voice.utils.floatwindow.permission.FloatWindowPermission;
import com.blankj.utilcode.util.ToastUtils;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.ActivityStack;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

import java.util.List;

/**
 * Request callbacks, ad callbacks and cached tasks can run after detachView, so most of them check
 * isViewAttached() before touching view. onLoadMore and showGuideItems use view without that
 * check.
 */
public class HomePresenter extends BasePresenter<VoiceHomeContract.VoiceHomePresenter> implements VoiceHomeContract.VoiceHomeView {
    public static final String TAG = StringFogHelper.encode("");
    private static final long REFRESH_INTERVAL_MS = 30000L;
    /**
     * Any message that arrives removes all pending messages with what 1. detachView clears every
     * callback and message queued on this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            handler.removeMessages(1);
        }
    };

    /**
     * The tasks are registered here at creation, so they stay live from construction until
     * detachView removes them.
     */
    public HomePresenter(VoiceHomeContract.VoiceHomePresenter presenter) {
        super(presenter);
        bindListeners();

    }

    private void bindListeners() {
        // Each task is keyed by the two strings given to BaseNamedTask. detachView removes four
        // tasks by two-string keys, so a task added or re-keyed here must be matched there.
        DataCache.getInstance().putConfig(new BaseNamedTask(StringFogHelper.encode(""), StringFogHelper.encode("")) {
            @Override
            public void execute() {
                if (isViewAttached()) {
                    view.checkPermission();
                }
            }
        });


        DataCache.getInstance().putConfig(new BaseNamedTask(StringFogHelper.encode(""), StringFogHelper.encode("")) {
            @Override
            public void execute() {

                if (isViewAttached()) {
                    // MainActivity is launched with argument 1 before the view is asked to load
                    // recommendations. The next task uses the same launch but refreshes the home
                    // page instead.
                    MainActivity.launch(getContext(), 1);
                    view.loadRecommend();
                }
            }
        });

        DataCache.getInstance().putConfig(new BaseNamedTask(StringFogHelper.encode(""), StringFogHelper.encode("")) {
            @Override
            public void execute() {
                if (isViewAttached()) {
                    MainActivity.launch(getContext(), 1);
                    view.refreshHome();

                }
            }
        });
        DataCache.getInstance().putConfig(new BaseNamedTask(StringFogHelper.encode(""), StringFogHelper.encode("")) {
            @Override
            public void execute() {
                if (isViewAttached()) {
                    // This goes through onLoadMore, which has no attach check of its own and
                    // relies on the check made here.
                    onLoadMore();
                }
            }
        });
    }

    @Override
    public void showEmpty() {
        // The request is sent with null parameters. The raw response string goes to
        // handleHomeData, and on error every dialog is dismissed with no retry.
        HttpSender.getInstance().send(StringFogHelper.encode(""), null, new RequestCallback<String>() {

            @Override
            public void onSuccess(String data) {
                handleHomeData(data);
            }


            @Override
            public void onError(RequestException exception) {
                dismissAllDialogs();
            }
        }, null);
    }

    private void handleHomeData(String data) {
        // The body is decoded by PayloadCodec before JSON parsing. A null bean or a null or empty
        // voice list is only logged, so the view keeps what it already shows.
        String decodeData = PayloadCodec.decode(data);
        VoiceMainPageBean pageBean = JsonUtils.fromJson(decodeData, VoiceMainPageBean.class);
        if (pageBean == null) {
            LogUtils.logDebugChunked(StringFogHelper.encode(""));
            return;
        }
        List<VoiceMainPageBean.VoiceListBean> voiceList = pageBean.getVoiceList();
        if (voiceList == null || voiceList.size() == 0) {
            LogUtils.logDebugChunked(StringFogHelper.encode(""));
            return;
        }
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + voiceList + StringFogHelper.encode("") + voiceList.size());
        // Parsing runs even when the view has been detached; only the delivery of the list depends
        // on the attach check.
        if (isViewAttached()) {
            view.onVoiceListLoaded(voiceList);

        }

    }

    @Override
    public void onLoadMore() {
        view.loadCache();
    }


    @Override
    public void showGuideItem(VoiceListBannerInfo.VoiceListGuideItemInfo item) {
        int guideId = item.getGuideId();
        // Id 0 returns at once. Ids outside 1001 to 1004 match no branch and also do nothing.
        if (guideId == 0) return;
        if (guideId == 1001) {
            // For 1001 the view gets a title only when overlay permission and all checked
            // permissions are granted. Otherwise showNetworkError leads the user to grant them.
            if (FloatWindowPermission.hasOverlayPermission(getContext()) && AppStatsHolder.PermissionChecker.checkAllAllowed()) {
                view.onTitleLoaded(StringFogHelper.encode(""));
            } else showNetworkError();
        } else if (guideId == 1002) {
            ActiveLuckyPhoneDrawActivity.start(getContext(), StringFogHelper.encode(""));
        } else if (guideId == 1003) {
            doNothing();
        } else if (guideId == 1004) {
            openRedPacketPage();
        }
    }

    private void openRedPacketPage() {
        TomorrowRedPackageActivity.Companion.start(getActivity());
    }


    @Override
    public void showNetworkError() {
        // Overlay permission is checked first. If it is missing, the system overlay settings open
        // and nothing else happens. The unlock dialog appears only when overlay is granted but
        // checkAllAllowed() is false.
        if (!FloatWindowPermission.hasOverlayPermission(getContext())) {
            FloatWindowPermission.openOverlaySettings(getActivity());
        } else if (!AppStatsHolder.PermissionChecker.checkAllAllowed()) {
            UnlockDialog.showUnlockDialog(getActivity(), getActivity().getString(R.string.voice_vip_open_float_time_tips), getActivity().getString(R.string.voice_vip_open_float_open_tips), new UnlockDialog.UnlockListener() {
                @Override
                public void onConfirm() {
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                    // Confirming reports an event and then starts the ad flow through showLoading,
                    // which calls initAdAndLogin. Cancelling only reports an event.
                    showLoading();
                }

                @Override
                public void onCancel() {
                    EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                }
            });


        }
    }

    private void showLuckyDrawDialog() {
        // An item is rolled from LuckCatDrawTable, tagged with scene type 1004, and its
        // description is wrapped into the tip text before a dialog is chosen.
        LuckCatDrawItemBean drawItemBean = LuckCatDrawTable.rollDrawItem();
        drawItemBean.setSceneType(1004);
        drawItemBean.setTipDesc(StringFogHelper.encode("") + drawItemBean.getDesc() + StringFogHelper.encode(""));
        // Reward id 102 selects LuckyCatRewardDialog and any other id selects RewardPartDialog.
        // Both dialogs report onRewardClaimed(2, 2) when dismissed.
        boolean isShowActiveDrawDialog = drawItemBean.getRewardId() == 102;
        if (isShowActiveDrawDialog) {
            LuckyCatRewardDialog.createWithPlacement(getActivity(), StringFogHelper.encode(""), drawItemBean).setClickGuideListener(() -> onGuideClicked()).setEventParam(StringFogHelper.encode("")).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    FlyActiveManager.getInstance().onRewardClaimed(2, 2);
                }
            });
        } else {
            RewardPartDialog.create(getActivity(), StringFogHelper.encode(""), drawItemBean).setGuideListener(new RewardPartDialog.GuideClickListener() {
                @Override
                public void onClickGuide() {
                    ActiveLuckyPhoneDrawActivity.start(getActivity(), StringFogHelper.encode(""));
                }
            }).setSourceTag(StringFogHelper.encode("")).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    FlyActiveManager.getInstance().onRewardClaimed(2, 2);
                }
            });
        }
    }


    private void showGuideItems(List<VoiceListBannerInfo.VoiceListGuideItemInfo> guideItemInfos) {

        // Matching items are filtered out first, so the four-item cap below applies only to what
        // remains.
        GuideListFilter.removeMatchingItems(guideItemInfos);

        int appLaunchCount = AppStatsHolder.AppLaunchStore.getLaunchCount();
        int activePageCount = ActiveRemoteConfig.CommonConfigHelper.getActivePageCount(AppDataManager.getInstance().getRemoteConfig());
        LogUtils.logDebugPlain(StringFogHelper.encode("") + appLaunchCount + StringFogHelper.encode("") + activePageCount);
        // While the launch count is at most the configured active page count, a list longer than
        // four is cut to its first four items and isOpen is false. For example, 3 launches, a
        // count of 5 and 7 items give 4 items and false, while 6 launches give all 7 items and
        // true. subList returns a view backed by the original list.
        List<VoiceListBannerInfo.VoiceListGuideItemInfo> voiceListGuideItemInfos = appLaunchCount <= activePageCount && guideItemInfos != null && guideItemInfos.size() > 4 ? guideItemInfos.subList(0, 4) : guideItemInfos;
        boolean isOpen = appLaunchCount > activePageCount;
        view.onGuideLoaded(voiceListGuideItemInfos, isOpen);
    }

    @Override
    public void showLoading() {
        initAdAndLogin();
    }

    @Override
    public boolean clearView() {
        return AppStatsHolder.FloatWindowState.isFloatEnabledAndValid();

    }


    @Override
    public void dismissTips() {
        // The VIP open page config is loaded with no callback and the flag true, so nothing here
        // reacts to its result.
        ConfigLoader.loadVipOpenPageConfig(null, true);
    }

    private void initAdAndLogin() {
        // Server time is requested without a callback and is not awaited. The ad readiness check
        // alone then chooses between the two flows.
        ConfigLoader.loadServerTime(null);
        if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
            loginByAccount();
        } else {
            loginWithSdk();
        }
    }

    private void showToast() {
        ToastUtils.showLong(StringFogHelper.encode(""));
    }

    private void loginByAccount() {

        // The callback is registered before preload so it is in place when the ad reports events.
        // Only onExposed and onFinished act; the other three callbacks are empty.
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onExposed() {
                showToast();
            }

            @Override
            public void onFinished(boolean isSuccess) {
                if (isSuccess) {
                    // A successful finish hands off to onLoginComplete, and a failed one only
                    // shows a toast.
                    onLoginComplete();
                } else {
                    ToastUtils.showLong(StringFogHelper.encode(""));
                }
            }

            @Override
            public void onError(String reason) {

            }

            @Override
            public void onReady(AdStateHolder holder) {


            }

            @Override
            public void onClicked() {

            }
        });

        AdHelper.preload(StringFogHelper.encode(""));

    }

    private void onLoginComplete() {
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
        if (isViewAttached()) {
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));
            // Both debug lines are logged, but the title reaches the view only if it is still
            // attached.
            view.onTitleLoaded(StringFogHelper.encode(""));

        }

    }

    private void loginWithSdk() {
        // The loading dialog is requested before the ad loads. Both onReady and onError dismiss
        // every dialog, so the dialog is cleared on either outcome.
        LoadingDialogManager.getInstance().showDelayed(getActivity(), false, StringFogHelper.encode(""));
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder holder) {
                // The ready holder is released right away, and only the later onFinished result
                // drives what happens next.
                holder.release();
                dismissAllDialogs();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showLong(StringFogHelper.encode(""));
                dismissAllDialogs();
            }

            @Override
            public void onExposed() {
                showToast();
            }

            @Override
            public void onFinished(boolean isSuccess) {
                if (isSuccess) {
                    onLoginComplete();
                } else {
                    ToastUtils.showLong(StringFogHelper.encode(""));
                }
            }

            @Override
            public void onClicked() {

            }
        };
        // The ad is loaded with the application context from AppContext rather than the current
        // activity.
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.encode(""), listener);
    }

    @Override
    public void hideLoading() {


        // The interstitial is loaded only when ActivityStack reports a current activity; otherwise
        // the call does nothing.
        if (ActivityStack.getInstance().getCurrentActivity() != null) {
            InterstitialAdManager.getInstance().loadAd(StringFogHelper.encode(""));
        }
    }

    @Override
    public void onBannerClick() {
        // The response is parsed into VoiceRecommendData with the flag true. An error or a null
        // result only calls init on the view.
        HttpSender.getInstance().sendWithFlag(StringFogHelper.encode(""), null, new RequestCallback<VoiceRecommendData>() {
            @Override
            public void onError(RequestException exception) {
                if (!isViewAttached()) {
                    return;
                }
                view.init();

            }

            @Override
            public void onSuccess(VoiceRecommendData data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    view.init();
                    return;
                }
                List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneList = data.getVoiceOneList();
                List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneHotList = data.getVoiceOneHotList();
                // The main list and the hot list are checked independently, so one response can
                // trigger two view calls. For example, a filled main list with an empty hot list
                // calls onRecommendLoaded and then loadGuide.
                if (voiceOneList == null || voiceOneList.size() == 0) {
                    view.init();
                } else {
                    view.onRecommendLoaded(data);
                }

                if (voiceOneHotList == null || voiceOneHotList.size() == 0) {
                    view.loadGuide();
                } else {
                    view.renderRecommend(data);
                }
            }
        }, VoiceRecommendData.class, true);
    }

    @Override
    public void onRefresh() {
        // A failed config load is only logged. On success, and only while the view is attached,
        // the view is asked to load the banner.
        ConfigLoader.loadActiveConfig(new RequestCallback<ActiveRemoteConfig>() {
            @Override
            public void onError(RequestException e) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + e);
            }

            @Override
            public void onSuccess(ActiveRemoteConfig data) {
                if (!isViewAttached()) {
                    return;
                }
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + data);
                view.loadBanner();
            }
        });
    }


    @Override
    public void detachView() {
        // After the base detach, the handler queue is cleared and all four tasks registered in
        // bindListeners are removed, so none of them can call into this presenter later.
        super.detachView();
        handler.removeCallbacksAndMessages(null);
        DataCache.getInstance().removeConfig(StringFogHelper.encode(""), StringFogHelper.encode(""));
        DataCache.getInstance().removeConfig(StringFogHelper.encode(""), StringFogHelper.encode(""));
        DataCache.getInstance().removeConfig(StringFogHelper.encode(""), StringFogHelper.encode(""));
        DataCache.getInstance().removeConfig(StringFogHelper.encode(""), StringFogHelper.encode(""));


    }

    // Guide 1003 currently has no action.
    private void doNothing() {

    }

    // The reward dialog's guide click currently has no action.
    private static void onGuideClicked() {

    }

}
