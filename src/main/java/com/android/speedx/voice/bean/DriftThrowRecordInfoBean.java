/*
 * Models a server response listing the drift bottles a user has thrown. Gson fills the outer data
 * list from the "data" key. Each element is a DriftRecordDetailBean mapped field by field from
 * snake_case keys. Each record is also a BaseItemBean whose item type is taken straight from its
 * drift type, so records can be told apart by that value.
 */
package com.android.speedx.voice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 扔瓶子的记录回应
 */
public class DriftThrowRecordInfoBean {

    /**
     * Stays null when the response has no "data" key, because Gson leaves absent keys untouched,
     * so callers must check before iterating.
     */
    @SerializedName("data")
    private List<DriftRecordDetailBean> data;

    public List<DriftRecordDetailBean> getData() {
        return data;
    }

    public void setData(List<DriftRecordDetailBean> data) {
        this.data = data;
    }

    public static class DriftRecordDetailBean implements BaseItemBean{
        @SerializedName("drift_bottle_id")
        private String driftBottleId;
        @SerializedName("drift_url")
        private String driftUrl;
        @SerializedName("drift_type")
        private int driftType;
        @SerializedName("reply_count")
        private int replyCount;
        @SerializedName("send_time")
        private long sendTime;
        @SerializedName("drift_text")
        private String driftText;
        @SerializedName("drift_voice_url")
        private String driftVoiceUrl;
        /**
         * Starts at -1 and keeps that value when the JSON has no "voice_duration" key, since Gson
         * runs the implicit constructor and only overwrites keys it finds; a 0 here means the
         * server sent 0.
         */
        @SerializedName("voice_duration")
        private long voiceDuration = -1;

        public String getDriftBottleId() {
            return driftBottleId;
        }

        public void setDriftBottleId(String driftBottleId) {
            this.driftBottleId = driftBottleId;
        }

        public String getDriftUrl() {
            return driftUrl;
        }

        public void setDriftUrl(String driftUrl) {
            this.driftUrl = driftUrl;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getDriftType() {
            return driftType;
        }

        public void setDriftType(int driftType) {
            this.driftType = driftType;
        }

        public String getDriftText() {
            return driftText;
        }

        public void setDriftText(String driftText) {
            this.driftText = driftText;
        }

        public String getDriftVoiceUrl() {
            return driftVoiceUrl;
        }

        public void setDriftVoiceUrl(String driftVoiceUrl) {
            this.driftVoiceUrl = driftVoiceUrl;
        }

        public long getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(long voiceDuration) {
            this.voiceDuration = voiceDuration;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        @Override
        public int getItemType() {
            return driftType;
        }
    }

}
