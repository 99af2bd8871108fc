/*
 * Holds a source id and description in two private fields without accessors.
 */
package com.android.speedx.voice.bean;

public class LuckyDrawCountFrom {
    private int fromId;
    private String fromDesc;
}
