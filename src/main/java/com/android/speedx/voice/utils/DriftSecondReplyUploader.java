/*
 * Posts a second-level reply, meaning a reply under a first-level reply of a drift bottle, as a
 * chain of asynchronous steps. After a gate that may open the profile screen, the server time is
 * loaded and a voice reply's audio is uploaded. Then the root reply's document of second-level
 * replies is read, the new entry appended and the document written back. Once that write succeeds
 * the caller gets the new reply count. The answered author is then notified and the count on the
 * bottle's own document is updated in the background, and their outcome is only logged.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.analytics.CosServiceManager;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.android.speedx.voice.bean.SecondReplyInfo;
import com.android.speedx.voice.bean.ServerTimeDataBean;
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
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriftSecondReplyUploader {

    private static final String LOG_TAG = StringFogHelper.encode("");

    public static void sendSecondReply(SecondReplyInfo info, final ReplyCallback callback) {
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        // If the flag checked here is not marked as seen, the profile screen opens instead of
        // sending. With a live activity the screen is started from it and the callback gets 403.
        // Otherwise it is started from the application context and the callback is not called.
        if (!AppStatsHolder.AppLaunchStore.isStringSeen(StringFogHelper.encode(""))) {
            if (currentActivity != null && !currentActivity.isFinishing()) {
                DriftProfileActivity.start(currentActivity);
                if (callback != null) {
                    callback.onError(403, "");
                }
                return;
            }
            DriftProfileActivity.start(AppContext.getInstance().getContext());
            return;
        }
        // The server's clock, not the device's, supplies the send time and part of the voice
        // file's storage path. A null bean, null data or a failed load give 301, 302 or 303.
        ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
            @Override
            public void onSuccess(ServerTimeDataBean bean) {
                if (null == bean) {
                    callback.onError(301, StringFogHelper.encode(""));
                    return;
                }
                if (null == bean.getData()) {
                    callback.onError(302, StringFogHelper.encode(""));
                    return;
                }
                uploadVoiceIfNeeded(bean, info, callback);
            }

            @Override
            public void onError(RequestException throwable) {
                callback.onError(303, StringFogHelper.encode(""));
            }
        });
    }

    private static void uploadVoiceIfNeeded(ServerTimeDataBean bean, SecondReplyInfo info, ReplyCallback callback) {
        // Only type 1 has audio to upload; other types go straight to fetchRootReplyDetail.
        if (info.getType() == 1) {
            String localUrl = info.getVoiceLocalUrl();
            //初始化 TransferConfig
            TransferConfig transferConfig =
                    new TransferConfig.Builder()
                            //对于小于该值的对象，使用简单复制
                            .setDividsionForCopy(5 * 1024 * 1024)
                            //对于小于该值的按照分块复制，此处传入的是分块大小
                            .setSliceSizeForCopy(5 * 1024 * 1024)
                            //对于小于该值的对象，使用简单上传
                            .setDivisionForUpload(2 * 1024 * 1024)
                            //对于小于该值的按照分块上传，此处传入的是分块大小
                            .setSliceSizeForUpload(1024 * 1024)
                            .build();
            long currentTime = bean.getData().getCurrentTime();
            // Under this config a 1.5 MiB recording goes up in one request, while a 3 MiB one is
            // sent as three 1 MiB parts.
            TransferManager transferManager = new TransferManager(CosServiceManager.getInstance().getCosXmlService(), transferConfig);
            String bucket = AppDataManager.getInstance().getTag();
            // The path combines the user id with the server time, so one user's recordings get
            // distinct paths whenever the server time differs.
            String cosPath = StringFogHelper.encode("") + AppDataManager.getInstance().getUserInfo().getUserId() + StringFogHelper.encode("") + currentTime + StringFogHelper.encode("");

            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, localUrl, null);
            cosxmlUploadTask.setCosXmlProgressListener(DriftSecondReplyUploader::onUploadProgress);
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + cosPath);
                    // The server url must be set before the reply entry is built, because
                    // buildSecondReplyDetail copies it into the voice url. A failed upload ends
                    // with 305 and nothing else is written.
                    info.setVoiceServerUrl(cosPath);
                    fetchRootReplyDetail(info, bean, callback);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + exception);
                    callback.onError(305, StringFogHelper.encode(""));
                }
            });
        } else {
            fetchRootReplyDetail(info, bean, callback);
        }
    }

    private static void fetchRootReplyDetail(SecondReplyInfo replyInfo, ServerTimeDataBean bean, ReplyCallback callback) {
        // Reads the second-level document kept under the root reply's id; a failed read gives 304.
        String url = String.format(StringFogHelper.encode(""), replyInfo.getSecondRootReplyId());
        HttpSender.getInstance().sendWithFlag(url, null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // With no document yet, the first second-level reply under this root starts from a
                // comment info that holds only the root reply's author.
                if (TextUtils.isEmpty(s)) {
                    DriftSecondCommentInfo commentInfo = buildDriftCommentInfo(replyInfo.getRootReplyDetailBean());
                    s = JsonUtils.toJsonString(commentInfo);
                }
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + s);
                appendReplyToDetail(replyInfo, s, callback, bean);
            }

            @Override
            public void onError(RequestException throwable) {
                callback.onError(304, StringFogHelper.encode(""));
            }
        },null,true);
    }

    private static void appendReplyToDetail(SecondReplyInfo replyInfo, final String secondDetailUrl, ReplyCallback callback, ServerTimeDataBean bean) {
        JSONObject replyJSONObject = JsonUtils.createJsonObject(secondDetailUrl);
        JSONObject dataJSONObject = JsonUtils.optJsonObject(replyJSONObject, StringFogHelper.encode(""));
        // A missing data object is created, holding an empty list, and attached to the parsed
        // root.
        if (null == dataJSONObject) {
            dataJSONObject = new JSONObject();
            JsonUtils.putQuietly(dataJSONObject, StringFogHelper.encode(""), new JSONArray());
            JsonUtils.putQuietly(replyJSONObject, StringFogHelper.encode(""), dataJSONObject);
        }
        JSONArray commentListArray = JsonUtils.optJsonArray(dataJSONObject, StringFogHelper.encode(""));
        // A data object that exists but lacks the list gets a new one attached, so the append
        // below lands in the document that is uploaded.
        if (null == commentListArray) {
            commentListArray = new JSONArray();
            JsonUtils.putQuietly(dataJSONObject, StringFogHelper.encode(""), commentListArray);
        }
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("") + commentListArray.length());
        DriftBottleServerInfo.ReplyDetailBean preReplyDetailBean = replyInfo.getPreReplyDetailBean();
        // Each entry pairs the reply being answered, which can be null as DriftReplyHelper also
        // allows, with the newly built reply.
        final DriftSecondCommentInfo.DriftSecondDetailInfo secondReplyDetailInfo = new DriftSecondCommentInfo.DriftSecondDetailInfo();
        final DriftSecondCommentInfo.SecondReplyDetailBean currentReplyDetailBean = buildSecondReplyDetail(replyInfo, bean);
        secondReplyDetailInfo.setPreReplyDetailBean(preReplyDetailBean);
        secondReplyDetailInfo.setCurrentReplyDetailBean(currentReplyDetailBean);
        JSONObject replyJsonObject = JsonUtils.toJsonObject(secondReplyDetailInfo);
        // The count is taken after the append: a list of 4 becomes 5, and 5 goes to both the
        // caller and the bottle's document.
        commentListArray.put(replyJsonObject);
        //添加完之后总长度
        int replyCount = commentListArray.length();
        String finalSecondReplyDetailUrl = replyJSONObject.toString();
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("") + finalSecondReplyDetailUrl);
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("") + replyInfo.getSecondRootReplyId());
        String url = String.format(StringFogHelper.encode(""), replyInfo.getSecondRootReplyId());
        // The document is encoded and written under a path formatted with the root reply id. On
        // failure the callback gets the request's own error code.
        CosUploader.upload(url, PayloadCodec.encode(finalSecondReplyDetailUrl), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // The written document is parsed back so the notice can describe the thread. The
                // notice and the bottle update start before the caller's onSuccess and are not
                // awaited.
                DriftSecondCommentInfo commentInfo = JsonUtils.fromJson(finalSecondReplyDetailUrl, DriftSecondCommentInfo.class);
                submitReplyDetail(currentReplyDetailBean, commentInfo, replyInfo, replyCount);
                callback.onSuccess(replyCount);
            }

            @Override
            public void onError(RequestException throwable) {
                callback.onError(throwable.getCode(), StringFogHelper.encode(""));
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + throwable);
            }
        });
    }


    private static void submitReplyDetail(DriftSecondCommentInfo.SecondReplyDetailBean bean, DriftSecondCommentInfo secondCommentInfo, SecondReplyInfo replyInfo, int replyCount) {
        // The bottle document update runs whether or not the notice is stored; a failed notice is
        // only logged.
        DriftReplyHelper.replyToSecondReply(bean, secondCommentInfo, replyInfo, new DriftReplyHelper.ReplyCallback() {
            @Override
            public void onSuccess() {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                requestDriftServer(replyInfo, replyCount);
            }

            @Override
            public void onError(RequestException exception) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + exception);
                requestDriftServer(replyInfo, replyCount);
            }
        });
    }

    private static void requestDriftServer(SecondReplyInfo replyInfo, int replyCount) {
        // The bottle document is read from a prefixed address but written back later under the
        // bare getDriftServerUrl path. An empty reply is logged and ends the chain.
        String url = replyInfo.getDriftServerUrl();
        String finalUrl = StringFogHelper.encode("") + url;
        HttpSender.getInstance().sendWithFlag(finalUrl, null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String string) {
                if (TextUtils.isEmpty(string)) {
                    LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + string);
                    return;
                }
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + string);
                updateDriftServerJson(string, replyInfo, replyCount);
            }

            @Override
            public void onError(RequestException throwable) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + throwable);
            }
        },null,true);
    }

    private static void updateDriftServerJson(final String driftServerUrl, SecondReplyInfo replyInfo, int replyCount) {
        // Locates the root reply in the bottle document's list so the new count can be stored on
        // it.
        JSONObject rootJsonObject = JsonUtils.createJsonObject(driftServerUrl);
        JSONObject dataJSONObject = JsonUtils.optJsonObject(rootJsonObject, StringFogHelper.encode(""));
        JSONArray toneJsonArray = JsonUtils.optJsonArrayOrEmpty(dataJSONObject, StringFogHelper.encode(""));
        DriftBottleServerInfo.ReplyDetailBean rootReplyDetailBean = replyInfo.getRootReplyDetailBean();
        // Values of the root reply held in SecondReplyInfo that the server entries are compared
        // with.
        String sendUserId = rootReplyDetailBean.getReplyUserInfo().getSendUserId();
        String text = rootReplyDetailBean.getText();
        long sendTime = rootReplyDetailBean.getSendTime();
        String replyId = rootReplyDetailBean.getReplyId();
        String voiceUrl = rootReplyDetailBean.getVoiceUrl();
        int type = rootReplyDetailBean.getType();
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("") + JsonUtils.toJsonString(rootReplyDetailBean));
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode(""));
        JSONObject replyJsonObject = null;
        // Same match rule as the like helper. By Java precedence, a && b && c || d means (a && b
        // && c) || d, so voice url or text plus sender and send time match, and an equal reply id
        // alone also matches. replyJsonObject stays non-null only when the loop breaks.
        for (int i = 0; i < toneJsonArray.length(); i++) {
            replyJsonObject = toneJsonArray.optJSONObject(i);
            String localReplyText = replyJsonObject.optString(StringFogHelper.encode(""));
            String localSendUserId = replyJsonObject.optJSONObject(StringFogHelper.encode("")).optString(StringFogHelper.encode(""));
            String localReplyId = replyJsonObject.optString(StringFogHelper.encode(""));
            String localVoiceUrl = replyJsonObject.optString(StringFogHelper.encode(""));
            long localSendTime = replyJsonObject.optLong(StringFogHelper.encode(""));
            //本地是否有指定回复
            if (type == 1) {
                //如果是语音
                if (TextUtils.equals(voiceUrl, localVoiceUrl) && sendUserId.equals(localSendUserId) && sendTime == localSendTime || replyId.equals(localReplyId)) {
                    break;
                } else {
                    replyJsonObject = null;
                }
            } else {
                if (TextUtils.equals(text, localReplyText) && sendUserId.equals(localSendUserId) && sendTime == localSendTime || replyId.equals(localReplyId)) {
                    break;
                } else {
                    replyJsonObject = null;
                }
            }
        }
        //如果本地找到了那条回复
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode(""));
        // Without a matching root reply nothing is written.
        if (null == replyJsonObject) {
            LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode(""));
            return;
        }
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("") + replyInfo.getSecondRootReplyId());
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("") + replyJsonObject.optString(StringFogHelper.encode("")));
        // An entry with an empty value in this field gets the second root reply id.
        if (TextUtils.isEmpty(replyJsonObject.optString(StringFogHelper.encode("")))) {
            JsonUtils.putQuietly(replyJsonObject, StringFogHelper.encode(""), replyInfo.getSecondRootReplyId());
        }
        // Stores the number of second-level replies counted after the append.
        JsonUtils.putQuietly(replyJsonObject, StringFogHelper.encode(""), replyCount);
        LogUtils.logDebugTagged(LOG_TAG, StringFogHelper.encode("") + replyJsonObject.toString());

        String cardUrl = replyInfo.getDriftServerUrl();
        // The whole bottle document, not only the entry, is encoded and uploaded; the result is
        // only logged.
        CosUploader.upload(cardUrl, PayloadCodec.encode(rootJsonObject.toString()), new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + s);
            }

            @Override
            public void onError(RequestException throwable) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + throwable);
            }
        });
    }


    /**
     * Receives upload progress and ignores it.
     */
    private static void onUploadProgress(long completed, long total) {
    }


    /**
     * Builds the new reply with zero likes, the server clock as send time, a random lower-case id
     * and the current user's sender info. For voice replies the voice url is the uploaded path.
     */
    private static DriftSecondCommentInfo.SecondReplyDetailBean buildSecondReplyDetail(SecondReplyInfo info, ServerTimeDataBean bean) {
        DriftSecondCommentInfo.SecondReplyDetailBean secondReplyDetailBean = new DriftSecondCommentInfo.SecondReplyDetailBean();
        secondReplyDetailBean.setLikeCount(0);
        secondReplyDetailBean.setText(info.getText());
        secondReplyDetailBean.setType(info.getType());
        secondReplyDetailBean.setVoiceDuration(info.getVoiceDuration());
        secondReplyDetailBean.setVoiceUrl(info.getVoiceServerUrl());
        secondReplyDetailBean.setSendTime(bean.getData().getCurrentTime());
        String replyId = AppUtils.generateRandomCode().toLowerCase();
        secondReplyDetailBean.setReplyId(replyId);
        secondReplyDetailBean.setReplyUserInfo(DriftBottleThrower.buildSendUserInfo(AppDataManager.getInstance().getUserInfo()));
        secondReplyDetailBean.setReplyType(info.getReplyType());
        return secondReplyDetailBean;
    }


    /**
     * Makes a comment info that carries only the root reply's author, used when the server has no
     * second-level document yet.
     */
    public static DriftSecondCommentInfo buildDriftCommentInfo(DriftBottleServerInfo.ReplyDetailBean bean) {
        DriftSecondCommentInfo commentInfo = new DriftSecondCommentInfo();
        commentInfo.setSendUserInfo(bean.getReplyUserInfo());
        return commentInfo;
    }

    /**
     * onSuccess receives the list length after the append. onError receives 301 to 305, 403, or
     * the upload's own error code.
     */
    public interface ReplyCallback {

        void onSuccess(int replyCount);

        void onError(int code, String error);
    }
}
