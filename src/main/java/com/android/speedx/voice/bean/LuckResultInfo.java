/*
 * Stores a lottery result description and image resource id through setters only.
 */
package com.android.speedx.voice.bean;

/**
 * 抽奖结果描述与图片
 */
public class LuckResultInfo {

    private String desc;
    private int imageId;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
