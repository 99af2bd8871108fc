/*
 * Gson model for the search page's suggested effects. It reads the data key into a list of
 * VoiceDataBean effect entries, and the list stays null when the key is missing.
 */
package com.android.speedx.voice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功        能：搜索推荐列表实体类
 */
public class VoiceSearchListHotBean {

    @SerializedName("data")
    private List<VoiceDataBean.VoiceListBean.VoiceOneListBean> data;

    public List<VoiceDataBean.VoiceListBean.VoiceOneListBean> getData() {
        return data;
    }

    public void setData(List<VoiceDataBean.VoiceListBean.VoiceOneListBean> data) {
        this.data = data;
    }
}
