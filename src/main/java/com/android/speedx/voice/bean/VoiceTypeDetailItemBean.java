/*
 * Model for one voice-change detail item. Gson fills id, name, url, duration, voiceOneId and
 * voiceTwoId. The download path, list position, remaining time, click state and download flag have
 * no @SerializedName and are changed through setters or, for isDownLoad, directly. It reports a
 * settable view type through BaseItemBean.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

/**
 * 功        能：获取变声的明细实体类
 */
public class VoiceTypeDetailItemBean implements BaseItemBean {
    //变声id
    @SerializedName("id")
    private int id;

    //变声名
    @SerializedName("name")
    private String name;

    //变声url
    @SerializedName("url")
    private String url;

    //变声时长
    @SerializedName("duration")
    private long duration;

    //点击状态
    private int clickState = 1;

    //标志是否下载
    public boolean isDownLoad = false;

    /**
     * No JSON mapping by annotation. It starts at 1 and changes only through setItemType or a
     * literal itemType key.
     */
    private int itemType = 1;

    @SerializedName("voiceOneId")
    private int voiceOneId;

    /**
     * -1 stays when the JSON has no voiceTwoId, so an item without that id can be told apart from
     * one with id 0.
     */
    @SerializedName("voiceTwoId")
    private int voiceTwoId = -1;

    public int getVoiceTwoId() {
        return voiceTwoId;
    }

    public void setVoiceTwoId(int voiceTwoId) {
        this.voiceTwoId = voiceTwoId;
    }

    @Override
    public String toString() {
        // Prints every field, mapped and local, in a fixed order. The url shown is the stored
        // field, not the value getUrl builds.
        return StringFogHelper.encode("")+id+StringFogHelper.encode("")+name+'\''+StringFogHelper.encode("")+url+'\''+StringFogHelper.encode("")+duration+StringFogHelper.encode("")+voiceOneId+ StringFogHelper.encode("")+voiceTwoId+StringFogHelper.encode("")+remainTime+StringFogHelper.encode("")+path+'\''+StringFogHelper.encode("")+position+StringFogHelper.encode("")+clickState+StringFogHelper.encode("")+isDownLoad+'}';
    }

    public int getVoiceOneId() {
        return voiceOneId;
    }

    public void setVoiceOneId(int voiceOneId) {
        this.voiceOneId = voiceOneId;
    }

    //下载后的地址
    private String path;
    /**
     * List position and remaining time carry no JSON mapping and start at 0 until their setters
     * run.
     */
    private int position;

    private long remainTime;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public int getClickState() {
        return clickState;
    }

    public void setClickState(int clickState) {
        this.clickState = clickState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // 地址由 id 拼接而成，不使用 url 字段
    public String getUrl() {
        // Calls getId() on each use, so a later setId changes the returned address.
        return StringFogHelper.encode("")+getId()+StringFogHelper.encode("");
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Replaces the default view type 1 returned by getItemType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
