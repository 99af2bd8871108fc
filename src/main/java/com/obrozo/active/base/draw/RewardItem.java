package com.obrozo.active.base.draw;

import com.android.speedx.voice.bean.LuckCatDrawItemBean;

/**
 * A cell of the prize grid: the voice app's lucky-cat draw item under the names the draw uses
 * (type = reward id, value = part type, label = text, style = scene type, active = highlighted).
 */
public class RewardItem extends LuckCatDrawItemBean {

    public RewardItem(int type, int value, int icon, String label, int itemType) {
        super(type, value, icon, label, itemType);
    }

    public RewardItem(int type, int value, int icon, int smallIcon, String label, int itemType) {
        super(type, value, icon, smallIcon, label, itemType);
    }

    public int getType() {
        return getRewardId();
    }

    public int getValue() {
        return getDrawPartType();
    }

    public String getLabel() {
        return getDesc();
    }

    public void setLabel(String label) {
        setDesc(label);
    }

    public void setStyle(int style) {
        setSceneType(style);
    }

    public void setActive(boolean active) {
        setScroll(active);
    }
}
