package com.android.speedx.voice.utils;

import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.UserInfo;

/**
 * Changes the user's stored count of free unlock chances by plus or minus one and saves the user
 * info with the given actionId through AppDataManager.
 */
public class UnlockChanceUtils {

    public static void addFreeUnlockChance(String actionId) {
        updateFreeUnlockChance(1, actionId);
    }

    public static void consumeFreeUnlockChance(String actionId) {
        updateFreeUnlockChance(-1, actionId);
    }

    /**
     * Reads, adjusts and saves the same UserInfo object. The new value is the old one plus num
     * with no bounds applied, so a count of 0 with num -1 is stored as -1.
     */
    public static void updateFreeUnlockChance(int num, String actionId) {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        userInfo.setFreeUnLockChance(userInfo.getFreeUnLockChance() + num);
        AppDataManager.getInstance().saveUserInfo(userInfo, actionId);
    }
}
