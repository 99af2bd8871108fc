/*
 * Throws a drift bottle through a chain of asynchronous steps, each started from the previous
 * step's callback: make sure a remote config is cached, fetch the server time, check that the
 * feature is open and under its daily limit, upload the voice file for non-type-2 bottles, store
 * the bottle JSON, then append an entry to the user's throw record and store that back. On the
 * paths shown, a failure stops the chain through onBottleError and success ends in
 * onBottleReceived. One server-time response is passed through every step, so send time, storage
 * keys and daily counts all use the same server clock value.
 */
package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.analytics.CosServiceManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftBottleThrowInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.bean.ServerTimeDetailBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.listener.DriftBottleListener;
import com.free.common.init.AppInitializer;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance state: all methods are static, and each step receives what it needs as
 * parameters, apart from the config and user info read from AppDataManager.
 */
public class DriftBottleThrower {
    private static final String TAG = StringFogHelper.encode("");

    /**
     * Entry point. Wraps the caller's listener so each outcome is reported as an analytics event
     * before it is forwarded. The caller's listener may be null, but the wrapper passed down the
     * chain never is, so the inner steps call it without checks.
     */
    public static void throwBottle(final DriftBottleThrowInfo info, final DriftBottleListener listener) {
        DriftBottleListener wrapped = new DriftBottleListener() {
            @Override
            public void onBottleReceived(DriftBottleServerInfo response, long serverTime) {
                HashMap<String, Object> params = new HashMap<>();
                // The type comes from the built server info, which buildBottleInfo copied from the
                // thrower's DriftBottleThrowInfo.
                int type = response.getDriftBottleInfo().getType();
                params.put(StringFogHelper.encode(""), String.valueOf(type));
                // Joins the daily count, read for the server time handed to onBottleReceived, with
                // the bottle type. saveBottleRecord makes that call only after recording into the
                // daily counter store.
                params.put(StringFogHelper.encode(""),
                        AppStatsHolder.DailyCounterStore.getDailyCountD(serverTime)
                                + StringFogHelper.encode("") + type);
                EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""),
                        StringFogHelper.encode(""), params);
                // The event is reported even when there is no caller listener to forward to.
                if (listener != null) {
                    listener.onBottleReceived(response, serverTime);
                }
            }

            @Override
            public void onBottleError(RequestException exception) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""),
                        StringFogHelper.encode(""));
                if (listener != null) {
                    listener.onBottleError(exception);
                }
            }
        };

        // With no cached config, the chain starts with a config load. Both branches then continue
        // at fetchServerTime.
        ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
        if (config == null) {
            fetchRemoteConfig(info, wrapped);
        } else {
            fetchServerTime(info, wrapped);
        }
    }

    private static void fetchRemoteConfig(final DriftBottleThrowInfo info,
                                          final DriftBottleListener listener) {
        ConfigLoader.loadActiveConfig(new RequestCallback<ActiveRemoteConfig>() {
            @Override
            public void onSuccess(ActiveRemoteConfig data) {
                // The loaded data is not passed on. checkThrowLimit reads the config again from
                // AppDataManager.
                fetchServerTime(info, listener);
            }

            @Override
            public void onError(RequestException exception) {
                // A config failure ends the chain. The listener is notified before the error is
                // logged.
                listener.onBottleError(exception);
                LogUtils.logErrorTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + exception);
            }
        });
    }

    private static void fetchServerTime(final DriftBottleThrowInfo info,
                                        final DriftBottleListener listener) {
        ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
            @Override
            public void onSuccess(ServerTimeDataBean response) {
                // A successful request can still carry no body or no data. These cases become
                // errors -200 and -201, so every later step can call
                // response.getData().getCurrentTime() without null checks.
                if (response == null) {
                    LogUtils.logErrorTagged(StringFogHelper.encode(""),
                            StringFogHelper.encode(""));
                    listener.onBottleError(new RequestException(-200,
                            StringFogHelper.encode("")));
                } else if (response.getData() == null) {
                    LogUtils.logErrorTagged(StringFogHelper.encode(""),
                            StringFogHelper.encode(""));
                    listener.onBottleError(new RequestException(-201,
                            StringFogHelper.encode("")));
                } else {
                    LogUtils.logDebugTagged(StringFogHelper.encode(""),
                            StringFogHelper.encode("") + response);
                    checkThrowLimit(info, listener, response);
                }
            }

            @Override
            public void onError(RequestException exception) {
                // Marks the exception with step-specific data before forwarding it.
                exception.setData(StringFogHelper.encode(""));
                listener.onBottleError(exception);
                LogUtils.logErrorTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + exception.getText());
            }
        });
    }

    /**
     * Refuses the throw with code 300 when the feature is closed and with 301 when the daily quota
     * is used up. Otherwise it moves on to dispatchThrow. Both counts are read for the server's
     * current time, not the device clock.
     */
    private static void checkThrowLimit(final DriftBottleThrowInfo info,
                                        DriftBottleListener listener,
                                        ServerTimeDataBean response) {
        ServerTimeDetailBean data = response.getData();
        ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
        long currentTime = data.getCurrentTime();
        int dailyCountD = AppStatsHolder.DailyCounterStore.getDailyCountD(currentTime);
        int dailyCountA = AppStatsHolder.DailyCounterStore.getDailyCountA(currentTime);
        int throwDayCount = ActiveRemoteConfig.DriftBottleHelper.getThrowDayCount(config);
        boolean featureOpen = ActiveRemoteConfig.DriftBottleHelper.open(config);

        if (!featureOpen) {
            String msg = ActiveRemoteConfig.DriftBottleHelper.functionCloseTips(config);
            String debugMsg = StringFogHelper.encode("");
            // Uses the config's close tip when it has one, otherwise a built-in message.
            String tips = TextUtils.isEmpty(msg) ? debugMsg : msg;
            LogUtils.logErrorTagged(TAG,
                    StringFogHelper.encode(""));
            listener.onBottleError(new RequestException(300, tips));
            return;
        }

        LogUtils.logDebugTagged(TAG,
                StringFogHelper.encode("") + dailyCountD
                        + StringFogHelper.encode("") + throwDayCount
                        + StringFogHelper.encode("") + dailyCountA);

        // The quota is the configured daily throw count plus count A, and the throw is refused
        // once count D reaches it. Example: with throwDayCount 3 and dailyCountA 2, throws pass
        // while dailyCountD is 0 to 4. At 5, 5 >= 3 + 2 and the error is 301.
        if (dailyCountD >= throwDayCount + dailyCountA) {
            listener.onBottleError(new RequestException(301,
                    StringFogHelper.encode("")));
            return;
        }

        dispatchThrow(info, response, listener);
    }

    private static void dispatchThrow(DriftBottleThrowInfo info,
                                      ServerTimeDataBean response,
                                      DriftBottleListener listener) {
        // Type 2 bottles are posted without a voice upload. Any other type first uploads the local
        // voice file, so its server URL is set on info before the bottle info is built.
        if (info.getDriftBottleType() == 2) {
            DriftBottleServerInfo server = buildServerInfo(info, response);
            postBottle(server, info, listener, response);
        } else {
            uploadVoice(info, response, listener);
        }
    }

    private static void uploadVoice(final DriftBottleThrowInfo info,
                                    final ServerTimeDataBean response,
                                    final DriftBottleListener listener) {
        // Copies split at 5 MiB into 5 MiB slices. Uploads above 2 MiB go in 1 MiB slices, so a 3
        // MiB voice file goes up in three parts, and a 1.5 MiB file goes in one request.
        TransferConfig config = new TransferConfig.Builder()
                .setDividsionForCopy(5 * 1024 * 1024)
                .setSliceSizeForCopy(5 * 1024 * 1024)
                .setDivisionForUpload(2 * 1024 * 1024)
                .setSliceSizeForUpload(1024 * 1024)
                .build();

        long serverTime = response.getData().getCurrentTime();
        TransferManager manager = new TransferManager(
                CosServiceManager.getInstance().getCosXmlService(), config);
        String tag = AppDataManager.getInstance().getTag();
        // The object key is the user id and the server time, set between fixed pieces of text.
        String serverUrl = StringFogHelper.encode("")
                + AppDataManager.getInstance().getUserInfo().getUserId()
                + StringFogHelper.encode("") + serverTime
                + StringFogHelper.encode("");

        // Stored on info before the upload starts. buildBottleInfo later copies it into the bottle
        // as the voice URL.
        info.setVoiceServerUrl(serverUrl);

        // The tag from AppDataManager names the bucket. Passing a null upload id starts a fresh
        // upload instead of resuming one.
        COSXMLUploadTask task = manager.upload(tag, serverUrl,
                info.getVoiceLocalPath(), null);
        task.setCosXmlProgressListener((complete, target) -> onUploadProgress(complete, target));
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + info.getVoiceServerUrl());
                // The bottle is built only after the voice file has been stored, so its voice URL
                // refers to an uploaded object.
                DriftBottleServerInfo server = buildServerInfo(info, response);
                postBottle(server, info, listener, response);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + clientException);
                // Client and service failures both become code -1. Only the client exception goes
                // into the log.
                listener.onBottleError(new RequestException(-1,
                        StringFogHelper.encode("")));
            }
        });
    }

    /**
     * Serialises the bottle to JSON, encodes it with PayloadCodec and stores it under a path made
     * from the configured default throw area, the sender's gender, the bottle type, the user id
     * and the bottle id. Gender and type are appended as bare numbers right after the formatted
     * area. For example, gender 1 and type 2 add "12".
     */
    private static void postBottle(final DriftBottleServerInfo server,
                                   final DriftBottleThrowInfo info,
                                   final DriftBottleListener listener,
                                   final ServerTimeDataBean response) {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        int gender = userInfo.getGender();
        String json = JsonUtils.toJsonString(server);
        String payload = PayloadCodec.encode(json);
        ActiveRemoteConfig config = AppDataManager.getInstance().getRemoteConfig();
        String remotePath = String.format(StringFogHelper.encode(""),
                ActiveRemoteConfig.DriftBottleHelper.getThrowDefaultArea(config)) + gender + info.getDriftBottleType()
                + StringFogHelper.encode("") + userInfo.getUserId()
                + StringFogHelper.encode("") + info.getDriftBottleId()
                + StringFogHelper.encode("");

        LogUtils.logDebugTagged(TAG,
                StringFogHelper.encode("") + remotePath
                        + StringFogHelper.encode("") + json);

        CosUploader.upload(remotePath, payload, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The storage path is passed on, so the user's record entry can point at this
                // bottle.
                requestBottleUpload(server, listener, remotePath, response);
            }

            @Override
            public void onError(RequestException exception) {
                // This error is posted to the main handler before it reaches the listener, so
                // onBottleError runs on the main thread on this path.
                AppInitializer.getInstance().getMainHandler().post(() ->
                        notifyListener(listener, exception));
                LogUtils.logErrorTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + exception);
            }

            private void notifyListener(DriftBottleListener listener, RequestException exception) {
                listener.onBottleError(exception);
            }
        });
    }

    /**
     * Fetches the user's current record text through DriftThrowRecordApi and hands it to
     * saveBottleRecord, which appends the new bottle and stores the result.
     */
    private static void requestBottleUpload(DriftBottleServerInfo server,
                                            DriftBottleListener listener,
                                            String remotePath,
                                            ServerTimeDataBean serverTimeResponse) {
        DriftThrowRecordApi.fetchUserText(new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + response
                                + StringFogHelper.encode("") + getRawText());
                saveBottleRecord(response, server, listener, remotePath,
                        serverTimeResponse);
            }

            @Override
            public void onError(RequestException exception) {
                exception.setData(StringFogHelper.encode(""));
                listener.onBottleError(exception);
                LogUtils.logErrorTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + exception.getText()
                                + StringFogHelper.encode("") + getRawText());
            }
        });
    }

    /**
     * Appends the new bottle to the JSON array in userData and uploads the whole document to a
     * per-user path. If parsing yields null, or the array is absent, it starts from empty values.
     * A first throw therefore produces a document whose array holds one entry.
     */
    private static void saveBottleRecord(String userData,
                                         DriftBottleServerInfo server,
                                         DriftBottleListener listener,
                                         String remotePath,
                                         ServerTimeDataBean serverTimeResponse) {
        JSONObject root = JsonUtils.createJsonObject(userData);
        if (root == null) {
            root = new JSONObject();
        }
        JSONArray array = root.optJSONArray(StringFogHelper.encode(""));
        if (array == null) {
            array = new JSONArray();
        }

        // Converted through the record bean, so the entry has the same field layout as other
        // record entries.
        JSONObject detail = JsonUtils.toJsonObject(toRecordDetail(server.getDriftBottleInfo(), remotePath));
        LogUtils.logErrorTagged(TAG,
                StringFogHelper.encode("") + detail);
        // Appended at the end, so entries keep the order in which they were thrown.
        array.put(detail);

        String cosPath = String.format(StringFogHelper.encode(""),
                AppDataManager.getInstance().getUserInfo().getUserId());
        // A newly created array becomes part of root only here, so this must happen before root is
        // serialised below.
        JsonUtils.putQuietly(root, StringFogHelper.encode(""), array);
        String payload = PayloadCodec.encode(root.toString());

        LogUtils.logDebugTagged(TAG,
                StringFogHelper.encode("") + root.toString());

        CosUploader.upload(cosPath, payload, new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + response);
                // The daily counter and the config refresh are updated before the listener fires.
                // They use the same server time that checkThrowLimit checked.
                AppStatsHolder.DailyCounterStore.recordDailyLaunch(serverTimeResponse.getData().getCurrentTime());
                DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
                // Success is reported only after both the bottle and the updated record have been
                // stored.
                listener.onBottleReceived(server, serverTimeResponse.getData().getCurrentTime());
            }

            @Override
            public void onError(RequestException exception) {
                exception.setData(StringFogHelper.encode(""));
                listener.onBottleError(exception);
                LogUtils.logErrorTagged(StringFogHelper.encode(""),
                        StringFogHelper.encode("") + exception.getText());
            }
        });
    }

    /**
     * Copies the bottle's fields into a record entry. The reply count starts at 0, and the drift
     * URL is the path where postBottle stored the bottle.
     */
    private static DriftThrowRecordInfoBean.DriftRecordDetailBean toRecordDetail(
            DriftBottleServerInfo.DriftBottleInfo info, String remotePath) {
        DriftThrowRecordInfoBean.DriftRecordDetailBean detail =
                new DriftThrowRecordInfoBean.DriftRecordDetailBean();
        detail.setDriftBottleId(info.getDriftBottleId());
        detail.setDriftType(info.getType());
        detail.setDriftText(info.getText());
        detail.setDriftVoiceUrl(info.getVoiceUrl());
        detail.setVoiceDuration(info.getVoiceDuration());
        detail.setSendTime(info.getSendTime());
        detail.setReplyCount(0);
        detail.setDriftUrl(remotePath);
        return detail;
    }

    /**
     * Pairs the current user's sender details with the bottle details. It is used on both the
     * voice and the type-2 path, just before posting.
     */
    private static DriftBottleServerInfo buildServerInfo(DriftBottleThrowInfo info,
                                                         ServerTimeDataBean response) {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        DriftBottleServerInfo result = new DriftBottleServerInfo();
        DriftBottleServerInfo.SendUserInfo sendUserInfo = buildSendUserInfo(userInfo);
        DriftBottleServerInfo.DriftBottleInfo bottleInfo = buildBottleInfo(info, response);
        result.setSendUserInfo(sendUserInfo);
        result.setDriftBottleInfo(bottleInfo);
        return result;
    }

    private static DriftBottleServerInfo.DriftBottleInfo buildBottleInfo(
            DriftBottleThrowInfo info, ServerTimeDataBean response) {
        DriftBottleServerInfo.DriftBottleInfo bottleInfo =
                new DriftBottleServerInfo.DriftBottleInfo();
        // The send time is the server time from the shared response, not the device clock.
        bottleInfo.setSendTime(response.getData().getCurrentTime());
        bottleInfo.setType(info.getDriftBottleType());
        bottleInfo.setText(info.getText());
        // For non-type-2 bottles this is the key that uploadVoice set. For type 2, this class
        // never sets it.
        bottleInfo.setVoiceUrl(info.getVoiceServerUrl());
        bottleInfo.setVoiceDuration(info.getVoiceDuration());
        bottleInfo.setDriftBottleId(info.getDriftBottleId());
        bottleInfo.setOpenState(info.getOpenState());
        return bottleInfo;
    }

    /**
     * Copies id, head URL, age, gender and name from the given user. It has package access rather
     * than private.
     */
    static DriftBottleServerInfo.SendUserInfo buildSendUserInfo(UserInfo userInfo) {
        DriftBottleServerInfo.SendUserInfo sendUserInfo =
                new DriftBottleServerInfo.SendUserInfo();
        sendUserInfo.setSendUserId(userInfo.getUserId());
        sendUserInfo.setSendHeadUrl(userInfo.getHeadUrl());
        sendUserInfo.setSendUserAge(userInfo.getAge());
        sendUserInfo.setSendUserGender(userInfo.getGender());
        sendUserInfo.setSendUserName(userInfo.getUserName());
        return sendUserInfo;
    }

    private static void onUploadProgress(long complete, long target) {
    }
}
