package com.obrozo.active.base.draw;

/**
 * Title and text of a drawn prize.
 */
public class RewardDescription {
    private String title;
    private String desc;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
