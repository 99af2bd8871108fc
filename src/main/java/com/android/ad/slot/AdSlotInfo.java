/*
 * Serializable holder for one ad slot's settings, whose toString puts a decoded text constant
 * before every field. The fixed serialVersionUID keeps serialized copies readable after the class
 * changes.
 */
package com.android.ad.slot;

import java.io.Serializable;

/**
 * 广告配置信息
 */
public class AdSlotInfo implements Serializable {
    public static final long serialVersionUID = 1L;

    public String adId;
    public int type;
    public int width;
    public int height;
    public int count;
    public int weight;

    @Override
    public String toString() {
        return FogStrings.decode("") + adId + ""
                + FogStrings.decode("") + type + FogStrings.decode("") + width + FogStrings.decode("") + height + FogStrings.decode("") + count + FogStrings.decode("") + weight + "";
    }
}
