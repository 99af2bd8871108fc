/*
 * Uploads a local file to a remote object path with the COS transfer manager and reports the
 * outcome to a RequestCallback. An empty local path is rejected with -303 and an unresolvable one
 * with -302. When a context is given, a loading dialog is shown before path resolution and
 * dismissed on every later outcome. The upload uses the shared service from CosServiceManager,
 * with AppDataManager's tag as the bucket argument. Success reports an empty string; failure
 * reports -301 or the client exception's error code, both posted to the main handler.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.CosServiceManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.free.common.init.AppInitializer;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.LogUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

public class CosUploader {

    public static void upload(String remotePath,
                              String localPath, RequestCallback<String> callback) {
        // A null context means no loading dialog is shown or dismissed.
        upload(null, remotePath, localPath, callback);
    }

    public static void upload(Context aContext, String remotePath,
                              String localPath, RequestCallback<String> callback) {
        LogUtils.logDebugTagged(StringFogHelper.encode(""),
                StringFogHelper.encode("") +
                        remotePath + StringFogHelper.encode("") + localPath);
        // These early errors reach the callback synchronously on the caller's thread, unlike the
        // posted results below; the dialog is not yet shown, so nothing needs dismissing.
        if (TextUtils.isEmpty(localPath)) {
            callback.onError(new RequestException(-303, StringFogHelper.encode("")));
            return;
        }
        if (null != aContext) {
            LoadingDialogManager.getInstance().showDefault(aContext);
        }
        String localFilePath = FileUtils.resolvePath(localPath);
        if (TextUtils.isEmpty(localFilePath)) {
            // The dialog was shown just above, so it is dismissed before the -302 error is
            // reported.
            if (null != aContext) {
                LoadingDialogManager.getInstance().dismissDelayed();
            }
            callback.onError(new RequestException(-302, StringFogHelper.encode("")));
            return;
        }
        // Copies divide at and slice into 5,242,880 bytes (5 MiB). Uploads divide at 2,097,152
        // bytes (2 MiB) and slice into 1,048,576 bytes (1 MiB), so a 5 MiB file goes up as five 1
        // MiB parts.
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDividsionForCopy(5242880L)
                .setSliceSizeForCopy(5242880L)
                .setDivisionForUpload(2097152L)
                .setSliceSizeForUpload(1048576L)
                .build();
        // A new TransferManager is built on every call, but each one shares the single service
        // instance.
        TransferManager transferManager = new TransferManager(
                CosServiceManager.getInstance().getCosXmlService(), transferConfig);
        COSXMLUploadTask uploadTask = transferManager.upload(
                AppDataManager.getInstance().getTag(),
                remotePath, localFilePath, null);
        // Progress events are received and ignored, so the caller gets no progress updates.
        uploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
            }
        });
        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                if (null != aContext) {
                    LoadingDialogManager.getInstance().dismissDelayed();
                }
                // The result is posted to the main handler, so the callback runs on the main
                // thread whichever thread the listener is called on.
                AppInitializer.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Success carries an empty string, not the remote path or any result data.
                        callback.onSuccess("");
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (null != aContext) {
                    LoadingDialogManager.getInstance().dismissDelayed();
                }
                AppInitializer.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure without a client exception, such as a service-side error, maps
                        // to -301; a client failure passes on the SDK's errorCode.
                        if (null == clientException) {
                            callback.onError(new RequestException(-301, StringFogHelper.encode("")));
                        } else {
                            callback.onError(new RequestException(clientException.errorCode, StringFogHelper.encode("")));
                        }
                    }
                });
                // Both exceptions are printed and logged after the error is posted, so the log may
                // appear before or after the callback runs.
                if (null != clientException) {
                    clientException.printStackTrace();
                }
                if (null != serviceException) {
                    serviceException.printStackTrace();
                }
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") +
                                clientException + StringFogHelper.encode("") + serviceException);
            }
        });
    }

}
