/*
 * Describes one item in a lucky-cat draw list as a BaseItemBean. It holds a reward id, a draw part
 * type, two image ids and a description, plus an item type that getItemType returns and values for
 * scrolling, scene and tip text. Three constructors fill different subsets of these. Anything a
 * constructor leaves out stays at 0, null or false until a setter runs.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;

public class LuckCatDrawItemBean implements BaseItemBean {

    private int rewardId;
    private int drawPartType;
    private int imageId;
    private int smallImageId;
    /**
     * Returned by getItemType; the four-argument constructor leaves it at 0 unless setItemType is
     * called.
     */
    private int itemType;
    private String desc;
    /**
     * False until setScroll(true); no constructor sets it.
     */
    private boolean scroll = false;
    private int sceneType;
    /**
     * Set only through setTipDesc, so it is null after any constructor.
     */
    private String tipDesc;


    /**
     * Fills reward id, part type, description and scene type; imageId, smallImageId and itemType
     * stay 0.
     */
    public LuckCatDrawItemBean(int rewardId, int drawPartType, String desc, int sceneType) {
        this.rewardId = rewardId;
        this.drawPartType = drawPartType;
        this.desc = desc;
        this.sceneType = sceneType;
    }

    public String getTipDesc() {
        return tipDesc;
    }

    public void setTipDesc(String tipDesc) {
        this.tipDesc = tipDesc;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getSmallImageId() {
        return smallImageId;
    }

    public void setSmallImageId(int smallImageId) {
        this.smallImageId = smallImageId;
    }

    public boolean isScroll() {
        return scroll;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Image-based form that sets both images and itemType; sceneType stays 0.
     */
    public LuckCatDrawItemBean(int rewardId, int drawPartType, int imageId, int smallImageId, String desc, int itemType) {
        this.rewardId = rewardId;
        this.drawPartType = drawPartType;
        this.imageId = imageId;
        this.smallImageId = smallImageId;
        this.desc = desc;
        this.itemType = itemType;
    }

    /**
     * Same as the six-argument form without smallImageId, which stays 0.
     */
    public LuckCatDrawItemBean(int rewardId, int drawPartType, int imageId, String desc, int itemType) {
        this.rewardId = rewardId;
        this.drawPartType = drawPartType;
        this.imageId = imageId;
        this.desc = desc;
        this.itemType = itemType;
    }

    public int getRewardId() {
        return rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public int getDrawPartType() {
        return drawPartType;
    }

    public void setDrawPartType(int drawPartType) {
        this.drawPartType = drawPartType;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Prints rewardId, drawPartType, imageId, desc, itemType and scroll between
        // StringFogHelper.encode results; smallImageId, sceneType and tipDesc are not shown.
        return StringFogHelper.encode("") + rewardId +
                StringFogHelper.encode("") + drawPartType +
                StringFogHelper.encode("") + imageId +
                StringFogHelper.encode("") + desc + "'" +
                StringFogHelper.encode("") + itemType +
                StringFogHelper.encode("") + scroll + "}";
    }
}
