/*
 * Gson model of a second-level reply response: the sender under send_user and, under
 * second_reply_item, a data list of DriftSecondDetailInfo rows. Each row pairs a first-level
 * ReplyDetailBean (pre_reply_detail) with a SecondReplyDetailBean (current_reply_detail). It keeps
 * separate countdown and click state for each, with the pre-prefixed fields belonging to the
 * first-level reply. Rows implement BaseItemBean, so they can sit in a multi-type list with
 * DriftBottleServerInfo beans, while SecondReplyDetailBean on its own is not a list item.
 */
package com.android.speedx.voice.bean;

import android.text.TextUtils;

import com.free.common.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 二级回复信息
 */
public class DriftSecondCommentInfo implements Serializable {
    @SerializedName("send_user")
    private DriftBottleServerInfo.SendUserInfo sendUserInfo;
    @SerializedName("second_reply_item")
    private SecondReplyListInfo secondReplyListInfo;

    public DriftBottleServerInfo.SendUserInfo getSendUserInfo() {
        return sendUserInfo;
    }

    public void setSendUserInfo(DriftBottleServerInfo.SendUserInfo sendUserInfo) {
        this.sendUserInfo = sendUserInfo;
    }


    public SecondReplyListInfo getSecondReplyListInfo() {
        return secondReplyListInfo;
    }

    public void setSecondReplyListInfo(SecondReplyListInfo secondReplyListInfo) {
        this.secondReplyListInfo = secondReplyListInfo;
    }

    /**
     * One second-level reply as sent by the server; unlike ReplyDetailBean, it is not a list item
     * and keeps no countdown or click state.
     */
    public static class SecondReplyDetailBean implements Serializable {
        @SerializedName("type")
        private int type;
        //文字内容
        @SerializedName("text")
        private String text;
        @SerializedName("voiceUrl")
        private String voiceUrl;
        /**
         * Stays -1 when voice_duration is absent from the JSON.
         */
        @SerializedName("voice_duration")
        private long voiceDuration = -1;
        @SerializedName("reply_time")
        private long sendTime;
        @SerializedName("reply_user_info")
        private DriftBottleServerInfo.SendUserInfo replyUserInfo;
        @SerializedName("like_count")
        private int likeCount;
        @SerializedName("reply_type")
        private int replyType;
        //为空时动态生成
        @SerializedName("replyId")
        private String replyId;

        public long getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(long voiceDuration) {
            this.voiceDuration = voiceDuration;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getReplyType() {
            return replyType;
        }

        public void setReplyType(int replyType) {
            this.replyType = replyType;
        }

        public DriftBottleServerInfo.SendUserInfo getReplyUserInfo() {
            return replyUserInfo;
        }

        public void setReplyUserInfo(DriftBottleServerInfo.SendUserInfo replyUserInfo) {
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
         * Same lazy scheme as ReplyDetailBean.getReplyId: a null or empty id is replaced on first
         * read by a lowercased AppUtils.generateRandomCode result and kept. There is no preReplyId
         * here to clear.
         */
        public String getReplyId() {
            if (TextUtils.isEmpty(replyId))
                replyId = AppUtils.generateRandomCode().toLowerCase();
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

    }

    /**
     * One list row for a second-level reply, carrying both reply beans and the local state the
     * list changes for them.
     */
    public static class DriftSecondDetailInfo implements BaseItemBean {
        //一级回复
        @SerializedName("pre_reply_detail")
        private DriftBottleServerInfo.ReplyDetailBean preReplyDetailBean;
        //二级回复
        @SerializedName("current_reply_detail")
        private SecondReplyDetailBean currentReplyDetailBean;

        /**
         * Defaults to true when the enable key is missing.
         */
        @SerializedName("enable")
        private boolean enable = true;

        /**
         * preRemainTime and preClickState track the first-level reply, while remainTime and
         * clickState track the second-level one; each pair starts at 0 and 1.
         */
        private long preRemainTime;
        private int preClickState = 1;
        private long remainTime;
        private int clickState = 1;
        private boolean isClickGiveLike = false;
        /**
         * Public as well as exposed by isDownLoad and setDownLoad, so writes through either path
         * change the same flag; reset leaves it untouched.
         */
        public boolean isDownLoad = false;

        /**
         * Row type for the multi-type list, 2 until setItemType changes it.
         */
        private int itemType = 2;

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

        public long getPreRemainTime() {
            return preRemainTime;
        }

        public void setPreRemainTime(long preRemainTime) {
            this.preRemainTime = preRemainTime;
        }

        public int getPreClickState() {
            return preClickState;
        }

        public void setPreClickState(int preClickState) {
            this.preClickState = preClickState;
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

        public boolean isDownLoad() {
            return isDownLoad;
        }

        public void setDownLoad(boolean downLoad) {
            isDownLoad = downLoad;
        }

        public DriftBottleServerInfo.ReplyDetailBean getPreReplyDetailBean() {
            return preReplyDetailBean;
        }

        public void setPreReplyDetailBean(DriftBottleServerInfo.ReplyDetailBean preReplyDetailBean) {
            this.preReplyDetailBean = preReplyDetailBean;
        }

        public SecondReplyDetailBean getCurrentReplyDetailBean() {
            return currentReplyDetailBean;
        }

        public void setCurrentReplyDetailBean(SecondReplyDetailBean currentReplyDetailBean) {
            this.currentReplyDetailBean = currentReplyDetailBean;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Puts both countdowns back to 0 and both click states back to 1, and clears the like
         * flag. Unlike ReplyDetailBean.reset, it also clears isClickGiveLike. enable, isDownLoad,
         * the item type and both reply beans are kept.
         */
        public void reset() {
            preRemainTime = 0;
            preClickState = 1;
            remainTime = 0;
            clickState = 1;
            isClickGiveLike = false;
        }
    }


    /**
     * Wraps the data array of second_reply_item; data is null when the key is missing, so it must
     * be checked before iterating.
     */
    public static class SecondReplyListInfo implements Serializable {
        @SerializedName("data")
        private List<DriftSecondDetailInfo> data;

        public List<DriftSecondDetailInfo> getData() {
            return data;
        }

        public void setData(List<DriftSecondDetailInfo> data) {
            this.data = data;
        }
    }
}
