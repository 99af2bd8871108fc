/*
 * Carries one feedback submission: up to three image URLs, contact details, the advice text, user
 * id, device info and commit time. Values are filled through setters. Gson uses the key in each
 * @SerializedName in place of the field name, so the JSON keys stay fixed even if fields are
 * renamed.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

/**
 * 提交参数
 */
public class FeedBackCommitInfo {

    /**
     * The Java names end in AccessUrl but the JSON keys are firstImageUrl, secondImageUrl and
     * thirdImageUrl.
     */
    @SerializedName("firstImageUrl")
    private String firstImageAccessUrl;

    @SerializedName("secondImageUrl")
    private String secondImageAccessUrl;

    @SerializedName("thirdImageUrl")
    private String thirdImageAccessUrl;

    /**
     * The field and its accessors are spelled wecaht while the JSON key is "wechat", so the key
     * stays "wechat" whatever the field is called.
     */
    @SerializedName("wechat")
    private String wecaht;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("advice")
    private String advice;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("device_info")
    private String deviceInfo;

    /**
     * A String, not a number, so whatever time format the caller sets is sent unchanged.
     */
    @SerializedName("commitTime")
    private String commitTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getFirstImageAccessUrl() {
        return firstImageAccessUrl;
    }

    public void setFirstImageAccessUrl(String firstImageAccessUrl) {
        this.firstImageAccessUrl = firstImageAccessUrl;
    }

    public String getSecondImageAccessUrl() {
        return secondImageAccessUrl;
    }

    public void setSecondImageAccessUrl(String secondImageAccessUrl) {
        this.secondImageAccessUrl = secondImageAccessUrl;
    }

    public String getThirdImageAccessUrl() {
        return thirdImageAccessUrl;
    }

    public void setThirdImageAccessUrl(String thirdImageAccessUrl) {
        this.thirdImageAccessUrl = thirdImageAccessUrl;
    }

    public String getWecaht() {
        return wecaht;
    }

    public void setWecaht(String wecaht) {
        this.wecaht = wecaht;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    @Override
    public String toString() {
        // Lists the three image URLs, the contact fields and advice, with StringFogHelper.encode
        // results between them; userId, deviceInfo and commitTime are left out.
        return StringFogHelper.encode("") + firstImageAccessUrl + "'" +
                StringFogHelper.encode("") + secondImageAccessUrl + "'" +
                StringFogHelper.encode("") + thirdImageAccessUrl + "'" +
                StringFogHelper.encode("") + wecaht + "'" +
                StringFogHelper.encode("") + phoneNumber + "'" +
                StringFogHelper.encode("") + advice + "'}";
    }
}
