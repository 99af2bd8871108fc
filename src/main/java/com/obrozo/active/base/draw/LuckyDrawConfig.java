/*
 * Holds the lucky-draw settings that Gson fills from a JSON object under the key lucky_draw_cat,
 * and offers static Reader methods so callers need no null checks of their own. Each Reader method
 * first checks both the outer config and the nested settings, and falls back to false, 0, an empty
 * string or a default tip when either is missing. The constants give the switch values, the draw
 * modes and a cache lifetime.
 */
package com.obrozo.active.base.draw;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 抽签幸运抽奖配置类
 */
public class LuckyDrawConfig {

    /**
     * Stays null when the JSON lacks this key, which is the case every Reader method guards
     * against.
     */
    @SerializedName("lucky_draw_cat")
    private LuckyDrawSettings luckyDrawCat;

    /**
     * 幸运抽奖配置
     */
    public static class LuckyDrawSettings {
        /**
         * The four rates are plain ints copied from JSON; nothing here checks their range or that
         * they add up to any total.
         */
        @SerializedName("empty_win_rate")
        private int emptyWinRate;  // 空奖概率

        @SerializedName("mystery_win_rate")
        private int mysteryWinRate;  // 神秘奖概率

        @SerializedName("part_win_rate")
        private int partWinRate;  // 部分奖励概率

        @SerializedName("free_three_days_win_rate")
        private int freeThreeDaysWinRate;  // 3天免费概率

        @SerializedName("lucky_draw_entrance_main_icon")
        private String mainIcon;  // 主图标

        @SerializedName("lucky_draw_entrance_main_icon_phone")
        private String mainIconPhone;  // 主图标(手机版)

        @SerializedName("active_offline_tip")
        private String activeOfflineTip;  // 活动下线提示

        /**
         * The three switches are ints rather than booleans; Reader treats only
         * LuckyDrawConstants.STATE_ON as open.
         */
        @SerializedName("open")
        private int open;  // 开关

        @SerializedName("lucky_draw_entrance_float_icon_open")
        private int floatIconOpen;  // 浮标开关

        @SerializedName("lucky_draw_entrance_float_menu_open")
        private int floatMenuOpen;  // 浮窗菜单开关

        @SerializedName("lucky_draw_entrance_float_icon")
        private String floatIcon;  // 浮窗图标
    }

    /**
     * 读取配置的工具方法
     */
    public static class Reader {

        /**
         * 判断浮窗菜单是否开启
         */
        public static boolean isFloatMenuOpen(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                return false;
            }
            // Only an exact 1 counts as open, so STATE_PARTIAL (2), 0 or any other value returns
            // false.
            return luckyDrawConfig.luckyDrawCat.floatMenuOpen == LuckyDrawConstants.STATE_ON;
        }

        /**
         * 判断浮标是否开启
         */
        public static boolean isFloatIconOpen(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                return false;
            }
            return luckyDrawConfig.luckyDrawCat.floatIconOpen == LuckyDrawConstants.STATE_ON;
        }

        /**
         * 获取空奖概率
         */
        public static int getEmptyWinRate(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                // A missing config reads as a rate of 0, which callers cannot tell apart from a
                // configured rate of 0.
                return 0;
            }
            return luckyDrawConfig.luckyDrawCat.emptyWinRate;
        }

        /**
         * 获取神秘奖概率
         */
        public static int getMysteryWinRate(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                return 0;
            }
            return luckyDrawConfig.luckyDrawCat.mysteryWinRate;
        }

        /**
         * 获取部分奖励概率
         */
        public static int getPartWinRate(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                return 0;
            }
            return luckyDrawConfig.luckyDrawCat.partWinRate;
        }

        /**
         * 获取3天免费概率
         */
        public static int getFreeThreeDaysWinRate(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                return 0;
            }
            return luckyDrawConfig.luckyDrawCat.freeThreeDaysWinRate;
        }

        /**
         * 获取主图标
         */
        public static String getMainIcon(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                return "";
            }
            // The empty-string fallback covers only a missing object; if the JSON omitted this
            // field, Gson leaves it null and null is returned.
            return luckyDrawConfig.luckyDrawCat.mainIcon;
        }

        /**
         * 获取主图标(手机版)
         */
        public static String getMainIconPhone(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                return "";
            }
            return luckyDrawConfig.luckyDrawCat.mainIconPhone;
        }

        /**
         * 获取浮窗图标
         */
        public static String getFloatIcon(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                return "";
            }
            return luckyDrawConfig.luckyDrawCat.floatIcon;
        }

        /**
         * 获取活动下线提示
         */
        public static String getActiveOfflineTip(LuckyDrawConfig luckyDrawConfig) {
            if (luckyDrawConfig == null || luckyDrawConfig.luckyDrawCat == null) {
                return "活动暂未开启";
            }
            // Falls back to the default tip for a missing config, a null tip or an empty tip, so
            // callers always get displayable text.
            return TextUtils.isEmpty(luckyDrawConfig.luckyDrawCat.activeOfflineTip) ?
                   "活动暂未开启" :
                   luckyDrawConfig.luckyDrawCat.activeOfflineTip;
        }

        /**
         * 始终返回 true
         */
        public static boolean isLuckyDrawAvailable(LuckyDrawConfig luckyDrawConfig) {
            return true;
        }
    }

    /**
     * 常量接口
     */
    public interface LuckyDrawConstants {
        int STATE_ON = 1;
        int STATE_PARTIAL = 2;
        int MODE_SINGLE = 1;
        int MODE_MULTI = 2;
        /**
         * Computed in int arithmetic: 30 × 60 × 1000 = 1,800,000 ms, well within int range before
         * it widens to long.
         */
        long CACHE_TTL_MS = 30 * 60 * 1000;  // 30分钟
    }
}
