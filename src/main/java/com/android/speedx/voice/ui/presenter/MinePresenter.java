/*
 * Backs the personal page: most callbacks open a screen or dialog, while a few run longer flows
 * that report back through the held view. The constructor registers a reload task in DataCache and
 * detachView removes it, so the two bracket the presenter's life. showSplash caches the fetched
 * author message in authorMsg, which showBanner later passes on. The avatar flow goes through
 * showRetry, which checks a permission and opens a file picker, then onActivityResult, which saves
 * the chosen path, then uploadAvatar, which compresses and uploads the image and reports on the UI
 * thread. showTipDialog starts an ad-gated flow that ends in view.onKeywordSubmitted.
 */
package com.android.speedx.voice.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.CosServiceManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.AuthorMsgListInfoBean;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.MineVipFunctionListBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceMainContract;
import com.android.speedx.voice.ui.view.activity.AuthorMsgActivity;
import com.android.speedx.voice.ui.view.activity.MineCollectionActivity;
import com.android.speedx.voice.ui.view.activity.MineVoiceActivity;
import com.android.speedx.voice.ui.view.activity.SettingActivity;
import com.android.speedx.voice.ui.view.activity.UserFeedBackActivity;
import com.android.speedx.voice.ui.view.activity.VipOpenActivity;
import com.android.speedx.voice.ui.view.activity.WebViewActivity;
import com.android.speedx.voice.ui.view.widget.DelayVoicePlayDialog;
import com.android.speedx.voice.ui.view.widget.VolumeDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.BaseNamedTask;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.UriPathUtils;
import com.android.speedx.voice.utils.VipUtils;
import com.free.common.callback.ResultCallback;
import com.free.common.config.AppContext;
import com.free.common.dispatch.CallbackDispatcher;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.ActivityNavigator;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ImageCompressor;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.util.ArrayList;
import java.util.List;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

/**
 * 个人页面主页
 */
public class MinePresenter extends BasePresenter<VoiceMainContract.VoiceMainPresenter> implements VoiceMainContract.VoiceMainView {
    public static final String TAG = StringFogHelper.decrypt("");
    /**
     * Request code given to AppUtils.pickFile in showRetry; onActivityResult handles a result only
     * when its requestCode equals this value, so it must stay distinct from other request codes
     * routed to the same activity.
     */
    private static final int REQUEST_PICK_IMAGE = 1001;

    /**
     * Last bean stored by showSplash's success callback, written only while the view is attached;
     * null until then, and set back to null when a response carries no bean, in which case
     * showBanner opens AuthorMsgActivity without it.
     */
    private AuthorMsgListInfoBean authorMsg;

    /**
     * Registration happens as soon as the presenter is built, so detachView has to run to take the
     * task out of DataCache again.
     */
    public MinePresenter(VoiceMainContract.VoiceMainPresenter view) {
        super(view);
        registerUserStateListener();
    }

    /**
     * 注册回调，触发时重新加载数据
     */
    private void registerUserStateListener() {
        // detachView undoes this registration through removeConfig, so the keys used here and
        // there must change together.
        DataCache.getInstance().putConfig(new BaseNamedTask(StringFogHelper.decrypt(""), StringFogHelper.decrypt("")) {

            @Override
            public void execute() {
                // The task can fire after the view has detached; this check skips loadData then
                // instead of calling into a released view.
                if (isViewAttached()) {
                    view.loadData();
                }
            }

        });
    }

    @Override
    public void showLoading() {
        // Shows only a throttled toast; no loading indicator is displayed here.
        ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
    }

    @Override
    public void onRefresh() {
        ActivityNavigator.start(getContext(), UserFeedBackActivity.class);
    }


    @Override
    public boolean isContentVisible() {
        // Reads the floating-window state held in AppStatsHolder, true only when it is both
        // enabled and valid; setRefreshing writes the enabled part.
        return AppStatsHolder.FloatWindowState.isFloatEnabledAndValid();
    }

    @Override
    public List<BaseItemBean> getSelectedItems() {
        // A new list is built on each call, holding three entries in display order, each carrying
        // only a drawable id.
        List<BaseItemBean> selectedItems = new ArrayList<>();
        selectedItems.add(new MineVipFunctionListBean(R.drawable.voice_vip_function_voice_unlock));
        selectedItems.add(new MineVipFunctionListBean(R.drawable.voice_vip_function_no_ad));
        selectedItems.add(new MineVipFunctionListBean(R.drawable.voice_vip_function_match_sex));
        return selectedItems;
    }

    @Override
    public List<BaseItemBean> getAllItems() {
        List<BaseItemBean> allItems = new ArrayList<>();
        allItems.add(new MineVipFunctionListBean(R.drawable.voice_vip_main_voice_icon));
        allItems.add(new MineVipFunctionListBean(R.drawable.voice_vip_main_no_ad));
        allItems.add(new MineVipFunctionListBean(R.drawable.voice_vip_main_drift_icon));
        return allItems;
    }

    @Override
    public void showEmptyState() {
        // Hides loading before dispatching; both onComplete and onError call dismissAllDialogs, so
        // the dialogs close whether the dispatch succeeds or fails.
        hideLoading();
        CallbackDispatcher.dispatch(StringFogHelper.decrypt(""), new ResultCallback() {
            @Override
            public void onComplete() {
                dismissAllDialogs();
            }

            @Override
            public void onError(int code, String error) {
                dismissAllDialogs();
            }
        });
    }

    private void startLoginFlow() {
        // Passing null means no callback, so the branch below runs at once without waiting for the
        // server time.
        ConfigLoader.loadServerTime(null);
        // A ready ad takes the loginWithAccount path, which only registers a listener and
        // preloads; otherwise loginWithThirdParty shows a loading dialog and loads the ad itself.
        if (AdHelper.isAdReady(StringFogHelper.decrypt(""))) {
            loginWithAccount();
        } else {
            loginWithThirdParty();
        }
    }

    private void loginWithAccount() {
        // The listener is registered before AdHelper.preload below, so it is in place by the time
        // the preload runs.
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.decrypt(""), new AdHelper.AdLoadListener() {
            @Override
            public void onFinished(boolean b) {
                // A false result only toasts; true tells the view to submit a keyword, provided it
                // is still attached.
                if (!b) {
                    ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                    return;
                }
                if (isViewAttached()) {
                    view.onKeywordSubmitted(StringFogHelper.decrypt(""));
                }
            }

            @Override
            public void onExposed() {

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onReady(AdStateHolder adStateHolder) {

            }

            @Override
            public void onClicked() {

            }
        });
        AdHelper.preload(StringFogHelper.decrypt(""));
    }

    private void loginWithThirdParty() {
        // The loading dialog opened here is closed by the onReady and onError callbacks below.
        LoadingDialogManager.getInstance().showDelayed(getActivity(), false, StringFogHelper.decrypt(""));
        final AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adStateHolder) {
                // The ready holder is released and the loading dialog closed as soon as the ad
                // reports ready.
                adStateHolder.release();
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onError(String s) {
                ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onFinished(boolean b) {
                // Same handling as in loginWithAccount: false toasts, true forwards to the view if
                // still attached.
                if (!b) {
                    ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                    return;
                }
                if (isViewAttached()) {
                    view.onKeywordSubmitted(StringFogHelper.decrypt(""));
                }
            }

            @Override
            public void onExposed() {

            }

            @Override
            public void onClicked() {

            }
        };
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.decrypt(""), listener);
    }

    @Override
    public void clearView() {
        ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
    }

    @Override
    public void showBanner() {
        // Passes the cached author message when showSplash has stored one; otherwise the activity
        // is opened without it.
        if (authorMsg != null) {
            AuthorMsgActivity.start(getContext(), authorMsg);
        } else {
            AuthorMsgActivity.start(getContext());
        }
    }

    @Override
    public void hideBanner() {
        MineCollectionActivity.start(getContext());
    }

    @Override
    public void hideRetry() {
        MineVoiceActivity.start(getContext());
    }

    @Override
    public void hideSplash() {
        WebViewActivity.startWithTitle(getContext(), StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
    }

    @Override
    public void showFab() {
        // The dialog's confirm action goes through onDialogConfirmed, which switches the view to
        // tab index 1.
        VolumeDialog.open(getActivity(), () -> onDialogConfirmed());
    }

    private void onDialogConfirmed() {
        // The dialog can still be confirmed after the view has detached; this check skips the tab
        // change then.
        if (isViewAttached()) {
            view.onTabChanged(1);
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Returns a constant true; no login state is consulted.
        return true;
    }

    @Override
    public void clearContent() {
        DelayVoicePlayDialog.showDelayDialog(getActivity());
    }
    @Override
    public void showRetry() {

        // If the permission is denied it is requested with code 123 and the method returns, so the
        // picker is not opened in this call; showRetry has to run again after the grant.
        boolean permissionAllowed = ContextCompat.checkSelfPermission(getActivity(),
                StringFogHelper.decrypt("")) == PackageManager.PERMISSION_GRANTED;
        if (!permissionAllowed) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{StringFogHelper.decrypt("")}, 123); // 动态请求权限
            return;
        }
        // The picked file comes back through onActivityResult under REQUEST_PICK_IMAGE.
        AppUtils.pickFile(getActivity(), REQUEST_PICK_IMAGE);
    }

    @Override
    public void showNetworkError() {
        SettingActivity.start(getContext());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.logDebugPlain(StringFogHelper.decrypt("") + requestCode + StringFogHelper.decrypt("") + resultCode + StringFogHelper.decrypt("") + data);
        // Results arriving after the view is gone are dropped before any path is read or stored.
        if (view == null) {
            return;
        }
        // Only a successful result for the image pick is handled; cancelled picks and other
        // request codes fall through with no effect.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == REQUEST_PICK_IMAGE) {
            String path = null;
            // A null intent leaves path null, which the empty check below treats like a Uri that
            // could not be resolved: a toast, and nothing stored or uploaded.
            if (data != null) {
                path = UriPathUtils.getPath(getContext(), data.getData());
            }
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                return;
            }
            // uploadAvatar takes no argument and reads the icon path from AppDataManager's user
            // info, so the path is saved before it is called.
            AppStatsHolder.UserInfoStore.setUserIconPath(path);
            uploadAvatar();
        }
    }

    private void uploadAvatar() {
        // Worked example: a 3 MB compressed image exceeds the 2 MB upload threshold and is sent in
        // three 1 MB slices, while a 1.5 MB image goes in a single request.
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDividsionForCopy(5 * 1024 * 1024) // 是否分块拷贝的阈值。源文件大于此阈值，则使用分块拷贝。
                .setSliceSizeForCopy(5 * 1024 * 1024) // 分块拷贝时的分块大小
                .setDivisionForUpload(2 * 1024 * 1024)  // 是否启用分块上传的阈值。文件大小大于此阈值，启用分块上传
                .setSliceSizeForUpload(1024 * 1024) // 分块上传时的分块大小
                .build();
        // A new TransferManager is built for each upload on top of the shared CosXmlService from
        // CosServiceManager.
        TransferManager transferManager = new TransferManager(CosServiceManager.getInstance().getCosXmlService(), transferConfig);
        String iconUrl = AppDataManager.getInstance().getUserInfo().getUserIconPath();
        // The compressed file is what gets uploaded, while the success path reports the original
        // iconUrl to the view; an empty result stops the upload before any task or loading dialog
        // is created.
        String imagePath = ImageCompressor.compressImage(getContext(), iconUrl);
        String bucket = AppDataManager.getInstance().getTag(); //存储桶
        // The key is built from the user id between two fixed parts, so every upload for the same
        // user writes to the same object key.
        String cosPath = StringFogHelper.decrypt("") + AppDataManager.getInstance().getUserInfo().getUserId() + StringFogHelper.decrypt(""); //对象在存储桶中的位置标识符，即称对象键
        LogUtils.logDebugChunkedAlt(StringFogHelper.decrypt("") + imagePath);
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
            return;
        }
        COSXMLUploadTask uploadTask = transferManager.upload(bucket, cosPath, imagePath, null);
        uploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {

            }
        });
        // Shown only after the task exists; each result listener below dismisses it.
        LoadingDialogManager.getInstance().showPlain(getActivity());
        //设置返回结果回调
        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.decrypt(""));
                // The dialog is dismissed here before the attach check, so it closes even when the
                // view has already detached.
                LoadingDialogManager.getInstance().dismissDelayed();
                if (isViewAttached()) {
                    // UI work, the toast and the view update, is posted to the main thread through
                    // runOnUiThread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                            // Reports the path of the picked image, not the compressed copy that
                            // was uploaded.
                            view.onQueryChanged(iconUrl);
                        }
                    });
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Here the dismissal sits inside the posted runnable, so it runs only while the
                // view is attached.
                LogUtils.logDebugChunkedTagged(StringFogHelper.decrypt("") + exception);
                if (isViewAttached()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                            LoadingDialogManager.getInstance().dismissDelayed();
                        }
                    });
                }
            }
        });
        //设置任务状态回调, 可以查看任务过程
        uploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });
    }

    @Override
    public void showSplash() {
        // The response is parsed into an AuthorMsgListInfoBean; errors are ignored, which leaves
        // authorMsg as it was.
        HttpSender.getInstance().sendWithFlag(StringFogHelper.decrypt(""), null, new RequestCallback<AuthorMsgListInfoBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(AuthorMsgListInfoBean bean) {
                if (isViewAttached()) {
                    authorMsg = bean;
                    // A null bean makes the view call init, while a non-null bean passes its
                    // message id to onIdLoaded.
                    if (bean == null) {
                        view.init();
                    } else {
                        view.onIdLoaded(bean.getMsgId());
                    }
                }
            }

            @Override
            public void onError(RequestException error) {

            }
        }, AuthorMsgListInfoBean.class, true);
    }

    @Override
    public void setRefreshing(boolean floatEnabled) {
        // Only the enabled flag is written; isContentVisible reads it back together with the
        // validity check.
        AppStatsHolder.FloatWindowState.setFloatEnabled(floatEnabled);

    }

    @Override
    public void showTipDialog() {
        // Enters the ad-gated flow in startLoginFlow, which picks a path by whether the ad is
        // already ready.
        startLoginFlow();
    }

    @Override
    public void dismissTipDialog() {
        // An interstitial is loaded only when the permission check reports something not allowed;
        // with every permission allowed nothing happens.
        boolean needLock = !AppStatsHolder.PermissionChecker.checkAllAllowed();
        if (needLock) {
            InterstitialAdManager.getInstance().loadAd(StringFogHelper.decrypt(""));
        }
    }

    @Override
    public void scrollToTop() {
        // The event carries the current VIP type as a string and is reported before the VIP page
        // opens.
        EventReporter.reportEventWithParam(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""), StringFogHelper.decrypt(""), String.valueOf(VipUtils.getVipType2()));
        VipOpenActivity.start(getContext(), StringFogHelper.decrypt(""));
    }

    @Override
    public List<BaseItemBean> getItems() {
        // Like getSelectedItems and getAllItems, this builds a fresh list of three drawable-only
        // entries on each call.
        List<BaseItemBean> items = new ArrayList<>();
        items.add(new MineVipFunctionListBean(R.drawable.voice_vip_function_super_voice));
        items.add(new MineVipFunctionListBean(R.drawable.voice_vip_function_super_no_ad));
        items.add(new MineVipFunctionListBean(R.drawable.voice_vip_function_super_drift));
        return items;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removes the reload task registered in the constructor, so DataCache stops holding a task
        // that calls into this presenter.
        DataCache.getInstance().removeConfig(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
    }
}
