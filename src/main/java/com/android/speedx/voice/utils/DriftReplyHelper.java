/*
 * Records a notice for the user being answered. Both public entry points gather the receiver, the
 * ids and two JSON snapshots: the content answered and the new reply, tagged with a reply level.
 * They pass these to sendMessage, which reads that user's message list from the server, appends
 * the notice to its msg array and writes the whole list back. The outcome is reported through
 * ReplyCallback.
 */
package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.android.speedx.voice.bean.SecondReplyInfo;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.AppUtils;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.PayloadCodec;

import org.json.JSONObject;

/**
 * After a reply is stored, tells the author of what was replied to: a message (DriftUserMsgInfo item) is
 * appended to that user's message list on the server, which the message screen reads.
 */
public class DriftReplyHelper {

    /** the user's message list: url to read it, storage key to write it (both take the user id) */
    private static final String MSG_LIST_URL = StringFogHelper.encode("");
    private static final String MSG_LIST_KEY = StringFogHelper.encode("");

    public interface ReplyCallback {
        void onSuccess();

        void onError(RequestException exception);
    }

    /** a first-level reply to a bottle: the bottle's sender gets the message */
    public static void replyToDriftBottle(DriftBottleServerInfo serverInfo, DriftBottleServerInfo.ReplyDetailBean reply,
                                          ReplyCallback callback) {
        // For a first-level reply the answered content is the bottle itself, so its type, text,
        // voice, duration and send time form the snapshot. Level 1 marks the reply, and no second
        // reply id is given.
        DriftBottleServerInfo.DriftBottleInfo bottle = serverInfo.getDriftBottleInfo();
        JSONObject current = new JSONObject();
        JsonUtils.putQuietly(current, "type", bottle.getType());
        JsonUtils.putQuietly(current, "text", bottle.getText());
        JsonUtils.putQuietly(current, "voiceUrl", bottle.getVoiceUrl());
        JsonUtils.putQuietly(current, "voice_duration", bottle.getVoiceDuration());
        JsonUtils.putQuietly(current, "reply_time", bottle.getSendTime());
        JSONObject replyMsg = JsonUtils.toJsonObject(reply);
        JsonUtils.putQuietly(replyMsg, "reply_level_type", 1);
        sendMessage(serverInfo.getSendUserInfo().getSendUserId(), bottle.getDriftBottleId(), reply.getReplyId(), null,
                current, replyMsg, callback);
    }

    /** a reply to a reply: the author of the reply answered gets the message */
    public static void replyToSecondReply(DriftSecondCommentInfo.SecondReplyDetailBean reply, DriftSecondCommentInfo commentInfo,
                                          SecondReplyInfo replyInfo, ReplyCallback callback) {
        // The reply being answered is the previous reply when one is set, otherwise the root
        // reply. If neither exists, the receiver falls back to the sender in commentInfo and the
        // snapshot is an empty object.
        DriftBottleServerInfo.ReplyDetailBean answered = replyInfo.getPreReplyDetailBean() != null
                ? replyInfo.getPreReplyDetailBean() : replyInfo.getRootReplyDetailBean();
        String receiverId = answered != null ? answered.getReplyUserInfo().getSendUserId()
                : commentInfo.getSendUserInfo().getSendUserId();
        JSONObject current = answered != null ? JsonUtils.toJsonObject(answered) : new JSONObject();
        JSONObject replyMsg = JsonUtils.toJsonObject(reply);
        JsonUtils.putQuietly(replyMsg, "reply_level_type", 2);
        // The root reply's id fills the first-level slot and the new reply's own id fills the
        // second-level slot; level 2 marks the reply.
        sendMessage(receiverId, replyInfo.getDriftBottleId(), replyInfo.getSecondRootReplyId(), reply.getReplyId(),
                current, replyMsg, callback);
    }

    private static void sendMessage(final String receiverId, String bottleId, String firstReplyId, String secondReplyId,
                                    JSONObject current, JSONObject replyMsg, final ReplyCallback callback) {
        final JSONObject msg = new JSONObject();
        JsonUtils.putQuietly(msg, "drift_user_id", receiverId);
        JsonUtils.putQuietly(msg, "drift_bottle_id", bottleId);
        // Each notice gets a fresh random id in lower case.
        JsonUtils.putQuietly(msg, "drift_msg_id", AppUtils.generateRandomCode().toLowerCase());
        JsonUtils.putQuietly(msg, "drift_first_reply_id", firstReplyId);
        JsonUtils.putQuietly(msg, "drift_second_reply_id", secondReplyId);
        JsonUtils.putQuietly(msg, "drift_current_user_msg", current);
        JsonUtils.putQuietly(msg, "drift_reply_user_msg", replyMsg);
        // Read before write: the list is fetched so the notice is added to whatever is already
        // stored for this receiver.
        HttpSender.getInstance().sendWithFlag(String.format(MSG_LIST_URL, receiverId), null, new RequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // An empty body, or one that does not parse, starts a new list, so a user's first
                // notice creates it.
                JSONObject list = TextUtils.isEmpty(response) ? new JSONObject() : JsonUtils.createJsonObject(response);
                if (list == null) {
                    list = new JSONObject();
                }
                JSONObject finalList = list;
                // Appends to the existing msg array, or to a new one when it is missing, then
                // stores the array back under msg.
                JsonUtils.putQuietly(finalList, "msg", JsonUtils.optJsonArrayOrEmpty(finalList, "msg").put(msg));
                // The whole list is encoded with PayloadCodec and stored under the receiver's key.
                // The caller hears success only after this upload succeeds, and a failure of
                // either request goes to onError.
                CosUploader.upload(String.format(MSG_LIST_KEY, receiverId), PayloadCodec.encode(finalList.toString()),
                        new RequestCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                callback.onSuccess();
                            }

                            @Override
                            public void onError(RequestException e) {
                                callback.onError(e);
                            }
                        });
            }

            @Override
            public void onError(RequestException e) {
                callback.onError(e);
            }
        }, null, true);
    }
}
