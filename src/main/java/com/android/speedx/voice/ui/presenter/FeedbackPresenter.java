/*
 * Collects a feedback message with up to three attached images and submits it to COS object
 * storage. The view calls showMessageRes to preview or pick an image for slot 1, 2 or 3, and
 * onActivityResult stores the picked path in the matching slot field; showErrorRes and showResult
 * clear or move slots. showDialog starts a submission by building a FeedBackCommitInfo and
 * uploading images one at a time through uploadImage, with uploadSecondImage and clearView chained
 * from success callbacks, each storing an access URL before the next step. uploadInfo then saves
 * the info as JSON to a local file, uploads it and finishes the activity. commitTime and dateDir
 * are set once per submission and shared by every remote path of that submission.
 */
package com.android.speedx.voice.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.CosServiceManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.FeedBackCommitInfo;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ActivityResultContract;
import com.android.speedx.voice.ui.view.activity.ImagePreviewActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.UriPathUtils;
import com.android.speedx.voice.utils.VipUtils;
import com.free.common.utils.AppUtils;
import com.free.common.utils.ImageCompressor;
import com.free.common.utils.JsonUtils;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Slot numbers 1, 2 and 3 are the action codes used by every switch below; any other code matches
 * no slot and is ignored there.
 */
public class FeedbackPresenter extends BasePresenter<ActivityResultContract.ActivityResultPresenter> implements ActivityResultContract.ActivityResultView {

    public static final int MAX_COUNT = 200;
    public static final String PREFIX = StringFogHelper.encode("");
    /**
     * Local file paths of the three image slots; null or empty means the slot has no image.
     */
    private String firstImagePath, secondImagePath, thirdImagePath;
    /**
     * Time of the last accepted submit; it starts at 0, so the first submit always passes the 2000
     * ms check in showDialog.
     */
    private long lastSubmitTime;
    /**
     * Set by showDialog and reused by uploadImage and uploadInfo, so the images and the info file
     * of one submission share the same time in their remote names.
     */
    private String commitTime;
    /**
     * Bound to the main looper so the success toast and finish run on the UI thread, 500 ms after
     * the info upload succeeds.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Rebuilt on every accepted submit and filled with an access URL as each image upload
     * succeeds.
     */
    private FeedBackCommitInfo commitInfo;
    private String dateDir;

    public FeedbackPresenter(ActivityResultContract.ActivityResultPresenter presenter) {
        super(presenter);
    }


    @Override
    public void showMessageRes(int action) {
        // Without the permission it only requests it, with request code 123, and returns; this
        // method does not resume the preview or pick afterwards.
        int permission = ContextCompat.checkSelfPermission(getActivity(), StringFogHelper.encode(""));
        boolean hasPermission = permission == PackageManager.PERMISSION_GRANTED;

        if (!hasPermission){
            ActivityCompat.requestPermissions(getActivity(), new String[]{StringFogHelper.encode("")}, 123);
            return;
        }

        // A filled slot opens the preview; an empty slot, or an action other than 1 to 3, falls
        // through to the file picker with the action passed along.
        switch (action){
            case 1:
                if (!TextUtils.isEmpty(firstImagePath)){
                    ImagePreviewActivity.start(getContext(), firstImagePath);
                    return;
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(secondImagePath)){
                    ImagePreviewActivity.start(getContext(), secondImagePath);
                    return;
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(thirdImagePath)){
                    ImagePreviewActivity.start(getContext(), thirdImagePath);
                    return;
                }
                break;

        }
        AppUtils.pickFile(getActivity(),action);

    }

    @Override
    public void onActivityResult(int action,int resultCode, Intent intent) {
        // If the view is gone the result is dropped and no slot changes.
        if (view == null){
            return;
        }
        // A cancelled or failed pick leaves the slot as it was.
        if (resultCode == Activity.RESULT_OK) {
            String path = null;
            if (intent != null){
                path = UriPathUtils.getPath(getContext(), intent.getData());
            }
            // A path that cannot be resolved shows a toast; the slot is unchanged and the view is
            // not told.
            if (TextUtils.isEmpty(path)){
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }else {
                switch (action){
                    case 1:
                        firstImagePath = path;
                        break;
                    case 2:
                        secondImagePath = path;
                        break;
                    case 3:
                        thirdImagePath = path;
                        break;
                }
                // The view is notified after the slot is stored; an action outside 1 to 3 still
                // reaches the view even though no slot holds the path.
                view.onResult(action, path);
            }
        }
    }




    /**
     * Empties one slot; an action outside 1 to 3 changes nothing.
     */
    @Override
    public void showErrorRes(int action) {
        switch (action){
            case 1:
                firstImagePath = null;
                break;
            case 2:
                secondImagePath = null;
                break;
            case 3:
                thirdImagePath = null;
                break;
        }
    }

    /**
     * Moves a path between slots: with slot 3 holding "/a.jpg", showResult(2, 3) leaves slot 3
     * null and slot 2 "/a.jpg", overwriting what slot 2 had. Clearing before setting means equal
     * target and cancel actions keep the path.
     */
    @Override
    public void showResult(int targetAction, int cancelAction) {
        String path = getImagePath(cancelAction);
        setImagePath(cancelAction, null);
        setImagePath(targetAction, path);
    }



    @Override
    public void showDialog(String msg, String contact, String wechat) {
        // Taps within 2000 ms of the last accepted submit are rejected; a rejected tap does not
        // move lastSubmitTime, so the window counts from the accepted one.
        if (System.currentTimeMillis() - lastSubmitTime <= 2000L) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        lastSubmitTime = System.currentTimeMillis();
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")+ firstImagePath + StringFogHelper.encode("") + secondImagePath+StringFogHelper.encode("")+thirdImagePath);

        LoadingDialogManager.getInstance().showWithMessage(getActivity(), StringFogHelper.encode(""));

        // Both values come from the same submit and feed every remote path built for it.
        commitTime = formatDate(System.currentTimeMillis(), StringFogHelper.encode(""));
        dateDir = formatDate(System.currentTimeMillis(), StringFogHelper.encode(""));

        commitInfo = new FeedBackCommitInfo();
        commitInfo.setAdvice(msg);
        commitInfo.setPhoneNumber(contact);
        commitInfo.setWecaht(wechat);
        commitInfo.setUserId(AppDataManager.getInstance().getUserInfo().getUserId());
        commitInfo.setDeviceInfo(AppUtils.getDeviceInfoJson());

        // Images go in slot order and stop at the first empty slot: an empty slot 1 skips all
        // images, and an empty slot 2 skips slot 3 even if it has a path.
        if (TextUtils.isEmpty(firstImagePath)) {
            uploadInfo(commitInfo);
        } else {
            uploadImage(firstImagePath, 1, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    String accessUrl = result.accessUrl;
                    commitInfo.setFirstImageAccessUrl(accessUrl);
                    if (TextUtils.isEmpty(secondImagePath)){
                        uploadInfo(commitInfo);
                    }else {
                        uploadSecondImage();
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    LoadingDialogManager.getInstance().dismissDelayed();
                }
            });
        }

    }

    /**
     * Second step of the chain: after slot 2 succeeds, an empty slot 3 goes straight to
     * uploadInfo, otherwise clearView uploads slot 3.
     */
    private void uploadSecondImage() {
        uploadImage(secondImagePath, 2, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                String accessUrl = result.accessUrl;
                commitInfo.setSecondImageAccessUrl(accessUrl);
                if (TextUtils.isEmpty(thirdImagePath)){
                    uploadInfo(commitInfo);
                }else {
                    clearView();
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
            }
        });

    }

    /**
     * Last image step: uploads slot 3 and, on success, always goes on to uploadInfo.
     */
    private void clearView() {

        uploadImage(thirdImagePath, 3, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                String accessUrl = result.accessUrl;
                commitInfo.setThirdImageAccessUrl(accessUrl);
                uploadInfo(commitInfo);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
            }
        });

    }




    /**
     * Stamps commitTime, serialises the info to JSON and uploads it from a local file. The config
     * sends files above 2 MiB (2097152 bytes) in 1 MiB parts.
     */
    private void uploadInfo(FeedBackCommitInfo info) {
        info.setCommitTime(commitTime);
        String infoJson = JsonUtils.toJsonString(info);
        String localFile = FileUtils.saveToLocalFile(infoJson);
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDividsionForCopy(5 * 1024 * 1024)
                .setSliceSizeForCopy(5 * 1024 * 1024)
                .setDivisionForUpload(2 * 1024 * 1024)
                .setSliceSizeForUpload(1024 * 1024)
                .build();
        // 初始化 TransferManager
        TransferManager transferManager = new TransferManager(CosServiceManager.getInstance().getCosXmlService(), transferConfig);
        // The bucket name comes from the AppDataManager tag.
        String bucket = AppDataManager.getInstance().getTag();
        String path = StringFogHelper.encode("") + dateDir + StringFogHelper.encode("");
        // VIP users get a different prefix; both prefixes include dateDir, and the user id and
        // commitTime are appended after the choice.
        if (VipUtils.isVip()){
            path = StringFogHelper.encode("") + dateDir + StringFogHelper.encode("");
        }
        path = path + AppDataManager.getInstance().getUserInfo().getUserId() + StringFogHelper.encode("") + commitTime +StringFogHelper.encode("");

        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")+localFile+ StringFogHelper.encode("") + infoJson);
        // A null upload id starts a new upload rather than resuming one.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, path, localFile, null);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The loading dialog closes first; the toast, feedback count and finish follow 500
                // ms later on the main thread.
                LoadingDialogManager.getInstance().dismissDelayed();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        countFeedback();
                        finishActivity();
                    }
                }, 500);

            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception,
                               CosXmlServiceException serviceException) {
                // The activity stays open after a failure, so the user can submit again, which
                // restarts from the first image.
                LoadingDialogManager.getInstance().dismissDelayed();
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }

                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")+exception+ StringFogHelper.encode("") + serviceException);
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }
        });

    }

    private void countFeedback() {
        AppStatsHolder.ActionCounter.incrementActionCount();
    }

    /**
     * Skips a missing or already finishing activity, so the delayed success run cannot finish
     * twice.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.finish();
    }



    /**
     * Makes a new formatter on each call with the default locale and the pattern given by the
     * caller, so no formatter instance is shared between calls.
     */
    private String formatDate(long commitTime, String format) {
        Date date = new Date(commitTime);
        SimpleDateFormat format1 = new SimpleDateFormat(format, Locale.getDefault());
        return format1.format(date);
    }

    /**
     * Returns null for an action outside 1 to 3 as well as for an empty slot.
     */
    public String getImagePath(int action) {
        String path = null;
        switch (action){
            case 1:
                path = firstImagePath;
                break;
            case 2:
                path = secondImagePath;
                break;
            case 3:
                path = thirdImagePath;
                break;
        }
        return path;
    }
    /**
     * An action outside 1 to 3 is ignored.
     */
    public void setImagePath(int action,String path) {
        switch (action){
            case 1:
                firstImagePath = path;
                break;
            case 2:
                secondImagePath = path;
                break;
            case 3:
                thirdImagePath = path;
                break;
        }
    }


    /**
     * Compresses the image first, then uploads the compressed file; the remote name joins user id,
     * commitTime and imageIndex, so images of one submission differ only by index.
     */
    private void uploadImage(String path, int imageIndex, CosXmlResultListener targetListener) {
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDividsionForCopy(5 * 1024 * 1024)
                .setSliceSizeForCopy(5 * 1024 * 1024)
                .setDivisionForUpload(2 * 1024 * 1024)
                .setSliceSizeForUpload(1024 * 1024)
                .build();
        // 初始化 TransferManager
        TransferManager transferManager = new TransferManager(CosServiceManager.getInstance().getCosXmlService(), transferConfig);
        String compressImage = ImageCompressor.compressImage(getContext(), path);
        String bucket = AppDataManager.getInstance().getTag();
        String imagePath = StringFogHelper.encode("") + AppDataManager.getInstance().getUserInfo().getUserId() + StringFogHelper.encode("") + commitTime + StringFogHelper.encode("");
        String remotePath = imagePath + imageIndex + StringFogHelper.encode("");

        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")+firstImagePath+ StringFogHelper.encode("") + compressImage);
        // If compression yields no file, the caller's onFail runs at once with null arguments,
        // closing the loading dialog, and no upload starts.
        if (TextUtils.isEmpty(compressImage)){
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            targetListener.onFail(null, null, null);
            return;
        }
        COSXMLUploadTask uploadTask = transferManager.upload(bucket, remotePath, compressImage, null);
        uploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        });

        // The caller's listener drives the chain: its onSuccess starts the next step and its
        // onFail ends the submission.
        uploadTask.setCosXmlResultListener(targetListener);
        uploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });
    }
}
