/*
 * Holds one bullet-comment entry: who sent it, its text, avatar, counters and display settings,
 * filled through setters and read by DanmakuManager to build on-screen items. It implements
 * Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must keep the same field order, and only the fields those two methods list survive the trip.
 */
package com.obrozo.active.base.draw;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * displayMode 0 sends the entry to the first registered view in the default style. 1 gives the
 * avatar-and-nickname style, and any other value gives the plain or image-text style.
 */
public class DanmakuData implements Parcelable {

    /**
     * Values for type. In display mode 1, DanmakuManager colors the nickname and text yellow and
     * uses the user background for TYPE_LIVE, and uses white for any other value.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LIVE = 1;


    // 弹幕标签
    private String tag;
    //弹幕类型
    private int type = TYPE_NORMAL;
    private int taskId;

    /**
     * 显示弹幕类型
     */
    private int displayMode;

    private String imageUrl;

    // 弹幕用户昵称
    private String nickname;

    //弹幕内容
    private String content;

    // 弹幕用户头像
    private Bitmap bitmap;

    /**
     * Shown as a badge number beside the avatar only in display mode 1, and only when it is
     * between 1 and 99.
     */
    private int count;

    /**
     * Not parceled, so a copy read from a Parcel always has false here. In display mode 1 it
     * shrinks the avatar from 24dp to 16dp.
     */
    private boolean isSelf = false;

    /**
     * A drawable resource id that, when above zero, is used as the avatar instead of bitmap. Zero
     * or below means bitmap is used, and bitmap is not parceled.
     */
    private int iconResId;

    /**
     * When this is non-null and display mode is neither 0 nor 1, the item text is built from these
     * entries instead of content. It is written as a typed list, so null is read back as null.
     */
    private ArrayList<PrizeInfo> images;


    public DanmakuData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * shifts every later value into the wrong field. bitmap and isSelf keep their defaults of null
     * and false.
     */
    protected DanmakuData(Parcel in) {
        imageUrl = in.readString();
        nickname = in.readString();
        tag = in.readString();
        count = in.readInt();
        taskId = in.readInt();
        displayMode = in.readInt();
        iconResId = in.readInt();
        type = in.readInt();
        content = in.readString();
        images = in.createTypedArrayList(PrizeInfo.CREATOR);
    }

    public static final Creator<DanmakuData> CREATOR = new Creator<DanmakuData>() {
        @Override
        public DanmakuData createFromParcel(Parcel in) {
            return new DanmakuData(in);
        }

        @Override
        public DanmakuData[] newArray(int size) {
            return new DanmakuData[size];
        }
    };

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<PrizeInfo> getImages() {
        return images;
    }

    public void setImages(ArrayList<PrizeInfo> images) {
        this.images = images;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * The write order here is the format the Parcel constructor reads back, so any added field
     * must go in at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(nickname);
        dest.writeString(tag);
        dest.writeInt(count);
        dest.writeInt(taskId);
        dest.writeInt(displayMode);
        dest.writeInt(iconResId);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
