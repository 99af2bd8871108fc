/*
 * Changes the like count of one second-level reply stored on the server. updateLike fetches the
 * document of second-level replies kept under the first-level reply's id. applyReplyUpdate finds
 * the entry matching the local reply, raises or lowers its counter, writes the whole document back
 * and returns the updated reply. Each failure goes to onError with a code for its stage: an odd
 * code for a like and the next even code for an unlike.
 */
package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriftSecondReplyLikeHelper {

    public static final String LOG_TAG = StringFogHelper.encode("");

    public interface ReplyCallback {

        /**
         * Receives the reply rebuilt from the changed server entry, plus which direction was
         * applied.
         */
        void onSuccess(DriftSecondCommentInfo.SecondReplyDetailBean secRDB, boolean isLike);

        void onError(int code, String reason);

    }

    public static void updateLike(final boolean isLike, final DriftBottleServerInfo.ReplyDetailBean replyDetailBean,
                                  final DriftSecondCommentInfo.SecondReplyDetailBean secondReplyDetailBean,
                                  final ReplyCallback callback) {
        // The document path is formatted with the first-level reply's id, not with the id of the
        // second-level reply being liked.
        HttpSender.getInstance().sendWithFlag(
                String.format(StringFogHelper.encode(""), replyDetailBean.getReplyId()), null,
                new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty body leaves nothing to update: 303 for a like, 304 for an
                        // unlike.
                        if (TextUtils.isEmpty(s)) {
                            if (isLike) {
                                callback.onError(303, StringFogHelper.encode(""));
                            } else {
                                callback.onError(304, StringFogHelper.encode(""));
                            }
                            return;
                        }
                        LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + s);
                        applyReplyUpdate(isLike, secondReplyDetailBean, replyDetailBean, s, callback);
                    }

                    @Override
                    public void onError(RequestException e) {
                        LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + e.toString());
                        // A failed fetch maps to 301 or 302.
                        if (isLike) {
                            callback.onError(301, StringFogHelper.encode(""));
                        } else {
                            callback.onError(302, StringFogHelper.encode(""));
                        }
                    }
                }, null, true);
    }

    private static void applyReplyUpdate(final boolean isLike,
                                         final DriftSecondCommentInfo.SecondReplyDetailBean secondReplyDetailBean,
                                         final DriftBottleServerInfo.ReplyDetailBean replyDetailBean,
                                         String s, final ReplyCallback callback) {
        // A body that does not parse stops with 309 or 310.
        JSONObject jsonObject = JsonUtils.createJsonObject(s);
        if (null == jsonObject) {
            if (isLike) {
                callback.onError(309, StringFogHelper.encode(""));
            } else {
                callback.onError(310, StringFogHelper.encode(""));
            }
            return;
        }
        JSONObject replyCommentInfo = JsonUtils.optJsonObjectOrEmpty(jsonObject,
                StringFogHelper.encode(""));
        JSONArray jsonArray = JsonUtils.optJsonArrayOrEmpty(replyCommentInfo,
                StringFogHelper.encode(""));
        JSONObject itemJO = null;
        boolean matched;
        // Fields of the local reply that each server entry is compared with.
        final String sendUserId = secondReplyDetailBean.getReplyUserInfo().getSendUserId();
        final String text = secondReplyDetailBean.getText();
        final long sendTime = secondReplyDetailBean.getSendTime();
        final String reply_id = secondReplyDetailBean.getReplyId();
        final String voice_url = secondReplyDetailBean.getVoiceUrl();
        final int type = secondReplyDetailBean.getType();
        // Find the entry matching the local reply; itemJO stays null when none matches
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jo = jsonArray.optJSONObject(i);
            itemJO = jo.optJSONObject(StringFogHelper.encode(""));
            String sub_text = itemJO.optString(StringFogHelper.encode(""));
            String sub_sendUserId = itemJO.optJSONObject(StringFogHelper.encode(""))
                    .optString(StringFogHelper.encode(""));
            String sub_reply_id = itemJO.optString(StringFogHelper.encode(""));
            String sub_voice_url = itemJO.optString(StringFogHelper.encode(""));
            long sub_sendTime = itemJO.optLong(StringFogHelper.encode(""));
            // A voice reply (type 1) matches on voice url, sender id and send time; any other type
            // matches on text, sender id and send time. An equal reply id alone also matches, so
            // an entry with different text but the same id is chosen.
            if (1 == type) {
                matched = TextUtils.equals(voice_url, sub_voice_url) &&
                        sendUserId.equals(sub_sendUserId) &&
                        sendTime == sub_sendTime;
                matched = matched || reply_id.equals(sub_reply_id);
            } else {
                matched = TextUtils.equals(text, sub_text) &&
                        sendUserId.equals(sub_sendUserId) &&
                        sendTime == sub_sendTime;
                matched = matched || reply_id.equals(sub_reply_id);
            }
            if (matched) {
                break;
            }
            // Clearing on a miss means itemJO is non-null after the loop only when the break was
            // taken; no match gives 307 or 308.
            itemJO = null;
        }
        if (null == itemJO) {
            if (isLike) {
                callback.onError(307, StringFogHelper.encode(""));
            } else {
                callback.onError(308, StringFogHelper.encode(""));
            }
            return;
        }
        int likes_count = itemJO.optInt(StringFogHelper.encode(""));
        // When the checked field of the entry is empty, the local reply's id is stored in it.
        if (TextUtils.isEmpty(itemJO.optString(StringFogHelper.encode("")))) {
            JsonUtils.putQuietly(itemJO, StringFogHelper.encode(""),
                    secondReplyDetailBean.getReplyId());
        }
        // A like adds one. An unlike subtracts one but never goes below zero, so an unlike at 0
        // leaves 0 and an unlike at 3 gives 2.
        if (isLike) {
            ++likes_count;
        } else {
            if (likes_count > 0) {
                --likes_count;
            }
        }
        JsonUtils.putQuietly(itemJO, StringFogHelper.encode(""), likes_count);
        // The reply handed to onSuccess is rebuilt from the edited entry, so it carries the new
        // count.
        final DriftSecondCommentInfo.SecondReplyDetailBean updatedSecRDB =
                JsonUtils.fromJson(itemJO.toString(), DriftSecondCommentInfo.SecondReplyDetailBean.class);
        // The whole parsed document is serialized for upload, not just the matched entry.
        String req_update_path = jsonObject.toString();
        LogUtils.logErrorTagged(LOG_TAG, StringFogHelper.encode("") + req_update_path);
        final String update_path = String.format(StringFogHelper.encode(""),
                replyDetailBean.getReplyId());
        req_update_path = PayloadCodec.encode(req_update_path);
        // onSuccess fires only after this upload succeeds; a failed upload maps to 305 or 306.
        CosUploader.upload(update_path, req_update_path, new RequestCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                callback.onSuccess(updatedSecRDB, isLike);
            }

            @Override
            public void onError(RequestException e) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("")
                        + e);
                if (isLike) {
                    callback.onError(305, StringFogHelper.encode(""));
                } else {
                    callback.onError(306, StringFogHelper.encode(""));
                }
            }
        });
    }

}
