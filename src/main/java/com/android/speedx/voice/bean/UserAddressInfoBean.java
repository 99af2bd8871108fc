/*
 * Holds a prize shipping address with recipient name, phone number and address text. It is
 * Serializable, and every field is a free-form string with no validation.
 */
package com.android.speedx.voice.bean;

import java.io.Serializable;

/**
 * 领奖收货地址：收件人、手机号、地址（本地以Json保存）
 */
public class UserAddressInfoBean implements Serializable {

    private String userName;
    /**
     * The phone number is kept as a String, so leading zeros and symbols are preserved.
     */
    private String userNumber;
    private String userAddress;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }
}
