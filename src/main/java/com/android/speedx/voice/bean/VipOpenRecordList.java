/*
 * Gson-mapped model of a VIP purchase history. The JSON key "record" fills a list of entries, and
 * each entry carries price details, a payment type code, an order number and an opening time.
 */
package com.android.speedx.voice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功        能：充值VIP开通记录的列表
 */
public class VipOpenRecordList {

    /**
     * Left null when the JSON has no "record" key, because Gson does not put an empty list there.
     * Callers that iterate it must check for null first.
     */
    @SerializedName("record")
    private List<VipOpenRecordItem> record;

    public List<VipOpenRecordItem> getRecord() {
        return record;
    }

    public void setRecord(List<VipOpenRecordItem> record) {
        this.record = record;
    }

    /**
     * One purchase entry. Any key missing from the JSON leaves its field at the Java default (null
     * or 0), so an absent vip_open_time reads as 0.
     */
    public static class VipOpenRecordItem {
        //[价格信息]
        @SerializedName("price_info")
        private VipOpenPriceItemBean priceInfo;

        //[支付方式]
        @SerializedName("pay_type")
        private int payType;

        //[流水单号]
        @SerializedName("order_id")
        private String orderId;

        //[开通时间]
        @SerializedName("vip_open_time")
        private long openTime;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public VipOpenPriceItemBean getPriceInfo() {
            return priceInfo;
        }

        public void setPriceInfo(VipOpenPriceItemBean priceInfo) {
            this.priceInfo = priceInfo;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }
    }

}
