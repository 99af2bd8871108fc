/*
 * Drives the drift-bottle pick and throw screen. It collects a profile (name, gender, age,
 * avatar), uploads the avatar and only then saves the user. It gates pick and throw on daily
 * quotas and an operation state, runs pick requests, resets the state when they finish, and runs a
 * random walk of two values shown by the view. syncServerTime stores the server time and starts
 * the walk, then loads remote config, whose success calls refreshRemainingCounts. Until that
 * method runs with a config, both counts stay -1 and pick or throw only shows a toast. Callbacks
 * check isViewAttached because they can land after the page is gone.
 */
package com.android.speedx.voice.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.analytics.CosServiceManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftUserMsgInfo;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.bean.ServerTimeDetailBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.listener.DriftBottleListCallback;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleView;
import com.android.speedx.voice.ui.view.activity.MineDriftBottleActivity;
import com.android.speedx.voice.ui.view.widget.DriftPickResultDialog;
import com.android.speedx.voice.ui.view.widget.FullScreenDriftThrowTypeDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.CountHolder;
import com.android.speedx.voice.utils.DelayedTaskScheduler;
import com.android.speedx.voice.utils.DriftBottlePicker;
import com.android.speedx.voice.utils.NativeAdCache;
import com.android.speedx.voice.utils.ResultHandler;
import com.android.speedx.voice.utils.TimedItem;
import com.android.speedx.voice.utils.UriPathUtils;
import com.free.common.init.AppInitializer;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ImageCompressor;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class DriftBottlePickThrowPresenter extends BasePresenter<DriftBottleView.DriftBottleViewCallback> implements DriftBottleView.Presenter {

    /**
     * Request code passed to AppUtils.pickFile; onActivityResult acts only on this code.
     */
    private static final int REQUEST_PICK_AVATAR = 1002;

    /**
     * Action deferred by requireLogin while the profile is incomplete; saveUserInfo hands it to
     * view.showMainPage after the avatar upload succeeds. Each deferred call overwrites the
     * previous one.
     */
    private Runnable pendingAction;
    private String userName;
    /**
     * -1 means not set yet; submitProfile refuses to continue while gender or age is -1.
     */
    private int gender = -1;
    private int age = -1;

    /**
     * -1 until refreshRemainingCounts runs with a non-null remote config; throwBottle and
     * pickBottle treat -1 as counts not loaded and only show a toast. After loading, each count is
     * 0 or more, or 9999 when isTier3Allowed.
     */
    private int remainingThrowCount = -1;
    private int remainingPickCount = -1;

    /**
     * Pick and throw proceed only when the state is none of STATE_PICKING, STATE_THROWING or
     * STATE_IDLE. So STATE_LOCKED, the initial value and the one restored after each pick, is the
     * state that lets them run.
     */
    public static final int STATE_LOCKED  = 0;
    public static final int STATE_PICKING = 1;  // 捡瓶子中
    public static final int STATE_THROWING = 2;
    public static final int STATE_IDLE = 3;

    private int operationState = STATE_LOCKED;

    public DriftBottlePickThrowPresenter(DriftBottleView.DriftBottleViewCallback view) {
        super(view);
    }

    @Override
    public void pickAvatar() {
        // Checks one runtime permission before opening the file picker.
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(getActivity(), StringFogHelper.encode("")) == PackageManager.PERMISSION_GRANTED;

        // Without the permission this call only requests it with code 123 and returns; the picker
        // opens on a later call once it is granted.
        if (!isPermissionGranted) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{StringFogHelper.encode("")}, 123);
            return;
        }

        AppUtils.pickFile(getActivity(), REQUEST_PICK_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.logDebugPlain(StringFogHelper.encode("") + requestCode + StringFogHelper.encode("") + resultCode + StringFogHelper.encode("") + data);

        // With no view there is nothing to show the icon on, so the result is dropped.
        if (view == null) {
            return;
        }

        // Cancelled results and request codes other than REQUEST_PICK_AVATAR are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_AVATAR: // 选择图片
                    String imagePath = null;

                    // data can be null even on RESULT_OK; imagePath then stays null and the empty
                    // check below catches it.
                    if (data != null) {
                        Uri imageUri = data.getData();
                        imagePath = UriPathUtils.getPath(getContext(), imageUri);
                    }

                    // A Uri that UriPathUtils cannot turn into a path ends here with a toast, and
                    // no icon path is stored.
                    if (TextUtils.isEmpty(imagePath)) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        return;
                    }

                    LogUtils.logDebugPlain(StringFogHelper.encode("") + imagePath);

                    // 保存用户头像
                    AppStatsHolder.UserInfoStore.setUserIconPath(imagePath);

                    // The view shows the same path that was just stored through UserInfoStore.
                    view.showUserIcon(imagePath);
                    break;
            }
        }
    }

    @Override
    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public void submitProfile() {

        // Validates in a fixed order, name then gender then age, and stops at the first missing
        // field. Each failure reports an event and shows a toast, and the name and age failures
        // also move focus to that input.
        if (TextUtils.isEmpty(userName)) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            view.focusNameInput();
            return;
        }
        if (gender == -1) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        if (age == -1) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            view.focusAgeInput();
            return;
        }

        // All three fields are set at this point, so the avatar upload can start; user info is
        // saved only after that upload succeeds.
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));

        // 上传头像到云存储
        uploadAvatar();
    }

    private void uploadAvatar() {
        // Transfer thresholds are in bytes: 5 * 1024 * 1024 is 5,242,880 for copy, 2 * 1024 * 1024
        // is 2,097,152 for upload, and upload slices are 1,048,576 bytes. A 3 MiB avatar is above
        // the upload threshold, so it goes up as three slices.
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDividsionForCopy(5 * 1024 * 1024) // 分块复制的对象大小阈值，单位是字节
                .setSliceSizeForCopy(5 * 1024 * 1024) // 分块复制时每块的大小
                .setDivisionForUpload(2 * 1024 * 1024) // 分块上传的大小阈值
                .setSliceSizeForUpload(1 * 1024 * 1024) // 分块上传时每块的大小
                .build();

        // A new TransferManager is built for every upload on top of the shared COS service.
        TransferManager transferManager = new TransferManager(
                CosServiceManager.getInstance().getCosXmlService(),
                transferConfig);

        // An empty icon path means a bundled default image is uploaded instead of a user file.
        String userIconPath = AppDataManager.getInstance().getUserInfo().getUserIconPath();

        COSXMLUploadTask cosxmlUploadTask;

        // 存储桶名称
        String cosBucketName = AppDataManager.getInstance().getTag();

        // 对象键(Object)是对象在存储桶中的唯一标识。
        String cosPath = StringFogHelper.encode("") + AppDataManager.getInstance().getUserInfo().getUserId() + StringFogHelper.encode("");

        // Default avatar choice uses age bands of 25 and under, 26 to 40, and over 40. Gender 1
        // picks from the boy images and any other gender value from the girl images. For example,
        // gender 1 with age 30 picks voice_user_icon_boy2, and gender 0 with age 45 picks
        // voice_user_icon_girl3.
        if (TextUtils.isEmpty(userIconPath)) {
            int resId = R.drawable.voice_user_icon_boy1;
            if (gender == 1) {
                if (age > 25 && age <= 40) {
                    resId = R.drawable.voice_user_icon_boy2;
                } else if (age > 40) {
                    resId = R.drawable.voice_user_icon_boy3;
                }
            } else {
                if (age <= 25) {
                    resId = R.drawable.voice_user_icon_girl1;
                } else if (age <= 40) {
                    resId = R.drawable.voice_user_icon_girl2;
                } else {
                    resId = R.drawable.voice_user_icon_girl3;
                }
            }
            // Uploads the raw resource stream of the chosen drawable.
            cosxmlUploadTask = transferManager.upload(cosBucketName, cosPath, AppInitializer.getInstance().getApplication().getResources().openRawResource(resId));
        } else {
            // A user-picked image is compressed by ImageCompressor before upload.
            cosxmlUploadTask = transferManager.upload(cosBucketName, cosPath, ImageCompressor.compressImage(getContext(), userIconPath), null);
        }

        // 设置上传进度回调
        cosxmlUploadTask.setCosXmlProgressListener((progress, total) -> {
        });

        // The loading dialog is shown before the result listener is attached, and both listener
        // branches dismiss it.
        LoadingDialogManager.getInstance().showPlain(getActivity());

        // 设置上传文件回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                // saveUserInfo runs only after a successful upload, so a failed upload leaves the
                // profile unsaved and the deferred action still held in pendingAction.
                saveUserInfo();
            }

            // 上传文件失败。
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception,
                               CosXmlServiceException serviceException) {
                // On failure only a toast is shown; submitting again builds a new transfer and
                // repeats the upload.
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();

                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + exception);
            }
        });

        // 上传状态监听
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {

            }
        });

    }

    // 保存用户信息
    private void saveUserInfo() {
        // Copies the presenter's age, gender and userName into the shared UserInfo and saves it,
        // then marks a launch-store flag. This saving happens even when the view has already
        // detached.
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        userInfo.setAge(age);
        userInfo.setGender(gender);
        userInfo.setUserName(userName);
        AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));

        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));

        // The remaining step needs the activity, so it stops here once the view is detached.
        if (!isViewAttached()) {
            return;
        }

        // 继续后续操作
        getActivity().runOnUiThread(new java.lang.Runnable() {
            @Override
            public void run() {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                // Passes the action deferred by requireLogin to the view; it is null if nothing
                // was deferred.
                view.showMainPage(pendingAction);
            }
        });
    }

    /**
     * Server time from syncServerTime, 0 until the first successful response.
     * getRemainingPickToday and refreshRemainingCounts read the daily counters at this time, so
     * reads made before the sync use time 0.
     */
    private long serverTime;

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void setAge(String ageStr) {
        // An empty input resets age to -1 so submitProfile treats it as unset; non-numeric text
        // makes Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(ageStr)) {
            age = -1;
            return;
        }
        age = Integer.parseInt(ageStr);
    }

    /**
     * Two values that the random walk started in updateBottlePositions advances and sends to
     * view.updateOnlineCounts.
     */
    private int bottleX;
    private int bottleY;

    @Override
    public void throwBottle(int type) {

        // Guards run in order: counts not loaded (-1), quota used up, then a busy or idle
        // operation state. Each guard reports an event and returns, so only a loaded, positive
        // count in a free state reaches the login check.
        if (remainingThrowCount == -1) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        // At zero the view is told the throw limit is reached, in place of a toast.
        if (remainingThrowCount <= 0) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            view.onThrowLimitReached();
            return;
        }

        if (operationState == STATE_PICKING) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        if (operationState == STATE_THROWING) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        if (operationState == STATE_IDLE) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        // requireLogin decides between now and later. If the profile is incomplete, it stores this
        // runnable, shows the profile page and returns false, and the runnable opens the throw
        // dialog after saveUserInfo. The attached check inside is needed because that can happen
        // long after this call.
        if (!requireLogin(new java.lang.Runnable() {
            @Override
            public void run() {
                // 扔漂流瓶
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));

                // 页面已解绑，则无需显示扔漂流瓶对话框
                if (!isViewAttached()) {
                    return;
                }

                FullScreenDriftThrowTypeDialog.create(getActivity(), type);
            }
        })) {
            // Deferred path: only an event is reported here.
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            return;
        }

        // 扔漂流瓶
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));

        // Profile already complete: the dialog opens at once with the same type. throwBottle
        // itself never changes operationState.
        FullScreenDriftThrowTypeDialog.create(getActivity(), type);
    }


    // 预加载捡瓶子广告
    private void trackBottleEvents() {
        // Starts two ad loads through NativeAdCache before each pick request goes out.
        NativeAdCache.getInstance().loadAdDefaultSize(StringFogHelper.encode(""), StringFogHelper.encode(""));

        NativeAdCache.getInstance().loadAdDefaultSize(StringFogHelper.encode(""), StringFogHelper.encode(""));
    }

    @Override
    public void pickBottle(String type) {

        // Same guard order as throwBottle, and the event calls here also carry the requested type.
        // No pick starts unless the count is loaded and positive and the state is free.
        if (remainingPickCount == -1) {
            EventReporter.reportEventWithTwoParams(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), type);
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        if (remainingPickCount <= 0) {
            EventReporter.reportEventWithTwoParams(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), type);
            view.onPickLimitReached();
            return;
        }

        if (operationState == STATE_PICKING) {
            EventReporter.reportEventWithTwoParams(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), type);
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        if (operationState == STATE_THROWING) {
            EventReporter.reportEventWithTwoParams(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), type);
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        if (operationState == STATE_IDLE) {
            EventReporter.reportEventWithTwoParams(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), type);
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        // All guards passed. doPickBottle sets STATE_PICKING, so a second tap before the state is
        // reset hits the STATE_PICKING guard.
        doPickBottle(type);
    }

    private void doPickBottle(String type) {
        // 提前加载广告
        trackBottleEvents();

        // 上报捡瓶子事件
        EventReporter.reportEventWithTwoParams(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), type);

        // 显示开始动画
        view.playPickUpAnimation();

        // 设置捡瓶子状态锁状态
        operationState = STATE_PICKING;

        // 单次捡瓶子数量
        int pickUpOnceCount = ActiveRemoteConfig.DriftBottleHelper.getPickUpOnceCount(AppDataManager.getInstance().getRemoteConfig());

        // 捡瓶子总数(当前还剩多少)
        int pickCount = getRemainingPickToday();

        // A per-pick count of 0 or 1 uses the single-bottle request. Larger values use the batch
        // request, with the count capped at what remains today. For example, a per-pick count of 3
        // with 5 remaining asks for 3, and with 2 remaining asks for 2.
        if (pickUpOnceCount == 1 || pickUpOnceCount == 0) {
            pickBottleRemote(type);
        } else {
            CountHolder pickTimes;
            if (pickCount > pickUpOnceCount) {
                pickTimes = new CountHolder(pickUpOnceCount);
            } else {
                pickTimes = new CountHolder(pickCount);
            }

            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + pickCount + StringFogHelper.encode("") + pickUpOnceCount);
            pickBottleLimited(pickTimes, type);
        }

    }

    /**
     * Batch pick: only onBottlesLoaded and onListError do work here, and onBottleLoaded is empty.
     */
    private void pickBottleLimited(CountHolder pickTimes, String type) {
        DriftBottlePicker.pickDriftBottle(new DriftBottleListCallback() {
            @Override
            public void onBottleLoaded(String bottleStatus, long currentTime, DriftBottleServerInfo driftBottleServerInfo) {

            }

            @Override
            public void onBottlesLoaded(HashMap<String, String> bottleConfig, long currentTime, ArrayList<DriftBottleServerInfo> driftBottleServerInfos) {
                // Posted to the main handler, so onPickFinished runs on the UI thread and gets the
                // time at which the posted task runs.
                AppInitializer.getInstance().getMainHandler().post(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        if (!isViewAttached()) {
                            return;
                        }

                        // 最后同步时间
                        view.onPickFinished(System.currentTimeMillis());
                    }
                });

                // The list can be null; then only the log is skipped, and showPickList still
                // receives null.
                if (driftBottleServerInfos != null) {
                    LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + driftBottleServerInfos.size());
                }

                // The state returns to STATE_LOCKED 500 ms after the results arrive, so taps in
                // that window still hit the STATE_PICKING guard.
                AppInitializer.getInstance().getMainHandler().postDelayed(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        operationState = STATE_LOCKED;
                    }
                }, 500L);

                if (!isViewAttached()) {
                    return;
                }

                // 显示捡到的漂流瓶
                view.showPickList(bottleConfig, driftBottleServerInfos);
            }

            @Override
            public void onListError(RequestException requestException) {

                // On error the state resets at once, with no 500 ms delay, so the user can retry
                // straight away.
                operationState = STATE_LOCKED;

                String errorMsg = requestException.getText();
                EventReporter.reportEventWithTwoParams(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), type, StringFogHelper.encode(""), errorMsg + "");
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + requestException + StringFogHelper.encode("") + errorMsg);

                // The toast appears even when the view is gone; only onPickDone needs the view.
                AppInitializer.getInstance().getMainHandler().post(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        if (isViewAttached()) {
                            // 最后同步错误时间
                            view.onPickDone(System.currentTimeMillis());
                        }
                        ToastUtils.showToast(requestException.getText());
                    }
                });
            }
        }, pickTimes);
    }

    /**
     * Single pick: only onBottleLoaded and onListError do work, and the picked bottle is shown in
     * a DriftPickResultDialog.
     */
    private void pickBottleRemote(String type) {
        DriftBottlePicker.pickDriftBottleDefault(new DriftBottleListCallback() {
            @Override
            public void onBottleLoaded(String bottleStatus, long currentTime, DriftBottleServerInfo driftBottleServerInfo) {
                // Everything in this task runs on the main handler. The event is reported before
                // the attached check, so it is sent even for a detached page.
                AppInitializer.getInstance().getMainHandler().post(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        // The event map carries the bottle's type, the requested type, and the
                        // day's pick counter from getDailyCountB at the response's currentTime
                        // joined with the bottle type.
                        int dailyCountB = AppStatsHolder.DailyCounterStore.getDailyCountB(currentTime);
                        int dbType = driftBottleServerInfo.getDriftBottleInfo().getType();

                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put(StringFogHelper.encode(""), String.valueOf(dbType));
                        map.put(StringFogHelper.encode(""), type);
                        map.put(StringFogHelper.encode(""), dailyCountB + StringFogHelper.encode("") + dbType);
                        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""), StringFogHelper.encode(""), map);

                        if (!isViewAttached()) {
                            return;
                        }

                        // 最后同步时间
                        view.onPickFinished(System.currentTimeMillis());

                        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + JsonUtils.toJsonString(driftBottleServerInfo) + StringFogHelper.encode("") + bottleStatus);

                        // The dialog gets the status and time from the response, and its dismiss
                        // listener calls onPickResultDismiss.
                        DriftPickResultDialog
                                .newInstance(getActivity(), bottleStatus, currentTime, driftBottleServerInfo)
                                .setDismissListener(r -> onPickResultDismiss(r));

                    }

                    // 结果对话框关闭时，r 为 true 则刷新列表
                    private void onPickResultDismiss(boolean r) {
                        if (isViewAttached()) {
                            if (r) {
                                view.playThrowAnimation(true);
                            }
                        }
                    }
                });

                // Same delayed reset as the batch pick: STATE_LOCKED is restored 500 ms after the
                // response, whether or not the view is still attached.
                AppInitializer.getInstance().getMainHandler().postDelayed(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        operationState = STATE_LOCKED;
                    }
                }, 500L);
            }

            @Override
            public void onBottlesLoaded(HashMap<String, String> bottleConfig, long currentTime, ArrayList<DriftBottleServerInfo> driftBottleServerInfos) {

            }

            @Override
            public void onListError(RequestException requestException) {
                // Error handling matches pickBottleLimited: an immediate state reset, an event
                // with the requested type and error text, and a posted onPickDone plus toast.
                operationState = STATE_LOCKED;

                String errorMsg = requestException.getText();
                EventReporter.reportEventWithTwoParams(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), type, StringFogHelper.encode(""), errorMsg + "");
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + requestException + StringFogHelper.encode("") + errorMsg);

                AppInitializer.getInstance().getMainHandler().post(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        if (isViewAttached()) {
                            // 最后同步错误时间
                            view.onPickDone(System.currentTimeMillis());
                        }
                        ToastUtils.showToast(requestException.getText());
                    }
                });
            }
        });
    }

    @Override
    public boolean requireLogin(java.lang.Runnable runnable) {
        // Returns true when the launch-store flag is set, and the caller then acts now. Otherwise
        // it keeps runnable in pendingAction, replacing any earlier one, opens the profile page
        // and returns false so the caller does not act yet.
        if (!AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""))) {
            pendingAction = runnable;

            view.showProfilePage();
            return false;
        }

        return true;
    }

    @Override
    public void openMyBottles() {
        // Same pattern as throwBottle: MineDriftBottleActivity starts from the runnable after the
        // profile is saved, or at once when requireLogin returns true.
        if (!requireLogin(new java.lang.Runnable() {
            @Override
            public void run() {
                MineDriftBottleActivity.start(getActivity());
            }
        })) {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            return;
        }

        // 我的漂流瓶
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
        MineDriftBottleActivity.start(getActivity());
    }

    @Override
    public void setOperationState(int operationState) {
        // Setting STATE_PICKING, STATE_THROWING or STATE_IDLE here blocks pick and throw until
        // something sets another value, such as the pick callbacks restoring STATE_LOCKED.
        this.operationState = operationState;
    }

    @Override
    public void syncServerTime(boolean loading) {
        // With loading true a cancelable loading dialog is shown. stopRefreshing later comes from
        // onError here or from loadRemoteConfig after a successful sync.
        if (loading) {
            LoadingDialogManager.getInstance().showCancelable(getActivity(), true);
        }

        ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
            @Override
            public void onSuccess(ServerTimeDataBean serverTimeDataBean) {

                // A detached view or a response without data ends the chain here, leaving
                // serverTime and the counts as they were.
                if (!isViewAttached()) {
                    return;
                }

                if (serverTimeDataBean == null) {
                    return;
                }

                ServerTimeDetailBean serverTimeDetailBean = serverTimeDataBean.getData();
                if (serverTimeDetailBean == null) {
                    return;
                }

                // serverTime must be set before loadRemoteConfig, because refreshRemainingCounts
                // reads the daily counters at this time.
                serverTime = serverTimeDetailBean.getCurrentTime();

                // 刷新漂流瓶位置
                updateBottlePositions();

                // The loading flag is passed on so loadRemoteConfig can stop the refreshing
                // indicator.
                loadRemoteConfig(loading);
            }

            @Override
            public void onError(RequestException exception) {
                if (!isViewAttached()) {
                    return;
                }

                if (loading) {
                    view.stopRefreshing();
                }
            }
        });
    }


    private void updateBottlePositions() {
        // Starting values come from AppStatsHolder, and each tick then moves them by a random
        // step.
        bottleX = AppStatsHolder.DailyCounterStore.nextRandomOffset();
        bottleY = AppStatsHolder.DailyCounterStore.nextRandomOffsetB();

        // The starting values are sent at once. Later updates come from the scheduled task
        // registered under id 1003, the id that detachView removes.
        if (isViewAttached()) {
            // 设置漂流瓶位置
            view.updateOnlineCounts(bottleX, bottleY);
        }

        // 启动一个随机漂流瓶的移动
        DelayedTaskScheduler.getInstance().addTask(new TimedItem(1003, Integer.MAX_VALUE, 3000) {
            @Override
            public void onTick() {

            }

            @Override
            public void onTickAt(long currentTime) {

                // The task stays registered until detachView removes it, and this check keeps a
                // tick from reaching a detached view.
                if (!isViewAttached()) {
                    return;
                }

                // [0, 1]  0: 向左移动   1: 向右移动
                // [0, 1]  0: 向上移动   1: 向下移动
                Random random = new Random();
                // Step example: with bottleX 500, nextX 1 and nextInt(1000) returning 200, bottleX
                // becomes 800; with nextX 0 and nextInt(300) returning 120, it becomes 380.
                // Forward steps are larger than backward ones, so both values tend to grow over
                // time.
                int nextX = random.nextInt(2);
                int nextY = random.nextInt(2);

                // 正向移动距离为[100, 1100)，反向移动距离为[0, 300)
                bottleX += nextX == 1 ? random.nextInt(1000) + 100 : -random.nextInt(300);
                bottleY += nextY == 1 ? random.nextInt(1000) + 100 : -random.nextInt(300);

                // 设置漂流瓶位置
                view.updateOnlineCounts(bottleX, bottleY);
            }
        });

    }

    @Override
    public void refreshMessageCount() {
        // 获取漂流信息
        String msgListUrl = String.format(StringFogHelper.encode(""), AppDataManager.getInstance().getUserInfo().getUserId());
        HttpSender.getInstance().sendWithFlag(msgListUrl, null, new RequestCallback<DriftUserMsgInfo>() {
            @Override
            public void onSuccess(DriftUserMsgInfo driftUserMsgInfo) {
                // A null response or an empty message list shows 0.
                if (driftUserMsgInfo == null) {
                    if (isViewAttached()) {
                        view.updateMessageCount(0);
                    }
                    return;
                }

                List<DriftUserMsgInfo.DriftUserMsgDetailBean> data = driftUserMsgInfo.getMsgListData();
                if (data == null || data.size() == 0) {
                    if (isViewAttached()) {
                        view.updateMessageCount(0);
                    }
                    return;
                }

                // Counts the messages whose id is not in the stored string list. For example, 5
                // messages of which 2 ids are already stored give 3.
                ArrayList<String> stringList = AppStatsHolder.DailyCounterStore.getStringList();

                int c = 0;
                for (DriftUserMsgInfo.DriftUserMsgDetailBean datum : data) {
                    String driftMsgId = datum.getDriftMsgId();
                    if (!stringList.contains(driftMsgId)) {
                        c++;
                    }
                }

                int finalC = c;
                if (isViewAttached()) {
                    view.updateMessageCount(finalC);
                }

            }

            @Override
            public void onError(RequestException exception) {
                // On error only a toast appears, and the shown count stays as it was.
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }
        }, DriftUserMsgInfo.class, true);

        // Besides the one-time request, registers a ResultHandler with DataCache whose onResult
        // pushes the given counter to the view while it is attached.
        DataCache.getInstance().putServiceEntry(new ResultHandler<Integer>(StringFogHelper.encode("")) {
            @Override
            public void onResult(Integer counter) {
                if (isViewAttached()) {
                    view.updateMessageCount(counter);
                }
            }
        });
    }


    // 加载远程配置
    private void loadRemoteConfig(boolean loading) {
        // Fetches the active remote config after the server time is known. Both outcomes stop the
        // refreshing indicator when loading is true, but only success recomputes the counts.
        ConfigLoader.loadActiveConfig(new RequestCallback<ActiveRemoteConfig>() {
            @Override
            public void onSuccess(ActiveRemoteConfig activeConfig) {

                if (!isViewAttached()) {
                    return;
                }

                if (loading) {
                    view.stopRefreshing();
                }

                // 重新显示剩余次数
                refreshRemainingCounts();
            }

            @Override
            public void onError(RequestException exception) {

                if (!isViewAttached()) {
                    return;
                }

                if (loading) {
                    view.stopRefreshing();
                }
            }
        });
    }

    /**
     * Remaining picks today at serverTime. The local pickUpOnceCount holds getDailyCountB, the
     * pick counter, and pickUpDayCount is the configured daily limit plus getDailyCountA. For
     * example, a limit of 10 with 2 extra and a counter of 5 gives 7, and a counter of 12 or more
     * gives 0. isTier3Allowed replaces the result with 9999.
     */
    public int getRemainingPickToday() {
        int pickUpOnceCount = AppStatsHolder.DailyCounterStore.getDailyCountB(serverTime);
        int pickUpDayCount = ActiveRemoteConfig.DriftBottleHelper.getPickUpDayCount(AppDataManager.getInstance().getRemoteConfig()) + AppStatsHolder.DailyCounterStore.getDailyCountA(serverTime);
        int i = pickUpOnceCount >= pickUpDayCount ? 0 : pickUpDayCount - pickUpOnceCount;
        return AppStatsHolder.PermissionChecker.isTier3Allowed() ? 9999 : i;
    }

    /**
     * Recomputes both remaining counts on the UI thread and pushes them to the view. Each count is
     * the configured daily limit plus its extra counter minus its used counter, floored at 0, and
     * isTier3Allowed sets both to 9999. For example, a throw limit of 3 with 1 extra and 2 used
     * leaves 2.
     */
    public void refreshRemainingCounts() {
        getActivity().runOnUiThread(new java.lang.Runnable() {
            @Override
            public void run() {

                // 捡瓶子计数
                int dailyCountB = AppStatsHolder.DailyCounterStore.getDailyCountB(serverTime);

                // 扔瓶子计数
                int dailyCountD = AppStatsHolder.DailyCounterStore.getDailyCountD(serverTime);

                // 捡瓶子额外次数
                int dailyCountA = AppStatsHolder.DailyCounterStore.getDailyCountA(serverTime);

                // 扔瓶子额外次数
                int dailyCountC = AppStatsHolder.DailyCounterStore.getDailyCountC(serverTime);

                ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
                // Without a remote config the method returns before touching the counts, so they
                // keep their previous values, -1 before the first successful load.
                if (remoteConfig == null) {
                    return;
                }

                // 原捡瓶子上限
                int pickUpDayCount = ActiveRemoteConfig.DriftBottleHelper.getPickUpDayCount(remoteConfig);

                // 原扔瓶子上限
                int throwDayCount = ActiveRemoteConfig.DriftBottleHelper.getThrowDayCount(remoteConfig);

                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + pickUpDayCount + StringFogHelper.encode("") + dailyCountB + StringFogHelper.encode("") + throwDayCount + StringFogHelper.encode("") + dailyCountD + StringFogHelper.encode("") + dailyCountA + StringFogHelper.encode("") + dailyCountC);

                // 总配额
                int pickUpDayCountOut = pickUpDayCount + dailyCountA;
                int throwDayCountOut = throwDayCount + dailyCountC;

                // 捡瓶子
                if (dailyCountB >= pickUpDayCountOut) {
                    remainingPickCount = 0;
                } else {
                    remainingPickCount = pickUpDayCountOut - dailyCountB;
                }

                // 扔瓶子
                if (dailyCountD >= throwDayCountOut) {
                    remainingThrowCount = 0;
                } else {
                    remainingThrowCount = throwDayCountOut - dailyCountD;
                }

                // 不限次数时显示9999
                if (AppStatsHolder.PermissionChecker.isTier3Allowed()) {
                    remainingPickCount = 9999;
                    remainingThrowCount = 9999;
                }

                // 显示剩余漂流瓶数量
                view.updateCounts(remainingPickCount, remainingThrowCount);
            }
        });
    }

    @Override
    public void detachView() {
        // After the base detach, removes scheduled task 1003 so the random walk stops ticking.
        super.detachView();

        // 移除漂流瓶位置移动
        DelayedTaskScheduler.getInstance().removeTask(1003);
    }
}
