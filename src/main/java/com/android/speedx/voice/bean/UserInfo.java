/*
 * Models the user record that Gson reads from JSON, with nested VipInfo, SignInfo and LuckyCatInfo
 * objects. The getters for those three nested objects never return null: when the field is null
 * they create a default instance and save the whole record through AppDataManager before
 * returning, so a read can write storage. LuckyCatInfo caps partPhoneCount at 9.9 in both its
 * getter and setter and reports any larger value through EventReporter. The name and icon getters
 * fall back to a decrypted default name or the launcher drawable.
 */
package com.android.speedx.voice.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.free.common.config.AppContext;
import com.free.common.utils.EventReporter;
import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("free_unlock_chance")
    private int freeUnLockChance;



    @SerializedName("userId")
    private String userId;

    /**
     * Defaults to 1, and age to 0. The class keeps its implicit no-argument constructor, so Gson
     * starts from these values and keeps them when the JSON lacks the key.
     */
    @SerializedName("gender")
    private int gender = 1;

    @SerializedName("age")
    private int age = 0;

    @SerializedName("userIconPath")
    private String userIconPath;


    @SerializedName("user_name")
    private String userName;
    @SerializedName("lucky_cat_info")
    private UserInfo.LuckyCatInfo luckyCatInfo;

    @SerializedName("sign_info")
    private UserInfo.SignInfo signInfo;

    @SerializedName("vip_info")
    private UserInfo.VipInfo vipInfo;

    @SerializedName("head_url")
    private String headUrl;

    /**
     * Runs when "vip_info" was absent or setVipInfo(null) was called. It creates a VipInfo with
     * vipType 0 and saves this record at once through AppDataManager before returning, so each
     * later null reset leads to another save on the next read.
     */
    public UserInfo.VipInfo getVipInfo() {
        if (vipInfo == null) {
            vipInfo = new UserInfo.VipInfo();
            AppDataManager.getInstance().saveUserInfo(this, StringFogHelper.decrypt(""));
        }
        return vipInfo;
    }

    public void setVipInfo(UserInfo.VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Membership values read from "vip_info". Every number reads 0 when its key is absent, and the
     * setters store values with no range check.
     */
    public static class VipInfo {

        @SerializedName("vip_type")
        private int vipType = 0;

        @SerializedName("vip_valid_days")
        private int vipValidDays;

        @SerializedName("vip_open_time")
        private long vipOpenTime;

        @SerializedName("vip_experience")
        private long vipExperience;

        @SerializedName("vip_p_d")
        private String vipPwd;


        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public int getVipValidDays() {
            return vipValidDays;
        }

        public void setVipValidDays(int vipValidDays) {
            this.vipValidDays = vipValidDays;
        }

        public long getVipOpenTime() {
            return vipOpenTime;
        }

        public void setVipOpenTime(long vipOpenTime) {
            this.vipOpenTime = vipOpenTime;
        }

        public long getVipExperience() {
            return vipExperience;
        }

        public void setVipExperience(long vipExperience) {
            this.vipExperience = vipExperience;
        }

        public String getVipPwd() {
            return vipPwd;
        }

        public void setVipPwd(String vipPwd) {
            this.vipPwd = vipPwd;
        }

        /**
         * Concatenates vipPwd, vipValidDays, vipOpenTime, vipExperience and vipType in that order,
         * each after a fragment from StringFogHelper.decrypt.
         */
        @Override
        public String toString() {
            return StringFogHelper.decrypt("") + vipPwd + "" +
                    StringFogHelper.decrypt("") + vipValidDays + StringFogHelper.decrypt("") + vipOpenTime
                    + StringFogHelper.decrypt("") + vipExperience + StringFogHelper.decrypt("") + vipType + "";
        }
    }

    /**
     * Holds only the "current_sign_day" value, which reads 0 when the key is absent.
     */
    public static class SignInfo {
        @SerializedName("current_sign_day")
        private int currentSignDay;

        public int getCurrentSignDay() {
            return currentSignDay;
        }

        public void setCurrentSignDay(int currentSignDay) {
            this.currentSignDay = currentSignDay;
        }
    }

    /**
     * Covers only freeUnLockChance, userId, userIconPath, userName and luckyCatInfo. It reads the
     * luckyCatInfo field directly rather than through the getter, so printing never triggers the
     * lazy create-and-save in getLuckyCatInfo.
     */
    @Override
    public String toString() {
        return StringFogHelper.decrypt("") + freeUnLockChance + StringFogHelper.decrypt("") +
                userId + "" + StringFogHelper.decrypt("") + userIconPath + "" + StringFogHelper.decrypt("")
                + userName + "" + StringFogHelper.decrypt("") + luckyCatInfo + "";
    }



    /**
     * Counters read from "lucky_cat_info": chance and part counts as ints, plus partPhoneCount as
     * a double that is clamped at 9.9.
     */
    public static class LuckyCatInfo {

        @SerializedName("reward_part_chance")
        private int rewardPartChance;

        @SerializedName("reward_other_git_chance")
        private int rewardOtherGiftChance;
        @SerializedName("part_laba_count")
        private int partLaBaCount;
        @SerializedName("part_budai_count")
        private int partBuDaiCount;
        @SerializedName("part_luowen_count")
        private int partLuoWenCount;
        @SerializedName("part_anniu_count")
        private int partAnNiuCount;

        /**
         * The only double and the only clamped field. Gson writes fields directly without calling
         * setPartPhoneCount, so a JSON value such as 12.5 can reach this field, which is why the
         * getter checks again.
         */
        @SerializedName("partPhoneCount")
        private double partPhoneCount;


        public int getRewardPartChance() {
            return rewardPartChance;
        }

        public void setRewardPartChance(int rewardPartChance) {
            this.rewardPartChance = rewardPartChance;
        }

        public int getRewardOtherGiftChance() {
            return rewardOtherGiftChance;
        }

        public void setRewardOtherGiftChance(int rewardOtherGiftChance) {
            this.rewardOtherGiftChance = rewardOtherGiftChance;
        }

        /**
         * Example: with 12.5 stored, it reports "12.5" as the event parameter and returns 9.9 but
         * leaves the field at 12.5, so every call repeats the report. Values of 9.9 or less come
         * back unchanged with no report.
         */
        public double getPartPhoneCount() {
            // values above the cap are reported and read back as the cap
            if (partPhoneCount > 9.9) {
                EventReporter.reportEventWithParam(StringFogHelper.decrypt(""),
                        StringFogHelper.decrypt(""),
                        StringFogHelper.decrypt(""),
                        String.valueOf(partPhoneCount));
                return 9.9;

            }
            return partPhoneCount;
        }

        public void setPartPhoneCount(double partPhoneCount) {
            // Example: setPartPhoneCount(15.0) reports "15.0" and stores 9.9, so the getter later
            // finds nothing above the cap and sends no report.
            if (partPhoneCount > 9.9) {
                EventReporter.reportEventWithParam(StringFogHelper.decrypt(""),
                        StringFogHelper.decrypt(""),
                        StringFogHelper.decrypt(""),
                        String.valueOf(partPhoneCount));
                partPhoneCount = 9.9;
            }
            this.partPhoneCount = partPhoneCount;
        }

        /**
         * Declared between methods but still an ordinary instance field; it reads 0 when
         * "active_cat_luck_chance" is absent.
         */
        @SerializedName("active_cat_luck_chance")
        private int activeCatLuckChance = 0;

        public int getActiveCatLuckChance() {
            return activeCatLuckChance;
        }

        public void setActiveCatLuckChance(int activeCarLuckChance) {
            this.activeCatLuckChance = activeCarLuckChance;
        }

        @SerializedName("")
        private int partXuanNiuCount;
        @SerializedName("part_guasheng_count")
        private int partGuasheng_Count;
        @SerializedName("part_zhishideng_count")
        private int partZhiShiDengCount;


        public int getPartXuanNiuCount() {
            return partXuanNiuCount;
        }

        public void setPartXuanNiuCount(int partXuanNiuCount) {
            this.partXuanNiuCount = partXuanNiuCount;
        }

        /**
         * The getter and setter spellings differ (getPartGuaShengCount and setPartGuasheng_Count),
         * but both use the single field partGuasheng_Count.
         */
        public int getPartGuaShengCount() {
            return partGuasheng_Count;
        }

        public void setPartGuasheng_Count(int partGuaShengCount) {
            this.partGuasheng_Count = partGuaShengCount;
        }

        public int getPartZhiShiDengCount() {
            return partZhiShiDengCount;
        }

        public void setPartZhiShiDengCount(int partZhiShiDengCount) {
            this.partZhiShiDengCount = partZhiShiDengCount;
        }

        public int getPartAnNiuCount() {
            return partAnNiuCount;
        }

        public void setPartAnNiuCount(int partAnNiuCount) {
            this.partAnNiuCount = partAnNiuCount;
        }

        public int getPartBuDaiCount() {
            return partBuDaiCount;
        }

        public void setPartBuDaiCount(int partBuDaiCount) {
            this.partBuDaiCount = partBuDaiCount;
        }

        public int getPartLaBaCount() {
            return partLaBaCount;
        }

        public void setPartLaBaCount(int partLaBaCount) {
            this.partLaBaCount = partLaBaCount;
        }

        public int getPartLuoWenCount() {
            return partLuoWenCount;
        }

        public void setPartLuoWenCount(int partLuoWenCount) {
            this.partLuoWenCount = partLuoWenCount;
        }

        /**
         * Prints activeCatLuckChance and then seven part counts, from partXuanNiuCount to
         * partLuoWenCount. partPhoneCount, rewardPartChance and rewardOtherGiftChance are not
         * printed.
         */
        @Override
        public String toString() {
            return StringFogHelper.decrypt("") + activeCatLuckChance + StringFogHelper.decrypt("") +
                    partXuanNiuCount + StringFogHelper.decrypt("") + partGuasheng_Count + StringFogHelper.decrypt("") + partZhiShiDengCount + StringFogHelper.decrypt("") +
                    partAnNiuCount + StringFogHelper.decrypt("") + partBuDaiCount + StringFogHelper.decrypt("") + partLaBaCount + StringFogHelper.decrypt("") + partLuoWenCount + "";
        }
    }

    /**
     * Uses the same pattern as getVipInfo: a null SignInfo is replaced by one with currentSignDay
     * 0, and the whole record is saved before it is returned.
     */
    public SignInfo getSignInfo() {
        if (signInfo == null) {
            signInfo = new UserInfo.SignInfo();
            AppDataManager.getInstance().saveUserInfo(this, StringFogHelper.decrypt(""));
        }
        return signInfo;
    }

    public void setSignInfo(UserInfo.SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    public void setLuckyCatInfo(UserInfo.LuckyCatInfo luckyCatInfo) {
        this.luckyCatInfo = luckyCatInfo;
    }


    /**
     * Creates an all-zero LuckyCatInfo and saves the record only on the call that creates it.
     * Later changes made to the returned object are not saved by this getter.
     */
    public LuckyCatInfo getLuckyCatInfo() {
        if (luckyCatInfo == null) {
            luckyCatInfo = new UserInfo.LuckyCatInfo();
            AppDataManager.getInstance().saveUserInfo(this, StringFogHelper.decrypt(""));
        }
        return luckyCatInfo;
    }

    public String getUserIconPath() {
        return userIconPath;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, and either case returns the decrypted
     * fallback text instead of the stored name.
     */
    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            return StringFogHelper.decrypt("");
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getFreeUnLockChance() {
        return freeUnLockChance;
    }

    public void setFreeUnLockChance(int freeUnLockChance) {
        this.freeUnLockChance = freeUnLockChance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Decodes the file at userIconPath on every call, with no caching. When BitmapFactory yields
     * null, as it does for a file it cannot decode, it loads R.drawable.voice_ic_launcher through
     * the application context taken from AppContext.
     */
    public Bitmap getUserIcon() {
        Context context = AppContext.getInstance().getContext();

        Bitmap bitmap = BitmapFactory.decodeFile(userIconPath);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.voice_ic_launcher);
        }
        return bitmap;
    }

    public void setUserIconPath(String userIconPath) {
        this.userIconPath = userIconPath;
    }

    /**
     * Builds the value from getUserId() placed between two decrypted fragments, so a null userId
     * becomes the text "null" inside the result.
     */
    public String getHeadUrl() {
        return StringFogHelper.decrypt("") + getUserId() + StringFogHelper.decrypt("");
    }


}
