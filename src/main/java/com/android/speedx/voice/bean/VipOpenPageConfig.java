/*
 * Maps the VIP page configuration that Gson reads from JSON: common settings, function and price
 * lists under the "common_" and "super_" keys, and a pair of card descriptions. A key absent from
 * the JSON leaves its field null, so each list getter and getVipCardListConfig can return null and
 * callers need checks. Lists are returned as stored, not copied. vipCommonConfig has a getter but
 * no setter, so only deserialization fills it.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipOpenPageConfig {
    @SerializedName("vip_common_config")
    private VipOpenPageConfig.VipCommonConfig vipCommonConfig;

    public VipOpenPageConfig.VipCommonConfig getVipCommonConfig() {
        return vipCommonConfig;
    }

    @SerializedName("common_function")

    private List<VipFunctionItemBean> commonFunctionList;



    @SerializedName("super_function")
    private List<VipFunctionItemBean> superFunctionList;

    @SerializedName("common_price")
    private List<VipOpenPriceItemBean> commonPriceList;

    public List<VipFunctionItemBean> getCommonFunctionList() {
        return commonFunctionList;
    }

    public void setCommonFunctionList(List<VipFunctionItemBean> commonFunctionList) {
        this.commonFunctionList = commonFunctionList;
    }

    public List<VipFunctionItemBean> getSuperFunctionList() {
        return superFunctionList;
    }

    public void setSuperFunctionList(List<VipFunctionItemBean> superFunctionList) {
        this.superFunctionList = superFunctionList;
    }

    public List<VipOpenPriceItemBean> getCommonPriceList() {
        return commonPriceList;
    }

    public void setCommonPriceList(List<VipOpenPriceItemBean> commonPriceList) {
        this.commonPriceList = commonPriceList;
    }

    public List<VipOpenPriceItemBean> getSuperPriceList() {
        return superPriceList;
    }

    public void setSuperPriceList(List<VipOpenPriceItemBean> superPriceList) {
        this.superPriceList = superPriceList;
    }

    /**
     * Declared below its accessors; field position does not affect how Gson maps "super_price".
     */
    @SerializedName("super_price")
    private List<VipOpenPriceItemBean> superPriceList;

    @SerializedName("vip_card_info")
    private VipCardListConfig vipCardListConfig;


    public VipCardListConfig getVipCardListConfig() {
        return vipCardListConfig;
    }

    public void setVipCardListConfig(VipCardListConfig vipCardListConfig) {
        this.vipCardListConfig = vipCardListConfig;
    }

    /**
     * vipSaveCouponsInterval stays 30 when its key is absent, because Gson runs the implicit
     * constructor and keeps the field initializer. A present key overrides it, including an
     * explicit 0.
     */
    public static class VipCommonConfig {

        @SerializedName("vip_save_coupons_interval")
        private int vipSaveCouponsInterval = 30;

        public int getVipSaveCouponsInterval() {
            return vipSaveCouponsInterval;
        }

        public void setVipSaveCouponsInterval(int vipSaveCouponsInterval) {
            this.vipSaveCouponsInterval = vipSaveCouponsInterval;
        }

        /**
         * Prints the interval after a fragment from StringFogHelper.decrypt.
         */
        @Override
        public String toString() {
            return StringFogHelper.decrypt("") + vipSaveCouponsInterval + "" ;
        }
    }


    /**
     * The package-private fields let code in the same package read the two cards without the
     * accessors. Each field maps one of the JSON keys "common" and "super" to a VipCardInfoBean,
     * and either stays null when its key is absent.
     */
    public static class VipCardListConfig {
        @SerializedName("common")
        VipCardInfoBean commonCardInfoBean;

        public VipCardInfoBean getCommonCardInfoBean() {
            return commonCardInfoBean;
        }

        public void setCommonCardInfoBean(VipCardInfoBean commonCardInfoBean) {
            this.commonCardInfoBean = commonCardInfoBean;
        }

        public VipCardInfoBean getSuperCardInfoBean() {
            return superCardInfoBean;
        }

        public void setSuperCardInfoBean(VipCardInfoBean superCardInfoBean) {
            this.superCardInfoBean = superCardInfoBean;
        }

        @SerializedName("super")
        VipCardInfoBean superCardInfoBean;
    }
}
