/*
 * Holds the result of adjusting a voice clip: its new duration, the local path of the adjusted
 * audio and a type value. It is filled only through setters.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;

public class DriftVoiceAdjustResult {

    //调节音频时长
    private long voiceDuration;

    //本地音频保存调节后的音频路径
    private String voiceLocalPath;

    //判断会否有调节音之后的保存地址
    private int type;

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public String getVoiceLocalPath() {
        return voiceLocalPath;
    }

    public void setVoiceLocalPath(String voiceLocalPath) {
        this.voiceLocalPath = voiceLocalPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Joins StringFogHelper.encode results with type and voiceLocalPath; voiceDuration is not
        // part of the text.
        return StringFogHelper.encode("") + type
                + StringFogHelper.encode("") + voiceLocalPath + "'}";
    }
}
