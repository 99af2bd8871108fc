/*
 * Immutable VIP feature row for the mine page: one image resource id fixed at construction, always
 * list item type 1.
 */
package com.android.speedx.voice.bean;

/**
 * 我的页 VIP 功能列表的一项（一张功能图）
 */
public class MineVipFunctionListBean implements BaseItemBean {

    private final int imageId;

    public MineVipFunctionListBean(int imageId) {
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
