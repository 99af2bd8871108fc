/*
 * Models a sign-in list response. Gson fills data from the "data" key, and each
 * PhoneSignDetailBean holds the day number and sign state for one entry.
 */
package com.android.speedx.voice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户领取的list的信息
 */
public class PhoneSignListBean {

    @SerializedName("data")
    private List<PhoneSignDetailBean> data;

    public List<PhoneSignDetailBean> getData() {
        return data;
    }

    public void setData(List<PhoneSignDetailBean> data) {
        this.data = data;
    }

    /**
     * The fields are package-private and read from "current_day" and "sign_state"; getItemType
     * returns 1 for every entry.
     */
    public static class PhoneSignDetailBean implements BaseItemBean {

        //第几天
        @SerializedName("current_day")
        int day;

        //状态
        @SerializedName("sign_state")
        int signState;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }


}
