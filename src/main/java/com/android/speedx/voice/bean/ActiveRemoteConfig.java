/*
 * Models a remote configuration tree whose JSON keys map to fields through Gson's @SerializedName.
 * The outer class holds one nullable field per feature section, and each section is a nested class
 * with private fields. Callers do not read sections directly. They pass the whole config to static
 * nested helper classes, which read those private fields, substitute a fallback when the config or
 * the section is null, and turn 0/1 integers into booleans. Several helpers make weighted random
 * choices: each call creates a new Random and turns the configured weights into integer percentage
 * thresholds that are compared with a draw. Many switches first call
 * CommonConfigHelper.isAllFree(), and that call returns true, so those switches report false.
 */
package com.android.speedx.voice.bean;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.setup.FeatureSwitch;
import com.android.speedx.voice.utils.AppUtils;
import com.free.common.utils.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each section field below stays null when its key is absent from the JSON. Every helper treats a
 * null config and a null section the same way and returns its own fallback, so callers may pass
 * null freely.
 */
public class ActiveRemoteConfig {

    //飞盒子入口开关
    @SerializedName("fly_box")
    private FlyBox flyBox;
    //飞球入口开关
    @SerializedName("fly_ball")
    private FlyBall flyBall;
    //推出挽留引导
    @SerializedName("out_guide")
    private OutGuide outGuide;

    //hb入口小红包
    @SerializedName("red_package")
    private RedPackage redPackage;

    //明日红包 红包配置
    @SerializedName("tomorrow_red_package")
    private TomorrowRedPackage tomorrowRedPackage;

    //飞币箱入口
    @SerializedName("fly_active_center")
    private FlyActiveCenter flyActiveCenter;

    //幸运猫入口
    @SerializedName("lucky_draw_cat")
    private LuckyDrawCat luckyDrawCat;

    //通用开关配置
    @SerializedName("common_config")
    private CommonConfig commonConfig;

    //初始化游戏页面
    @SerializedName("game_guide")
    private GameGuide gameGuide;

    //免费漂流瓶逻辑
    @SerializedName("drift_bottle")
    private DriftBottle driftBottle;

    //用户回归
    @SerializedName("user_regress")
    private UserRegress userRegress;

    /**
     * Builds a debug string by putting a label piece from StringFogHelper.encode before each
     * section's own toString output. A null section is written as the text null, because
     * StringBuilder.append(Object) does that.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFogHelper.encode("")).append(flyBox).append(StringFogHelper.encode(""))
                .append(flyBall);
        builder.append(StringFogHelper.encode("")).append(outGuide);
        builder.append(StringFogHelper.encode("")).append(redPackage);
        builder.append(StringFogHelper.encode("")).append(tomorrowRedPackage);
        builder.append(StringFogHelper.encode(""))
                .append(flyActiveCenter).append(StringFogHelper.encode("")).
                append(luckyDrawCat);
        builder.append(StringFogHelper.encode(""))
                .append(commonConfig);
        builder.append(StringFogHelper.encode(""))
                .append(redPackage);
        builder.append(StringFogHelper.encode(""))
                .append(userRegress);

        return builder.toString();
    }

    /**
     * Shared constants, which are implicitly public, static and final as interface fields. The
     * (long) cast applies to 30 before the multiplications, so 30 * 60 * 1000 = 1,800,000 ms (30
     * minutes) is computed in long. The FREE_GIFT_TYPE values are the two outcomes of
     * UserRegressHelper.getFreeGiftType. GIFT_TYPE_DETAIL is the fallback of the UserRegressHelper
     * gift-type getters.
     */
    public interface Const {
        /**
         * 默认悬浮窗有效期为30分钟
         */
        long DEFAULT_FLOAT_WINDOW_VALID_TIME = (long) 30 * 60 * 1000;
        /**
         * 免费抽奖机会
         */
        int FREE_GIFT_TYPE_LUCKY_CHANCE_COUNT = 2;

        /**
         * 免费通话
         */
        int FREE_GIFT_TYPE_FREE_VOICE_COUNT = 1;
        /**
         * 直接弹出领取红包页面
         */
        int GIFT_TYPE_DETAIL = 1;

        /**
         * 弹出冲VIP之后才能领红包的对话框
         */
        int GIFT_TYPE_MYSTERY = 2;
    }

    /**
     * Reads the fly_box section. getRewardType and getChangeWeightResult each draw a new random
     * result on every call, so two calls with the same config can disagree.
     */
    public static class FlyBoxHelper {

        /**
         * The isAllFree() check runs first, and as written it always returns true, so this returns
         * false. Past it, only function_open == 1 counts as open; any other value, or a missing
         * section, is off.
         */
        public static boolean open(ActiveRemoteConfig config) {
            if (CommonConfigHelper.isAllFree()) {
                return false;
            }
            if (null != config) {
                if (config.flyBox != null) {
                    return config.flyBox.open == 1;
                }
            }
            return false;
        }

        /**
         * Never returns null: a missing config, a missing section or a missing icon key all give
         * the empty string, so callers can pass the result straight to a loader without a null
         * check.
         */
        public static String getFlyBoxUrl(ActiveRemoteConfig config) {
            if (config != null && config.flyBox != null) {
                if (config.flyBox.flyBoxIconUrl != null) {
                    return config.flyBox.flyBoxIconUrl;
                }
            }
            return "";
        }

        /**
         * Hands back the raw FlyBox section typed as Object, so callers must cast it. Returns null
         * when the config is null or the section is absent.
         */
        public static Object getFlyBoxConfig(ActiveRemoteConfig config) {
            if (config == null) {
                return null;
            }
            return config.flyBox;
        }

        /**
         * 获取飞盒子的随机奖励类型；
         *
         * @param config
         * @return
         */
        public static int getRewardType(ActiveRemoteConfig config) {
            // Result 0 comes only from the fallback paths (getDefaultRewardType). A completed draw
            // always yields 1 or 2.
            int rewardType = 0;
            if (config != null && config.flyBox != null) {
                int whiteLDrawChance = config.flyBox.packageWeight;
                int blackLDrawChance = config.flyBox.unlockChanceWeight;

                // -1 is the field initializer, so a fly_box section whose JSON omits either weight
                // key falls back to type 0 rather than drawing.
                if (whiteLDrawChance == -1 || blackLDrawChance == -1) {
                    return getDefaultRewardType();
                }
                // If both weights are 0, the float division gives NaN and the int cast turns NaN
                // into 0. finalChance is then 0, and since every draw is at least 0, the result is
                // always 1.
                int sum = whiteLDrawChance + blackLDrawChance;
                double percent = (float) whiteLDrawChance * 1.0f / sum;
                // Example with packageWeight 30 and unlockChanceWeight 70: sum 100, percent 0.3,
                // finalChance 30. rangeIndex is uniform over 0..100 (101 values), so draws 30..100
                // (71 values) give 1 and draws 0..29 (30 values) give 2.
                int finalChance = (int) (percent * 100);
                Random random = new Random();
                int rangeIndex = random.nextInt(101);

                // Debug-logs sum, percent, finalChance and rangeIndex between label pieces. It
                // does not affect the result.
                LogUtils.logDebugPlain(StringFogHelper.encode("") + sum + StringFogHelper.encode("") + percent + StringFogHelper.encode("") + finalChance + StringFogHelper.encode("") + rangeIndex);

                // A draw at or above finalChance picks 1. A larger packageWeight share therefore
                // raises finalChance and makes 2 more likely.
                if (finalChance <= rangeIndex) {
                    rewardType = 1;
                } else {
                    rewardType = 2;
                }
            } else {
                return getDefaultRewardType();
            }
            return rewardType;
        }

        /**
         * The type every fallback path of getRewardType returns: a missing config, a missing
         * section, or a -1 weight.
         */
        private static int getDefaultRewardType() {
            return 0;
        }

        /**
         * 领取赠送免费通话步数；
         */

        public static int getChangeWeightResult(ActiveRemoteConfig config) {
            // The weighted path runs only when chance_weight is present and not JSON null.
            // Otherwise the fixed split of getDefaultChangeWeight decides.
            if (config != null && config.flyBox != null && config.flyBox.chanceWeight != null && !config.flyBox.chanceWeight.isJsonNull()) {
                JSONObject jsonObject;
                try {
                    // Converts the Gson JsonObject to its JSON text and parses that into an
                    // org.json JSONObject so the keys can be iterated. A parse failure is logged
                    // and falls back to the default split.
                    jsonObject = new JSONObject(config.flyBox.chanceWeight.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + e.getMessage());
                    return getDefaultChangeWeight();
                }
                Iterator<String> jsonKey = jsonObject.keys();
                int totalWeight = 0;
                SparseIntArray sparseIntArray = new SparseIntArray();
                // Each key must be an integer string. Integer.parseInt throws
                // NumberFormatException on anything else, and nothing here catches it. optInt
                // gives 0 for a value that is not a number, so such a key adds no weight.
                // totalWeight is a running sum, so each key is stored with the weight accumulated
                // up to and including it.
                while (jsonKey.hasNext()) {
                    String key = jsonKey.next();
                    totalWeight = jsonObject.optInt(key) + totalWeight;
                    LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + Integer.parseInt(key) + StringFogHelper.encode("") + totalWeight);

                    // SparseIntArray keeps its entries sorted by ascending key, and the scan below
                    // walks them in that order using the running totals stored here.
                    sparseIntArray.put(Integer.parseInt(key), totalWeight);
                }
                Random random = new Random();
                // nextInt(totalWeight + 1) draws from 0..totalWeight inclusive. Example
                // {"1":70,"2":25,"3":5}: the totals are 70, 95 and 100, so a draw of 0..70 returns
                // 1, 71..95 returns 2 and 96..100 returns 3. An empty object gives total 0 and a
                // draw of 0 with nothing to scan. A total below zero, or Integer.MAX_VALUE (where
                // the +1 overflows), makes nextInt throw IllegalArgumentException.
                int randomIndex = random.nextInt(totalWeight + 1);
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + randomIndex);
                for (int i = 0; i < sparseIntArray.size(); i++) {
                    int key = sparseIntArray.keyAt(i);
                    // The first entry whose stored total reaches the draw wins. If every weight is
                    // 0, the draw is 0 and the smallest key is returned.
                    if (sparseIntArray.get(key) >= randomIndex) {
                        return key;
                    }
                }
                // Reached when no stored total reaches the draw. An empty chance_weight object
                // always ends here.
                return getDefaultChangeWeight();
            } else {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
                return getDefaultChangeWeight();
            }
        }

        /**
         * nextInt(101) draws 0..100. Draws 0..70 (71 of 101 values) return 1, 71..95 (25 values)
         * return 2, and 96..100 (5 values) return 3.
         */
        private static int getDefaultChangeWeight() {
            Random random = new Random();
            int current = random.nextInt(101);
            if (current <= 70) {
                return 1;
            } else if (current <= 95) {
                return 2;
            } else {
                return 3;
            }
        }

    }

    /**
     * Reads the out_guide section. Its interval getters pass the stored numbers through without
     * converting units, and the field comments give them in seconds.
     */
    public static class OutGuideHelper {

        /**
         * Unlike most switches here, any nonzero function_open counts as on, and this check does
         * not consult isAllFree().
         */
        public static boolean isOpen(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.outGuide != null) {
                    return config.outGuide.open != 0;
                }
            }
            return false;
        }

        /**
         * isAllFree() is checked first and returns true, so the wallpaper guide reports off.
         * Otherwise any nonzero is_open_wall_paper enables it.
         */
        public static boolean isOpenWallPaper(ActiveRemoteConfig config) {
            if (CommonConfigHelper.isAllFree()) {
                return false;
            }
            if (null != config) {
                if (config.outGuide != null) {
                    return config.outGuide.isOpenWallPaper != 0;
                }
            }
            return false;
        }

        /**
         * The OutGuide fields have no initializers, so a present section without this key yields
         * 0. A missing section yields 3 * 60 * 60 = 10800, which is three hours in seconds.
         */
        public static long getPresentShowInterval(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.outGuide != null) {
                    return config.outGuide.presentShowInterval;
                }
            }
            return 3 * 60 * 60;
        }

        /**
         * The fallback 30 * 60 = 1800 seconds (30 minutes) applies only when the section is
         * absent; a present section missing the key gives 0.
         */
        public static long getDelayShowInterval(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.outGuide != null) {
                    return config.outGuide.delayShowInterval;
                }
            }
            return 30 * 60;
        }

        /**
         * The fallback 6 * 60 * 60 = 21600 seconds (six hours) applies only to an absent section.
         */
        public static long getInstallInterval(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.outGuide != null) {
                    return config.outGuide.installInterval;
                }
            }
            return 6 * 60 * 60;
        }

        /**
         * Three showings per day when the section is absent. A present section lacking daily_limit
         * gives 0.
         */
        public static int getDailyLimit(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.outGuide != null) {
                    return config.outGuide.dailyLimit;
                }
            }
            return 3;
        }
    }

    /**
     * Reads the red_package section. The RedPackage field initializers (60, 2f, 600) match the
     * fallbacks below, so a missing key and a missing section produce the same numbers when Gson
     * builds the section through its no-argument constructor.
     */
    public static class RedPackageHelper {

        /**
         * isAllFree() short-circuits to false. Past it, only function_open == 1 counts as open.
         */
        public static boolean open(ActiveRemoteConfig config) {
            if (CommonConfigHelper.isAllFree()) {
                return false;
            }
            if (null != config) {
                if (config.redPackage != null) {
                    return config.redPackage.open == 1;
                }
            }
            return false;
        }

        /**
         * Returns the count_down_interval value as stored, 60 when absent, with no unit
         * conversion.
         */
        public static long getCountDownInterval(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.redPackage != null) {
                    return config.redPackage.countDownInterval;
                }
            }
            return 60L;
        }

        public static float getCouponPrice(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.redPackage != null) {
                    return config.redPackage.couponPrice;
                }
            }
            return 2f;
        }

        public static long getValidTime(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.redPackage != null) {
                    return config.redPackage.redPackageValidTime;
                }
            }
            return 600L;
        }
    }

    /**
     * Reads the tomorrow_red_package section. autoShow and needReward do not consult isAllFree(),
     * so they can return true while open() returns false.
     */
    public static class TomorrowRedPackageHelper {

        /**
         * Same gate as the other switches: isAllFree() first, then exactly 1 means open.
         */
        public static boolean open(ActiveRemoteConfig config) {
            if (CommonConfigHelper.isAllFree()) {
                return false;
            }
            if (null != config) {
                if (config.tomorrowRedPackage != null) {
                    return config.tomorrowRedPackage.open == 1;
                }
            }
            return false;
        }

        /**
         * Exactly 1 enables auto_show. The field initializer and the absent-section fallback are
         * both off.
         */
        public static boolean autoShow(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.tomorrowRedPackage != null) {
                    return config.tomorrowRedPackage.autoShow == 1;
                }
            }
            return false;
        }

        /**
         * Exactly 1 enables need_reward. Any other value, or a missing section, gives false.
         */
        public static boolean needReward(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.tomorrowRedPackage != null) {
                    return config.tomorrowRedPackage.needReward == 1;
                }
            }
            return false;
        }

        /**
         * 获取红包弹框中的logo
         *
         * @param config
         * @return
         */
        public static String getIconUrl(ActiveRemoteConfig config) {
            // Unlike the fly icon getters, this returns null rather than the empty string for an
            // absent section. iconUrl has no initializer, so it may also be null when the key is
            // missing.
            if (null != config) {
                if (config.tomorrowRedPackage != null) {
                    return config.tomorrowRedPackage.iconUrl;
                }
            }
            return null;
        }

        /**
         * The section-wide price. It is used directly and as the fallback of
         * getCurrentVipLevelCouponPrice.
         */
        public static float getCouponPrice(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.tomorrowRedPackage != null) {
                    return config.tomorrowRedPackage.couponPrice;
                }
            }
            return 2f;
        }

        /**
         * Picks the per-product coupon price from tm_coupons_prices_list. An absent or empty list,
         * or no entry whose productId equals the argument, falls back to the section-wide
         * getCouponPrice (2f when the section is absent). If product ids repeat, the first
         * matching entry in list order wins.
         */
        public static float getCurrentVipLevelCouponPrice(ActiveRemoteConfig config, String productId) {
            List<TomorrowRedPackage.TmCouponPriceListInfo> tmCouponPriceListInfos = getTmCouponPriceList(config);

            if (tmCouponPriceListInfos == null || tmCouponPriceListInfos.size() == 0) {
                return getCouponPrice(config);
            }

            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+productId);

            for (TomorrowRedPackage.TmCouponPriceListInfo tmCouponPriceListInfo : tmCouponPriceListInfos) {

                // Calls equals on the entry's productId, so an entry without product_id throws
                // NullPointerException here. A null argument never matches and so reaches the
                // fallback.
                if (tmCouponPriceListInfo.productId.equals(productId)) {
                    LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+tmCouponPriceListInfo.couponPrice);


                    // A matched entry that omits tm_coupon_price returns its initializer 2f.
                    return tmCouponPriceListInfo.couponPrice;
                }
            }

            return getCouponPrice(config);
        }

        /**
         * Returns the section's own list object, not a copy, so changes made by a caller affect
         * the config. Returns null when the config or section is absent.
         */
        public static List<TomorrowRedPackage.TmCouponPriceListInfo> getTmCouponPriceList(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.tomorrowRedPackage != null) {
                    return config.tomorrowRedPackage.couponPriceListInfo;
                }
            }
            return null;
        }

        /**
         * The fallback 600 matches the tm_red_package_valid_time initializer.
         */
        public static long getValidTime(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.tomorrowRedPackage != null) {
                    return config.tomorrowRedPackage.redPackageValidTime;
                }
            }
            return 600L;
        }
    }

    /**
     * Reads the fly_ball section, in the same shape as FlyBoxHelper but without weighted draws.
     */
    public static class FlyBallHelper {
        /**
         * isAllFree() first, then exactly function_open == 1 means open. A missing section is off.
         */
        public static boolean open(ActiveRemoteConfig config) {
            if (CommonConfigHelper.isAllFree()) {
                return false;
            }
            if (null != config) {
                if (config.flyBall != null) {
                    return config.flyBall.open == 1;
                }
            }
            return false;
        }

        /**
         * Returns the empty string for a missing config, section or icon key, never null.
         */
        public static String getFlyBallUrl(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.flyBall != null && config.flyBall.flyBallIconUrl != null) {
                    return config.flyBall.flyBallIconUrl;
                }
            }
            return "";
        }

        /**
         * Returns the raw FlyBall section typed as Object; callers must cast it. Null when the
         * config is null or the section is absent.
         */
        public static Object getFlyBallConfig(ActiveRemoteConfig config) {
            if (config == null) {
                return null;
            }
            return config.flyBall;
        }
    }

    /**
     * Reads the fly_active_center section. The fallbacks 1, 0 and 0 apply only to an absent
     * section. A present section missing a key gives 0, since these fields have no initializers.
     */
    public static class FlyActiveCenterHelper {
        public static int getFlySwitchPeriod(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.flyActiveCenter != null) {
                    return config.flyActiveCenter.flySwitchPeriod;
                }
            }
            return 1;
        }

        public static int getFlyClickRewardCount(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.flyActiveCenter != null) {
                    return config.flyActiveCenter.flyClickRewardCount;
                }
            }
            return 0;
        }

        public static int getFlyMaxCacheShowCount(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.flyActiveCenter != null) {
                    return config.flyActiveCenter.flyMaxCacheShowCount;
                }
            }
            return 0;
        }
    }

    /**
     * Reads the lucky_draw_cat section: feature switches, entrance icons, per-prize win rates and
     * the offline tip.
     */
    public static class LuckyDrawCatHelper {

        /**
         * Once past isAllFree(), a missing config or section returns true. Among the open()
         * methods, only this one and DriftBottleHelper.open default to open. A present section
         * needs open == 1.
         */
        public static boolean open(ActiveRemoteConfig config) {
            if (CommonConfigHelper.isAllFree()) {
                return false;
            }
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.open == 1;
                }
            }
            return true;
        }

        /**
         * floatIconOpen and floatMenuOpen skip the isAllFree() check and need exactly 1.
         */
        public static boolean floatIconOpen(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.floatIconOpen == 1;
                }
            }
            return false;
        }

        public static boolean floatMenuOpen(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.floatMenuOpen == 1;
                }
            }
            return false;
        }

        /**
         * 获取抽不中的概率；
         *
         * @param config
         * @return
         */
        public static int getEmptyWinRate(ActiveRemoteConfig config) {
            // The win-rate getters return the configured integers unchanged, and 0 when absent.
            // Nothing here checks that the rates add up to any total, so the caller's draw logic
            // must handle any sum.
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.emptyWinRate;
                }
            }
            return 0;
        }

        /**
         * 获取日常奖励的概率；
         *
         * @param config
         * @return
         */
        public static int getMysteryWinRate(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.mysteryWinRate;
                }
            }
            return 0;
        }

        /**
         * 获取部分奖励的概率；
         *
         * @param config
         * @return
         */
        public static int getPartWinRate(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.partWinRate;
                }
            }
            return 0;
        }

        /**
         * 查询免费三天会员奖励的抽中概率；
         *
         * @param config
         * @return
         */
        public static int getFreeThreeDayWinRate(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.freeThreeDaysWinRate;
                }
            }
            return 0;
        }

        /**
         * 查询免费解锁背景
         *
         * @param config
         * @return
         */
        public static int getFreeUnlockWinRate(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.freeUnlockWinRate;
                }
            }
            return 0;
        }

        public static int getFourPartWinRate(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.fourPartWinRate;
                }
            }
            return 0;
        }

        public static int getFivePartWinRate(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.fivePartWinRate;
                }
            }
            return 0;
        }


        public static int getSixPartWinRate(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.sixPartWinRate;
                }
            }
            return 0;
        }

        /**
         * 获取主页面入口动图；
         *
         * @param config
         * @return
         */
        public static String getMainEntranceIcon(ActiveRemoteConfig config) {
            // The main, phone and float icon getters return the empty string only when the config
            // or section is absent. A present section lacking the key returns null, since these
            // fields have no initializers.
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.luckyDrawEntranceMainIcon;
                }
            }
            return "";
        }

        public static String getMainEntrancePhoneIcon(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.luckyDrawEntranceMainIconPhone;
                }
            }
            return "";
        }

        /**
         * 获取寄生页面动图
         *
         * @param config
         * @return
         */
        public static String getFloatEntranceIcon(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.luckyDrawCat != null) {
                    return config.luckyDrawCat.luckyDrawEntranceFloatIcon;
                }
            }
            return "";
        }

        /**
         * 获取活动下线提示，未配置时使用默认提示；
         */
        public static String getActiveOfflineTips(ActiveRemoteConfig config) {

            // TextUtils.isEmpty treats both null and "" as empty, so an unset or blank tip is
            // replaced by the fallback text from StringFogHelper.encode. An absent config or
            // section gets the same fallback through the final return.
            if (null != config) {
                if (config.luckyDrawCat != null) {

                    String tips = config.luckyDrawCat.activeOfflineTip;
                    if (TextUtils.isEmpty(tips)) {
                        tips = StringFogHelper.encode("");
                    }

                    return tips;

                }
            }
            return StringFogHelper.encode("");
        }

    }

    /**
     * The fly_box section. Its private fields are read directly by FlyBoxHelper, which is allowed
     * because both classes are nested in ActiveRemoteConfig.
     */
    public static class FlyBox {

        /**
         * FlyBoxHelper.open treats only 1 as enabled. A missing key leaves 0, which is off.
         */
        @SerializedName("function_open")
        private int open;
        @SerializedName("fly_box_icon_url")
        private String flyBoxIconUrl;
        /**
         * 赠送大额流量包的概率
         */
        @SerializedName("fly_box_package_weight")
        private int packageWeight = -1;
        /**
         * 赠送免费机会的概率
         */
        @SerializedName("fly_box_unlock_chance_weight")
        private int unlockChanceWeight = -1;
        /**
         * 领取免费通话的概率权重
         */
        @SerializedName("fly_box_chance_weight")
        private JsonObject chanceWeight;

        /**
         * chanceWeight is appended through JsonObject.toString, so it appears as JSON text, or as
         * null when unset.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringFogHelper.encode("")).append(open).append(StringFogHelper.encode("")).append(flyBoxIconUrl).append(StringFogHelper.encode(""))
                    .append(packageWeight).append(StringFogHelper.encode(""))
                    .append(unlockChanceWeight).append(StringFogHelper.encode("")).append(chanceWeight);
            return builder.toString();
        }
    }

    /**
     * The fly_ball section. Its fields have no initializers, so missing keys read 0 and null.
     */
    public static class FlyBall {

        /**
         * 是否打开；
         */
        @SerializedName("function_open")
        private int open;
        /**
         * 飞球的图标；
         */
        @SerializedName("fly_ball_icon_url")
        private String flyBallIconUrl;

        /**
         * Writes open and the icon URL after label pieces, for debug logging.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringFogHelper.encode("")).
                    append(open)
                    .append(StringFogHelper.encode(""))
                    .append(flyBallIconUrl);
            return builder.toString();
        }
    }

    /**
     * The out_guide section. It declares no toString, so ActiveRemoteConfig.toString prints it in
     * Object's default class-and-hash form.
     */
    public static class OutGuide {
        // 退出挽留引导开关
        @SerializedName("function_open")
        private int open;
        // 是否打开壁纸引导
        @SerializedName("is_open_wall_paper")
        private int isOpenWallPaper;
        // 两次展示间隔，秒
        @SerializedName("present_show_interval")
        private long presentShowInterval;
        // 延迟展示间隔，秒
        @SerializedName("delay_show_interval")
        private long delayShowInterval;
        // 安装后多久开始展示，秒
        @SerializedName("install_interval")
        private long installInterval;
        // 每日展示上限
        @SerializedName("daily_limit")
        private int dailyLimit;
    }

    /**
     * The fly_active_center section, read by FlyActiveCenterHelper.
     */
    public static class FlyActiveCenter {
        /**
         * 飞币盒子切换周期；
         */
        @SerializedName("fly_switch_period")
        private int flySwitchPeriod;
        /**
         * 飞币盒子收集一个加载多少个飞币奖励；
         */
        @SerializedName("fly_click_reward_count")
        private int flyClickRewardCount;
        /**
         * 飞币盒子最大缓存的显示数量；
         */
        @SerializedName("fly_max_cache_show_count")
        private int flyMaxCacheShowCount;

        /**
         * Writes the three counts after label pieces.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringFogHelper.encode("")).append(flySwitchPeriod).
                    append(StringFogHelper.encode("")).append(flyClickRewardCount).
                    append(StringFogHelper.encode("")).append(flyMaxCacheShowCount);
            return builder.toString();
        }
    }

    /**
     * The lucky_draw_cat section. No field has an initializer, so any missing key reads 0 or null.
     * Unlike most sections, its switch key is open rather than function_open.
     */
    public static class LuckyDrawCat {
        /**
         * 功能是否打开；
         */
        @SerializedName("open")
        private int open;
        /**
         * 主页的入口ICON；
         */
        @SerializedName("lucky_draw_entrance_main_icon")
        private String luckyDrawEntranceMainIcon;

        /**
         * The phone variant of the main entrance icon, read by getMainEntrancePhoneIcon.
         */
        @SerializedName("lucky_draw_entrance_main_icon_phone")
        private String luckyDrawEntranceMainIconPhone;

        /**
         * 悬浮页面的入口ICON；
         */
        @SerializedName("lucky_draw_entrance_float_icon")
        private String luckyDrawEntranceFloatIcon;

        /**
         * 悬浮页面的入口ICON是否打开；
         */
        @SerializedName("lucky_draw_entrance_float_icon_open")
        private int floatIconOpen;
        /**
         * 悬浮窗页面入口是否需要显示；
         */
        @SerializedName("lucky_draw_entrance_float_menu_open")
        private int floatMenuOpen;

        /**
         * 抽不中的概率；
         */
        @SerializedName("empty_win_rate")
        private int emptyWinRate;

        /**
         * 抽中日常性小礼品的概率；
         */
        @SerializedName("mystery_win_rate")
        private int mysteryWinRate;

        /**
         * 抽中部分经济性礼品的概率；
         */
        @SerializedName("part_win_rate")
        private int partWinRate;

        /**
         * 抽中赠送三天会员的概率；
         */
        @SerializedName("free_three_days_win_rate")
        private int freeThreeDaysWinRate;

        /**
         * 抽中解锁通话背景的概率；
         */
        @SerializedName("free_unlock_win_rate")
        private int freeUnlockWinRate;

        /**
         * 抽中赠送四个流量包的概率；
         */
        @SerializedName("four_part_win_rate")
        private int fourPartWinRate;


        /**
         * 抽中赠送五个流量包的概率；
         */
        @SerializedName("five_part_win_rate")
        private int fivePartWinRate;


        /**
         * 抽中赠送六个流量包的概率；
         */
        @SerializedName("six_part_win_rate")
        private int sixPartWinRate;


        /**
         * 活动下线提示；
         */
        @SerializedName("active_offline_tip")
        private String activeOfflineTip;

    }

    /**
     * The game_guide section. GameGuideHelper returns its URLs only while open() holds.
     */
    public static class GameGuide {
        /**
         * 游戏接入开关
         */
        @SerializedName("open")
        private int open;
        /**
         * The JSON key is spelled fist_image_url, so the remote config must use that exact key for
         * firstImageUrl to be filled.
         */
        @SerializedName("fist_image_url")
        private String firstImageUrl;
        @SerializedName("second_image_url")
        private String secondImageUrl;
        @SerializedName("guide_url")
        private String guideUrl;
    }

    public static class GameGuideHelper {
        /**
         * isAllFree() first, then exactly 1 means open. A missing section is off.
         */
        public static boolean open(ActiveRemoteConfig config) {
            if (CommonConfigHelper.isAllFree()) {
                return false;
            }
            if (config != null && config.gameGuide != null) {
                return config.gameGuide.open == 1;
            } else {
                return false;
            }
        }

        /**
         * Reads config.gameGuide without its own null check. This relies on open() having returned
         * true, which guarantees that config and gameGuide are non-null. While isAllFree() returns
         * true, all three URL getters return the empty string.
         */
        public static String getFirstImageUrl(ActiveRemoteConfig config) {
            if (!open(config)) {
                return "";
            }
            return config.gameGuide.firstImageUrl;
        }

        public static String getSecondImageUrl(ActiveRemoteConfig config) {
            if (!open(config)) {
                return "";
            }
            return config.gameGuide.secondImageUrl;
        }

        public static String getGuideUrl(ActiveRemoteConfig config) {
            if (!open(config)) {
                return "";
            }
            return config.gameGuide.guideUrl;
        }
    }

    /**
     * The red_package section. Its initializers match the RedPackageHelper fallbacks.
     */
    public static class RedPackage {
        /**
         * 功能开关
         */
        @SerializedName("function_open")
        private int open = 0;
        /**
         * 倒计时时间序列
         */
        @SerializedName("count_down_interval")
        private long countDownInterval = 60L;
        /**
         * 抵用券价格
         */
        @SerializedName("coupon_price")
        private float couponPrice = 2f;
        /**
         * 红包有效期
         */
        @SerializedName("red_package_valid_time")
        private long redPackageValidTime = 600L;
    }

    /**
     * The tomorrow_red_package section. The switches default to 0 (off), and prices default to 2f
     * at both section and entry level.
     */
    public static class TomorrowRedPackage {
        /**
         * 功能开关
         */
        @SerializedName("function_open")
        private int open = 0;
        /**
         * 首页入口动画自动弹出，不需要再点击动画
         */
        @SerializedName("auto_show")
        private int autoShow = 0;

        /**
         * 红包弹框中的logo
         */
        @SerializedName("icon")
        private String iconUrl;
        /**
         * 抵用券价格
         */
        @SerializedName("tm_coupon_price")
        private float couponPrice = 2f;
        /**
         * 红包有效期
         */
        @SerializedName("tm_red_package_valid_time")
        private long redPackageValidTime = 600L;

        /**
         * 设置为1之后，检查是否可以自动领取明天的红包
         */
        @SerializedName("need_reward")
        private int needReward = 0;

        /**
         * 明日红包不同VIP等级下价格不同
         */
        @SerializedName("tm_coupons_prices_list")
        private List<TmCouponPriceListInfo> couponPriceListInfo;

        /**
         * One per-product price entry in tm_coupons_prices_list, matched by exact productId in
         * getCurrentVipLevelCouponPrice.
         */
        public static class TmCouponPriceListInfo {
            @SerializedName("product_id")
            public String productId;

            /**
             * 抵用券价格
             */
            @SerializedName("tm_coupon_price")
            public float couponPrice = 2f;
        }

        /**
         * couponPriceListInfo is appended through the list's toString. The entries declare no
         * toString of their own, so they print in Object's default form.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringFogHelper.encode("")).
                    append(open)
                    .append(StringFogHelper.encode(""))
                    .append(autoShow)
                    .append(StringFogHelper.encode(""))
                    .append(couponPrice)
                    .append(StringFogHelper.encode(""))
                    .append(redPackageValidTime)
                    .append(StringFogHelper.encode(""))
                    .append(iconUrl)
                    .append(StringFogHelper.encode(""))
                    .append(couponPriceListInfo)
                    .append(StringFogHelper.encode(""))
                    .append(needReward);
            return builder.toString();
        }


    }

    /**
     * Reads the drift_bottle section. getRandomPickUpArea and getCurrentDriftBottleType draw a new
     * random result on every call.
     */
    public static class DriftBottleHelper {

        /**
         * The fallback 5 for an absent section equals the throw_reward_count initializer.
         */
        public static int getThrowRewardCount(ActiveRemoteConfig config) {
            if (config != null && config.driftBottle != null) {
                return config.driftBottle.throwRewardCount;
            }
            return 5;
        }

        /**
         * 是否开启漂流瓶通话费用
         */
        public static int getDriftBottleOpenState(ActiveRemoteConfig config) {
            // Returns the raw voice_drift_bottle_free integer. It is 0 by initializer and when the
            // section is absent, and callers decide what the values mean.
            if (config != null && config.driftBottle != null) {
                return config.driftBottle.voiceDriftBottleFree;
            }
            return 0;
        }

        /**
         * 捡一次漂流瓶的数量；
         */
        public static int getPickUpOnceCount(ActiveRemoteConfig config) {
            // An absent section gives 1, but a present section missing pick_up_once_count keeps
            // its initializer -1, so callers should be ready for both.
            if (config != null && config.driftBottle != null) {
                return config.driftBottle.pickUpOnceCount;
            }
            return 1;
        }

        /**
         * The fallback 5 for an absent section equals the pick_up_reward_count initializer.
         */
        public static int getPickUpRewardCount(ActiveRemoteConfig config) {
            if (config != null && config.driftBottle != null) {
                return config.driftBottle.pickUpRewardCount;
            }
            return 5;
        }

        /**
         * isAllFree() first. Past it, a missing config or section returns true, matching the open
         * initializer of 1. A present section needs exactly 1.
         */
        public static boolean open(ActiveRemoteConfig config) {

            if (CommonConfigHelper.isAllFree()) {
                return false;
            }
            if (config != null && config.driftBottle != null) {
                return config.driftBottle.open == 1;
            }
            return true;
        }


        /**
         * Returns the section's own list when present, or a new empty list otherwise, so callers
         * never get null. The girl variant below behaves the same way.
         */
        public static ArrayList<String> getBoyDefaultOptimizationDrift(ActiveRemoteConfig config) {
            if (config != null && config.driftBottle != null && config.driftBottle.defaultBoyDrift != null) {
                return config.driftBottle.defaultBoyDrift;
            }
            return new ArrayList<>();
        }


        public static ArrayList<String> getGirlDefaultOptimizationDrift(ActiveRemoteConfig config) {
            if (config != null && config.driftBottle != null && config.driftBottle.defaultGirlDrift != null) {
                return config.driftBottle.defaultGirlDrift;
            }
            return new ArrayList<>();
        }


        /**
         * Null when the section is absent, and also when the key is missing, since
         * functionCloseTips has no initializer.
         */
        public static String functionCloseTips(ActiveRemoteConfig config) {
            if (config != null && config.driftBottle != null) {
                return config.driftBottle.functionCloseTips;
            }
            return null;
        }

        /**
         * 捡到漂流瓶奖励几天会员
         */
        public static int getPickUpDayCount(ActiveRemoteConfig config) {
            // An absent section gives 5, while a present section without pick_up_day_count keeps
            // its initializer -1.
            if (config != null && config.driftBottle != null) {
                return config.driftBottle.pickUpDayCount;
            }
            return 5;
        }

        /**
         * 扔一次漂流瓶奖励几天会员
         */
        public static int getThrowDayCount(ActiveRemoteConfig config) {
            // throwDayCount has no initializer, so a present section without the key gives 0,
            // against 5 when the section is absent.
            if (config != null && config.driftBottle != null) {
                return config.driftBottle.throwDayCount;
            }
            return 5;
        }

        /**
         * 获取用户可以捡其他地区漂流瓶的概率
         */
        public static int getRandomPickUpArea(ActiveRemoteConfig config) {
            // Returns 1, 2 or 3 by comparing a draw of 1..100 against cumulative percentage
            // thresholds: the hot share first, then hot plus real-time.
            int pickUpArea;
            if (config != null && config.driftBottle != null) {
                int hotAreaWeight = config.driftBottle.pickUpHotAreaWeight;
                int currentAreaWeight = config.driftBottle.pickUpCommonWeight;
                // This local, named globalAreaWeight, holds the pick_up_real_time_weight value.
                int globalAreaWeight = config.driftBottle.pickUpRealTimeWeight;
                Random random = new Random();
                // The draw runs from 1 to 100, so a threshold of 0 can never be met.
                int random2Percent = random.nextInt(100) + 1;
                double hotAreaPercent = (float) hotAreaWeight * 1.0F / (hotAreaWeight + currentAreaWeight + globalAreaWeight);
                double globalAreaPercent = (float) globalAreaWeight * 1.0F / (hotAreaWeight + currentAreaWeight + globalAreaWeight);
                // With the defaults 50/50/0, hotPercent is 0.5 and the real-time share is 0, so
                // both thresholds are 50. If all three weights are 0, both percentages are NaN and
                // cast to 0, so the result is always 2.
                int hotAreaFinal = (int) (hotAreaPercent * 100);
                // 全球与热门区域的累计概率
                int globalAreaFinal = (int) ((globalAreaPercent + hotAreaPercent) * 100);
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + hotAreaWeight + StringFogHelper.encode("") + currentAreaWeight + StringFogHelper.encode("") + hotAreaFinal + StringFogHelper.encode("") + globalAreaFinal + StringFogHelper.encode("") + random2Percent);
                // Picks 1 when the draw lies within the hot share, 3 when it is past the hot share
                // but within hot plus real-time, and 2 otherwise. Example with weights 20, 50 and
                // 30: hotFinal is 20 and globalFinal is 50, so draws 1..20 give 1, 21..50 give 3
                // and 51..100 give 2.
                if (globalAreaFinal >= random2Percent) {
                    if (hotAreaFinal >= random2Percent) {
                        pickUpArea = 1;
                    } else {
                        pickUpArea = 3;
                    }
                } else {
                    pickUpArea = 2;
                }
                return pickUpArea;
            }

            // A missing config or section always gives area 2.
            pickUpArea = 2;
            return pickUpArea;
        }

        /**
         * 获取默认的扔着的漂流瓶区域
         */
        public static String getThrowDefaultArea(ActiveRemoteConfig config) {
            // TextUtils.isEmpty rejects both null and "". An empty or unset area, like a missing
            // section, falls back to the StringFogHelper.encode text.
            if (config != null && config.driftBottle != null) {
                if (!TextUtils.isEmpty(config.driftBottle.throwDefaultArea)) {
                    return config.driftBottle.throwDefaultArea;
                }
            }
            return StringFogHelper.encode("");
        }

        /**
         * 获取当前捡起来的漂流瓶类型
         */
        public static int getCurrentDriftBottleType(ActiveRemoteConfig config) {
            // Returns 1 or 2 from the voice and text weights, or -1 when the config or section is
            // missing.
            if (config != null && config.driftBottle != null) {
                int voiceWeight = config.driftBottle.pickUpVoiceWeight;
                int textWeight = config.driftBottle.pickUpTextWeight;
                Random random = new Random();
                int random2Percent = random.nextInt(100) + 1;
                double voiceWeightPercent = (float) voiceWeight * 1.0F / (voiceWeight + textWeight);
                // Float rounding matters here. With the defaults 70/30, 0.7f is slightly below
                // 0.7, so voiceFinal is 69, not 70. Draws 1..69 give 1 and 70..100 give 2. If both
                // weights are 0, NaN casts to 0 and the result is always 2.
                int voiceFinal = (int) (voiceWeightPercent * 100);
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + voiceWeight + StringFogHelper.encode("") + textWeight + StringFogHelper.encode("") + voiceFinal + StringFogHelper.encode("") + random2Percent);
                if (voiceFinal >= random2Percent) {
                    return 1;
                }
                return 2;

            }
            // -1 means no section was available to draw from.
            return -1;
        }
    }

    /**
     * The drift_bottle section. The initializers apply when the section exists but a key is
     * missing. Several differ from the absent-section fallbacks in DriftBottleHelper:
     * pickUpDayCount and pickUpOnceCount default to -1, and throwDayCount to 0.
     */
    public static class DriftBottle {
        /**
         * 功能开关
         */
        @SerializedName("function_open")
        private int open = 1;

        /**
         * 捡到漂流瓶奖励几天会员
         */
        @SerializedName("pick_up_day_count")
        private int pickUpDayCount = -1;

        /**
         * 扔到附近区域的概率
         */
        @SerializedName("pick_up_hot_area_weight")
        private int pickUpHotAreaWeight = 50;

        /**
         * 扔到当前区域附近的概率
         */
        @SerializedName("pick_up_common_area_weight")
        private int pickUpCommonWeight = 50;

        /**
         * 扔到全球的概率
         */
        @SerializedName("pick_up_real_time_weight")
        private int pickUpRealTimeWeight = 0;


        /**
         * 打开漂流瓶是语音的概率
         */
        @SerializedName("pick_up_voice_weight")
        private int pickUpVoiceWeight = 70;

        /**
         * 打开漂流瓶是文字的概率
         */
        @SerializedName("pick_up_text_weight")
        private int pickUpTextWeight = 30;

        /**
         * 管控类别为一类的时候，扔漂流瓶强制使用指定地区和默认的性别
         */
        @SerializedName("throw_default_area")
        private String throwDefaultArea = StringFogHelper.encode("");

        /**
         * 管控类别为一类的时候，根据不同性别弹出不同的功能下线提示；
         */
        @SerializedName("function_close_tips")
        private String functionCloseTips;

        /**
         * 扔一次漂流瓶奖励几天会员
         */
        @SerializedName("throw_day_count")
        private int throwDayCount;
        @SerializedName("throw_reward_count")
        private int throwRewardCount = 5;
        @SerializedName("pick_up_reward_count")
        private int pickUpRewardCount = 5;
        /**
         * -1 here, whereas getPickUpOnceCount returns 1 for an absent section.
         */
        @SerializedName("pick_up_once_count")
        private int pickUpOnceCount = -1;
        @SerializedName("voice_drift_bottle_free")
        private int voiceDriftBottleFree = 0;

        /**
         * 管控类别为一类的时候，扔漂流瓶强制获取该配置为默认勾选状态；
         */
        @SerializedName("default_boy_optimization_drift")
        private ArrayList<String> defaultBoyDrift;

        /**
         * 管控类别为一类的时候，扔漂流瓶强制获取该配置为默认勾选状态；
         */
        @SerializedName("default_girl_optimization_drift")
        private ArrayList<String> defaultGirlDrift;
    }

    /**
     * Reads the common_config section. Within this file, only the no-argument isAllFree() is
     * called by other helpers.
     */
    public static class CommonConfigHelper {
        /**
         * The checks run in order: all-free forces false, then membership in
         * AppUtils.isInWhiteList() forces true, and only then does voice_vip_is_open decide, where
         * any nonzero value counts as on. With isAllFree() returning true, this returns false.
         */
        public static boolean isVipOpen(ActiveRemoteConfig config) {
            if (isAllFree()) {
                return false;
            }
            if (AppUtils.isInWhiteList()) {
                return true;
            }
            if (null != config) {
                if (config.commonConfig != null) {
                    return config.commonConfig.voiceVipIsOpen != 0;
                }
            }
            return false;
        }

        /**
         * The overload that consults FeatureSwitch.isEnabled() and then voice_all_free, where any
         * nonzero value counts as free. The gates in this file call the no-argument overload
         * instead.
         */
        public static boolean isAllFree(ActiveRemoteConfig config) {
            if (FeatureSwitch.isEnabled()) {
                return true;
            }

            if (null != config) {
                if (config.commonConfig != null) {
                    return config.commonConfig.voiceAllFree != 0;
                }
            }
            return false;
        }

        /**
         * @param config
         * @return 0或者1  1：弹出会员模式，没有参与活动，2：弹出会员模式，默认参与了活动，不支持反选 2：不弹出会员模式，不需要参与活动；
         */
        public static int getVipPageStyle(ActiveRemoteConfig config) {
            // The fallback 1 matches the voiceVipPageStyle initializer.
            if (null != config) {
                if (config.commonConfig != null) {
                    return config.commonConfig.voiceVipPageStyle;
                }
            }
            return 1;
        }

        /**
         * @param config
         * @return 是否显示不同通话范围的状态和价格的锁；
         */
        public static boolean isShowVoiceLock(ActiveRemoteConfig config) {
            // Inverted meaning: 0 means show the lock, so the initializer and the absent-section
            // fallback both give true.
            if (null != config) {
                if (config.commonConfig != null) {
                    return config.commonConfig.voiceShowLockStyle == 0;
                }
            }
            return true;
        }

        /**
         * 获取通话成就悬浮窗的有效期时间
         *
         * @param config
         * @return
         */
        public static long getFloatWindowValidTime(ActiveRemoteConfig config) {
            // The initializer and the fallback both equal Const.DEFAULT_FLOAT_WINDOW_VALID_TIME
            // (1,800,000 ms), so a missing key and a missing section agree.
            if (null != config) {
                if (null != config.commonConfig) {
                    return config.commonConfig.activeFloatWindowValidTime;
                }
            }
            return ActiveRemoteConfig.Const.DEFAULT_FLOAT_WINDOW_VALID_TIME;
        }

        /**
         * 0或者1
         *
         * @param config
         * @return
         */
        public static int getShowPackageLockStyle(ActiveRemoteConfig config) {
            if (config != null && config.commonConfig != null) {
                return config.commonConfig.voicePackageShowStyle;
            }
            return 0;
        }

        public static int getUnlockPackageStyle(ActiveRemoteConfig config) {
            if (config != null && config.commonConfig != null) {
                return config.commonConfig.voicePackageUnlockStyle;
            }
            return 0;
        }

        /**
         * Only exactly 1 enables the shortcut feature. This switch and isOpenHotReward skip the
         * isAllFree() check.
         */
        public static boolean isShortCutOpen(ActiveRemoteConfig config) {
            if (config != null && config.commonConfig != null) {
                return config.commonConfig.isOpenShortCut == 1;
            }
            return false;
        }

        public static boolean isOpenHotReward(ActiveRemoteConfig config) {
            if (config != null && config.commonConfig != null) {
                return config.commonConfig.isOpenHotReward == 1;
            }
            return false;
        }

        /**
         * 自动获取流量包功能是否打开
         *
         * @param config
         * @return
         */
        public static boolean isOpenNetEarn(ActiveRemoteConfig config) {
            // isAllFree() first, then exactly 1 enables. The same gating applies to
            // isOpenAliPayRedPackage.
            if (isAllFree()) {
                return false;
            }
            if (config != null && config.commonConfig != null) {
                return config.commonConfig.isOpenNetEarn == 1;
            }
            return false;
        }

        /**
         * 支付宝红包功能是否打开
         *
         * @param config
         * @return
         */
        public static boolean isOpenAliPayRedPackage(ActiveRemoteConfig config) {
            if (isAllFree()) {
                return false;
            }
            if (config != null && config.commonConfig != null) {
                return config.commonConfig.isOpenAliPayRedPackage == 1;
            }
            return false;
        }

        /**
         * The fallback 5 matches the enterActivePageCount initializer.
         */
        public static int getActivePageCount(ActiveRemoteConfig config) {
            if (config != null && config.commonConfig != null) {
                return config.commonConfig.enterActivePageCount;
            }
            return 5;
        }

        /**
         * Returns the section's own list when present, or a new empty list otherwise, so callers
         * never get null.
         */
        public static ArrayList<String> getShortCutArea(ActiveRemoteConfig config) {
            if (config != null && config.commonConfig != null) {
                if (config.commonConfig.shortCutBlackArea != null) {
                    return config.commonConfig.shortCutBlackArea;
                }
            }
            return new ArrayList<>();
        }

        /**
         * Unlike getShortCutArea, this returns null when the list is missing, so callers must
         * check for null.
         */
        public static ArrayList<String> getAliPayScheme(ActiveRemoteConfig config) {
            if (config != null && config.commonConfig != null && config.commonConfig.aliPayScheme != null) {
                return config.commonConfig.aliPayScheme;
            }
            return null;
        }

        /**
         * Returns true unconditionally, so every check in this file that calls it reports its
         * feature as off.
         */
        public static boolean isAllFree() {
            return true;
        }

    }

    /**
     * The common_config section. voiceVipIsOpen starts at 1, so a present section without that key
     * keeps VIP on. The other switches start at 0.
     */
    public static class CommonConfig {
        /**
         * 活动悬浮窗有效期
         */
        @SerializedName("active_float_window_valid_time")
        private long activeFloatWindowValidTime = Const.DEFAULT_FLOAT_WINDOW_VALID_TIME;

        /**
         * 是否显示流量包的状态：0表示显示，1表示不显示；
         */
        @SerializedName("voice_package_show_style")
        private int voicePackageShowStyle = 0;

        /**
         * 是否跳转，显示流量包的补充页面，而不是解锁页面；
         */
        @SerializedName("voice_package_unlock_style")
        private int voicePackageUnlockStyle = 0;
        /**
         * 是否显示设置通话VIP等级的锁和状态；
         * 0 表示显示，1标识不显示；
         */
        @SerializedName("voice_adjust_show_lock_style")
        private int voiceShowLockStyle = 0;
        /**
         * 0表示无VIP，1表示有VIP；
         */
        @SerializedName("voice_vip_is_open")
        private int voiceVipIsOpen = 1;
        /**
         * 0表示均收费,1表示认为所有均免费；
         */
        @SerializedName("voice_all_free")
        private int voiceAllFree = 0;
        /**
         * 0或者1  1：弹出会员模式，没有参与活动，2：弹出会员模式，默认参与了活动，不支持反选 2：不弹出会员模式，不需要参与活动；
         */
        @SerializedName("voice_vip_page_style")
        private int voiceVipPageStyle = 1;

        /**
         * Matches the fallback of getActivePageCount.
         */
        @SerializedName("enter_active_page_count")
        private int enterActivePageCount = 5;

        /**
         * 是否打开自动获取流量包功能；
         */
        @SerializedName("is_open_net_earn")
        private int isOpenNetEarn = 0;

        /**
         * 是否打开热门奖励功能；
         */
        @SerializedName("is_open_hot_reward")
        private int isOpenHotReward = 0;

        /**
         * 是否打开创建快捷方式功能；
         */
        @SerializedName("is_open_short_cut")
        private int isOpenShortCut = 0;

        /**
         * 快捷方式黑名单；
         */
        @SerializedName("short_cut_black_area")
        private ArrayList<String> shortCutBlackArea = null;

        /**
         * 打开了AliPayScheme功能时，分包业务名；
         */
        @SerializedName("ali_pay_scheme")
        private ArrayList<String> aliPayScheme = null;


        /**
         * 是否打开支付宝红包功能；
         */
        @SerializedName("is_open_ali_pay_red")
        private int isOpenAliPayRedPackage = 0;
    }

    /**
     * The user_regress section. dayCount and showInterval use -1 as an unset marker that
     * UserRegressHelper replaces with its own defaults.
     */
    public static class UserRegress {
        @SerializedName("function_open")
        private int open = 0;
        /**
         * -1 makes getDayCount return Integer.MAX_VALUE.
         */
        @SerializedName("day_count")
        private int dayCount = -1;
        /**
         * -1 makes getShowInterval return 60.
         */
        @SerializedName("show_interval")
        private long showInterval = -1L;
        /**
         * 幸运大转盘限制参与的次数
         */
        @SerializedName("lucky_part_limit_count")
        private int luckyDrawPartLimitCount = 5;
        @SerializedName("lucky_draw_gift_type")
        private int luckyDrawGiftType = 1;
        @SerializedName("free_voice_gift_type")
        private int freeVoiceGiftType = 1;
        /**
         * 随机概率
         */
        @SerializedName("free_voice_count_weight")
        private int freeVoiceCountWeight = 50;
        /**
         * 随机概率
         */
        @SerializedName("lucky_free_chance_weight")
        private int luckyFreeChanceWeight = 50;

        @SerializedName("show_page_name")
        private String showPageName;

        /**
         * Writes every field after label pieces, for debug logging.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringFogHelper.encode("")).append(open).append(StringFogHelper.encode("")).append(dayCount).
                    append(StringFogHelper.encode("")).append(showInterval).append(StringFogHelper.encode("")).append(showPageName).
                    append(StringFogHelper.encode("")).append(luckyDrawPartLimitCount).append(StringFogHelper.encode(""))
                    .append(luckyDrawGiftType).append(StringFogHelper.encode("")).append(freeVoiceGiftType).
                    append(StringFogHelper.encode("")).append(freeVoiceCountWeight).append(StringFogHelper.encode("")).
                    append(luckyFreeChanceWeight);
            return builder.toString();
        }
    }

    /**
     * Reads the user_regress section: the regress switch, gift display types and a weighted choice
     * of free gift.
     */
    public static class UserRegressHelper {
        /**
         * 按权重随机获取免费奖品类型
         * @param config
         * @return
         */
        public static int getFreeGiftType(ActiveRemoteConfig config) {
            // Both weights default to 50 when the config or section is missing, so a draw still
            // happens.
            int freeGiftType = ActiveRemoteConfig.Const.FREE_GIFT_TYPE_FREE_VOICE_COUNT;
            int freeVoiceCount = 50;
            int luckyChance = 50;

            if (null != config) {
                if (config.userRegress != null) {
                    freeVoiceCount = config.userRegress.freeVoiceCountWeight;
                    luckyChance = config.userRegress.luckyFreeChanceWeight;
                }
            }
            int sum = freeVoiceCount + luckyChance;
            Random random = new Random();
            int rangeIndex = random.nextInt(101);
            // Example with the defaults 50/50: percent 0.5 and finalChance 50. Draws 0..49 (50 of
            // 101 values) give FREE_GIFT_TYPE_FREE_VOICE_COUNT and 50..100 (51 values) give
            // FREE_GIFT_TYPE_LUCKY_CHANCE_COUNT. If both weights are 0, NaN casts to 0 and the
            // lucky-chance type always wins.
            double percent = ((float) freeVoiceCount * 1.0f / sum);
            int finalChance = (int) (percent * 100);
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + freeVoiceCount + StringFogHelper.encode("") + luckyChance + StringFogHelper.encode("") + finalChance + StringFogHelper.encode("") + rangeIndex);

            // Uses a strict less-than, unlike getRewardType's <= comparison, so a draw equal to
            // finalChance goes to the lucky-chance type.
            if (rangeIndex < finalChance) {
                freeGiftType = ActiveRemoteConfig.Const.FREE_GIFT_TYPE_FREE_VOICE_COUNT;
            } else {
                freeGiftType = ActiveRemoteConfig.Const.FREE_GIFT_TYPE_LUCKY_CHANCE_COUNT;
            }
            return freeGiftType;
        }

        /**
         * 获取幸运大转盘的红包显示类型,目前就代表两个场景，直接显示弹框，或者显示一个安慰页面之后再返回充值会员页面
         *
         * @param config
         * @return
         */
        public static int getLuckyDrawGiftType(ActiveRemoteConfig config) {
            // The fallback GIFT_TYPE_DETAIL (1) matches the luckyDrawGiftType initializer.
            if (null != config) {
                if (config.userRegress != null) {
                    return config.userRegress.luckyDrawGiftType;
                }
            }
            return ActiveRemoteConfig.Const.GIFT_TYPE_DETAIL;
        }


        /**
         * 获取抽奖机领取免费通话红包在我的页面的显示类型；
         * 目前就代表两个场景，直接显示弹框，或者显示一个安慰页面之后再返回充值会员页面
         *
         * @param config
         * @return
         */
        public static int getFreeVoiceGiftType(ActiveRemoteConfig config) {
            // The fallback GIFT_TYPE_DETAIL (1) matches the freeVoiceGiftType initializer.
            if (null != config) {
                if (config.userRegress != null) {
                    return config.userRegress.freeVoiceGiftType;
                }
            }
            return ActiveRemoteConfig.Const.GIFT_TYPE_DETAIL;
        }

        /**
         * 获取活动流程显示行为的动作；
         *
         * @return
         */
        public static String getShowActivityName(ActiveRemoteConfig config) {
            // Starts from the StringFogHelper.encode fallback and replaces it only with a
            // non-empty show_page_name.
            String resultActivityName = StringFogHelper.encode("");

            if (null != config) {
                if (config.userRegress != null && !TextUtils.isEmpty(config.userRegress.showPageName)) {
                    resultActivityName = config.userRegress.showPageName;
                }
            }

            return resultActivityName;
        }

        /**
         * 大幸运大转盘要求参与多少次，就取消限制下线；
         *
         * @return
         */
        public static int getLuckyPartLimitCount(ActiveRemoteConfig config) {
            // An absent section gives 3, while a present section without lucky_part_limit_count
            // keeps its initializer 5.
            if (null != config) {
                if (config.userRegress != null) {
                    return config.userRegress.luckyDrawPartLimitCount;
                }
            }
            return 3;
        }

        /**
         * 获取远程配置类；
         *
         * @param config
         * @return
         */
        public static UserRegress getConfig(ActiveRemoteConfig config) {
            // Hands out the section object itself, or null when the config is null or the section
            // is absent.
            if (config == null) {
                return null;
            }
            return config.userRegress;
        }

        /**
         * isAllFree() first, then exactly function_open == 1 means open. A missing section is off.
         */
        public static boolean open(ActiveRemoteConfig config) {
            if (CommonConfigHelper.isAllFree()) {
                return false;
            }
            if (null != config) {
                if (config.userRegress != null) {
                    return config.userRegress.open == 1;
                }
            }
            return false;
        }


        /**
         * The -1 marker and an absent section both map to Integer.MAX_VALUE.
         */
        public static int getDayCount(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.userRegress != null && config.userRegress.dayCount != -1) {
                    return config.userRegress.dayCount;
                }
            }
            return Integer.MAX_VALUE;
        }

        /**
         * The -1 marker and an absent section both map to 60. Any other stored value, including 0,
         * is returned unchanged.
         */
        public static long getShowInterval(ActiveRemoteConfig config) {
            if (null != config) {
                if (config.userRegress != null && config.userRegress.showInterval != -1) {
                    return config.userRegress.showInterval;
                }
            }
            return 60;
        }
    }
}
