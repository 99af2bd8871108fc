/*
 * Holds a label, subtitle, path, tag and sort order and carries them across a Parcel, so they can
 * travel in Intents or Bundles. writeToParcel and the Parcel constructor must list the fields in
 * the same order and with matching types, since reading is positional. A new field needs an entry
 * at the same place in both.
 */
package com.android.speedx.voice.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableInfo implements Parcelable {
    private String label;  // 标签
    private String subtitle;  // 副标题
    private String path;  // 路径
    private String tag;  // 标签
    private int sortOrder;  // 排序字段
    /**
     * Leaves every string null and sortOrder 0; writeString and readString carry nulls through
     * unchanged.
     */
    public ParcelableInfo() {}


    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }

    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(subtitle);
        dest.writeString(path);
        dest.writeString(tag);
        dest.writeInt(sortOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework finds this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ParcelableInfo> CREATOR = new Creator<ParcelableInfo>() {
        @Override
        public ParcelableInfo createFromParcel(Parcel in) {
            return new ParcelableInfo(in);
        }

        @Override
        public ParcelableInfo[] newArray(int size) {
            return new ParcelableInfo[size];
        }
    };

    protected ParcelableInfo(Parcel in) {
        label = in.readString();
        subtitle = in.readString();
        path = in.readString();
        tag = in.readString();
        sortOrder = in.readInt();
    }

}
