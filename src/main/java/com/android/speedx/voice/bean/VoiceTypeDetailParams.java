/*
 * Serializable holder, mapped by Gson field names, that pairs a voiceOneId with the
 * VoiceOneListBean describing that voice.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoiceTypeDetailParams implements Serializable{
    @SerializedName("voiceOneId")
    private int voiceOneId;
    @SerializedName("voiceInfo")
    private VoiceDataBean.VoiceListBean.VoiceOneListBean voiceInfo;

    public int getVoiceOneId() {
        return voiceOneId;
    }

    public void setVoiceOneId(int voiceOneId) {
        this.voiceOneId = voiceOneId;
    }

    public VoiceDataBean.VoiceListBean.VoiceOneListBean getVoiceInfo() {
        return voiceInfo;
    }

    public void setVoiceInfo(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceInfo) {
        this.voiceInfo = voiceInfo;
    }

    @Override
    public String toString() {
        // Joins encoded labels with the id and voiceInfo's own toString; a null voiceInfo is
        // printed as "null".
        return StringFogHelper.encode("") + voiceOneId + StringFogHelper.encode("") + voiceInfo + "";
    }
}
