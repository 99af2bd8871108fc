/*
 * Holds the data of one reply in a drift bottle thread as a plain mutable object. It stores the
 * reply's text or voice (server URL, local URL and duration), the bottle, user and root reply ids,
 * and the root and previous ReplyDetailBean objects the reply relates to. Nothing here reads or
 * checks the values: callers fill it through setters and read them back. It carries no Gson
 * annotations.
 */
package com.android.speedx.voice.bean;

public class SecondReplyInfo {
    private int type;
    private String text;
    private String voiceServerUrl;
    private String driftBottleId;
    private String secondRootReplyId;
    private String voiceLocalUrl;
    /**
     * Starts at -1, and getVoiceDuration returns -1 until setVoiceDuration is called, so an unset
     * duration stays distinct from a real duration of 0.
     */
    private long voiceDuration = -1;
    /**
     * Both ReplyDetailBean references are stored and returned as the same objects, never copied,
     * so changes made through a returned bean are seen by every holder of this reply.
     */
    private DriftBottleServerInfo.ReplyDetailBean rootReplyDetailBean;
    private DriftBottleServerInfo.ReplyDetailBean preReplyDetailBean;
    private String driftServerUrl;
    private String driftUserId;
    /**
     * A separate int from type; neither has a range enforced here, and both read 0 until set.
     */
    private int replyType;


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

    public String getSecondRootReplyId() {
        return secondRootReplyId;
    }

    public void setSecondRootReplyId(String secondRootReplyId) {
        this.secondRootReplyId = secondRootReplyId;
    }

    public String getVoiceLocalUrl() {
        return voiceLocalUrl;
    }

    public void setVoiceLocalUrl(String voiceLocalUrl) {
        this.voiceLocalUrl = voiceLocalUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public DriftBottleServerInfo.ReplyDetailBean getRootReplyDetailBean() {
        return rootReplyDetailBean;
    }

    public void setRootReplyDetailBean(DriftBottleServerInfo.ReplyDetailBean rootReplyDetailBean) {
        this.rootReplyDetailBean = rootReplyDetailBean;
    }

    public DriftBottleServerInfo.ReplyDetailBean getPreReplyDetailBean() {
        return preReplyDetailBean;
    }

    public void setPreReplyDetailBean(DriftBottleServerInfo.ReplyDetailBean preReplyDetailBean) {
        this.preReplyDetailBean = preReplyDetailBean;
    }

    public String getDriftServerUrl() {
        return driftServerUrl;
    }

    public void setDriftServerUrl(String driftServerUrl) {
        this.driftServerUrl = driftServerUrl;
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

    public String getVoiceServerUrl() {
        return voiceServerUrl;
    }

    public void setVoiceServerUrl(String voiceServerUrl) {
        this.voiceServerUrl = voiceServerUrl;
    }
}
