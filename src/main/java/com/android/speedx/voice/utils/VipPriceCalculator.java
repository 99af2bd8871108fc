/*
 * Decides VIP purchase eligibility and prices from the current user's VIP info in AppDataManager
 * and a page config holding common and super price lists. checkPurchase applies ordered refusal
 * rules. getUpgradePrice and getDiscount pick between the full price, the prorated value of the
 * user's remaining time, or a super-over-common price difference. Proration relies on
 * getRemainingDays, where 99999 means unlimited and 0 means none.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.bean.VipOpenPageConfig;
import com.android.speedx.voice.bean.VipOpenPriceItemBean;
import com.free.common.config.AppContext;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.LogUtils;

import java.text.DecimalFormat;
import java.util.List;

public class VipPriceCalculator {

    public static final String TAG = StringFogHelper.encode("");

    public interface ResultCallback {
        void onResult(int code, String msg);
    }

    /**
     * Returns a RequestException as a result holder and never throws it. Its code is also passed
     * to the callback when one is given: 301, 303 or 302 for the first matching refusal rule, else
     * 200. Order matters: a type-10 user with over 9999 days gets 301 before the type-1 target
     * check runs.
     */
    public static RequestException checkPurchase(
            VipOpenPriceItemBean item,
            ResultCallback callback
    ) {
        UserInfo.VipInfo userVipInfo = AppDataManager.getInstance().getUserInfo().getVipInfo();
        int userVipType = userVipInfo.getVipType();
        int remainingDays = userVipInfo.getVipValidDays();
        int targetVipType = item.getVipType();

        if (userVipType == 10 && remainingDays > 9999) {
            if (callback != null)
                callback.onResult(301, StringFogHelper.encode(""));
            return new RequestException(301, StringFogHelper.encode(""));
        }

        if (userVipType == 10 && targetVipType == 1) {
            if (callback != null)
                callback.onResult(303, StringFogHelper.encode(""));
            return new RequestException(303, StringFogHelper.encode(""));
        }

        // A type-1 user with over 9999 days is refused any item under 9999 days and any type-1
        // item, so only a non-type-1 item of at least 9999 days passes.
        if (userVipType == 1 && remainingDays > 9999 &&
                (item.getOpenValidDays() < 9999 || targetVipType == 1)) {
            if (callback != null)
                callback.onResult(302, StringFogHelper.encode(""));
            return new RequestException(302, StringFogHelper.encode(""));
        }

        if (callback != null)
            callback.onResult(200, StringFogHelper.encode(""));
        return new RequestException(200, StringFogHelper.encode(""));
    }

    public static float getUpgradePrice(VipOpenPriceItemBean item, VipOpenPageConfig vipOpenPageConfig) {
        UserInfo.VipInfo userVipInfo = AppDataManager.getInstance().getUserInfo().getVipInfo();
        int userVipType = userVipInfo.getVipType();
        int targetVipType = item.getVipType();
        int openValidDays = item.getOpenValidDays();

        // 用户非会员
        if (userVipType == 0 || !VipUtils.isVip()) {
            return item.getPrice();
        }

        // 同类型的永久套餐，按剩余天数折算当前会员的费用
        if (userVipType == targetVipType && openValidDays > 9999) {
            // The charge here is the prorated value of the user's own remaining time from their
            // type's price list, not the item price.
            return getUpgradeCost(userVipType, vipOpenPageConfig);
        }

        // 用户非 suVIP 但 targetItem是 suVIP
        if (targetVipType == 10 && userVipType == 1) {
            DecimalFormat decimalFormat = new DecimalFormat(StringFogHelper.encode(""));
            float upgradeCost = getRenewalDiff(vipOpenPageConfig);
            return Float.parseFloat(decimalFormat.format(upgradeCost));
        }
        return item.getPrice();
    }

    /**
     * Returns the amount taken off the item price. A first-charge eligible item gets its price
     * minus its first-charge price. Otherwise it follows the same branches as getUpgradePrice, but
     * returns 0 wherever that method returns the full price.
     */
    public static float getDiscount(VipOpenPriceItemBean item, VipOpenPageConfig vipOpenPageConfig) {
        if (VipUtils.isFirstChargeEligible(item)){
            return item.getPrice()-item.getFirstChargePrice();
        }
        UserInfo.VipInfo userVipInfo = AppDataManager.getInstance().getUserInfo().getVipInfo();
        int userVipType = userVipInfo.getVipType();
        int targetVipType = item.getVipType();
        int openValidDays = item.getOpenValidDays();

        // 用户非会员
        if (userVipType == 0 || !VipUtils.isVip()) {
            return 0f;
        }

        // 同类型的永久套餐，按剩余天数折算当前会员的费用
        if (userVipType == targetVipType && openValidDays > 9999) {
            return getUpgradeCost(userVipType, vipOpenPageConfig);
        }

        // 用户非 suVIP 但 targetItem是 suVIP
        if (targetVipType == 10 && userVipType == 1) {
            DecimalFormat decimalFormat = new DecimalFormat(StringFogHelper.encode(""));
            float upgradeCost = getRenewalDiff(vipOpenPageConfig);
            return Float.parseFloat(decimalFormat.format(upgradeCost));
        }
        return 0f;
    }

    private static float getUpgradeCost(int userVipType, VipOpenPageConfig vipOpenPageConfig) {
        DecimalFormat decimalFormat = new DecimalFormat(StringFogHelper.encode(""));
        float formattedPriceSecond = getListPrice(userVipType, vipOpenPageConfig);
        return Float.parseFloat(decimalFormat.format(formattedPriceSecond));
    }

    /**
     * The common list is used for type 1 and the super list for type 10; any other type yields 0.
     */
    private static float getListPrice(int userVipType, VipOpenPageConfig vipOpenPageConfig) {
        int remainingDays = getRemainingDays();
        float basePrice = 0f;
        if (userVipType == 1) { // vip
            basePrice = findPriceForDays(vipOpenPageConfig.getCommonPriceList(), remainingDays);
        } else if (userVipType == 10) { // su vip
            basePrice = findPriceForDays(vipOpenPageConfig.getSuperPriceList(), remainingDays);
        }
        return basePrice;
    }

    /**
     * Takes the first item, in list order, whose duration covers the days; if both exceed 9999,
     * that item's price is returned. Otherwise the match only gates the result: the daily rate
     * comes from item 0 for up to 100 days and from item 1 beyond, so the list needs two items
     * above 100 days. Example: item 0 at price 30 for 30 days, with 10 days, gives 10 * (3000 /
     * 30) / 100 = 10. No covering item gives 0.
     */
    private static float findPriceForDays(List<VipOpenPriceItemBean> items, int days) {
        for (VipOpenPriceItemBean item : items) {
            if (item.getOpenValidDays() >= days) {
                int openValidDays = item.getOpenValidDays();
                if (openValidDays > 9999 && days > 9999) {// 永久升级永久
                    return item.getPrice();
                }
                LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + days + StringFogHelper.encode("") + openValidDays);
                if (days <= 100) {
                    return days * ((items.get(0).getPrice() * 100f) / items.get(0).getOpenValidDays()) / 100f;
                } else {
                    return days * ((items.get(1).getPrice() * 100f) / items.get(1).getOpenValidDays()) / 100f;
                }
            }
        }
        return 0;
    }

    /**
     * Up to 100 days uses the per-day rate difference of item 0 in each list, 101 to 9998 days
     * uses item 1, and 9999 or more defers to getMaxSavings. Example: super 60 for 30 days, common
     * 30 for 30 days and 10 days left give (2 - 1) * 10 = 10.
     */
    public static float getRenewalDiff(VipOpenPageConfig vipOpenPageConfig) {
        int remainingDays = getRemainingDays();
        List<VipOpenPriceItemBean> superVipPriceList = vipOpenPageConfig.getSuperPriceList();
        List<VipOpenPriceItemBean> vipPriceList = vipOpenPageConfig.getCommonPriceList();

        DecimalFormat decimalFormat = new DecimalFormat(StringFogHelper.encode(""));
        if (remainingDays <= 100) {
            VipOpenPriceItemBean superVip = superVipPriceList.get(0);
            VipOpenPriceItemBean vip = vipPriceList.get(0);

            float diff = (superVip.getPrice() / superVip.getOpenValidDays() -
                    vip.getPrice() / vip.getOpenValidDays()) * remainingDays;
            return Float.parseFloat(decimalFormat.format(diff));
        } else if (remainingDays >= 9999) {
            return getMaxSavings(vipOpenPageConfig);
        } else {
            VipOpenPriceItemBean superVip = superVipPriceList.get(1);
            VipOpenPriceItemBean vip = vipPriceList.get(1);

            float diff = (superVip.getPrice() / superVip.getOpenValidDays() -
                    vip.getPrice() / vip.getOpenValidDays()) * remainingDays;
            return Float.parseFloat(decimalFormat.format(diff));
        }
    }

    /**
     * The expiry from VipUtils.getVipWarningTime is in milliseconds, with -1 mapped to 99999 and
     * -2 to 0. Otherwise the gap is truncated toward zero to whole days and 1 is added. So 36
     * hours left gives 1 + 1 = 2, and 12 hours past expiry gives 0 + 1 = 1.
     */
    public static int getRemainingDays() {
        long expireTime = VipUtils.getVipWarningTime();
        if (expireTime == -1) {
            return 99999; // 永久
        } else if (expireTime == -2) {
            return 0; // 无剩余天数
        }
        long currentDate = AppContext.getInstance().getCurrentTime();
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + currentDate + StringFogHelper.encode("") + expireTime);
        return (int) ((expireTime - currentDate) / 24 / 3600 / 1000) +1 ;
    }

    /**
     * Pairs the first super item of at least 9999 days with the first common item of at least 9999
     * days and returns their formatted price difference; if either list lacks such an item, the
     * result is 0.
     */
    public static float getMaxSavings(VipOpenPageConfig vipOpenPageConfig) {
        List<VipOpenPriceItemBean> vipPriceList = vipOpenPageConfig.getCommonPriceList();
        List<VipOpenPriceItemBean> superVipPriceList = vipOpenPageConfig.getSuperPriceList();

        for (VipOpenPriceItemBean superVip : superVipPriceList) {
            if (superVip.getOpenValidDays() >= 9999) {
                for (VipOpenPriceItemBean vip : vipPriceList) {
                    if (vip.getOpenValidDays() >= 9999) {
                        float diff = superVip.getPrice() - vip.getPrice();
                        return VipOrderUtils.formatDecimal(diff);
                    }
                }
            }
        }
        return 0f;
    }
}
