/*
 * Models the messages attached to a drift bottle. Gson fills msgListData from the "msg" key. Each
 * DriftUserMsgDetailBean carries ids for the bottle, the message and two replies, plus one nested
 * message from the current user and one from the replying user. Each detail also keeps four values
 * with no @SerializedName (two remaining times and two click states) that callers change through
 * setters and that reset() puts back to their starting values. Every bean here reports item type 1
 * through BaseItemBean.
 */
package com.android.speedx.voice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 查看漂流瓶的信息
 */
public class DriftUserMsgInfo {

    /**
     * Filled from the JSON key "msg", not from a key named after the field; null if that key is
     * absent.
     */
    @SerializedName("msg")
    private List<DriftUserMsgDetailBean> msgListData;

    public List<DriftUserMsgDetailBean> getMsgListData() {
        return msgListData;
    }

    public void setMsgListData(List<DriftUserMsgDetailBean> msgListData) {
        this.msgListData = msgListData;
    }

    public static class DriftUserMsgDetailBean implements BaseItemBean {

        @SerializedName("drift_user_id")
        private String driftUserId;

        @SerializedName("drift_bottle_id")
        private String driftBottleId;

        @SerializedName("drift_msg_id")
        private String driftMsgId;

        @SerializedName("drift_first_reply_id")
        private String driftFirstReplyId;

        @SerializedName("drift_second_reply_id")
        private String driftSecondReplyId;

        /**
         * Parsed from the nested object under "drift_current_user_msg"; null when that key is
         * missing, so callers reading its text or voice must check first.
         */
        @SerializedName("drift_current_user_msg")
        private DriftCurrentUserMsg currentUserMsg;

        /**
         * Parsed from "drift_reply_user_msg"; its user info reuses
         * DriftBottleServerInfo.SendUserInfo, so a change to that type changes what is read here.
         */
        @SerializedName("drift_reply_user_msg")
        private DriftReplyUserMsg replyUserMsg;

        private long currentRemainTime;

        /**
         * Reply-side counterpart of currentRemainTime; reset() sets both back to 0.
         */
        private long replyRemainTime;

        /**
         * Starts at 1, the same value reset() restores, so a fresh bean and a reset one look alike
         * to code reading the click state.
         */
        private int currentClickState = 1;

        /**
         * Reply-side click state, which also starts at 1 and is reset to 1.
         */
        private int replyClickState = 1;

        public String getDriftFirstReplyId() {
            return driftFirstReplyId;
        }

        public void setDriftFirstReplyId(String driftFirstReplyId) {
            this.driftFirstReplyId = driftFirstReplyId;
        }

        public String getDriftSecondReplyId() {
            return driftSecondReplyId;
        }

        public void setDriftSecondReplyId(String driftSecondReplyId) {
            this.driftSecondReplyId = driftSecondReplyId;
        }

        public String getDriftBottleId() {
            return driftBottleId;
        }

        public void setDriftBottleId(String driftBottleId) {
            this.driftBottleId = driftBottleId;
        }

        public String getDriftUserId() {
            return driftUserId;
        }

        public void setDriftUserId(String driftUserId) {
            this.driftUserId = driftUserId;
        }

        public String getDriftMsgId() {
            return driftMsgId;
        }

        public void setDriftMsgId(String driftMsgId) {
            this.driftMsgId = driftMsgId;
        }

        public DriftCurrentUserMsg getCurrentUserMsg() {
            return currentUserMsg;
        }

        public void setCurrentUserMsg(DriftCurrentUserMsg currentUserMsg) {
            this.currentUserMsg = currentUserMsg;
        }

        public DriftReplyUserMsg getReplyUserMsg() {
            return replyUserMsg;
        }

        public void setReplyUserMsg(DriftReplyUserMsg replyUserMsg) {
            this.replyUserMsg = replyUserMsg;
        }

        public long getCurrentRemainTime() {
            return currentRemainTime;
        }

        public void setCurrentRemainTime(long currentRemainTime) {
            this.currentRemainTime = currentRemainTime;
        }

        public long getReplyRemainTime() {
            return replyRemainTime;
        }

        public void setReplyRemainTime(long replyRemainTime) {
            this.replyRemainTime = replyRemainTime;
        }

        public int getCurrentClickState() {
            return currentClickState;
        }

        public void setCurrentClickState(int currentClickState) {
            this.currentClickState = currentClickState;
        }

        public int getReplyClickState() {
            return replyClickState;
        }

        public void setReplyClickState(int replyClickState) {
            this.replyClickState = replyClickState;
        }

        @Override
        public int getItemType() {
            // Always 1 whatever the content, so every detail shares one item type.
            return 1;
        }

        /**
         * Restores only the four local values (remain times 0, click states 1) and leaves every
         * parsed id and nested message untouched. For example, after setCurrentClickState(3) and
         * setReplyRemainTime(5000), reset() brings them back to 1 and 0.
         */
        public void reset() {
            currentRemainTime = 0;
            replyRemainTime = 0;
            currentClickState = 1;
            replyClickState = 1;
        }


        /**
         * Reply message holding the same text, voice and time keys as DriftCurrentUserMsg, plus
         * the replying user's info and a reply level.
         */
        public static class DriftReplyUserMsg implements BaseItemBean {

            @SerializedName("reply_type")
            private int replyType;

            @SerializedName("reply_user_info")
            private DriftBottleServerInfo.SendUserInfo replyUserInfo;

            /**
             * Read from the key "reply_time", so getSendTime returns the reply time sent by the
             * server.
             */
            @SerializedName("reply_time")
            private long sendTime;

            @SerializedName("text")
            private String text;

            @SerializedName("type")
            private int type;

            /**
             * Unlike the snake_case keys above, "voiceUrl" and "replyId" are camelCase in the
             * JSON, so the server's key names must match these exactly.
             */
            @SerializedName("voiceUrl")
            private String voiceUrl;

            @SerializedName("replyId")
            private String replyId;

            /**
             * Stays -1 when "voice_duration" is absent, so callers can tell a missing duration
             * from a zero one.
             */
            @SerializedName("voice_duration")
            private long voiceDuration = -1;

            /**
             * Defaults to 2 when the JSON omits "reply_level_type", because Gson keeps the field
             * initializer for keys it does not see.
             */
            @SerializedName("reply_level_type")
            private int replyLevelType = 2;

            public int getReplyLevelType() {
                return replyLevelType;
            }

            public void setReplyLevelType(int replyLevelType) {
                this.replyLevelType = replyLevelType;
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

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public long getVoiceDuration() {
                return voiceDuration;
            }

            public void setVoiceDuration(long voiceDuration) {
                this.voiceDuration = voiceDuration;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }

        /**
         * Message from the current user, with the same keys as DriftReplyUserMsg except user info
         * and reply level, so text, voice and time are read the same way from both.
         */
        public static class DriftCurrentUserMsg implements BaseItemBean {

            @SerializedName("reply_type")
            private int replyType;

            /**
             * Also mapped from "reply_time", as in the reply class.
             */
            @SerializedName("reply_time")
            private long sendTime;

            @SerializedName("text")
            private String text;

            @SerializedName("type")
            private int type;

            @SerializedName("voiceUrl")
            private String voiceUrl;

            @SerializedName("replyId")
            private String replyId;

            /**
             * Same -1 default as the other voice durations when the key is missing.
             */
            @SerializedName("voice_duration")
            private long voiceDuration = -1;

            public long getSendTime() {
                return sendTime;
            }

            public void setSendTime(long sendTime) {
                this.sendTime = sendTime;
            }

            public int getReplyType() {
                return replyType;
            }

            public void setReplyType(int replyType) {
                this.replyType = replyType;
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

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public long getVoiceDuration() {
                return voiceDuration;
            }

            public void setVoiceDuration(long voiceDuration) {
                this.voiceDuration = voiceDuration;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
