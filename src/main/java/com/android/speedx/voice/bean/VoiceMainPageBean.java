/*
 * Gson model for the main page's person-voice buttons. The voiceList key fills a list of entries,
 * each with a voice id, a name and an image URL. Entries report view type 1. This VoiceListBean
 * shares its simple name with VoiceDataBean.VoiceListBean but is a separate class with no effect
 * list.
 */
package com.android.speedx.voice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功        能：主页的人声列表
 */
public class VoiceMainPageBean {
    /**
     * Null when the JSON lacks voiceList.
     */
    @SerializedName("voiceList")
    private List<VoiceListBean> voiceList;

    public List<VoiceListBean> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<VoiceListBean> voiceList) {
        this.voiceList = voiceList;
    }

    /**
     * Button entry whose three fields stay null or 0 for any key the payload omits.
     */
    public static class VoiceListBean implements BaseItemBean {

        //按钮对应的voiceOneId
        @SerializedName("voiceOneId")
        private int voiceOneId;

        //按钮对应的命名
        @SerializedName("voiceOneName")
        private String voiceOneName;

        //按钮对应的图片地址
        @SerializedName("voiceOneUrl")
        private String voiceOneUrl;

        public String getVoiceOneUrl() {
            return voiceOneUrl;
        }

        public void setVoiceOneUrl(String voiceOneUrl) {
            this.voiceOneUrl = voiceOneUrl;
        }

        public int getVoiceOneId() {
            return voiceOneId;
        }

        public void setVoiceOneId(int voiceOneId) {
            this.voiceOneId = voiceOneId;
        }

        public String getVoiceOneName() {
            return voiceOneName;
        }

        public void setVoiceOneName(String voiceOneName) {
            this.voiceOneName = voiceOneName;
        }

        @Override
        public int getItemType() {
            // Constant view type 1 for every button.
            return 1;
        }
    }
}
