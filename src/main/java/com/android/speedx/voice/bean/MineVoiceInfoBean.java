/*
 * Describes one locally saved recording for a list row. Title and path are fixed at construction,
 * while duration, remaining play time and play state change through setters.
 */
package com.android.speedx.voice.bean;

/**
 * 我的变声：一条保存在本地的录音（标题、文件路径、时长秒数、播放剩余秒数、播放状态 1 停止 / 2 播放中）
 */
public class MineVoiceInfoBean implements BaseItemBean {

    private String title;
    private String path;
    private int duration;
    private long remainTime;
    /**
     * Starts at 1, the stopped state; setClickState stores any int without checking it.
     */
    private int clickState = 1;

    public MineVoiceInfoBean(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public int getClickState() {
        return clickState;
    }

    public void setClickState(int clickState) {
        this.clickState = clickState;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
