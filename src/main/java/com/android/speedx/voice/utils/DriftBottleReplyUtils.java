/*
 * Records a like or an unlike on one drift-bottle reply by a read-modify-upload cycle. sendReply
 * fetches the reply document from a URL built from replyPath, then hands the body to a worker
 * thread, where applyReplyVote finds the matching reply, adjusts its like count, encodes the whole
 * document with PayloadCodec and passes it to CosUploader under the same replyPath. Each outcome
 * reaches the caller's ReplyCallback through a wrapper that posts to the AppContext handler.
 * Failures carry distinct codes: 301/302 for an empty body, 303/304 for a request error or no
 * matching reply, and 305/306 for an upload error, with the odd code used for a like and the even
 * one for an unlike.
 */
package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.ThreadManager;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriftBottleReplyUtils {

    public static final String logTag = StringFogHelper.encode("");

    public static void sendReply(final boolean isLike, final DriftBottleServerInfo.ReplyDetailBean replyBean,
                                 final String replyPath, final ReplyCallback callback) {

        // Wraps the caller's callback so that every result is posted through the AppContext
        // handler, whichever thread produced it.
        final ReplyCallback mainThreadCallback = new ReplyCallback() {
            @Override
            public void onSuccess(final DriftBottleServerInfo.ReplyDetailBean detail, final boolean liked) {
                AppContext.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(detail, liked);
                    }
                });
            }

            @Override
            public void onError(final int code, final String message) {
                AppContext.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, message);
                    }
                });
            }
        };

        String replyUrl = StringFogHelper.encode("")
                + replyPath;
        // The success branch below runs its empty-body check inline and moves the JSON work onto
        // ThreadManager, so parsing and the upload do not run on the thread that delivered the
        // response.
        HttpSender.getInstance().sendWithFlag(replyUrl, null, new RequestCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + result);
                // An empty body is reported at once as 301 for a like or 302 for an unlike, with
                // no parsing.
                if (TextUtils.isEmpty(result)) {
                    if (isLike) {
                        mainThreadCallback.onError(301, StringFogHelper.encode(""));
                    } else {
                        mainThreadCallback.onError(302, StringFogHelper.encode(""));
                    }
                    return;
                }
                ThreadManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        applyReplyVote(result, replyBean, replyPath, isLike, mainThreadCallback);
                    }
                });
            }

            @Override
            public void onError(final RequestException exception) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + exception);
                if (isLike) {
                    mainThreadCallback.onError(303, StringFogHelper.encode(""));
                } else {
                    mainThreadCallback.onError(304, StringFogHelper.encode(""));
                }
            }
        }, null, true);
    }

    // ===== 内部逻辑 =====
    private static void applyReplyVote(String result, DriftBottleServerInfo.ReplyDetailBean replyBean, String replyPath,
                                       final boolean isLike, final ReplyCallback callback) {
        JSONObject originObj = JsonUtils.createJsonObject(result);

        // Reads the reply array from a nested object of the response; an absent object or array
        // yields an empty array, so the loop runs zero times and the no-match error follows.
        JSONArray replies = JsonUtils.optJsonArrayOrEmpty(originObj.optJSONObject(StringFogHelper.encode("")), StringFogHelper.encode(""));
        String sendUserId = replyBean.getReplyUserInfo().getSendUserId();
        String text = replyBean.getText();
        long sendTime = replyBean.getSendTime();
        String replyId = replyBean.getReplyId();
        String voiceUrl = replyBean.getVoiceUrl();
        int type = replyBean.getType();
        JSONObject selectedItem = null;
        // Stops at the first match. Because && binds tighter than ||, an item matches when
        // content, sender and send time are all equal, or when the bean has a non-empty reply id
        // equal to the item's.
        for (int i = 0; i < replies.length(); i++) {
            JSONObject item = replies.optJSONObject(i);
            String select_text = item.optString(StringFogHelper.encode(""));
            String user_id = item.optJSONObject(StringFogHelper.encode("")).optString(StringFogHelper.encode(""));
            String select_reply_id = item.optString(StringFogHelper.encode(""));
            String select_voice_url = item.optString(StringFogHelper.encode(""));
            long create_time = item.optLong(StringFogHelper.encode(""));
            // Type 1 compares the voice URL as the content; any other type compares the text.
            if (type == 1) {
                if (TextUtils.equals(voiceUrl, select_voice_url) && sendUserId.equals(user_id) && sendTime == create_time
                        || !TextUtils.isEmpty(replyId) && replyId.equals(select_reply_id)) {
                    selectedItem = item;
                    break;
                }
            } else {
                if (TextUtils.equals(text, select_text) && sendUserId.equals(user_id) && sendTime == create_time
                        || !TextUtils.isEmpty(replyId) && replyId.equals(select_reply_id)) {
                    selectedItem = item;
                    break;
                }
            }
        }

        // No matching reply is reported with the same codes as a request error: 303 for a like,
        // 304 for an unlike.
        if (selectedItem == null) {
            if (isLike) {
                callback.onError(303, StringFogHelper.encode(""));
            } else {
                callback.onError(304, StringFogHelper.encode(""));
            }
            return;
        }

        int likeCount = selectedItem.optInt(StringFogHelper.encode(""));
        String replyIdInJson = selectedItem.optString(StringFogHelper.encode(""));
        // An item with no reply id gets the bean's id, so both the uploaded document and the
        // returned detail carry it.
        if (TextUtils.isEmpty(replyIdInJson)) {
            JsonUtils.putQuietly(selectedItem, StringFogHelper.encode(""), replyBean.getReplyId());
        }
        // A like adds one; an unlike subtracts one but never goes below zero. With a count of 3, a
        // like stores 4; with 0, an unlike stores 0.
        if (isLike) {
            likeCount++;
        } else {
            if (likeCount > 0) {
                likeCount--;
            }
        }
        // 修改原数据
        JsonUtils.putQuietly(selectedItem, StringFogHelper.encode(""), Integer.valueOf(likeCount));
        // Encodes the whole document, not only the selected item, and only after both puts, so the
        // upload holds the new count and any added id.
        String encodeResult = PayloadCodec.encode(originObj.toString());
        LogUtils.logDebugTagged(logTag, StringFogHelper.encode("") + selectedItem.toString());

        // Built from the already-modified item, so the detail passed to onSuccess shows the
        // updated count.
        final DriftBottleServerInfo.ReplyDetailBean replyDetail = JsonUtils.fromJson(selectedItem.toString(),
                DriftBottleServerInfo.ReplyDetailBean.class);
        // Success is reported only after the upload succeeds; an upload error gives 305 for a like
        // or 306 for an unlike.
        CosUploader.upload(replyPath, encodeResult, new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                callback.onSuccess(replyDetail, isLike);
            }

            @Override
            public void onError(RequestException exception) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + exception);
                if (isLike) {
                    callback.onError(305, StringFogHelper.encode(""));
                } else {
                    callback.onError(306, StringFogHelper.encode(""));
                }
            }
        });

    }

    /**
     * Callback contract for sendReply; through sendReply's wrapper, both methods run on the
     * AppContext handler's thread.
     */
    public interface ReplyCallback {
        void onError(final int code, String message);

        void onSuccess(DriftBottleServerInfo.ReplyDetailBean replyDetailBean, boolean isLike);
    }
}
