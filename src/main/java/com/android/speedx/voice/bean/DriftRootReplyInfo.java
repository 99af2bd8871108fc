/*
 * Holds what a reply to a drift bottle needs: the bottle id, its server URL, and the id of the
 * user who threw the bottle. It also holds the reply itself as a type, text, and a voice kept both
 * as a local URL and a server URL. It has no Gson annotations and is not Serializable, so each
 * field is filled through its setter.
 */
package com.android.speedx.voice.bean;

public class DriftRootReplyInfo {
    //Drift_bottle id
    private String driftBottleId;

    private String driftServerUrl;

    public String getDriftServerUrl() {
        return driftServerUrl;
    }

    public void setDriftServerUrl(String driftServerUrl) {
        this.driftServerUrl = driftServerUrl;
    }

    private int type;
    //文字内容
    private String text;
    private String voiceLocalUrl;
    private String voiceServerUrl;

    /**
     * Starts at -1, the same default the Gson reply beans use for voice_duration, until
     * setVoiceDuration stores a length.
     */
    private long voiceDuration = -1;

    //丢漂流瓶的用户ID
    private String driftUserId;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVoiceServerUrl() {
        return voiceServerUrl;
    }

    public void setVoiceServerUrl(String voiceServerUrl) {
        this.voiceServerUrl = voiceServerUrl;
    }

    public String getVoiceLocalUrl() {
        return voiceLocalUrl;
    }

    public void setVoiceLocalUrl(String voiceLocalUrl) {
        this.voiceLocalUrl = voiceLocalUrl;
    }

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }
}
