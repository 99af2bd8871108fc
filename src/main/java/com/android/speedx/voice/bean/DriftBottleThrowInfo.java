/*
 * Plain data holder, neither Serializable nor Gson-annotated, for a bottle to throw: its type,
 * open state, voice duration, text, local voice path, bottle id and server voice URL.
 */
package com.android.speedx.voice.bean;

public class DriftBottleThrowInfo {

    private int driftBottleType;
    //瓶子状态
    private int openState;
    private long voiceDuration;

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    /**
     * text, voiceLocalPath and driftBottleId start as empty strings, so they read as non-null
     * until a setter stores null. voiceServerUrl starts null, and voiceDuration and openState
     * start at 0.
     */
    private String text = "";
    private String voiceLocalPath = "";
    private String driftBottleId = "";
    private String voiceServerUrl;

    public String getVoiceServerUrl() {
        return voiceServerUrl;
    }

    public void setVoiceServerUrl(String voiceServerUrl) {
        this.voiceServerUrl = voiceServerUrl;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public int getOpenState() {
        return openState;
    }

    public int getDriftBottleType() {
        return driftBottleType;
    }

    public void setDriftBottleType(int driftBottleType) {
        this.driftBottleType = driftBottleType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVoiceLocalPath() {
        return voiceLocalPath;
    }

    public void setVoiceLocalPath(String voiceLocalPath) {
        this.voiceLocalPath = voiceLocalPath;
    }

    public String getDriftBottleId() {
        return driftBottleId;
    }

    public void setDriftBottleId(String driftBottleId) {
        this.driftBottleId = driftBottleId;
    }
}
