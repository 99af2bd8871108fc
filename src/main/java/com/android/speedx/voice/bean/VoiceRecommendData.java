/*
 * Gson model for the main page recommendations. It holds two lists of VoiceDataBean effect
 * entries: hot picks under recommend_hot and regular picks under recommend.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功        能：主页推荐的变声
 */
public class VoiceRecommendData {

    /**
     * Both lists stay null when their keys are missing, independently of each other.
     */
    @SerializedName("recommend_hot")
    private List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneHotList;
    @SerializedName("recommend")
    private List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneList;

    public List<VoiceDataBean.VoiceListBean.VoiceOneListBean> getVoiceOneHotList() {
        return voiceOneHotList;
    }

    public void setVoiceOneHotList(List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneHotList) {
        this.voiceOneHotList = voiceOneHotList;
    }

    public List<VoiceDataBean.VoiceListBean.VoiceOneListBean> getVoiceOneList() {
        return voiceOneList;
    }

    public void setVoiceOneList(List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneList) {
        this.voiceOneList = voiceOneList;
    }

    @Override
    public String toString() {
        // Prints only the regular recommend list, through List.toString and each effect's own
        // toString. The hot list is left out, and a null list prints as null.
        return StringFogHelper.encode("")+ voiceOneList +'}';
    }
}
