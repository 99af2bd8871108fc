/*
 * Derives VIP status from the user info held by AppDataManager and the clock of AppContext, and
 * supplies helpers for the purchase page. isVip treats more than 9999 valid days as permanent.
 * getVipWarningTime builds on it, using -2 for not VIP and -1 for permanent, and getVipType2 uses
 * the -2 result to return 0. The guide button state depends on a counter stored through
 * AppStatsHolder.PermissionChecker, which resetVipCounter sets back to zero.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.bean.VipFunctionItemBean;
import com.android.speedx.voice.bean.VipOpenPageConfig;
import com.android.speedx.voice.bean.VipOpenPriceItemBean;
import com.free.common.config.AppContext;

import java.util.List;

public class VipUtils {

    public static final String VIP_CACHE_KEY = StringFogHelper.decrypt("");

    public static boolean isVip() {
        UserInfo.VipInfo vipInfo = AppDataManager.getInstance().getUserInfo().getVipInfo();
        int vipValidDays = vipInfo.getVipValidDays();
        if (vipValidDays > 9999) {
            return true;
        }
        long timeMillis = AppContext.getInstance().getCurrentTime();

        // VIP is active while open time + days × 86,400,000 ms is still later than now. The long
        // cast keeps 9999 days (863,913,600,000 ms) from overflowing int.
        return vipInfo.getVipOpenTime() + (long) vipValidDays * 86400 * 1000 > timeMillis;

    }

    public static long getVipWarningTime() {
        UserInfo.VipInfo vipInfo = AppDataManager.getInstance().getUserInfo().getVipInfo();
        if (!isVip()) {
            return -2;
        }
        int vipValidDays = vipInfo.getVipValidDays();
        if (vipValidDays > 9999) {
            return -1;
        }
        // Returns expiry minus 30 minutes. For example, opening at T with 1 day gives T +
        // 86,400,000 − 1,800,000 = T + 84,600,000.
        return vipInfo.getVipOpenTime() + (long) vipValidDays * 86400 * 1000L - 30 * 60 * 1000;
    }

    public static int getVipType2() {
        if (getVipWarningTime() == -2) {
            return 0;
        }
        UserInfo.VipInfo vipInfo = AppDataManager.getInstance().getUserInfo().getVipInfo();
        // Permanent VIPs (warning time -1) also reach this line and return their stored type.
        return vipInfo.getVipType();
    }

    /**
     * Uses 17 when there is no config or when both lists are null or empty. Otherwise it returns
     * the combined list size minus one, so 10 common plus 8 super functions gives 17.
     */
    public static int getVipFunctionCount() {
        int vipFunctionCount = 17;
        VipOpenPageConfig vipOpenPageConfig = AppDataManager.getInstance().getVipOpenPageConfig();
        if (vipOpenPageConfig != null) {
            vipFunctionCount = 0;
            List<VipFunctionItemBean> commonFunctionList = vipOpenPageConfig.getCommonFunctionList();
            List<VipFunctionItemBean> superFunctionList = vipOpenPageConfig.getSuperFunctionList();
            if (commonFunctionList != null) {
                vipFunctionCount += commonFunctionList.size();
            }

            if (superFunctionList != null) {
                vipFunctionCount += superFunctionList.size();
            }

            if (vipFunctionCount == 0) {
                vipFunctionCount = 17;
            } else {
                vipFunctionCount -= 1;
            }
        }

        return vipFunctionCount;
    }

    /**
     * 获取最低价格
     */
    public static float getLowestPrice(VipOpenPageConfig vipOpenPageConfig, List<VipOpenPriceItemBean> list) {
        float price = 0f;

        // The first item seeds the minimum, so an empty list throws IndexOutOfBoundsException.
        // Each item is compared at its first-charge price when eligible and at its regular price
        // otherwise.
        VipOpenPriceItemBean priceItemBean = list.get(0);
        if (isFirstChargeEligible(priceItemBean)) {
            price = priceItemBean.getFirstChargePrice();
        } else {
            price = priceItemBean.getPrice();
        }
        for (VipOpenPriceItemBean bean : list) {
            float iPrice;
            if (isFirstChargeEligible(bean)) {
                iPrice = bean.getFirstChargePrice();
            } else {
                iPrice = bean.getPrice();
            }
            if (price > iPrice) {
                price = iPrice;
            }
        }
        return price;
    }

    /**
     * 是否让第一次充值
     */
    public static boolean isFirstChargeEligible(VipOpenPriceItemBean item) {
        UserInfo.VipInfo vipInfo = AppDataManager.getInstance().getUserInfo().getVipInfo();
        // Eligibility needs both a user with no VipInfo or no positive valid days and an item that
        // supports first charge.
        return (vipInfo == null || vipInfo.getVipValidDays() <= 0)
                && item.isSupportFirstCharge();
    }

    /**
     * 获取当前引导按钮类型
     */
    public static int getVipButtonState() {
        UserInfo.VipInfo vipInfo = AppDataManager.getInstance().getUserInfo().getVipInfo();
        if (vipInfo != null && vipInfo.getVipValidDays() > 0) {
            return 0;
        }

        // A counter of 0 gives 1, a counter of 1 or 2 (or a negative one) gives 2, and anything
        // above 2 gives 0.
        int operatorCounterValue = AppStatsHolder.PermissionChecker.getOperatorValue();
        if (operatorCounterValue > 2) {
            return 0;
        } else if (operatorCounterValue == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    public static void resetVipCounter() {
        // After this reset, a user without positive valid days gets button state 1.
        AppStatsHolder.PermissionChecker.saveOperatorValue(0);
    }
}
