/*
 * Holds a card title and two float prices. The single three-argument constructor sets them and the
 * setters can change them. Getters return the stored values as they are.
 */
package com.android.speedx.voice.bean;

public class VipCardInfoBean {

    public VipCardInfoBean(String title, float lowPrice, float minPrice) {
        this.title = title;
        this.lowPrice = lowPrice;
        this.minPrice = minPrice;
    }

    private String title;
    private float lowPrice;
    private float minPrice;

    public float getLowPrice() {
        return lowPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public void setLowPrice(float lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
