/*
 * Wraps one VipOpenPriceItemBean given at construction with an int style that reads 0 until
 * setStyle is called. Both can be replaced later, and neither is checked.
 */
package com.android.speedx.voice.bean;

public class VipOpenPriceInfo  {
    private int style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    private VipOpenPriceItemBean priceItemBean;

    public VipOpenPriceInfo(VipOpenPriceItemBean bean) {
        this.priceItemBean = bean;
    }

    public VipOpenPriceItemBean getPriceItemBean() {
        return priceItemBean;
    }

    public void setPriceItemBean(VipOpenPriceItemBean priceItemBean) {
        this.priceItemBean = priceItemBean;
    }
}
