/*
 * Holds one lucky-cat part: a large and a small image id, a description and a part type id.
 * Instances come from the two create factories or from the public four-argument constructor. The
 * three-argument constructor is private and reachable only through create.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;

public class LuckyCatPartInfo {

    private int imageId;
    private int smallImageId;
    private String desc;
    private int partTypeId;

    /**
     * Leaves smallImageId at 0, so parts built this way have no small image id set.
     */
    private LuckyCatPartInfo(int imageId, String desc, int partTypeId) {
        this.imageId = imageId;
        this.desc = desc;
        this.partTypeId = partTypeId;
    }

    public static LuckyCatPartInfo create(int imageId, String desc, int partTypeId) {
        return new LuckyCatPartInfo(imageId, desc, partTypeId);
    }

    /**
     * Delegates to the public constructor, so this call and new LuckyCatPartInfo with the same
     * four arguments give the same state.
     */
    public static LuckyCatPartInfo create(int imageId, int smallImageId, String desc, int partTypeId) {
        return new LuckyCatPartInfo(imageId, smallImageId, desc, partTypeId);
    }

    public LuckyCatPartInfo(int imageId, int smallImageId, String desc, int partTypeId) {
        this.imageId = imageId;
        this.smallImageId = smallImageId;
        this.desc = desc;
        this.partTypeId = partTypeId;
    }

    public int getSmallImageId() {
        return smallImageId;
    }

    public void setSmallImageId(int smallImageId) {
        this.smallImageId = smallImageId;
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

    public int getPartTypeId() {
        return partTypeId;
    }

    public void setPartTypeId(int partTypeId) {
        this.partTypeId = partTypeId;
    }

    @Override
    public String toString() {
        // Prints imageId, desc and partTypeId only; smallImageId is not included.
        return StringFogHelper.encode("") + imageId +
                StringFogHelper.encode("") + desc + "'" +
                StringFogHelper.encode("") + partTypeId + "}";
    }
}
