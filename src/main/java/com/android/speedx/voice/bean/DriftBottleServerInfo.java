/*
 * Gson model of a drift bottle response made of the sender (send_user), the bottle itself
 * (drift_bottle_info) and its replies (reply, a list under data). The outer object is list item
 * type 1, while each ReplyDetailBean starts as type 2, so both can share one multi-type list.
 * Reply beans also carry countdown, click and like state for that list, which has no annotation
 * and starts from fixed defaults. SendUserInfo is reused by DriftSecondCommentInfo for
 * second-level replies.
 */
package com.android.speedx.voice.bean;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 漂流瓶服务器响应Bean
 */
public class DriftBottleServerInfo implements BaseItemBean, Serializable {
    @SerializedName("send_user")
    private SendUserInfo sendUserInfo;
    @SerializedName("drift_bottle_info")
    private DriftBottleInfo driftBottleInfo;
    /**
     * Null when the response has no reply key, so reading getReplyListInfo().getData() needs a
     * null check at both levels.
     */
    @SerializedName("reply")
    private ReplyListInfo replyListInfo;

    public SendUserInfo getSendUserInfo() {
        return sendUserInfo;
    }

    public void setSendUserInfo(SendUserInfo sendUserInfo) {
        this.sendUserInfo = sendUserInfo;
    }


    public DriftBottleInfo getDriftBottleInfo() {
        return driftBottleInfo;
    }

    public void setDriftBottleInfo(DriftBottleInfo driftBottleInfo) {
        this.driftBottleInfo = driftBottleInfo;
    }

    public ReplyListInfo getReplyListInfo() {
        return replyListInfo;
    }

    public void setReplyListInfo(ReplyListInfo replyListInfo) {
        this.replyListInfo = replyListInfo;
    }

    @Override
    public int getItemType() {
        // Fixed at 1; unlike ReplyDetailBean there is no setter to change it.
        return 1;
    }

    /**
     * 漂流瓶回复列表
     */
    public static class ReplyListInfo implements Serializable {
        /**
         * Null if the JSON has no data key, empty for an empty array.
         */
        @SerializedName("data")
        private List<ReplyDetailBean> data;

        public List<ReplyDetailBean> getData() {
            return data;
        }

        public void setData(List<ReplyDetailBean> data) {
            this.data = data;
        }
    }


    /**
     * One first-level reply, used both as a Gson-mapped server record and as a list row;
     * getItemType, read through MultiItemEntity, starts at 2 and can be switched with setItemType.
     */
    public static class ReplyDetailBean implements BaseItemBean {
        @SerializedName("type")
        private int type;
        //文字内容
        @SerializedName("text")
        private String text;
        @SerializedName("voiceUrl")
        private String voiceUrl;

        /**
         * Stays -1 when voice_duration is absent, because Gson keeps field initialisers when it
         * can use the default constructor; -1 therefore means no duration was sent.
         */
        @SerializedName("voice_duration")
        private long voiceDuration = -1;
        @SerializedName("reply_time")
        private long sendTime;
        //回复者信息
        @SerializedName("reply_user_info")
        private SendUserInfo replyUserInfo;
        @SerializedName("like_count")
        private int likeCount;

        @SerializedName("second_reply_count")
        private int secondReplyCount;
        @SerializedName("replyId")
        private String replyId;

        /**
         * Defaults to true when the enable key is missing.
         */
        @SerializedName("enable")
        private boolean enable = true;

        //语音剩余播放时间
        private long remainTime = 0;//倒计时的总剩余总时间
        //当前的点击状态
        private int clickState = 1;
        //是否点击了点赞
        private boolean isClickGiveLike = false;
        /**
         * Row type returned by getItemType; 2 until setItemType is called.
         */
        private int itemType = 2;
        /**
         * This class writes it only as null, in getReplyId and setReplyId, whenever the reply id
         * is empty.
         */
        private String preReplyId;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isClickGiveLike() {
            return isClickGiveLike;
        }

        public void setClickGiveLike(boolean clickGiveLike) {
            isClickGiveLike = clickGiveLike;
        }

        public long getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(long remainTime) {
            this.remainTime = remainTime;
        }

        public int getClickState() {
            return clickState;
        }

        public void setClickState(int clickState) {
            this.clickState = clickState;
        }

        public long getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(long voiceDuration) {
            this.voiceDuration = voiceDuration;
        }

        public int getSecondReplyCount() {
            return secondReplyCount;
        }

        public void setSecondReplyCount(int secondReplyCount) {
            this.secondReplyCount = secondReplyCount;
        }

        /**
         * Lazily assigns an id: when replyId is null or empty, a lowercased code from
         * AppUtils.generateRandomCode is stored and preReplyId is cleared. The first read
         * therefore changes the bean, and later reads return the same id until setReplyId replaces
         * it. Because the id lives in a field, it also survives Java serialization of the bean.
         */
        public String getReplyId() {
            if (TextUtils.isEmpty(replyId)) {
                preReplyId = null;
                replyId = AppUtils.generateRandomCode().toLowerCase();
            }
            return replyId;
        }

        /**
         * A null or empty id also clears preReplyId, and the next getReplyId then generates a
         * fresh id.
         */
        public void setReplyId(String replyId) {
            this.replyId = replyId;
            if (TextUtils.isEmpty(replyId)) {
                preReplyId = null;
            }
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public SendUserInfo getReplyUserInfo() {
            return replyUserInfo;
        }

        public void setReplyUserInfo(SendUserInfo replyUserInfo) {
            this.replyUserInfo = replyUserInfo;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }


        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        /**
         * Lets one bean be shown with another row layout; getItemType returns whatever was set
         * last.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Returns the countdown and click state to their starting values, 0 and 1;
         * isClickGiveLike, enable and the item type are left as they are.
         */
        public void reset() {
            remainTime = 0;
            clickState = 1;
        }

        public String getPreReplyId() {
            return preReplyId;
        }
    }

    /**
     * 用户信息
     */
    public static class SendUserInfo implements Serializable {
        @SerializedName("send_user_id")
        private String sendUserId;
        @SerializedName("send_head_url")
        private String sendHeadUrl;
        @SerializedName("send_user_name")
        private String sendUserName;
        @SerializedName("send_user_gender")
        private int sendUserGender;
        @SerializedName("send_user_age")
        private int sendUserAge;

        public String getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(String sendUserId) {
            this.sendUserId = sendUserId;
        }

        /**
         * Builds the head image URL on each read. A null value is returned as null, and a stored
         * value that contains the string from the first StringFogHelper.encode call is returned
         * unchanged. Any other value gets the string from the second encode call put in front. The
         * result is never written back, so the field keeps the server value and repeated reads do
         * not stack the prefix.
         */
        public String getSendHeadUrl() {
            if (sendHeadUrl == null || sendHeadUrl.contains(StringFogHelper.encode("")))
                return sendHeadUrl;
            else
                return StringFogHelper.encode("") + sendHeadUrl;
        }

        public void setSendHeadUrl(String sendHeadUrl) {
            this.sendHeadUrl = sendHeadUrl;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public void setSendUserName(String sendUserName) {
            this.sendUserName = sendUserName;
        }

        public int getSendUserGender() {
            return sendUserGender;
        }

        public void setSendUserGender(int sendUserGender) {
            this.sendUserGender = sendUserGender;
        }

        public int getSendUserAge() {
            return sendUserAge;
        }

        public void setSendUserAge(int sendUserAge) {
            this.sendUserAge = sendUserAge;
        }
    }

    /**
     * 漂流瓶数据
     */
    public static class DriftBottleInfo implements Serializable {
        @SerializedName("type")
        private int type;
        //文字内容
        @SerializedName("text")
        private String text;
        @SerializedName("voice_url")
        private String voiceUrl;
        /**
         * Left at -1 when voice_duration is missing from the JSON.
         */
        @SerializedName("voice_duration")
        private long voiceDuration = -1;
        @SerializedName("drift_bottle_id")
        private String driftBottleId;
        @SerializedName("send_time")
        private long sendTime;
        //1为打开
        @SerializedName("openState")
        private int openState = 1;
        @SerializedName("like_count")
        private int likeCount;

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * Reports open only for the value 1. The default of 1 makes a bottle without an openState
         * key read as open, while any other int, e.g. 0 or 2, reads as closed.
         */
        public boolean getOpenState() {
            return openState == 1;
        }

        public void setOpenState(int openState) {
            this.openState = openState;
        }

        public String getDriftBottleId() {
            return driftBottleId;
        }

        public void setDriftBottleId(String driftBottleId) {
            this.driftBottleId = driftBottleId;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }


        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public long getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(long voiceDuration) {
            this.voiceDuration = voiceDuration;
        }
    }
}
