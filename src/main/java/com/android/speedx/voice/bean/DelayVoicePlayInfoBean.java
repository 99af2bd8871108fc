/*
 * A list item of type 1 holding a count of seconds, whose display text is built from that count on
 * every read.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;

public class DelayVoicePlayInfoBean implements BaseItemBean {

    private int second;

    private String text;

    public DelayVoicePlayInfoBean(int second) {
        this.second = second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getText() {
        // A value of -1 returns only the StringFogHelper string; any other count, e.g. 5, returns
        // "5" followed by that string.
        return second == -1 ? StringFogHelper.encode("") : second + StringFogHelper.encode("");
    }

    public int getSecond() {
        return second;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
