/*
 * Describes one purchasable VIP option, filled by Gson from JSON or by one of two constructors. It
 * carries the type, price, pre_price, validity days, product id and first-charge data. It
 * implements BaseItemBean and reports item type 1 for every instance.
 */
package com.android.speedx.voice.bean;

import com.google.gson.annotations.SerializedName;

public class VipOpenPriceItemBean implements BaseItemBean  {
    /**
     * False both when Gson finds no key and after the no-argument constructor.
     */
    @SerializedName("support_first_charge")
    private boolean supportFirstCharge = false;

    @SerializedName("vip_type")
    private int vipType;

    @SerializedName("price")
    private float price;

    @SerializedName("pre_price")
    private float prePrice;
    @SerializedName("open_valid_days")
    private int openValidDays;
    @SerializedName("product_id")
    private String productId;

    public float getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(float prePrice) {
        this.prePrice = prePrice;
    }

    public float getFirstChargePrice() {
        return firstChargePrice;
    }

    public void setFirstChargePrice(float firstChargePrice) {
        this.firstChargePrice = firstChargePrice;
    }

    @SerializedName("first_charge_price")
    private float firstChargePrice;

    public boolean isSupportFirstCharge() {
        return supportFirstCharge;
    }

    public void setSupportFirstCharge(boolean supportFirstCharge) {
        this.supportFirstCharge = supportFirstCharge;
    }

    /**
     * Gson can use this no-argument constructor, so field initializers such as supportFirstCharge
     * = false apply to deserialized items.
     */
    public VipOpenPriceItemBean() {

    }

    /**
     * Leaves prePrice at 0. For example, new VipOpenPriceItemBean(1, 30f, 30, id, true, 15f) gives
     * getPrePrice() 0.0, while the seven-argument form sets it.
     */
    public VipOpenPriceItemBean(int vipType, float price, int validDays, String productId, boolean supportFirst, float firstPayPrice) {
        this.vipType = vipType;
        this.price = price;
        this.openValidDays = validDays;
        this.productId = productId;
        this.supportFirstCharge = supportFirst;
        this.firstChargePrice = firstPayPrice;
    }

    /**
     * Returns the constant 1 whatever vipType or price hold, so all price items share one item
     * type.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Matches the six-argument form plus prePrice, passed third between price and validDays.
     * Swapping the two float price arguments still compiles, with no error.
     */
    public VipOpenPriceItemBean(int vipType, float price, float prePrice, int validDays, String productId, boolean supportFirst, float firstPayPrice) {
        this.vipType = vipType;
        this.price = price;
        this.prePrice = prePrice;
        this.openValidDays = validDays;
        this.productId = productId;
        this.supportFirstCharge = supportFirst;
        this.firstChargePrice = firstPayPrice;
    }



    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getOpenValidDays() {
        return openValidDays;
    }

    public void setOpenValidDays(int openValidDays) {
        this.openValidDays = openValidDays;
    }
}
