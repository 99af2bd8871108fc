/*
 * Sends a reply to a drift bottle as a chain of asynchronous steps, each started from the previous
 * step's success callback: a profile gate, a server-time fetch, an optional voice upload to COS,
 * reading the bottle's JSON, appending the reply and writing it back, then reading the sender's
 * record list, bumping the matching bottle's counter and writing that list back. The server-time
 * object travels down the chain and supplies both the voice object key and the reply's send time.
 * A failed step reports a numeric code through ReplyCallback.onError and stops the chain. Only
 * success of the last upload calls onReply, after which submitReply runs and its outcome is only
 * logged.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftRootReplyInfo;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.analytics.CosServiceManager;
import com.android.speedx.voice.ui.view.activity.DriftProfileActivity;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.ActivityStack;
import com.free.common.utils.AppUtils;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 回复漂流瓶
 */
public class DriftReplyUploader {

    /**
     * Shared tag for the logs written in the gate check and the bottle-matching step.
     */
    private final static String logTag = StringFogHelper.encode("");


    /**
     * Entry point; nothing is sent unless the AppStatsHolder launch flag has been seen. Once the
     * gate passes, every later step calls the callback without a null check, so a null callback is
     * only tolerated on the gated path.
     */
    public static void sendReply(DriftRootReplyInfo driftRootReplyInfo, ReplyCallback callback) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (!AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""))) {
            // With a live activity the profile screen starts from it and 403 is reported.
            // Otherwise it starts from the application context and the callback is never called.
            if (activity != null && !activity.isFinishing()) {
                DriftProfileActivity.start(activity);
                if (callback != null) {
                    callback.onError(403, "");
                }
            } else {
                DriftProfileActivity.start(AppContext.getInstance().getContext());
            }
            return;
        }

        LogUtils.logErrorTagged(logTag, StringFogHelper.encode(""));
        // Server time is fetched first because the voice upload key and the reply's send time both
        // come from it.
        ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
            @Override
            public void onSuccess(ServerTimeDataBean serverTimeDataBean) {
                // A null bean gives 301 and a bean without data gives 302. Later steps call
                // getData().getCurrentTime(), so data must be present before going on.
                if (null == serverTimeDataBean) {
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    callback.onError(301, StringFogHelper.encode(""));
                } else if (serverTimeDataBean.getData() == null) {
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    callback.onError(302, StringFogHelper.encode(""));
                } else {
                    LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    uploadVoice(serverTimeDataBean, driftRootReplyInfo, callback);
                }
            }

            @Override
            public void onError(RequestException exception) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                callback.onError(303, StringFogHelper.encode(""));
            }
        });
    }


    private static void uploadVoice(final ServerTimeDataBean finalServerTimeDataBean, final DriftRootReplyInfo info, final ReplyCallback callback) {
        // Type 2 skips the voice upload and goes straight to the bottle fetch, leaving the voice
        // server URL as it was. Any other type uploads the local voice file first.
        if (info.getType() == 2) {
            fetchDriftServer(finalServerTimeDataBean, info, callback);
        } else {
            // With the COS transfer settings, uploads above 2097152 bytes (2 MiB) go in
            // 1048576-byte (1 MiB) parts, so a 3 MiB file is sent as three parts. Copies use a
            // 5242880-byte (5 MiB) threshold and slice size.
            TransferConfig transferConfig = new TransferConfig.Builder()
                    .setDividsionForCopy(5242880L)
                    .setSliceSizeForCopy(5242880L)
                    .setDivisionForUpload(2097152L)
                    .setSliceSizeForUpload(1048576L)
                    .build();
            long pathTime = finalServerTimeDataBean.getData().getCurrentTime();
            TransferManager transferManager = new TransferManager(
                    CosServiceManager.getInstance().getCosXmlService(),
                    transferConfig);
            String tag = AppDataManager.getInstance().getTag();
            // The key combines the user id and the server time, so the same user's replies at
            // different server times get different keys.
            final String cosPath = StringFogHelper.encode("") + AppDataManager.getInstance().getUserInfo().getUserId()
                    + StringFogHelper.encode("") + pathTime + StringFogHelper.encode("");
            transferManager.upload(tag, cosPath, info.getVoiceLocalUrl(), null).setCosXmlResultListener(
                    new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                            com.free.common.utils.LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + cosPath);
                            // The stored key becomes the reply's voice URL when saveReplyToServer
                            // builds the reply bean.
                            info.setVoiceServerUrl(cosPath);
                            fetchDriftServer(finalServerTimeDataBean, info, callback);
                        }

                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException e) {
                            LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + exception);
                            // Code 311 is also used when the final record upload fails, so this
                            // code alone does not tell the two steps apart.
                            callback.onError(311, StringFogHelper.encode(""));
                        }
                    });
        }
    }

    private static void fetchDriftServer(final ServerTimeDataBean serverTimeDataBean, final DriftRootReplyInfo info, final ReplyCallback callback) {
        // The fetch adds a prefix to the bottle's URL. The later write in saveReplyToServer passes
        // the bare URL to CosUploader.
        String url = StringFogHelper.encode("") + info.getDriftServerUrl();
        HttpSender.getInstance().sendWithFlag(url, null, new com.free.common.net.client.request.RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty body gives 304. A request error gives 305 with the exception text
                // appended to the message.
                if (TextUtils.isEmpty(s)) {
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    callback.onError(304, StringFogHelper.encode(""));
                } else {
                    LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    saveReplyToServer(s, info, serverTimeDataBean, callback);
                }
            }

            @Override
            public void onError(RequestException exception) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + exception);
                callback.onError(305, StringFogHelper.encode("") + exception.getText());
            }
        }, null, true);

    }

    /**
     * Walks the bottle JSON down to a nested object and then to an array inside it, creating and
     * attaching empty ones where they are missing. It appends the new reply to that array and
     * uploads the whole document, encoded by PayloadCodec.
     */
    private static void saveReplyToServer(String s, final DriftRootReplyInfo info, final ServerTimeDataBean serverTimeDataBean, final ReplyCallback callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject(s);
        JSONObject jsonObject1 = JsonUtils.optJsonObject(jsonObject, StringFogHelper.encode(""));
        if (null == jsonObject1) {
            jsonObject1 = new JSONObject();
            JsonUtils.putQuietly(jsonObject, StringFogHelper.encode(""), jsonObject1);
        }
        JSONArray jsonArray = JsonUtils.optJsonArray(jsonObject1, StringFogHelper.encode(""));
        if (null == jsonArray) {
            jsonArray = new JSONArray();
            JsonUtils.putQuietly(jsonObject1, StringFogHelper.encode(""), jsonArray);
        }
        final DriftBottleServerInfo.ReplyDetailBean replyDetailBean = new DriftBottleServerInfo.ReplyDetailBean();
        replyDetailBean.setReplyUserInfo(DriftBottleThrower.buildSendUserInfo(AppDataManager.getInstance().getUserInfo()));
        replyDetailBean.setText(info.getText());
        replyDetailBean.setLikeCount(0);
        replyDetailBean.setType(info.getType());
        // The reply id is a random code in lower case. The like and second-reply counters start at
        // zero.
        replyDetailBean.setReplyId(AppUtils.generateRandomCode().toLowerCase());
        replyDetailBean.setSendTime(serverTimeDataBean.getData().getCurrentTime());
        replyDetailBean.setVoiceDuration(info.getVoiceDuration());
        replyDetailBean.setVoiceUrl(info.getVoiceServerUrl());
        replyDetailBean.setSecondReplyCount(0);
        jsonArray.put(JsonUtils.toJsonObject(replyDetailBean));
        // Parsed after the append, so this object includes the new reply. Later steps take the
        // sender id and bottle id from it.
        final DriftBottleServerInfo driftBottleServerInfo = JsonUtils.fromJson(jsonObject.toString(), DriftBottleServerInfo.class);
        String payload = jsonObject.toString();
        CosUploader.upload(info.getDriftServerUrl(), PayloadCodec.encode(payload), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // Only after the bottle itself is saved does the chain go on to the sender's
                // records.
                findSenderAndAppend(driftBottleServerInfo, callback, replyDetailBean);
            }

            @Override
            public void onError(RequestException exception) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                callback.onError(306, StringFogHelper.encode("") + exception.getText());
            }
        });


    }

    /**
     * Takes the sender's record JSON and reads its array. A missing or empty array gives 309.
     */
    private static void appendReplyToBottle(String s, final DriftBottleServerInfo driftBottleServerInfo, final ReplyCallback callback, final DriftBottleServerInfo.ReplyDetailBean replyDetailBean) {
        JSONObject jsonObject = JsonUtils.createJsonObject(s);
        JSONArray jsonArray = JsonUtils.optJsonArray(jsonObject, StringFogHelper.encode(""));
        if (null == jsonArray || jsonArray.length() == 0) {
            LogUtils.logErrorTagged(logTag, StringFogHelper.encode(""));
            callback.onError(309, StringFogHelper.encode(""));
            return;
        }
        String bottleId = driftBottleServerInfo.getDriftBottleInfo().getDriftBottleId();
        JSONObject matchedBottle = null;
        // Linear scan in which the first entry whose id field equals the bottle id wins. With no
        // match the result is 310.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
            String bot = jsonObject1.optString(StringFogHelper.encode(""));
            if(bottleId.equals(bot)){
                matchedBottle = jsonObject1;
                break;
            }
        }
        if (null == matchedBottle) {
            LogUtils.logErrorTagged(logTag, StringFogHelper.encode("") + bottleId);
            callback.onError(310, StringFogHelper.encode(""));
            return;
        }
        // optInt returns 0 for a missing field, so an absent counter is written as 1. An existing
        // value of 4 becomes 5.
        int count = matchedBottle.optInt(StringFogHelper.encode(""));
        JsonUtils.putQuietly(matchedBottle, StringFogHelper.encode(""), count + 1);
        // The whole modified document is written back, not only the matched entry.
        pushBottleUpdate(jsonObject, driftBottleServerInfo, callback, replyDetailBean);
    }

    /**
     * Writes the sender's record document to a URL formatted with the sender's user id.
     */
    private static void pushBottleUpdate(JSONObject jsonObject, final DriftBottleServerInfo driftBottleServerInfo, final ReplyCallback callback, final DriftBottleServerInfo.ReplyDetailBean replyDetailBean) {
        DriftBottleServerInfo.SendUserInfo sendUserInfo = driftBottleServerInfo.getSendUserInfo();
        String url = String.format(StringFogHelper.encode(""), sendUserInfo.getSendUserId());
        CosUploader.upload(url, PayloadCodec.encode(jsonObject.toString()), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // The caller hears of success before submitReply runs, and submitReply's result
                // never reaches the callback.
                callback.onReply(driftBottleServerInfo, replyDetailBean);
                submitReply(driftBottleServerInfo, replyDetailBean);
            }

            @Override
            public void onError(RequestException exception) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + exception.getText());
                callback.onError(311, StringFogHelper.encode(""));
            }
        });
    }


    /**
     * Fetches the sender's records by the send user id taken from the parsed bottle. An empty body
     * gives 308.
     */
    private static void findSenderAndAppend(final DriftBottleServerInfo driftBottleServerInfo, final ReplyCallback callback, final DriftBottleServerInfo.ReplyDetailBean replyDetailBean) {
        String sendId = driftBottleServerInfo.getSendUserInfo().getSendUserId();
        DriftThrowRecordApi.fetchText(sendId, new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {

                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    callback.onError(308, StringFogHelper.encode(""));
                } else {
                    LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    appendReplyToBottle(s, driftBottleServerInfo, callback, replyDetailBean);
                }
            }

            @Override
            public void onError(RequestException exception) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // Error 307 carries the exception text. This is the only failure path that also
                // dismisses the loading dialog, after a delay.
                callback.onError(307, StringFogHelper.encode("") + exception.getText());
                LoadingDialogManager.getInstance().dismissDelayed();
            }
        });
    }

    /**
     * Fire-and-forget hand-off to DriftReplyHelper. Both outcomes are only logged.
     */
    private static void submitReply(DriftBottleServerInfo driftBottleServerInfo, DriftBottleServerInfo.ReplyDetailBean replyDetailBean) {
        DriftReplyHelper.replyToDriftBottle(driftBottleServerInfo, replyDetailBean, new DriftReplyHelper.ReplyCallback() {

            @Override
            public void onSuccess() {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
            }

            @Override
            public void onError(RequestException exception) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + exception);
            }
        });
    }

    /**
     * 回复漂流瓶回调
     */
    public interface ReplyCallback {

        /**
         * Called once per successful chain with the bottle as parsed after the append and the
         * reply bean that was added.
         */
        void onReply(DriftBottleServerInfo driftBottleServerInfo, DriftBottleServerInfo.ReplyDetailBean replyDetailBean);

        /**
         * The codes used are 403 for the gate and 301 through 311 for the steps, with 311 used
         * twice.
         */
        void onError(int errcode, String errmsg);

    }

}
