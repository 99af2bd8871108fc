/*
 * Plain holder for one button in the recording list: an image URL, a description and detail text,
 * all set through the constructor. It is a BaseItemBean item of view type 1. With no
 * @SerializedName on its fields, any Gson mapping would use the field names as keys.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;

/**
 * 功        能：录音列表按钮明细
 */
public class VoiceListItemBean implements BaseItemBean {

    private String voiceImageUrl;
    private String desc;
    private String voiceDetailInfo;

    /**
     * The only constructor, so every instance starts with all three values given here; each may
     * still be null if a caller passes null.
     */
    public VoiceListItemBean(String voiceImageUrl, String desc, String voiceDetailInfo) {
        this.voiceImageUrl = voiceImageUrl;
        this.desc = desc;
        this.voiceDetailInfo = voiceDetailInfo;
    }

    public String getVoiceImageUrl() {
        return voiceImageUrl;
    }

    public void setVoiceImageUrl(String voiceImageUrl) {
        this.voiceImageUrl = voiceImageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVoiceDetailInfo() {
        return voiceDetailInfo;
    }

    public void setVoiceDetailInfo(String voiceDetailInfo) {
        this.voiceDetailInfo = voiceDetailInfo;
    }

    @Override
    public String toString() {
        // Prints the image URL, the description and the detail text in that order, each followed
        // by a quote. A null field prints as the text null.
        return StringFogHelper.encode("")+voiceImageUrl+'\''+StringFogHelper.encode("")+desc+'\''+StringFogHelper.encode("")+voiceDetailInfo+'\''+'}';
    }

    @Override
    public int getItemType() {
        // Constant view type 1 for every instance.
        return 1;
    }
}
