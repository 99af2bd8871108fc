/*
 * One installed app that a voice can be shared to: sort position, package name, app name and icon,
 * shown as list item type 1.
 */
package com.android.speedx.voice.bean;

import android.graphics.drawable.Drawable;

/**
 * 可分享到的已安装应用：排序位置、包名、应用名与图标
 */
public class VoiceShareInfoBean implements BaseItemBean {

    private int sort;
    private String sharePackage;
    private String appName;
    /**
     * transient makes Gson skip the Drawable by default, so an object rebuilt from JSON has a null
     * icon until setImage is called.
     */
    private transient Drawable image;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSharePackage() {
        return sharePackage;
    }

    public void setSharePackage(String sharePackage) {
        this.sharePackage = sharePackage;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
