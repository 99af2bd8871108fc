/*
 * Persists counters, flags, timestamps, lists and small settings in key-value preferences through
 * static nested classes that hold no in-memory state beyond their key strings and one shared date
 * formatter. Most methods take the Context from AppContext and go through PrefsManager, which
 * takes a file name and a key, or through SpHelper, which takes one key. Dynamic keys append an
 * index, a caller key or a formatted date to a prefix. Counters read the value, add to it and
 * write it back. PermissionChecker reads quota entries marked with -1, counts each marking in
 * StringCounterStore, checks FloatWindowState's deadline and gives way to an all-free config or
 * VIP status, while FloatWindowState calls back into PermissionChecker.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.UserAddressInfoBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.bean.VoiceSearchListHistoryBean;
import com.free.common.config.AppContext;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PrefsManager;
import com.free.common.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Has no members of its own; every nested class is static and exposes only static methods, so no
 * instance of AppStatsHolder is needed.
 */
public class AppStatsHolder {

    /**
     * 应用唤起计数统计工具类
     * <p>
     * 统计逻辑：
     * 1. 累计启动次数，从0开始
     * 2. 通过指定的key存储在PrefsManager中
     * 3. 提供获取和累加功能
     */
    public static class LaunchCounter {
        // 存储有关应用唤起次数的文件名
        private static final String keyLaunchCount = StringFogHelper.encode("");
        // 存储有关应用唤起次数的key
        private static final String keyLaunchPrefix = StringFogHelper.encode("");


        /**
         * 获取累计的应用调起次数
         *
         * @return int 应用调起次数，未记录时为0
         */
        public static int getLaunchCount() {
            // Reads the launch total from the file named by keyLaunchCount under the key
            // keyLaunchPrefix; a stored 0 and a missing entry look the same to callers.
            Context context = AppContext.getInstance().getContext();
            return PrefsManager.getInstance().get(context, keyLaunchCount, keyLaunchPrefix, 0);
        }

        /**
         * 累加应用调起次数
         *
         * 获取当前的启动次数，将其增加1，然后保存回去。
         */
        public static void incrementLaunchCount() {
            Context context = AppContext.getInstance().getContext();
            // Example: a stored 4 becomes 5; on a fresh install the first call writes 1, because
            // getLaunchCount falls back to 0.
            int currentCount = getLaunchCount();
            PrefsManager.getInstance().put(context, keyLaunchCount, keyLaunchPrefix, currentCount + 1);
        }
    }


    /**
     * 重试计数器工具类
     * <p>
     * 计数逻辑：
     * 1. 使用PrefsManager持久化存储重试次数
     * 2. 从0开始累计重试次数
     * 3. 提供获取和累加功能
     */
    public static class RetryCounter {
        // 存储有关重试次数的文件名
        private static final String keyRetryCount = StringFogHelper.encode("");
        // 存储有关重试次数的key
        private static final String keyRetryPrefix = StringFogHelper.encode("");


        /**
         * 获取累计的重试次数
         *
         * @return int 重试次数，计数从0开始
         */
        public static int getRetryCount() {
            Context context = AppContext.getInstance().getContext();
            // Read under keyRetryCount and keyRetryPrefix, with 0 as the value before any
            // increment.
            return PrefsManager.getInstance().get(context, keyRetryCount, keyRetryPrefix, 0);
        }

        /**
         * 增加重试计数
         *
         * 获取当前的重试次数，加1，然后存储新的值。
         */
        public static void incrementRetryCount() {
            Context context = AppContext.getInstance().getContext();
            // The first call on a fresh install reads the default 0 and stores 1; each later call
            // stores the read value plus one.
            int currentCount = getRetryCount();
            PrefsManager.getInstance().put(context, keyRetryCount, keyRetryPrefix, currentCount + 1);
        }
    }


    /**
     * 浮窗状态工具类
     * <p>
     * 1. 使用PrefsManager保存浮窗的计数，从0开始
     * 2. 使用SpHelper维护浮窗的启用状态和有效时间
     */
    public static class FloatWindowState {
        // 存储有关悬浮窗次数的文件名
        private static final String keyFloatCount = StringFogHelper.encode("");
        // 存储有关悬浮窗次数的key
        private static final String keyFloatPrefix = StringFogHelper.encode("");
        // 悬浮窗有效时间的key
        private static final String keyFloatValidTime  = StringFogHelper.encode("");
        // 悬浮窗启用开关的key
        private static final String keyFloatEnabled = StringFogHelper.encode("");


        /**
         * 获取浮窗计数
         *
         * @return int 浮窗计数，未记录时为0
         */
        public static int getFloatCount() {
            // The float count is kept through PrefsManager, while the enable switch and the
            // deadline in this class use SpHelper.
            Context context = AppContext.getInstance().getContext();
            return PrefsManager.getInstance().get(context, keyFloatCount, keyFloatPrefix, 0);
        }

        /**
         * 设置浮窗功能是否启用
         *
         * @param enabled 控制浮窗启用状态的布尔值，true表示启用，false表示禁用
         */
        public static void setFloatEnabled(boolean enabled) {
            Context context = AppContext.getInstance().getContext();
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + enabled);
            // The switch is a plain stored boolean and does not by itself make the window usable,
            // because isFloatEnabledAndValid also requires PermissionChecker.checkAllAllowed.
            SpHelper.getInstance(context).putBoolean(keyFloatEnabled, enabled);
        }

        /**
         * 检查浮窗功能是否已启用且有效
         *
         * 此方法首先检查浮窗开关是否打开，
         * 然后调用{@link PermissionChecker#checkAllAllowed()}进行校验
         *
         * @return true 如果开关打开且校验通过
         */
        public static boolean isFloatEnabledAndValid() {
            // A switch that was never set reads as false, so the window stays off on a fresh
            // install until setFloatEnabled(true) is called.
            boolean enable = SpHelper.getInstance(AppContext.getInstance().getContext()).getBoolean(keyFloatEnabled, false);
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + enable );
            // The && short-circuits: with the switch off, checkAllAllowed is never called, so its
            // quota read, deadline check and logging run only when the switch is on.
            boolean isEnabled = enable && PermissionChecker.checkAllAllowed();

            return isEnabled;
        }


        /**
         * 检查浮窗功能是否可用
         *
         * 此方法通过比较启动时间、当前时间和浮窗有效时间来确定浮窗是否可用
         *
         * @return true 如果启动时间和当前时间都不晚于浮窗有效时间
         *         false 如果有效时间未设置或已过期
         */
        static boolean checkFloatValid() {
            // Start time of the current run as AppContext reports it; extendFloatValidTime
            // measures the deadline from this same value.
            long startTime = AppContext.getInstance().getStartTime();
            long currentTime = System.currentTimeMillis();
            long floatValidTime = getFloatValidTime();
            // -1 is the default getFloatValidTime returns when extendFloatValidTime has never run,
            // so an unset deadline makes the window invalid and nothing is logged.
            if(floatValidTime == -1) {
                return false;
            }

            LogUtils.logErrorTagged(
                    StringFogHelper.encode(""),
                    StringFogHelper.encode("") +
                            startTime +                // 启动时间
                            StringFogHelper.encode("") +
                            currentTime +              // 当前时间
                            StringFogHelper.encode("") +
                            floatValidTime             // 有效时间
            );


            // Both the start of this run and the current time must be at or before the deadline.
            // Example: with deadline 70_000, start 10_000 and now 50_000 give true, while now
            // 80_000 gives false. A deadline earlier than this run's start fails on the first test
            // alone.
            boolean isValid = startTime <= floatValidTime && currentTime <= floatValidTime;
            return isValid;
        }

        /**
         * 获取浮动窗口有效期的时间戳
         *
         * 从SpHelper中获取浮动窗口的有效期时间，如果未设置则返回-1
         *
         * @return long 有效期的时间戳，若未设置则返回-1
         */
        public static long getFloatValidTime() {
            // The -1 default is the sentinel checkFloatValid tests for; a stored deadline is an
            // absolute time in milliseconds.
            return SpHelper.getInstance(AppContext.getInstance().getContext()).getLong(keyFloatValidTime, -1);
        }

        /**
         * 扩展浮窗的有效时间：启动时间加上远程配置中的有效时长
         */
        static void extendFloatValidTime() {
            Context context = AppContext.getInstance().getContext();
            // The duration comes from the remote config held by AppDataManager, read through
            // CommonConfigHelper; it is added to a millisecond start time, so it is used as
            // milliseconds.
            long floatValidTime = ActiveRemoteConfig.CommonConfigHelper.getFloatWindowValidTime(AppDataManager.getInstance().getRemoteConfig());
            //  启动时间 + 有效时长
            long startTime = AppContext.getInstance().getStartTime();
            // Measured from the start of the run, not from now, so extending late in a run leaves
            // less time. Example: start 10_000 and duration 60_000 store 70_000 whether the call
            // happens at 11_000 or at 65_000.
            floatValidTime = startTime + floatValidTime;
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + floatValidTime);
            SpHelper.getInstance(context).putLong(keyFloatValidTime, floatValidTime);
        }

        /**
         * 浮窗计数加1，然后存储更新后的计数值
         */
        public static void incrementFloatCount() {
            Context context = AppContext.getInstance().getContext();
            int currentCount = getFloatCount();
            // Same read-then-write as the other counters: on a fresh install the count goes from
            // the default 0 to 1.
            PrefsManager.getInstance().put(context, keyFloatCount, keyFloatPrefix, currentCount + 1);
        }
    }


    /**
     * 行为计数器工具类
     * <p>
     * 计数逻辑：
     * 1. 使用PrefsManager保存次数，从0开始
     * 2. 提供次数的获取和增加功能
     */
    public static class ActionCounter{
        /*存储次数的文件名*/
        private static final String keyActionCount = StringFogHelper.encode("");
        /*存储次数的key*/
        private static final String keyActionPrefix = StringFogHelper.encode("");

        /**
         * 获取累计次数
         *
         * @return int 次数，如果之前没有记录过，则返回0
         */
        public static int getActionCount() {
            Context context = AppContext.getInstance().getContext();
            // Returns 0 until incrementActionCount first runs.
            return PrefsManager.getInstance().get(context, keyActionCount, keyActionPrefix, 0);
        }

        /**
         * 次数加1
         *
         * 先获取当前次数，然后加1，最后将新的值存回去
         */
        public static void incrementActionCount() {
            Context context = AppContext.getInstance().getContext();
            int currentCount = getActionCount();
            // Example: a stored 7 is read and 8 is written back.
            PrefsManager.getInstance().put(context, keyActionCount, keyActionPrefix, currentCount + 1);
        }
    }


    /**
     * 管理索引标志位和计数的工具类
     * 提供标志位的设置与检查，以及基于索引的计数功能
     */
    public static class IndexedFlagStore {
        // 存储所有标志位的文件名
        private static final String flagStore = StringFogHelper.encode("");
        private static final String flagPrefix = StringFogHelper.encode("");
        private static final String flagPrefixB = StringFogHelper.encode("");
        private static final String flagPrefixC = StringFogHelper.encode("");


        /**
         * 检查指定索引的标志是否已设置
         *
         * @param index 索引值
         * @return 如果标志已设置返回true，否则返回false
         */
        public static boolean isFlagSet(int index) {
            Context context = AppContext.getInstance().getContext();
            // The flag key is an encoded prefix followed by the decimal index, so index 3 and
            // index 30 are separate entries; an index that was never set reads false.
            return PrefsManager.getInstance().get(context, flagStore,
                    StringFogHelper.encode("") + index, false);
        }

        /**
         * 检查两个索引组合的标志是否已设置
         *
         * @param index1 第一个索引值
         * @param index2 第二个索引值
         * @return 如果组合标志已设置返回true，否则返回false
         */
        public static boolean isPairFlagSet(int index1, int index2) {
            Context context = AppContext.getInstance().getContext();
            // The key joins index1, an encoded separator and index2 in that order, so (1, 2) and
            // (2, 1) are separate flags.
            return PrefsManager.getInstance().get(context, flagStore,
                    StringFogHelper.encode("") + index1 + StringFogHelper.encode("") + index2, false);
        }

        /**
         * 设置指定索引的标志位
         *
         * @param index 要设置标志位的索引
         */
        public static void setFlag(int index) {
            Context context = AppContext.getInstance().getContext();
            // Writes true; no method in this class sets a flag back to false.
            PrefsManager.getInstance().put(context, flagStore,
                    StringFogHelper.encode("") + index, true);
        }

        /**
         * 设置两个索引组合的标志位
         *
         * @param index1 第一个索引值
         * @param index2 第二个索引值
         */
        public static void setPairFlag(int index1, int index2) {
            Context context = AppContext.getInstance().getContext();
            // Pair flags are one-way too, and setPairFlag(1, 2) does not touch the entry for (2,
            // 1).
            PrefsManager.getInstance().put(context, flagStore,
                    StringFogHelper.encode("") + index1 + StringFogHelper.encode("") + index2, true);
        }

        /**
         * 获取指定索引的计数
         *
         * @param index 索引值
         * @return 该索引的计数
         */
        public static int getIndexedCount(int index) {
            Context context = AppContext.getInstance().getContext();
            // Counts share the flagStore file with the flags; the key is an encoded prefix plus
            // the index, and an index that was never counted reads 0.
            return PrefsManager.getInstance().get(context, flagStore,
                    StringFogHelper.encode("") + index, 0);
        }

        /**
         * 增加指定索引的计数
         *
         * @param index 索引值
         */
        public static void incrementIndexedCount(int index) {
            Context context = AppContext.getInstance().getContext();
            int currentCount = getIndexedCount(index);
            // Example: getIndexedCount(5) returns 2, and 3 is stored under the same index key.
            PrefsManager.getInstance().put(context, flagStore,
                    StringFogHelper.encode("") + index, currentCount + 1);
        }
    }


    /**
     * 时间戳存储工具类
     * <p>
     * 1. 提供记录和检索事件时间戳的功能
     * 2. 支持按天统计事件次数
     * 3. 保存和读取远程配置
     */
    public static class TimestampStore {
        // 存储时间戳的后缀,将会把key和后缀拼接存储
        private static String keyTimestampSuffix  = StringFogHelper.encode("");
        // 存储每日事件计数的后缀
        private static String keyDailyEventSuffix = StringFogHelper.encode("");
        // 远程配置的key
        private static String keyEventSuffix = StringFogHelper.encode("");
        // 远程配置的文件名
        private static String keyClearSuffix = StringFogHelper.encode("");
        /**
         * One formatter is shared by every call of recordDailyEvent and getDailyEventCount.
         * SimpleDateFormat keeps internal state and is not thread-safe, so those methods should
         * run on one thread at a time. Its pattern, together with the device's default time zone,
         * decides where one day's key ends and the next begins.
         */
        private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringFogHelper.encode(""));

        /**
         * 记录指定键的时间戳
         *
         * @param key 时间戳的键，用于唯一标识存储的时间戳
         */
        public static void recordTimestamp(String key) {
            // The key is the caller's key, an encoded separator and keyTimestampSuffix; the value
            // is the current wall-clock time in milliseconds and overwrites any earlier value.
            SpHelper.getInstance(AppContext.getInstance().getContext())
                    .putLong(key + StringFogHelper.encode("") + keyTimestampSuffix,
                            System.currentTimeMillis());
        }


        /**
         * 保存远程配置对象
         * <p>
         * 如果传入的配置为空，或者无法序列化为JSON字符串，则保存默认字符串
         * 否则保存的是配置对象的JSON字符串形式
         *
         * @param remoteConfig 要保存的远程配置对象，可以为null
         */
        public static void saveRemoteConfig(ActiveRemoteConfig remoteConfig) {
            Context context = AppContext.getInstance().getContext();
            // A null config is not removed; an encoded default string is stored in its place, and
            // getRemoteConfig later parses that string.
            if (remoteConfig == null) {
                PrefsManager.getInstance().put(context, keyClearSuffix, keyEventSuffix,
                        StringFogHelper.encode(""));
                return;
            }

            String configJson = JsonUtils.toJsonString(remoteConfig);
            // TextUtils.isEmpty treats null and empty alike, so either serialization result is
            // replaced by the same default string stored for a null config.
            if (TextUtils.isEmpty(configJson)) {
                PrefsManager.getInstance().put(context, keyClearSuffix, keyEventSuffix,
                        StringFogHelper.encode(""));
                return;
            }

            PrefsManager.getInstance().put(context, keyClearSuffix, keyEventSuffix,
                    configJson);
        }

        /**
         * 获取应用远程配置对象
         * <p>
         * 首先尝试从数据管理器获取配置对象，如果获取失败，则从本地存储中读取并反序列化配置对象
         *
         * @return 返回应用的远程配置对象ActiveRemoteConfig
         */
        public static ActiveRemoteConfig getRemoteConfig() {
            // The in-memory config from AppDataManager takes priority; the stored JSON is read
            // only when that config is null, and the parsed result is not handed back to
            // AppDataManager.
            ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
            if(remoteConfig != null) {
                return remoteConfig;
            }

            Context context = AppContext.getInstance().getContext();
            String configJson = PrefsManager.getInstance().get(context, keyClearSuffix, keyEventSuffix,
                    StringFogHelper.encode(""));

            // The stored JSON is parsed on every fallback call. For the default string or
            // malformed text, the result is whatever JsonUtils.fromJson gives, so callers should
            // not assume a non-null config.
            return JsonUtils.fromJson(configJson, ActiveRemoteConfig.class);
        }

        /**
         * 记录指定键的每日事件计数
         *
         * 每次调用此方法时，计数会增加1，并以当前日期为键的一部分存储
         *
         * @param key 事件的唯一标识键
         */
        public static void recordDailyEvent(String key) {
            // Starts from today's stored count, which is 0 on a day with no events, so the first
            // event of a day stores 1.
            int count = getDailyEventCount(key);
            count++;
            Date today = new Date(System.currentTimeMillis());
            LogUtils.logDebug(StringFogHelper.encode("") + count + StringFogHelper.encode("") + dateFormat.format(today));
            // The key is the caller key, a separator, the formatted date, another separator and
            // keyDailyEventSuffix. A new date string means a new key, so counts restart each day
            // while earlier days' entries stay in preferences.
            SpHelper.getInstance(AppContext.getInstance().getContext())
                    .putInt(key + StringFogHelper.encode("") + dateFormat.format(today) + StringFogHelper.encode("")+ keyDailyEventSuffix,
                            count);
        }

        /**
         * 获取指定事件在当天的计数次数
         *
         * @param key 事件标识符，用于唯一区分不同的计数事件
         * @return 返回该事件在当天的计数次数
         *
         * 键由事件标识符、日期和特定的后缀组成，确保每个事件每天的计数都是独立的。
         */
        public static int getDailyEventCount(String key) {
            Context context = AppContext.getInstance().getContext();
            Date today = new Date(System.currentTimeMillis());
            // Builds the same kind of dated key from the current time; a day with no recorded
            // events reads 0.
            return SpHelper.getInstance(context)
                    .getInt(key + StringFogHelper.encode("") + dateFormat.format(today) + StringFogHelper.encode("")+ keyDailyEventSuffix,
                            0);
        }

        /**
         * 清除指定键的时间戳
         *
         * @param key 时间戳的键值
         */
        public static void clearTimestamp(String key) {
            // Stores 0 rather than removing the entry; a stored 0 is returned as is, so
            // getTimestampOr gives 0 after clearing, not its defaultValue.
            SpHelper.getInstance(AppContext.getInstance().getContext())
                    .putLong(key + StringFogHelper.encode("") + keyTimestampSuffix, 0L);
        }

        /**
         * 获取指定键的时间戳值
         *
         * @param key          时间戳的键
         * @param defaultValue 如果键不存在时使用的默认时间戳值
         * @return 返回指定键的时间戳值，如果键不存在则返回默认值
         */
        public static long getTimestampOr(String key, long defaultValue) {
            // defaultValue applies only when nothing was ever stored under the key; a cleared
            // timestamp reads 0.
            return SpHelper.getInstance(AppContext.getInstance().getContext())
                    .getLong(key + StringFogHelper.encode("") + keyTimestampSuffix, defaultValue);
        }

        /**
         * 获取存储的时间戳值
         *
         * @param key 用于标识存储的时间戳的键值
         * @return 如果找到对应键的时间戳值，则返回该值；否则返回0
         */
        public static long getTimestamp(String key) {
            // Same lookup as getTimestampOr with a default of 0, so a missing timestamp and a
            // cleared one both give 0.
            return SpHelper.getInstance(AppContext.getInstance().getContext())
                    .getLong(key + StringFogHelper.encode("") + keyTimestampSuffix, 0L);
        }
    }

    /**
     * 用户信息存储工具类
     * 提供用户名、用户ID、设备ID等用户相关信息的获取和设置功能
     */
    public static class UserInfoStore {
        // 用户信息的存储文件名
        private static final String keyUserStore = StringFogHelper.encode("");
        // 用户名存储key
        private static final String keyUserName = StringFogHelper.encode("");
        // 用户ID存储key
        private static final String keyUserId = StringFogHelper.encode("");
        // 设备ID存储key
        private static final String keyDeviceId = StringFogHelper.encode("");
        // 用户地址信息存储key
        private static final String keyAddressJson = StringFogHelper.encode("");
        // 用户地域存储key
        private static final String keyRegion = StringFogHelper.encode("");

        /**
         * 设置用户名
         *
         * @param userName 用户名
         */
        public static void setUserName(String userName) {
            //保存用户名
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            // Changes the UserInfo held by AppDataManager and saves it through saveUserInfo with
            // an encoded tag; the keyUserName entry that getUserNameStored reads is not written
            // here.
            userInfo.setUserName(userName);
            AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
        }


        /**
         * 获取存储的用户名，若未找到则生成随机用户名，并保存到用户信息中
         *
         * @return 返回用户名字符串
         */
        public static String getUserNameStored() {
            Context context = AppContext.getInstance().getContext();
            String userName = PrefsManager.getInstance().get(context, keyUserStore, keyUserName, "");
            // An empty or missing name is replaced by four random Chinese characters from
            // AppUtils.
            if(TextUtils.isEmpty(userName)) {
                userName = AppUtils.generateRandomChineseString(4);
            }
            // Saves on every call, including when a stored name was found, so each call also
            // rewrites the user info through AppDataManager.
            setUserName(userName);
            return userName;
        }

        /**
         * 获取存储的用户名，如果不存在则返回随机生成的用户名
         *
         * @return 用户名
         */
        public static String getUserNameOrDefault() {
            Context context = AppContext.getInstance().getContext();
            // Same lookup as getUserNameStored, but nothing is saved, so while no name is stored
            // each call returns a different random name.
            String userName = PrefsManager.getInstance().get(context, keyUserStore, keyUserName, "");
            if(TextUtils.isEmpty(userName)) {
                userName = AppUtils.generateRandomChineseString(4);
            }
            return userName;
        }

        /**
         * 获取存储的用户ID
         *
         * @return 返回存储的用户ID字符串，如果未存储过用户ID，则返回空字符串
         */
        public static String getUserId() {
            Context context = AppContext.getInstance().getContext();
            // Returns an empty string when no ID is stored; getDeviceId passes its generated ID to
            // setUserId instead of writing this entry directly.
            return PrefsManager.getInstance().get(context, keyUserStore, keyUserId, "");
        }

        /**
         * 设置用户头像路径
         *
         * @param iconPath 用户头像的路径
         */
        public static void setUserIconPath(String iconPath) {
            //保存头像路径
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            // Same pattern as setUserName: update the shared UserInfo object, then save it through
            // AppDataManager.
            userInfo.setUserIconPath(iconPath);
            AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
        }

        /**
         * 保存用户ID到用户信息中
         *
         * @param userId 用户ID字符串
         */
        static void setUserId(String userId) {
            //保存用户ID
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            // Package-private; getDeviceId calls it to store a newly generated ID in the user
            // info.
            userInfo.setUserId(userId);
            AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
        }

        /**
         * 获取唯一的设备ID
         *
         * @return 返回存储的设备ID；如果不存在，则生成新的设备ID并保存为用户ID
         */
        public static String getDeviceId() {
            // 如果之前存储就直接返回
            Context context = AppContext.getInstance().getContext();
            String deviceId = PrefsManager.getInstance().get(context, keyUserStore, keyDeviceId, "");
            if(TextUtils.isEmpty(deviceId)) {
                // A new random code from AppUtils is lower-cased and handed to setUserId. The
                // keyDeviceId entry itself is not written here, so whether the next call finds a
                // stored ID depends on what AppDataManager.saveUserInfo stores.
                deviceId = AppUtils.generateRandomCode().toLowerCase();
                setUserId(deviceId);
            }
            return deviceId;
        }


        /**
         * 获取用户的地址信息
         *
         * @return 返回一个UserAddressInfoBean对象，包含用户的地址信息如果未找到，则返回null
         */
        public static UserAddressInfoBean getUserAddressInfo() {
            Context context = AppContext.getInstance().getContext();

            String deviceId = PrefsManager.getInstance().get(context, keyUserStore, keyAddressJson, "");
            // Empty or missing text means no address and gives null; an address cleared by
            // clearUserAddress reads back the same way.
            if(TextUtils.isEmpty(deviceId)) {
                return null;
            }

            // Parsed on every call; setUserAddressJson stores text without checking it, so any
            // malformed string reaches JsonUtils.fromJson here.
            UserAddressInfoBean userAddressInfoBean = JsonUtils.fromJson(deviceId, UserAddressInfoBean.class);
            return userAddressInfoBean;
        }


        /**
         * 设置用户地址Json字符串
         * @param userAddressJsonStr 用户地址的Json字符串
         */
        public static void setUserAddressJson(String userAddressJsonStr) {
            Context context = AppContext.getInstance().getContext();
            // Stores the text as given with no parsing; an empty string acts as a cleared address.
            PrefsManager.getInstance().put(context, keyUserStore, keyAddressJson, userAddressJsonStr);
        }

        /**
         * 清除用户地址信息
         */
        public static void clearUserAddress() {
            //执行清除
            setUserAddressJson("");
        }

        /**
         * 获取存储的设备ID，不存在时返回新生成的小写ID（不保存）
         */
        public static String getDeviceIdOrLower() {
            Context context = AppContext.getInstance().getContext();
            // Like getDeviceId, but nothing is stored: while no device ID is stored, every call
            // returns a new random lower-case code.
            String deviceId = PrefsManager.getInstance().get(context, keyUserStore, keyDeviceId, "");
            if(TextUtils.isEmpty(deviceId)) {
                deviceId = AppUtils.generateRandomCode().toLowerCase();
            }

            return deviceId;
        }

        /**
         * 获取存储的地区信息
         *
         * @return 返回地区信息的字符串，如果不存在则返回空字符串
         */
        public static String getRegion() {
            Context context = AppContext.getInstance().getContext();
            // Returns an empty string when setRegion has never been called.
            return PrefsManager.getInstance().get(context, keyUserStore, keyRegion, "");
        }

        /**
         * 设置地区信息
         *
         * @param region 地区名称
         */
        public static void setRegion(String region) {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, keyUserStore, keyRegion, region);
        }
    }

    /**
     * Keeps the voice-search history as one JSON document under keyHistoryJson in SpHelper. It
     * also keeps per-index texts in SpUtils and a count whose default is 1.
     */
    public static class SearchHistoryStore {
        static final String keyHistoryJson = StringFogHelper.encode("");
        static final String keyHistoryRaw = StringFogHelper.encode("");
        static final String keyHistoryCount = StringFogHelper.encode("");

        /**
         * 保存搜索历史记录
         *
         * @param history 需要保存的历史记录，如果为null则直接返回
         *                  该方法首先获取已保存的历史记录列表，
         *                  移除搜索名称为空的条目以及与传入历史记录搜索名称相同的条目，
         *                  最后将新的历史记录添加到列表的开头
         */
        public static void saveHistoryEntry(VoiceSearchListHistoryBean.HistoryBean history) {
            Context context = AppContext.getInstance().getContext();
            // A null entry returns before the stored history is read or written, so nothing
            // changes.
            if (history == null) {
                return;
            }

            VoiceSearchListHistoryBean searchBean = getHistoryBean();
            // A missing history gives an empty bean, so the first save starts a new list.
            if (searchBean == null) {
                searchBean = new VoiceSearchListHistoryBean();
            }

            List<VoiceSearchListHistoryBean.HistoryBean> historyList = searchBean.getHistory();
            if (historyList == null) {
                // A bean whose list is null gets a LinkedList, which makes inserting at the front
                // cheap.
                historyList = new LinkedList<>();
            }

            // One pass removes blank-named entries and the first entry whose name equals the new
            // one, then stops at that match. Example: ["", "a", "b", ""] with new "a" becomes
            // ["b", ""], and the insert gives ["a", "b", ""]; the blank entry after the match
            // stays.
            Iterator<VoiceSearchListHistoryBean.HistoryBean> iterator = historyList.iterator();
            while (iterator.hasNext()) {
                VoiceSearchListHistoryBean.HistoryBean item = iterator.next();
                if(TextUtils.isEmpty(item.getSearchName())) {
                    iterator.remove();
                    continue;
                }
                // The item's name is non-empty here because blank names were removed just above; a
                // new entry with a null name matches nothing, so it is added without removing any
                // entry.
                if (item.getSearchName().equals(history.getSearchName())) {
                    iterator.remove();
                    break;
                }
            }

            // The newest entry goes first; nothing here limits the list length, so each distinct
            // name adds one entry.
            historyList.add(0, history);
            searchBean.setHistory(historyList);
            String historyJson = JsonUtils.toJsonString(searchBean);
            LogUtils.logDebugChunked(StringFogHelper.encode("") + historyJson + StringFogHelper.encode("") + searchBean + StringFogHelper.encode("") + history);
            // The whole list is serialized and rewritten on every save.
            SpHelper.getInstance(context).putString(keyHistoryJson, historyJson);
        }

        public static VoiceSearchListHistoryBean getHistoryBean() {
            SpHelper spHelper = SpHelper.getInstance(AppContext.getInstance().getContext());
            // Defaults to an empty string when nothing is stored; clearHistory also writes an
            // empty string, and whatever JsonUtils.fromJson makes of it is returned unchanged.
            String historyListBean = spHelper.getString(keyHistoryJson, "");
            VoiceSearchListHistoryBean searchBean = JsonUtils.fromJson(historyListBean, VoiceSearchListHistoryBean.class);
            return searchBean;
        }

        /**
         * 清除所有历史记录
         * <p>
         * 将保存的历史记录置为空字符串
         */
        public static void clearHistory() {
            SpHelper spHelper = SpHelper.getInstance(AppContext.getInstance().getContext());
            // Stores an empty string instead of removing the key; if getHistoryBean then yields no
            // bean, saveHistoryEntry starts from an empty one.
            spHelper.putString(keyHistoryJson, "");
        }

        /*保存指定的索引文字*/
        public static void saveTextForIndex(String text, int index) {
            // Uses SpUtils, a different helper from the SpHelper that holds the history JSON; the
            // key is an encoded prefix plus the index.
            SpUtils.putString(StringFogHelper.encode("") + index, text);
        }

        /*读取指定的索引文字*/
        public static String getTextForIndex(int index) {
            // Returns an empty string when nothing was saved for that index.
            return SpUtils.getString(StringFogHelper.encode("") + index, "");
        }

        /*设置计数值*/
        public static void setHistoryCount(int historyCount) {
            SpHelper.getInstance(AppContext.getInstance().getContext()).putInt(keyHistoryCount, historyCount);
        }

        /*获取计数值，默认1*/
        public static int getHistoryCount( ) {
            // The default is 1, not 0, when setHistoryCount has never run.
            return SpHelper.getInstance(AppContext.getInstance().getContext()).getInt(keyHistoryCount, 1);
        }
    }

    /**
     * A small per-key store in a PrefsManager file whose entries go from the default 0 to 1.
     */
    public static class ValueCounterStore {
        // 读取指定key的值，未设置时为0
        public static int getValueFor(int key) {
            Context context = AppContext.getInstance().getContext();
            // Reads 0 for a key that was never written and 1 once incrementValueFor has run for
            // it, since that method only ever writes 1.
            return PrefsManager.getInstance().get(context, StringFogHelper.encode(""), StringFogHelper.encode("") + key, 0);
        }

        // 将指定key的值置为1
        public static void incrementValueFor(int key) {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, StringFogHelper.encode(""), StringFogHelper.encode("") + key, 1);
        }
    }


    /**
     * 日志计数器存储类
     * <p>
     * 计数逻辑：
     * 1. 使用PrefsManager保存各日志类型的计数
     * 2. 提供日志计数的获取和增加功能
     * 3. 使用日期格式化记录不同天的计数
     * 4. 每个日志类型和日期的组合有独立的计数
     */
    public static class LogCounterStore {
        // 存储日志计数的文件名
        private static final String keyLogCount = StringFogHelper.encode("");
        private static final String keyLogPrefix = StringFogHelper.encode("");


        /**
         * 根据指定的日志类型和时间戳增加日志计数
         *
         * @param logType 日志类型，用于区分不同的日志
         * @param timestamp 日志时间戳，按天格式化
         */
        public static void incrementLogCount(String logType, long timestamp) {
            // 格式化到天
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringFogHelper.encode(""));
            // 格式化时间戳
            String dateString = dateFormat.format(new Date(timestamp));
            // 获取上下文
            Context context = AppContext.getInstance().getContext();
            // 获取当前日志类型的计数
            int currentCount = getLogCount(logType, timestamp);
            // 更新日志计数
            PrefsManager.getInstance().put(context, keyLogCount, StringFogHelper.encode("") + logType + dateString, currentCount + 1);
        }

        /**
         * Formats the timestamp with a fresh SimpleDateFormat on each call and appends logType and
         * the date string to an encoded prefix, so each log type on each formatted date has its
         * own count. incrementLogCount reads through here with the same timestamp before writing,
         * so its read and its write use the same key. Example: two increments for type "x" with
         * timestamps on the same formatted date leave that entry at 2.
         */
        public static int getLogCount(String logType, long timestamp) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateString = dateFormat.format(new Date(timestamp));
            Context context = AppContext.getInstance().getContext();
            int count =  PrefsManager.getInstance().get(context, keyLogCount, StringFogHelper.encode("") + logType + dateString, 0);
            LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + dateString + StringFogHelper.encode("") + count);
            return count;
        }
    }

    /**
     * Keeps a running total and per-date counts in the preference file keyDailyA; separate methods
     * update them, so incrementDailyForDate does not touch the total.
     */
    public static class DailyActionCounter {
        // 存储文件名
        private static final String keyDailyA = StringFogHelper.encode("");
        // 总计数的key
        private static final String keyDailyAction = StringFogHelper.encode("");
        // 每日计数的key前缀
        private static final String keyDailyPrefix = StringFogHelper.encode("");

        /**
         * 获取总计数
         *
         * @return 返回计数，如果之前没有记录过，则返回0
         */
        public static int getDailyA() {
            Context context = AppContext.getInstance().getContext();
            // Returns 0 before the first incrementDailyA.
            return PrefsManager.getInstance().get(context, keyDailyA, keyDailyAction, 0);
        }

        /**
         * 总计数加1
         * <p>
         * 首先获取当前的计数，然后将其增加1，最后存储新的值。
         */
        public static void incrementDailyA() {
            Context context = AppContext.getInstance().getContext();
            // Example: a stored 9 is read and 10 is written.
            int currentCount = getDailyA();
            PrefsManager.getInstance().put(context, keyDailyA, keyDailyAction, currentCount + 1);
        }

        /**
         * 增加指定日期的计数
         *
         * @param date 日期，格式为时间戳
         *               首先格式化日期为字符串，
         *               接着获取当前日期的计数并加1，最后将新的计数存回
         */
        public static void incrementDailyForDate(long date) {
            // A new formatter is created on each call, so calls share no formatter state.
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringFogHelper.encode(""));
            // incrementDailyForDate and getDailyForDate format the same timestamp the same way, so
            // both use keyDailyPrefix plus this string as the key.
            String dateString = dateFormat.format(new Date(date));

            Context context = AppContext.getInstance().getContext();

            // 获取当前日期的计数并加1
            int currentCount = getDailyForDate(date);

            // 存储新的计数
            PrefsManager.getInstance().put(context, keyDailyA, keyDailyPrefix + dateString, currentCount + 1);
        }

        /**
         * 获取指定日期的计数
         *
         * @param date 需要查询的日期，格式为时间戳
         * @return 返回当日的计数，如果没有记录则返回0
         */
        public static int getDailyForDate(long date) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateString = dateFormat.format(new Date(date));

            Context context = AppContext.getInstance().getContext();
            // A day with no entry reads 0; the log line reports the date string and the count on
            // every read, including the reads made by incrementDailyForDate.
            int count = PrefsManager.getInstance().get(context, keyDailyA, keyDailyPrefix + dateString, 0);
            LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + dateString + StringFogHelper.encode("") + count);
            return count;
        }
    }

    /**
     * Stores three entries per caller key in one PrefsManager file: a count that is set directly,
     * a second count that only increments, and a time.
     */
    public static class KeyedCounterStore {
        private static final String keyCounterA = StringFogHelper.encode("");
        private static final String keyPrefixA = StringFogHelper.encode("");
        private static final String keyPrefixB = StringFogHelper.encode("");
        private static final String keyPrefixC = StringFogHelper.encode("");

        /**
         * 获取指定键的计数值
         *
         * @param key 用户定义的键，用于获取对应的计数值
         * @return 返回指定键的计数值，如果未记录过则返回0
         */
        public static int getKeyedCount(String key) {
            Context context = AppContext.getInstance().getContext();
            // Count A, with a default of 0; within this class only setKeyedCount writes it.
            return PrefsManager.getInstance().get(context, keyCounterA, keyPrefixA+ key, 0);
        }

        public static void setKeyedCount(String key, int count) {
            Context context = AppContext.getInstance().getContext();
            // Overwrites count A with any value, including a negative one.
            PrefsManager.getInstance().put(context, keyCounterA, keyPrefixA+ key, count);
        }

        public static void setKeyedTime(String key, long time) {
            Context context = AppContext.getInstance().getContext();
            // The time is stored as a long under keyPrefixC plus the key; incrementKeyedCount
            // calls this with the current time.
            PrefsManager.getInstance().put(context, keyCounterA, keyPrefixC + key, time);
        }

        /**
         * 将指定键的第二计数加1，并记录当前时间
         *
         * @param key 用户定义的键，用于记录计数
         */
        public static void incrementKeyedCount(String key) {
            Context context = AppContext.getInstance().getContext();
            // Increments count B, not count A, so getKeyedCount does not reflect these calls;
            // getKeyedCountB does.
            int currentCount = getKeyedCountB(key);
            PrefsManager.getInstance().put(context, keyCounterA, keyPrefixB + key, currentCount + 1);
            // Keeps only the time of the latest increment, replacing the earlier one.
            setKeyedTime(key, System.currentTimeMillis());
        }

        public static int getKeyedCountB(String key) {
            Context context = AppContext.getInstance().getContext();
            return PrefsManager.getInstance().get(context, keyCounterA, keyPrefixB+ key, 0);
        }

        public static long getKeyedTime(String key) {
            Context context = AppContext.getInstance().getContext();
            // The default is the current time at the moment of the call, so a key with no recorded
            // time reads as now, and any elapsed time computed from it is about zero.
            return PrefsManager.getInstance().get(context, keyCounterA, keyPrefixC + key, System.currentTimeMillis());
        }
    }

    /**
     * Produces a growing random number for each voiceId and persists it in the keyRandomId file.
     */
    public static class RandomIdStore {
        static final String keyRandomId = StringFogHelper.encode("");
        static final String keyRandomBase = StringFogHelper.encode("");

        public static int nextRandomId(int voiceId) {
            Context context = AppContext.getInstance().getContext();
            // The stored value for this voiceId, or 0 when none is stored.
            int count = PrefsManager.getInstance().get(context, keyRandomId, StringFogHelper.encode("") + voiceId, 0);
            // A new Random on each call, seeded by the platform default.
            Random random = new Random();
            // Zero or a negative value is treated as no value yet.
            if (count <= 0) {
                // 首次：随机起点
                count = random.nextInt(2000000);
                // First value: nextInt(2000000) gives 0..1999999, so adding 100000 makes the start
                // 100000..2099999.
                count += 100000;
            } else {
                // 之后：随机递增
                count += random.nextInt(9000) + 1000; // 1000+(0 - 9000)
            }
            // The result is stored before it is returned, so the next call grows from it. Later
            // calls add nextInt(9000) + 1000, which is 1000..9999. Example: a stored 150000
            // becomes 151000..159999.
            saveRandomId(voiceId,count);
            return count;
        }

        private static void saveRandomId(int voiceId,int randomId) {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, keyRandomId, StringFogHelper.encode("") + voiceId, randomId);
        }
    }

    /**
     * Groups three small setting holders, all read and written through SpHelper with fixed encoded
     * keys.
     */
    public static class SettingStore {

        /**
         * 两个整型设置值，默认分别为2和1
         */
        public static class IntSettings {
            private static final String keyFirst = StringFogHelper.encode("");
            private static final String keySecond = StringFogHelper.encode("");

            public static int getFirst() {
                // Default 2 when the setting has never been written.
                return SpHelper.getInstance(AppContext.getInstance().getContext()).getInt(keyFirst, 2);
            }

            public static void setFirst(int value) {
                SpHelper.getInstance(AppContext.getInstance().getContext()).putInt(keyFirst, value);
            }

            public static int getSecond() {
                // Default 1 when the setting has never been written.
                return SpHelper.getInstance(AppContext.getInstance().getContext()).getInt(keySecond, 1);
            }

            public static void setSecond(int value) {
                SpHelper.getInstance(AppContext.getInstance().getContext()).putInt(keySecond, value);
            }
        }

        /**
         * 按key记录时间，并判断距记录时间是否已超过指定间隔
         */
        public static class IntervalChecker {
            public static final String keyInterval = StringFogHelper.encode("");

            public static void recordTime(String key) {
                // The key is an encoded prefix plus the caller's key; stores the current
                // wall-clock time in milliseconds.
                SpHelper.getInstance(AppContext.getInstance().getContext())
                        .putLong(StringFogHelper.encode("") + key, System.currentTimeMillis());
            }

            private static long getRecordedTime(String key) {
                // Returns 0 when recordTime was never called for the key.
                return SpHelper.getInstance(AppContext.getInstance().getContext())
                        .getLong(StringFogHelper.encode("") + key, 0L);
            }

            public static boolean isIntervalElapsed(String key, long interval) {
                // Uses the absolute gap, so a recorded time in the future also counts. Example:
                // recorded 1_000, now 4_000 and interval 5_000 give 3_000 > 5_000, which is false.
                // For a key that was never recorded, the gap is the whole current epoch time, so
                // the result is true for any ordinary interval.
                return Math.abs(getRecordedTime(key) - System.currentTimeMillis()) > interval;
            }
        }

        /**
         * 单个整型设置值，默认为2
         */
        public static class IntSetting {
            private static final String keyValue = StringFogHelper.encode("");

            public static int getValue() {
                // Default 2 when the value has never been written.
                return SpHelper.getInstance(AppContext.getInstance().getContext()).getInt(keyValue, 2);
            }

            public static void setValue(int value) {
                SpHelper.getInstance(AppContext.getInstance().getContext()).putInt(keyValue, value);
            }
        }
    }

    /**
     * Keeps launch times, a launch count, privacy acceptance and boolean seen and consent marks,
     * all through SpHelper.
     */
    public static class AppLaunchStore {
        // 首次启动时间
        static final String keyFirstLaunch = StringFogHelper.encode("");
        // 用于计数
        static final String keyLaunchCount = StringFogHelper.encode("");
        // 已查看标记的前缀
        static final String keyLastSeen = StringFogHelper.encode("");
        // 用于存储隐私协议
        static final String keyPrivacy = StringFogHelper.encode("");
        // 标记A
        static final String keyConsentA = StringFogHelper.encode("");
        // 已查看标记的前缀
        static final String keyStringSeenPrefix = StringFogHelper.encode("");
        // 标记B
        static final String keyTimeA = StringFogHelper.encode("");
        // 单独保存的时间戳
        static final String keySavedTime = StringFogHelper.encode("");


        /**
         * 获取保存的时间戳
         *
         * @return 返回保存的时间戳，如果未设置则返回-1
         */
        public static long getFirstLaunchTime() {
            // Reads keySavedTime, which setFirstLaunchTime writes; it is separate from the
            // keyFirstLaunch entry used by ensureFirstLaunchTime, getOrStoreTime and
            // touchLastSeen, and reads -1 until set.
            return SpHelper.getInstance(AppContext.getInstance().getContext()).getLong(keySavedTime, -1);
        }

        /**
         * 保存时间戳
         *
         * @param firstLaunchTime 时间戳
         */
        public static void setFirstLaunchTime(long firstLaunchTime) {
            SpHelper.getInstance(AppContext.getInstance().getContext()).putLong(keySavedTime, firstLaunchTime);
        }

        /**
         * 获取首次启动时间，未设置时以当前时间设置并返回
         *
         * @return 首次启动的时间戳
         */
        static long ensureFirstLaunchTime() {
            Context context = AppContext.getInstance().getContext();
            long firstLaunchTime = SpHelper.getInstance(context).getLong(keyFirstLaunch, -1);
            // -1 means no time is stored; the current time is then stored and returned, and later
            // calls return the stored value.
            if (firstLaunchTime == -1) {
                firstLaunchTime = System.currentTimeMillis();
                SpHelper.getInstance(context).putLong(keyFirstLaunch, System.currentTimeMillis());
            }
            return firstLaunchTime;
        }


        /**
         * 获取应用的启动次数
         *
         * @return 返回应用启动的总次数
         */
        public static int getLaunchCount() {
            // Kept in SpHelper under keyLaunchCount, apart from LaunchCounter's PrefsManager
            // count; incrementing one does not change the other.
            return SpHelper.getInstance(AppContext.getInstance().getContext()).getInt(keyLaunchCount, 0);
        }

        /**
         * 增加应用启动次数的计数器
         * 此方法会获取当前的启动次数，然后将其增加1并保存
         */
        public static void incrementLaunchCount() {
            Context context = AppContext.getInstance().getContext();
            int currentCount = getLaunchCount();
            // Example: a stored 2 becomes 3, and the first call writes 1.
            SpHelper.getInstance(context).putInt(keyLaunchCount, currentCount + 1);
        }

        /**
         * 获取或设置应用首次启动时间
         *
         * @param fallbackTime 如果未设置首次启动时间，则使用此时间作为首次启动时间
         * @return 首次启动时间
         *         如果已设置则返回已设置的时间，否则返回新设置的时间
         */
        public static long getOrStoreTime(long fallbackTime) {
            Context context = AppContext.getInstance().getContext();
            long firstLaunchTime = SpHelper.getInstance(context).getLong(keyFirstLaunch, -1);
            // Stores the caller's fallback only when no time is stored. Example: with nothing
            // stored, a fallback of 5_000 is stored and returned; a later call with 9_000 returns
            // 5_000.
            if (firstLaunchTime == -1) {
                SpHelper.getInstance(context).putLong(keyFirstLaunch, fallbackTime);
            } else {
                // The stored time replaces the fallback as the return value.
                fallbackTime = firstLaunchTime;
            }
            return fallbackTime;
        }

        /**
         * 如果未存储首次启动时间，则存储给定的时间
         *
         * @param fallbackTime 未找到存储的时间戳时使用的时间戳
         */
        public static void storeTimeIfAbsent(long fallbackTime) {
            // getOrStoreTime already stores fallbackTime when no time is stored, so after it
            // returns the entry holds either the earlier time or fallbackTime.
            Context context = AppContext.getInstance().getContext();

            // 获取存储的时间戳，如果不存在则使用备用时间戳
            long firstLaunchTime = getOrStoreTime(fallbackTime);
            // 只有结果为-1时才再次存储
            if (firstLaunchTime != -1) {
                return;
            }
            SpHelper.getInstance(context).putLong(keyFirstLaunch, fallbackTime);
        }

        /**
         * 将首次启动时间更新为当前时间
         */
        public static void touchLastSeen() {
            Context context = AppContext.getInstance().getContext();
            // ensureFirstLaunchTime fills the entry when it is absent and returns a stored or
            // current time.
            long firstLaunchTime = ensureFirstLaunchTime();
            if (firstLaunchTime == -1) {
                return;
            }
            // Overwrites keyFirstLaunch with the current time on every call, so afterwards
            // ensureFirstLaunchTime and getOrStoreTime return the time of the latest
            // touchLastSeen. TimedIdGenerator also falls back to that time when the install time
            // is unavailable.
            SpHelper.getInstance(context).putLong(keyFirstLaunch, System.currentTimeMillis());
        }

        /**
         * 标记隐私协议已被接受
         *
         * @param context 应用的上下文，用于获取SpHelper实例
         */
        public static void markPrivacyAccepted(Context context) {
            // A one-way mark that uses the caller's Context; no method here sets acceptance back
            // to false.
            SpHelper.getInstance(context).putBoolean(keyPrivacy, true);
        }

        /**
         * 检查隐私政策是否已被接受
         *
         * @param context 应用的上下文信息
         * @return 如果隐私政策已被接受，则返回true；否则返回false
         */
        public static boolean isPrivacyAccepted(Context context) {
            return SpHelper.getInstance(context).getBoolean(keyPrivacy, false);
        }

        /**
         * 检查隐私政策是否已被接受（使用应用上下文）
         *
         * @return 如果用户已接受隐私政策则返回true，否则返回false
         */
        public static boolean isPrivacyAcceptedNow() {
            Context context = AppContext.getInstance().getContext();
            // Reads the same keyPrivacy entry as isPrivacyAccepted, but with the application
            // Context from AppContext.
            return SpHelper.getInstance(context).getBoolean(keyPrivacy, false);
        }

        /**
         * 标记指定字符串已被查看
         *
         * @param key 需要标记已查看记录的字符串
         */
        public static void markStringSeen(String key) {
            // Seen marks are one-way and keyed by keyStringSeenPrefix plus the caller's string; a
            // string that was never marked reads false.
            SpHelper.getInstance(AppContext.getInstance().getContext()).putBoolean(keyStringSeenPrefix + key, true);
        }

        /**
         * 判断指定的字符串是否被查看过
         *
         * @param key 要检查的字符串
         * @return 如果指定的字符串被查看过返回true，否则返回false
         */
        public static boolean isStringSeen(String key) {
            return SpHelper.getInstance(AppContext.getInstance().getContext()).getBoolean(keyStringSeenPrefix + key, false);
        }


        /**
         * 标记指定前缀的内容已查看
         *
         * @param lastSeen 查看的前缀字符串
         */
        public static void markPrefixSeen(String lastSeen) {
            // Same scheme as markStringSeen, with keyLastSeen as the prefix.
            SpHelper.getInstance(AppContext.getInstance().getContext()).putBoolean(keyLastSeen + lastSeen, true);
        }

        /**
         * 判断是否已经查看过指定前缀的内容
         *
         * @param lastSeen 查看的前缀字符串
         * @return 如果前缀已被查看，返回true；否则返回false
         */
        public static boolean isPrefixSeen(String lastSeen) {
            return SpHelper.getInstance(AppContext.getInstance().getContext()).getBoolean(keyLastSeen + lastSeen, false);
        }

        /**
         * 将标记A设为true
         */
        public static void markConsentA() {
            SpHelper.getInstance(AppContext.getInstance().getContext()).putBoolean(keyConsentA, true);
        }

        /**
         * 检查标记A
         *
         * @return 标记A的值，默认false
         */
        public static boolean isConsentA() {
            return SpHelper.getInstance(AppContext.getInstance().getContext()).getBoolean(keyConsentA, false);
        }

        /**
         * 将标记B设为true
         */
        public static void markConsentB() {
            // Mark B is stored under keyTimeA and read back by isConsentB; both marks default to
            // false.
            SpHelper.getInstance(AppContext.getInstance().getContext()).putBoolean(keyTimeA, true);
        }

        /**
         * 检查标记B
         *
         * @return 标记B的值，默认false
         */
        public static boolean isConsentB() {
            return SpHelper.getInstance(AppContext.getInstance().getContext()).getBoolean(keyTimeA, false);
        }
    }

    /**
     * Stores round and daily counters, two running totals, two JSON string lists, per-key flags
     * and two random offsets in one PrefsManager file, prefFile. Daily entries join a prefix with
     * the caller's timestamp, formatted by a new SimpleDateFormat on each call, so each getter and
     * recorder pair uses the same key for the same timestamp.
     */
    public static class DailyCounterStore {
        private static final String prefFile = StringFogHelper.encode("");
        private static final String keyRoundCount = StringFogHelper.encode("");
        private static final String keyDailyCountA = StringFogHelper.encode("");
        private static final String keyDailyCountC = StringFogHelper.encode("");
        private static final String keyDailyCountB = StringFogHelper.encode("");
        private static final String keyTotalCount = StringFogHelper.encode("");
        private static final String keyDailyCountD = StringFogHelper.encode("");
        private static final String keyDailyDetail = StringFogHelper.encode("");
        private static final String keyGlobalCount = StringFogHelper.encode("");
        public static final String keyStringListB = StringFogHelper.encode("");
        public static final String keyStringList = StringFogHelper.encode("");
        public static final String keyReserved = StringFogHelper.encode("");
        public static final String keyFlagPrefix = StringFogHelper.encode("");
        public static final String keyRandomOffset = StringFogHelper.encode("");
        public static final String keyRandomOffsetB = StringFogHelper.encode("");


        public static int getRoundCount() {
            Context context = AppContext.getInstance().getContext();
            // Default 3 when setRoundCount has never run.
            return PrefsManager.getInstance().get(context, prefFile, keyRoundCount, 3);
        }

        public static void setRoundCount(int roundCount) {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, prefFile, keyRoundCount, roundCount);
        }

        /**
         * 记录指定日期的轮次信息
         *
         * @param date        日期时间戳
         * @param roundNumber 要累加的数量
         *                    该方法将指定日期的计数A加上给定数量后保存
         */
        public static void recordRoundForDate(long date, int roundNumber) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            // Adds roundNumber, not 1, to counter A for that day, read through getDailyCountA with
            // the same timestamp. Example: a stored 5 with roundNumber 3 stores 8; a negative
            // roundNumber lowers the count.
            Context context = AppContext.getInstance().getContext();

            // 获取当前计数并累计
            int currentRound = getDailyCountA(date) + roundNumber;
            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + currentRound);

            // 存储新的计数
            PrefsManager.getInstance().put(context, prefFile, keyDailyCountA + dateKey, currentRound);
        }

        /**
         * 获取指定日期的每日计数A值
         *
         * @param date 指定日期的时间戳
         * @return 指定日期的每日计数A值
         */
        public static int getDailyCountA(long date) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            Context context = AppContext.getInstance().getContext();
            // A day with no entry reads 0.
            int currentCount = PrefsManager.getInstance().get(context, prefFile, keyDailyCountA + dateKey, 0);

            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + currentCount);

            return currentCount;
        }

        public static int getDailyCountB(long date) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            Context context = AppContext.getInstance().getContext();
            // Counter B for the day; recordDailyTotal is the method that adds to it.
            int currentCount = PrefsManager.getInstance().get(context, prefFile, keyDailyCountB + dateKey, 0);

            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + currentCount);

            return currentCount;
        }

        // 将指定日期的计数C加上给定数量后保存
        public static void recordDailyCountB(long date, int count) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            Context context = AppContext.getInstance().getContext();
            // Reads through getDailyCountC with the same timestamp, so the sum goes back to that
            // day's C entry. Example: a stored 4 with count 2 stores 6.
            int totalCount = getDailyCountC(date) + count;

            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + totalCount
            );

            PrefsManager.getInstance().put(context, prefFile, keyDailyCountC + dateKey, totalCount);
        }

        public static int getDailyCountC(long date) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            Context context = AppContext.getInstance().getContext();
            // A day with no entry reads 0.
            int currentCount = PrefsManager.getInstance().get(context, prefFile, keyDailyCountC + dateKey, 0);

            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + currentCount);

            return currentCount;
        }

        // 指定日期、指定序号的明细计数加1
        public static void recordDailyCountC(long date, int increment) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            Context context = AppContext.getInstance().getContext();

            // 获取并更新计数
            int totalCount = getDailyDetail(date, increment) + 1;
            // The detail key is keyDailyDetail, the date string, an encoded separator and the
            // second argument, so each number on each day has its own counter. Example: date D
            // with 3 reads the (D, 3) entry, which starts at 0, and stores 1.
            PrefsManager.getInstance().put(context, prefFile, keyDailyDetail + dateKey + StringFogHelper.encode("") + increment, totalCount);

            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + totalCount +
                            StringFogHelper.encode("") + totalCount +
                            StringFogHelper.encode("") + increment
            );
        }

        // 获取指定日期、指定序号的明细计数
        public static int getDailyDetail(long date, int index) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            Context context = AppContext.getInstance().getContext();
            // Same key as recordDailyCountC for the same date and index; 0 when unset.
            int currentCount = PrefsManager.getInstance().get(context, prefFile, keyDailyDetail + dateKey + StringFogHelper.encode("") + index, 0);

            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + currentCount + StringFogHelper.encode("")
                            + index);

            return currentCount;
        }

        public static int getTotalCount() {
            Context context = AppContext.getInstance().getContext();
            // The running total that recordDailyTotal adds to; 0 before the first call.
            return PrefsManager.getInstance().get(context, prefFile, keyTotalCount, 0);
        }

        /**
         * Private; recordDailyTotal is its caller here and uses the returned new total in its log
         * line.
         */
        private static int incrementTotalCount(Context context) {
            int totalCount = getTotalCount();
            totalCount += 1;
            PrefsManager.getInstance().put(context, prefFile, keyTotalCount, totalCount);
            return totalCount;
        }

        public static int getGlobalCount() {
            Context context = AppContext.getInstance().getContext();
            // The running total that recordDailyLaunch adds to; 0 before the first call.
            return PrefsManager.getInstance().get(context, prefFile, keyGlobalCount, 0);
        }

        /**
         * Private; recordDailyLaunch is its caller here and logs the returned value.
         */
        private static int incrementGlobalCount(Context context) {
            int globalCount = getGlobalCount();
            globalCount += 1;
            PrefsManager.getInstance().put(context, prefFile, keyGlobalCount, globalCount);
            return globalCount;
        }

        public static void recordDailyTotal(long date) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            Context context = AppContext.getInstance().getContext();

            // 获取并更新计数
            int currentCount = getDailyCountB(date) + 1;
            // The day's B entry and the running total are written in two separate puts, the day
            // first. Example: B of 2 and a total of 10 become 3 and 11.
            PrefsManager.getInstance().put(context, prefFile, keyDailyCountB + dateKey, currentCount);

            // 总次数 + 1
            int totalCount = incrementTotalCount(context);

            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + currentCount +
                            StringFogHelper.encode("") + totalCount
            );
        }

        public static int getDailyCountD(long date) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            Context context = AppContext.getInstance().getContext();
            int currentCount = PrefsManager.getInstance().get(context, prefFile, keyDailyCountD+ dateKey, 0);

            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + currentCount);

            return currentCount;
        }

        public static void recordDailyLaunch(long date) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateKey = sdf.format(new Date(date));

            Context context = AppContext.getInstance().getContext();

            // 获取并更新计数
            int currentCount = getDailyCountD(date) + 1;
            // Same two-step update as recordDailyTotal, using counter D and the global count.
            PrefsManager.getInstance().put(context, prefFile, keyDailyCountD + dateKey, currentCount);

            // 全局计数 + 1
            int globalCount = incrementGlobalCount(context);

            LogUtils.logDebugTagged(StringFogHelper.encode(""),
                    StringFogHelper.encode("") + dateKey +
                            StringFogHelper.encode("") + currentCount +
                            StringFogHelper.encode("") + globalCount
            );
        }

        public static ArrayList<String> getStringList() {
            Context context = AppContext.getInstance().getContext();
            String jsonString = PrefsManager.getInstance().get(context, prefFile, keyStringList, "");
            if(TextUtils.isEmpty(jsonString)) {
                return new ArrayList<>();
            } else {
                // Parses into a raw ArrayList, so the declared String element type is not checked
                // at runtime; the elements are whatever JsonUtils builds from the JSON array.
                ArrayList list = JsonUtils.fromJson(jsonString, ArrayList.class);
                return list;
            }
        }

        public static void appendToStringList(String accessToken) {
            Context context = AppContext.getInstance().getContext();
            String jsonString = PrefsManager.getInstance().get(context, prefFile, keyStringList, "");

            ArrayList list;
            if (TextUtils.isEmpty(jsonString)) {
                list = new ArrayList<>();
            } else {
                list = JsonUtils.fromJson(jsonString, ArrayList.class);
                // A null parse result is replaced by an empty list, so the entry is then
                // overwritten with a list holding only the new string.
                if(list == null) {
                    list = new ArrayList<>();
                }
            }

            // Appends without checking for duplicates, so containsInStringList finds the string
            // and each removeFromStringList call drops one occurrence.
            list.add(accessToken);
            // The whole list is serialized and written back on every append.
            String resultJson = JsonUtils.toJsonString(list);
            PrefsManager.getInstance().put(context, prefFile, keyStringList, resultJson);
        }

        /**
         * The B list is read the same way as getStringList: an empty stored value gives a new
         * list, otherwise a raw ArrayList from JsonUtils.
         */
        public static ArrayList getStringListB() {
            Context context = AppContext.getInstance().getContext();
            String jsonString = PrefsManager.getInstance().get(context, prefFile, keyStringListB, "");
            if(TextUtils.isEmpty(jsonString)) {
                return new ArrayList<>();
            } else {
                ArrayList list = JsonUtils.fromJson(jsonString, ArrayList.class);
                return list;
            }
        }

        public static void appendToStringListB(String string) {
            Context context = AppContext.getInstance().getContext();

            // 读
            String jsonString = PrefsManager.getInstance().get(context, prefFile, keyStringListB, "");

            ArrayList list;
            if (TextUtils.isEmpty(jsonString)) {
                list = new ArrayList<>();
            } else {
                list = JsonUtils.fromJson(jsonString, ArrayList.class);
                if(list == null) {
                    list = new ArrayList<>();
                }
            }

            // 操作
            list.add(string);

            // 存
            String resultJson = JsonUtils.toJsonString(list);
            // Same read, append and rewrite as appendToStringList, applied to the B list under
            // keyStringListB.
            PrefsManager.getInstance().put(context, prefFile, keyStringListB, resultJson);
        }


        /**
         * 从存储的字符串列表中移除指定的字符串
         *
         * 此方法首先通过JSON反序列化存储的字符串列表，然后将指定的字符串从列表中移除，
         * 最后将更新后的列表重新序列化并存储回原位置
         *
         * @param string 需要从列表中移除的字符串
         */
        public static void removeFromStringList(String string) {
            Context context = AppContext.getInstance().getContext();

            // 读
            String jsonString = PrefsManager.getInstance().get(context, prefFile, keyStringList, "");

            ArrayList list;
            if (TextUtils.isEmpty(jsonString)) {
                list = new ArrayList<>();
            } else {
                list = JsonUtils.fromJson(jsonString, ArrayList.class);
                if(list == null) {
                    list = new ArrayList<>();
                }
            }

            // 操作
            list.remove(string);

            // 存
            String resultJson = JsonUtils.toJsonString(list);
            // ArrayList.remove(Object) drops only the first equal element; when the string is
            // absent the list stays the same but is still rewritten. Example: ["a", "b", "a"]
            // minus "a" stores ["b", "a"].
            PrefsManager.getInstance().put(context, prefFile, keyStringList, resultJson);
        }

        /**
         * 检查字符串列表中是否包含指定的字符串
         *
         * @param string 需要检查的字符串
         * @return 如果列表中包含指定的字符串，则返回true；否则返回false
         */
        public static boolean containsInStringList(String string) {
            Context context = AppContext.getInstance().getContext();

            // 读取存储的字符串列表
            String jsonString = PrefsManager.getInstance().get(context, prefFile, keyStringList, "");

            // 如果列表为空，则直接返回false
            if (TextUtils.isEmpty(jsonString)) {
                return false;
            } else {
                // 将JSON字符串转换为ArrayList对象
                ArrayList list = JsonUtils.fromJson(jsonString, ArrayList.class);
                // A stored value that does not parse into a list is reported as not containing the
                // string, just like an empty one.
                if(list == null) {
                    // 如果转换失败，返回false
                    return false;
                }

                // 检查列表中是否包含指定的字符串
                return list.contains(string);
            }
        }

        public static void saveStringList(List<String> stringList) {
            String resultJson = JsonUtils.toJsonString(stringList);
            Context context = AppContext.getInstance().getContext();
            // Replaces the whole B list under keyStringListB with the given list; the list that
            // getStringList reads is not touched.
            PrefsManager.getInstance().put(context, prefFile, keyStringListB, resultJson);
        }

        /**
         * 检查指定键对应的标志位是否已设置
         *
         * @param key 标志位的唯一标识
         * @return 如果标志位已设置则返回true，否则返回false
         */
        static boolean isFlagSet(String key) {
            Context context = AppContext.getInstance().getContext();
            // The flag key is keyFlagPrefix plus the caller's key;
            // PermissionChecker.isPhraseAllowed reads it and markPhraseUsed sets it.
            return PrefsManager.getInstance().get(context, prefFile, keyFlagPrefix + key, false);
        }

        /**
         * 设置指定键的标志位
         *
         * @param key 标志位的唯一标识
         */
        static void setFlag(String key) {
            Context context = AppContext.getInstance().getContext();
            // Writes true; no method in this class clears a flag.
            PrefsManager.getInstance().put(context, prefFile, keyFlagPrefix + key, true);
        }

        /**
         * 生成并保存下一个随机偏移量
         *
         * 如果当前随机偏移量为0，则生成一个新的随机数作为偏移量
         * 否则，根据随机生成的正负偏移量调整当前偏移量
         *
         * @return 返回新的随机偏移量
         */
        public static int nextRandomOffset() {
            Context context = AppContext.getInstance().getContext();
            // 0 means no offset yet, so the first call picks a fresh random start.
            int currentOffset = PrefsManager.getInstance().get(context, prefFile, keyRandomOffset, 0);

            Random random = new Random();
            int newOffset;

            if (currentOffset == 0) {
                // First offset: nextInt(250000) gives 0..249999, so adding 50000 gives
                // 50000..299999.
                newOffset = random.nextInt(250000);
                newOffset += 50000;
            } else {
                Random isLessThan = new Random();
                // nextInt(2) returns 0 or 1 with equal chance, choosing an upward or a downward
                // step.
                if( isLessThan.nextInt(2) == 1 ) {
                    // An upward step of 500..2999.
                    newOffset = random.nextInt(2500) + 500;
                } else {
                    // A downward step of -2999..-500. Example: 100000 moves to 100500..102999 or
                    // to 97001..99500.
                    newOffset = - random.nextInt(2500) - 500;
                }
                // The offset is not clamped to any range; if it lands exactly on 0, the next call
                // starts over with a fresh random start.
                newOffset = currentOffset + newOffset;
            }

            saveRandomOffset(newOffset);
            return newOffset;
        }


        /**
         * 保存随机偏移量
         *
         * @param newOffset 新的随机偏移量
         */
        public static void saveRandomOffset(int newOffset) {
            // Overwrites the offset; storing 0 makes the next nextRandomOffset pick a fresh start.
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, prefFile, keyRandomOffset, newOffset);
        }

        /**
         * Same algorithm as nextRandomOffset, stored under keyRandomOffsetB, so the two offsets
         * move independently.
         */
        public static int nextRandomOffsetB() {
            Context context = AppContext.getInstance().getContext();
            int currentOffset = PrefsManager.getInstance().get(context, prefFile, keyRandomOffsetB, 0);

            Random random = new Random();
            int newOffset;

            if (currentOffset == 0) {
                newOffset = random.nextInt(250000);
                newOffset += 50000;
            } else {
                Random isLessThan = new Random();
                if( isLessThan.nextInt(2) == 1 ) {
                    newOffset = random.nextInt(2500) + 500;
                } else {
                    newOffset = - random.nextInt(2500) - 500;
                }
                newOffset = currentOffset + newOffset;
            }

            saveRandomOffsetB(newOffset);
            return newOffset;
        }

        public static void saveRandomOffsetB(int newOffset) {
            Context context = AppContext.getInstance().getContext();
            // Overwrites offset B; storing 0 makes the next nextRandomOffsetB pick a fresh start.
            PrefsManager.getInstance().put(context, prefFile, keyRandomOffsetB, newOffset);
        }
    }


    /**
     * Decides whether gated features are open. Numbered quotas are entries in one PrefsManager
     * file and count as unlocked when they hold -1. Each checker adds a fixed offset to the
     * caller's number, which keeps kinds of quota apart. Most checks also pass when the remote
     * config is all-free or the user is VIP, through isFreeTierOrConfigured.
     */
    public static class PermissionChecker {

        /**
         * 检查编号10001的权限
         *
         * @return 全部免费或VIP时返回true
         */
        public static boolean isTier1Allowed() {
            // Opens only through isFreeTierOrConfigured; no quota entry stands behind this check.
            return isFreeTierOrConfigured(10001);
        }

        /**
         * 判断指定的内容是否被允许
         *
         * @param article 需要检查的内容标识
         * @return 已标记使用或全部免费/VIP时返回true
         */
        public static boolean isPhraseAllowed(String article) {
            // Opens for a given article once markPhraseUsed has set its DailyCounterStore flag,
            // and for every article when the config is all-free or the user is VIP.
            return DailyCounterStore.isFlagSet(article) || isFreeTierOrConfigured(20010);
        }

        /**
         * 标记内容为已使用状态
         *
         * @param article 需要标记的内容标识
         */
        public static void markPhraseUsed(String article) {
            DailyCounterStore.setFlag(article);
        }

        /**
         * 检查偏移999999后的配额
         *
         * @param additionalQuota 配额编号
         * @return 配额已标记或全部免费/VIP时返回true
         */
        public static boolean isQuotaAllowed(int additionalQuota) {
            // Example: additionalQuota 1 checks quota 1000000, which setQuotaG(1) marks.
            return isQuotaInRange(999999 + additionalQuota) || isFreeTierOrConfigured(10002);
        }

        /**
         * 检查偏移999998后的配额
         *
         * @param additionalQuota 配额编号
         * @return 配额已标记或全部免费/VIP时返回true
         */
        public static boolean isQuotaAllowedShort(int additionalQuota) {
            // Example: additionalQuota 1 checks quota 999999, which setQuotaH(1) marks;
            // isQuotaAllowed(0) reads that same entry, because the two offsets differ by one.
            return isQuotaInRange(999998 + additionalQuota) || isFreeTierOrConfigured(10002);
        }

        /**
         * 检查指定索引的配额
         *
         * @param index 需要判断的索引值
         * @return 配额已标记或全部免费/VIP时返回true
         */
        public static boolean isIndexAllowed(int index) {
            // Uses the index with no offset, the same numbers that setQuotaI marks.
            return isQuotaInRange(index) || isFreeTierOrConfigured(10001);
        }


        /**
         * 检查编号10003的权限
         */
        public static boolean isTier2Allowed() {
            return isFreeTierOrConfigured(10003);
        }


        /**
         * 检查编号10005的权限
         */
        public static boolean isTier3Allowed() {
            return isFreeTierOrConfigured(10005);
        }

        /**
         * 检查偏移99997后的配额
         *
         * @param tierRating 配额编号
         */
        public static boolean isQuotaAllowedD(int tierRating) {
            // Has no VIP fallback: only a marked quota, or an all-free config checked inside
            // isQuotaInRange, opens it. Example: tierRating 3 checks quota 100000.
            return isQuotaInRange(99997 + tierRating);
        }

        /**
         * 标记偏移99997后的配额
         *
         * @param tierLevel 配额编号
         */
        public static void resetQuotaD(int tierLevel) {
            // Counts the marking in StringCounterStore, which also reports an event, and then
            // marks quota 99997 + tierLevel with -1, the value isQuotaAllowedD accepts.
            StringCounterStore.incrementStringCount(StringFogHelper.encode(""));
            // 保存配额标记
            saveQuotaValue(99997 + tierLevel);
        }

        /**
         * 验证配额与浮窗有效期
         *
         * @return 两者都满足，或全部免费/VIP时返回true
         */
        public static boolean checkAllAllowed() {
            // Quota E(1) and the float deadline are both evaluated before they are combined, so
            // checkFloatValid and its logging run even when the quota is closed.
            boolean isQuotaAllowed = isQuotaAllowedE(1);
            boolean isFloatCountAllowed = FloatWindowState.checkFloatValid();
            boolean isAllowed = isQuotaAllowed && isFloatCountAllowed;
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + isQuotaAllowed + StringFogHelper.encode("") + isFloatCountAllowed);
            // An all-free config or VIP status opens the window whatever the quota and deadline
            // say. Example: a marked quota with a passed deadline gives false unless the config is
            // all-free or the user is VIP.
            return isAllowed || isFreeTierOrConfigured(10004);
        }

        /**
         * 延长浮窗有效期并标记配额E(1)
         */
        public static void resetAllPermissions() {
            // The write side of checkAllAllowed: the deadline becomes this run's start time plus
            // the remote duration, and quota E(1) is marked, so checkAllAllowed passes while this
            // run's start and the current time are at or before that deadline.
            FloatWindowState.extendFloatValidTime();
            setQuotaE(1);
            // Reads the mark back only for the log line.
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + isQuotaAllowedE(1));
        }

        /**
         * 远程配置为全部免费时返回true，否则返回是否VIP
         */
        public static boolean isFreeTierOrConfigured(int permissionId) {
            ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
            // The result depends only on the remote config and VIP status: true when
            // CommonConfigHelper.isAllFree holds for the current config, otherwise
            // VipUtils.isVip().
            if(ActiveRemoteConfig.CommonConfigHelper.isAllFree(remoteConfig)) {
                return true;
            }
            return VipUtils.isVip();
        }

        /**
         * 检查偏移97000后的配额
         *
         * @param arg 配额编号
         */
        public static boolean isQuotaAllowedE(int arg) {
            return isQuotaInRange(97000 + arg);
        }

        /**
         * 标记偏移97000后的配额
         *
         * @param arg 配额编号
         */
        public static void setQuotaE(int arg) {
            // The count name is an encoded prefix plus arg, so each arg has its own count.
            // Example: arg 1 marks quota 97001.
            StringCounterStore.incrementStringCount(StringFogHelper.encode("") + arg);
            saveQuotaValue(97000 + arg);
        }

        /**
         * 检查偏移98000后的配额
         */
        public static boolean isQuotaAllowedF(int arg) {
            return isQuotaInRange(98000 + arg);
        }

        /**
         * 标记偏移98000后的配额
         *
         * @param arg 配额编号
         */
        public static void setQuotaF(int arg) {
            // Same as setQuotaE with the 98000 offset; arg 1 marks quota 98001.
            StringCounterStore.incrementStringCount(StringFogHelper.encode("") + arg);
            saveQuotaValue(98000 + arg);
        }


        /**
         * 检查指定配额是否已被标记
         *
         * @param arg 需要检查的值
         * @return 全部免费时，或该配额已标记为-1时返回true；否则返回false
         */
        public static boolean isQuotaInRange(int arg) {
            Context context = AppContext.getInstance().getContext();
            ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
            // An all-free config returns true before any stored entry is read.
            if(ActiveRemoteConfig.CommonConfigHelper.isAllFree(remoteConfig)) {
                return true;
            }
            // The default 1 means not marked; only -1 opens the quota, so 0, 1 or any other value
            // gives false.
            int isOneTime = PrefsManager.getInstance().get(context, StringFogHelper.encode(""), StringFogHelper.encode("") + arg, 1);
            return isOneTime == -1;
        }

        /**
         * 标记偏移999999后的配额
         *
         * @param arg 配额编号
         */
        public static void setQuotaG(int arg) {
            StringCounterStore.incrementStringCount(StringFogHelper.encode(""));
            // setQuotaG(n) marks 999999 + n, the entry isQuotaAllowed(n) reads.
            saveQuotaValue(999999 + arg);
        }

        /**
         * 标记偏移999998后的配额
         *
         * @param arg 配额编号
         */
        public static void setQuotaH(int arg) {
            StringCounterStore.incrementStringCount(StringFogHelper.encode(""));
            // setQuotaH(n) marks 999998 + n, the entry isQuotaAllowedShort(n) reads.
            saveQuotaValue(999998 + arg);
        }

        /**
         * 标记指定编号的配额
         *
         * @param arg 配额编号
         */
        public static void setQuotaI(int arg) {
            StringCounterStore.incrementStringCount(StringFogHelper.encode(""));
            // No offset: setQuotaI(n) marks the entry isIndexAllowed(n) reads.
            saveQuotaValue(arg);
        }

        /**
         * 保存操作值
         *
         * @param value 要保存的值
         */
        public static void saveOperatorValue(int value) {
            Context context = AppContext.getInstance().getContext();
            // Overwrites the operator value with any int.
            PrefsManager.getInstance().put(context, StringFogHelper.encode(""), StringFogHelper.encode(""), value);
        }

        /**
         * 操作值加1
         */
        public static void incrementOperatorValue() {
            // Example: a stored 4 becomes 5.
            Context context = AppContext.getInstance().getContext();
            // 获取当前的值
            int count = getOperatorValue();
            // 存储增加后的值
            PrefsManager.getInstance().put(context, StringFogHelper.encode(""), StringFogHelper.encode(""), count + 1);
        }

        /**
         * 获取操作值
         *
         * @return 返回保存的值，如果未设置则返回0
         */
        public static int getOperatorValue() {
            Context context = AppContext.getInstance().getContext();
            // Returns 0 until saveOperatorValue or incrementOperatorValue writes it.
            return PrefsManager.getInstance().get(context, StringFogHelper.encode(""), StringFogHelper.encode(""), 0);
        }

        /**
         * 将指定配额标记为-1
         *
         * @param quotaValue 配额编号
         */
        public static void saveQuotaValue( int quotaValue) {
            Context context = AppContext.getInstance().getContext();
            // Every quota setter above ends here, and the -1 it writes is the value isQuotaInRange
            // accepts.
            PrefsManager.getInstance().put(context, StringFogHelper.encode(""), StringFogHelper.encode("") + quotaValue, -1);
        }
    }


    /**
     * Records whether the agreement was shown and accepted, and the formatted date of acceptance,
     * in one PrefsManager file.
     */
    public static class AgreementStore {
        private static final String keyAgreement = StringFogHelper.encode("");
        private static final String keyAgreementDate = StringFogHelper.encode("");
        private static final String keyAgreementShown = StringFogHelper.encode("");
        private static final String keyAgreementAccepted = StringFogHelper.encode("");

        public static void markAgreementAccepted() {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, keyAgreement, keyAgreementAccepted, true);
            // Each acceptance overwrites the stored date with the current one.
            saveAgreementDate(context);
        }

        private static void saveAgreementDate(Context context) {
            // A new formatter on each call; the encoded pattern decides how fine-grained the
            // stored date is.
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));
            String dateStr = sdf.format(new Date(System.currentTimeMillis()));
            PrefsManager.getInstance().put(context, keyAgreement, keyAgreementDate, dateStr);
        }

        public static boolean isAgreementAccepted() {
            Context context = AppContext.getInstance().getContext();
            // Returns false until markAgreementAccepted runs.
            return PrefsManager.getInstance().get(context, keyAgreement, keyAgreementAccepted, false);
        }

        public static void markAgreementShown() {
            Context context = AppContext.getInstance().getContext();
            // Writes true; nothing here sets it back to false.
            PrefsManager.getInstance().put(context, keyAgreement, keyAgreementShown, true);
        }

        /**
         * 检查协议是否已显示
         *
         * @return 如果协议已显示则返回true，否则返回false
         */
        public static boolean isAgreementShown() {
            Context context = AppContext.getInstance().getContext();
            return PrefsManager.getInstance().get(context, keyAgreement, keyAgreementShown, false);
        }

        /**
         * 检查协议日期是否发生变化
         *
         * 此方法通过比较当前日期与保存的协议日期来确定协议日期是否已更改。
         * 如果当前日期与存储的日期不同，则返回true。
         *
         * @return 如果协议日期已更改则为true，否则为false。
         */
        public static boolean isAgreementDateChanged() {
            Context context = AppContext.getInstance().getContext();
            // The current time is formatted with the same kind of formatter as saveAgreementDate.
            // When no date was saved, the current string itself is the default, so the result is
            // false. The result is true only when the stored string differs from the current one,
            // for example on a later day when the pattern records whole days.
            SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.encode(""));

            // 格式化当前日期为字符串
            String dateStr = sdf.format(new Date(System.currentTimeMillis()));

            // 获取存储的协议日期
            String savedDateStr = PrefsManager.getInstance().get(context, keyAgreement, keyAgreementDate, dateStr);

            // 比较当前日期与存储的日期是否不同
            return !TextUtils.equals(dateStr, savedDateStr);
        }
    }

    /**
     * Produces a per-id number that starts at a random value and drifts by random steps as
     * ten-minute intervals pass; the value and the time of its last change are kept in SpHelper.
     */
    public static class TimedIdGenerator {
        // 步进间隔
        private static final long INTERVAL_MS = 10 * 60 * 1000; // 10分钟
        // 随机数范围
        private static final int RANDOM_BOUND = 10_000;
        /**
         * Lower bound of the first value.
         */
        private static final int MIN_ID = 1_000;
        /**
         * Steps are drawn from nextInt(STEP_RANGE), which is 0..19.
         */
        private static final int STEP_RANGE = 20;
        /**
         * Added to each draw, which shifts a step to -2..17.
         */
        private static final int STEP_OFFSET = -2;
        // 保存 ID 的 key 前缀
        private static final String keyTimedIdPrefix = StringFogHelper.encode("");
        // 标志位 key 前缀
        private static final String keyTimedFlag = StringFogHelper.encode("");
        // 上次变更时间 key 前缀
        private static final String keyFirstInstallPrefix = StringFogHelper.encode("");

        /**
         * 生成基于时间的ID
         *
         * @param id 用于区分不同ID的编号
         * @return 生成的ID
         *
         * 如果是第一次生成，则随机生成初始值；
         * 之后按距上次变更（或安装）时间经过的10分钟数，逐次加上一个随机步长
         */
        public static int generateTimedId(int id) {
            Context context = AppContext.getInstance().getContext();
            // 获取已保存的值
            int previousTimeStamp = SpHelper.getInstance(context).getInt(keyTimedIdPrefix + id, -1);

            // 获取当前时间
            long currentTime = System.currentTimeMillis();
            // The base is the last change time for this id, otherwise the install time, otherwise
            // the first-launch time.
            long startTime = TimedIdGenerator.getTimedIdBase(id);
            // Whole intervals since the base; the absolute value counts a base in the future too.
            // Example: 25 minutes gives 1_500_000 / 600_000 = 2 after integer division, and the
            // remaining 5 minutes are dropped.
            int currentTimeStamp = (int) (Math.abs(currentTime - startTime) / INTERVAL_MS);

            Random random = new Random();
            int timedId;
            // 检查是否是第一次生成
            if (previousTimeStamp == -1) {
                // First value: nextInt(10000) is 0..9999, modulo 9001 maps 9001..9999 to 0..998,
                // and adding 1000 gives 1000..10000. Example: 5000 gives 6000, 9500 gives 1499 and
                // 9000 gives 10000.
                timedId = random.nextInt(RANDOM_BOUND) % (RANDOM_BOUND - MIN_ID + 1) + MIN_ID;
            } else {
                // Continues from the stored value; -1 is the sentinel for no value, so a first
                // call starts from a random value instead.
                timedId = previousTimeStamp;
            }


            // 每经过一个间隔加上一个随机步长
            for(int i = 0; i < currentTimeStamp; i ++ ) {
                // Each step is nextInt(20) % 23 - 2; the modulo leaves 0..19 unchanged, so a step
                // is -2..17. Example: two intervals that draw 5 and 0 add 3 and -2, a net +1.
                timedId += random.nextInt(STEP_RANGE) % (STEP_RANGE + 3) + STEP_OFFSET;
            }


            // When the value changed, now becomes the new base, so the next call counts intervals
            // from this call and the partial interval is dropped. When it did not change, the base
            // stays and elapsed time keeps adding up.
            if( timedId != -1 && previousTimeStamp != timedId ) {
                // 记录变更时间
                recordTimedIdTime(id);
            }

            // 保存新的值
            saveTimedId(id, timedId);

            // Returned after saveTimedId has stored it, so the next call continues from this
            // value.
            return timedId;
        }

        /**
         * 记录ID变更的时间
         *
         * @param id 用于区分不同ID的编号
         */
        private static void recordTimedIdTime(int id) {
            SpHelper.getInstance(AppContext.getInstance().getContext()).putLong(keyFirstInstallPrefix + id, System.currentTimeMillis());
        }

        /**
         * 获取计算步进的起始时间
         *
         * @param id 用于区分不同ID的编号
         * @return 已记录的变更时间；未记录时返回安装时间，安装时间无法获取时返回应用首次启动的时间
         */
        private static long getTimedIdBase(int id) {
            Context context = AppContext.getInstance().getContext();
            long installTime;
            try {
                // Install time of this package from PackageManager.
                installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A missing package gives 0, which sends the code to the first-launch time below.
                installTime = 0L;
            }

            // ensureFirstLaunchTime is called only when the install time is not positive, and on
            // its first call it stores the current time as the first launch.
            long defaultTime = installTime > 0 ? installTime : AppLaunchStore.ensureFirstLaunchTime();
            // A recorded change time takes priority over either fallback.
            return SpHelper.getInstance(context).getLong(keyFirstInstallPrefix + id, defaultTime);
        }

        /**
         * 保存ID
         *
         * @param id   用于区分不同ID的编号
         * @param time 要保存的值
         */
        public static void saveTimedId(int id, int time) {
            Context context = AppContext.getInstance().getContext();
            // Overwrites the value for this id; generateTimedId then continues from it.
            SpHelper.getInstance(context).putInt(keyTimedIdPrefix + id, time);
        }

        /**
         * 检查指定ID的标志位
         *
         * @param id 被检查的ID标识
         * @return 如果已被标记，则返回true，否则返回false
         */
        public static boolean isTimedIdFlagged(int id) {
            return SpHelper.getInstance(AppContext.getInstance().getContext()).getBoolean(keyTimedFlag + id, false);
        }

        // 读取标志位后原样写回
        public static void refreshTimedIdFlag(int id) {
            Context context = AppContext.getInstance().getContext();
            boolean state = isTimedIdFlagged(id);
            // Writes back the value just read, so after the call the entry is stored explicitly,
            // as false when it was unset.
            SpHelper.getInstance(context).putBoolean(keyTimedFlag + id, state);
        }

        /**
         * 设置指定ID的标志状态
         *
         * @param id 用于区分不同ID的编号
         * @param state 标志的状态，true表示标记，false表示取消标记
         */
        public static void setTimedIdFlag(int id, boolean state) {
            SpHelper.getInstance(AppContext.getInstance().getContext()).putBoolean(keyTimedFlag + id, state);
        }
    }

    /**
     * One PrefsManager file holds a lazily set time and three boolean flags.
     */
    public static class FlagStore {
        private static final String prefFile = StringFogHelper.encode("");
        private static final String keyFlagTime = StringFogHelper.encode("");
        private static final String keyFlagA = StringFogHelper.encode("");
        private static final String keyFlagB = StringFogHelper.encode("");
        private static final String keyFlagC = StringFogHelper.encode("");

        /**
         * 获取或保存标志时间
         * <p>
         * 该方法首先尝试获取标志时间，如果不存在，则保存并返回当前系统时间戳
         *
         * @return 标志时间的长整型值，为时间戳格式
         */
        public static long getFlagTimeOrNow() {
            Context context = AppContext.getInstance().getContext();
            long flagTime = PrefsManager.getInstance().get(context, prefFile, keyFlagTime, -1L);
            // -1 means unset: the first call stores the current time and returns it, and later
            // calls return that same stored time.
            if(flagTime == -1) {
                flagTime = System.currentTimeMillis();
                saveFlagTime(flagTime);
            }
            return flagTime;
        }

        private static void saveFlagTime(long flagTime) {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, prefFile, keyFlagTime, flagTime);
        }

        /**
         * 设置标志A为true
         */
        public static void setFlagA() {
            Context context = AppContext.getInstance().getContext();
            // Flags A, B and C are only ever set to true in this class, and each reads false until
            // its setter runs.
            PrefsManager.getInstance().put(context, prefFile, keyFlagA, true);
        }

        /**
         * 检查标志A是否被设置
         *
         * @return 返回标志A的当前值，如果未设置过，则默认返回false
         */
        public static boolean isFlagA() {
            Context context = AppContext.getInstance().getContext();
            return PrefsManager.getInstance().get(context, prefFile, keyFlagA, false);
        }

        /**
         * 检查标志B的状态
         *
         * @return true 如果标志B已被设置
         *         false 如果标志B未被设置
         */
        public static boolean isFlagB() {
            Context context = AppContext.getInstance().getContext();
            return PrefsManager.getInstance().get(context, prefFile, keyFlagB, false);
        }

        /**
         * 设置标志B为true
         */
        public static void setFlagB() {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, prefFile, keyFlagB, true);
        }

        /**
         * 检查标志C是否被设置
         *
         * @return 如果标志C已被设置，返回true；否则返回false
         */
        public static boolean isFlagC() {
            Context context = AppContext.getInstance().getContext();
            return PrefsManager.getInstance().get(context, prefFile, keyFlagC, false);
        }

        /**
         * 设置标志C为true
         */
        public static void setFlagC() {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, prefFile, keyFlagC, true);
        }
    }

    /**
     * Counts events per string in the keyCounterMap file and reports each increment through
     * EventReporter.
     */
    public static class StringCounterStore {
        private static final String keyCounterMap = StringFogHelper.encode("");
        private static final String keyCounterMapB = StringFogHelper.encode("");

        /**
         * 获取指定字符串的计数
         *
         * @param key 需要获取计数的字符串
         * @return 该字符串的计数值，如果未找到则返回0
         */
        public static int getStringCount(String key) {
            Context context = AppContext.getInstance().getContext();
            // The key is an encoded prefix plus the caller's string; a string that was never
            // counted reads 0.
            return PrefsManager.getInstance().get(context, keyCounterMap, StringFogHelper.encode("") + key, 0);
        }

        /**
         * 更新字符串计数并返回新的计数值
         *
         * @param arg 用于更新计数的字符串参数
         * @return 返回更新后的计数值
         */
        public static int incrementStringCount(String arg) {
            Context context = AppContext.getInstance().getContext();
            // Example: a string counted twice reads 2, then 3 is stored and "3" is reported as the
            // count value.
            int count = getStringCount(arg);
            count ++ ;
            PrefsManager.getInstance().put(context, keyCounterMap, StringFogHelper.encode("") + arg, count);

            // 统计
            EventReporter.reportEventWithParam(
                    StringFogHelper.encode(""),
                    StringFogHelper.encode("") + arg,
                    StringFogHelper.encode(""),
                    String.valueOf(count)             // 当前计数
            );

            // Returns the new count after both the write and the report.
            return count;
        }

        /**
         * 获取指定字符串的计数值
         *
         * @param arg 需要获取计数值的字符串
         * @return 返回字符串的当前计数值
         */
        public static int getStringCountAlt(String arg) {
            Context context = AppContext.getInstance().getContext();
            // Reads the keyCounterMap file under an encoded prefix plus arg; returns 0 when
            // nothing is stored.
            return PrefsManager.getInstance().get(context, keyCounterMap, StringFogHelper.encode("") + arg, 0);
        }

        /**
         * 更新字符串计数并返回新的计数值
         *
         * @param arg 用于计数的字符串参数
         * @return 返回更新后的字符串计数值
         */
        public static int incrementStringCountAlt(String arg) {
            Context context = AppContext.getInstance().getContext();
            // Reads through getStringCount, then writes and reports the same way as
            // incrementStringCount, using its own encoded event names.
            int count = getStringCount(arg);
            count ++ ;
            PrefsManager.getInstance().put(context, keyCounterMap, StringFogHelper.encode("") + arg, count);

            // 统计
            EventReporter.reportEventWithParam(
                    StringFogHelper.encode(""),
                    StringFogHelper.encode("") + arg,
                    StringFogHelper.encode(""),
                    String.valueOf(count)             // 当前计数
            );

            return count;
        }
    }
}
