/*
 * Carries one prize's title, subtitle, image URL, link and count, and lets Android pass it between
 * components through a Parcel.
 */
package com.obrozo.active.base.draw;

import android.os.Parcel;
import android.os.Parcelable;

public class PrizeInfo implements Parcelable {
    private String title;
    private String subtitle;
    private String imageUrl;
    private String link;
    /**
     * count is written with writeInt, so it is the only field that cannot come back null after a
     * round trip.
     */
    private int    count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order; adding or reordering a field needs the same change in both places.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeString(link);
        dest.writeInt(count);
    }

    public PrizeInfo() {
    }

    protected PrizeInfo(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
        link = in.readString();
        count = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild PrizeInfo objects and arrays when
     * unparceling.
     */
    public static final Creator<PrizeInfo> CREATOR = new Creator<PrizeInfo>() {
        @Override
        public PrizeInfo createFromParcel(Parcel source) {
            return new PrizeInfo(source);
        }

        @Override
        public PrizeInfo[] newArray(int size) {
            return new PrizeInfo[size];
        }
    };
}
