/*
 * Carries the display data of one danmaku entry: sender name, text, an avatar given as a resource
 * id or a bitmap, a voice flag, a user flag and rich-text parts. The getters and setters are plain
 * and make no checks.
 */
package com.android.speedx.voice.bean;

import android.graphics.Bitmap;

import com.android.speedx.voice.utils.ParcelableInfo;

import java.util.ArrayList;

/**
 * 弹幕条目：type 0 为普通弹幕，1 为带头像的中奖弹幕
 */
public class DanMuEntity {

    private int type;
    private String name;
    private String text;
    private int avatarImageId;
    /**
     * There is no setter, so nothing in this class assigns the bitmap; it stays null on objects
     * built through the setters.
     */
    private Bitmap avatarImageBitmap;
    private boolean voice;
    /**
     * level and richText also lack setters, so they stay 0 and null on entities filled only
     * through the setters.
     */
    private int level;
    private int isUser;
    private ArrayList<ParcelableInfo> richText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAvatarImageId() {
        return avatarImageId;
    }

    public void setAvatarImageId(int avatarImageId) {
        this.avatarImageId = avatarImageId;
    }

    public Bitmap getAvatarImageBitmap() {
        return avatarImageBitmap;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public int getLevel() {
        return level;
    }

    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public ArrayList<ParcelableInfo> getRichText() {
        return richText;
    }
}
