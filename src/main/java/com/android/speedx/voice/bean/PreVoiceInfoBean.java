/*
 * Describes one voice clip for the home page, which Gson reads from the keys id, name, duration,
 * voiceOneId and voiceTwoId. It is Serializable, so it can go through Java serialization as a
 * whole. getUrl has no backing field and builds its value from the id on each call.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 首页的声音片段
 */
public class PreVoiceInfoBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("duration")
    private long duration;
    @SerializedName("voiceOneId")
    private int voiceOneId;
    @SerializedName("voiceTwoId")
    private int voiceTwoId;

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

    public String getUrl() {
        // Places the id between two StringFogHelper.encode results, so the value follows any later
        // setId call.
        return StringFogHelper.encode("")+getId()+StringFogHelper.encode("");
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getVoiceOneId() {
        return voiceOneId;
    }

    public void setVoiceOneId(int voiceOneId) {
        this.voiceOneId = voiceOneId;
    }

    public int getVoiceTwoId() {
        return voiceTwoId;
    }

    public void setVoiceTwoId(int voiceTwoId) {
        this.voiceTwoId = voiceTwoId;
    }

    @Override
    public String toString() {
        // Joins id, name, duration and both voice ids, with StringFogHelper.encode results between
        // them.
        return StringFogHelper.encode("")+id+StringFogHelper.encode("")+name+'\''+StringFogHelper.encode("")+duration+StringFogHelper.encode("")+voiceOneId+StringFogHelper.encode("")+voiceTwoId+'}';
    }
}
