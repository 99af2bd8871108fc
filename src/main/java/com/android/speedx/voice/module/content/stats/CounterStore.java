/*
 * Three static helpers that keep small values in named preference files through PrefsManager.
 * RandomCounter and SampleCounter each produce a per-voice number that starts at a random value on
 * the first call and grows by a random step on each later call, saving the result before returning
 * it; they differ only in their ranges and prefs names. ProductIdStore keeps product id strings as
 * one JSON array under a single key, reading, changing and writing back the whole list on each add
 * or remove.
 */
package com.android.speedx.voice.module.content.stats;

import android.content.Context;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.config.AppContext;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.PrefsManager;

import java.util.ArrayList;
import java.util.Random;

/**
 * 存储在sp中的计数数据及productId列表
 */
public class CounterStore {

    /**
     * 模拟随机递增的数量
     */
    public static class RandomCounter {
        private static final String prefsName = StringFogHelper.encode("");
        public static final String countKey = StringFogHelper.encode("");

        /**
         * 根据声音id递增生成一个新的数量，同时将新数量存入sp中
         * @param voiceId 当前声音id
         * @return 新的数量
         */
        public static int generateCount(String voiceId) {
            // The stored key is an encoded prefix followed by voiceId, so each voice has its own
            // count.
            Context context = AppContext.getInstance().getContext();
            //旧数量
            int oldCount =
                    PrefsManager.getInstance().get(context, prefsName, StringFogHelper.encode("") + voiceId,
                            Integer.valueOf(0));
            Random random = new Random();
            int newCount;
            // A missing entry reads as 0, and a stored 0 is also treated as a first call.
            if (oldCount == 0) {
                //如果旧数量为0，则属于第一次生成
                newCount = random.nextInt(250000) + 50000;
            } else {
                //递增一个量
                newCount = oldCount + (random.nextInt(2500) + 500);
            }
            // Saving before returning makes the next call grow from this value.
            saveCount(voiceId, newCount);
            return newCount;
        }

        /**
         * 保存数量
         */
        public static void saveCount(String voiceId, int count) {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, prefsName, StringFogHelper.encode("") + voiceId, count);
        }
    }

    /**
     * 模拟随机递增的数量（较小范围）
     */
    public static class SampleCounter {
        private static final String prefsName = StringFogHelper.encode("");
        public static final String countKey = StringFogHelper.encode("");

        /**
         * 根据声音id递增生成一个新的数量，同时将新数量存入sp中
         * @param voiceId 当前声音id
         * @return 新的数量
         */
        public static int generateCount(String voiceId) {
            Context context = AppContext.getInstance().getContext();
            //旧数量
            int oldCount =
                    PrefsManager.getInstance().get(context, prefsName, StringFogHelper.encode("") + voiceId,
                            Integer.valueOf(0));
            Random random = new Random();
            int newCount;
            if (oldCount == 0) {
                //如果旧数量为0，则属于第一次生成
                newCount = random.nextInt(25000) + 5000;
            } else {
                //递增一个量
                newCount = oldCount + (random.nextInt(250) + 50);
            }
            saveCount(voiceId, newCount);
            return newCount;
        }

        /**
         * 保存数量
         */
        public static void saveCount(String voiceId, int count) {
            Context context = AppContext.getInstance().getContext();
            PrefsManager.getInstance().put(context, prefsName, StringFogHelper.encode("") + voiceId, count);
        }
    }

    /**
     * 存储productId列表
     */
    public static class ProductIdStore {
        private static final String prefsName = StringFogHelper.encode("");
        public static final String listKey = StringFogHelper.encode("");

        /**
         * 添加一项productId数据
         * @param productId productId
         */
        public static void add(String productId) {
            Context context = AppContext.getInstance().getContext();
            // An absent key reads as an empty string and yields an empty list.
            String listJson = PrefsManager.getInstance().get(context, prefsName, listKey, "");
            ArrayList<String> list;
            if (TextUtils.isEmpty(listJson)) {
                //sp无缓存，则使用空列表
                list = new ArrayList<>();
            } else {
                // A stored value that parses to null is replaced by an empty list, so the add
                // still succeeds.
                list = JsonUtils.fromJson(listJson, ArrayList.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
            }
            // No duplicate check, so adding the same id twice stores it twice.
            list.add(productId);
            String json = JsonUtils.toJsonString(list);
            PrefsManager.getInstance().put(context, prefsName, listKey, json);
        }

        /**
         * 移除一项productId数据
         * @param productId productId
         */
        public static void remove(String productId) {
            Context context = AppContext.getInstance().getContext();
            String listJson = PrefsManager.getInstance().get(context, prefsName, listKey, "");
            ArrayList<String> list;
            if (TextUtils.isEmpty(listJson)) {
                //sp无缓存，则使用空列表
                list = new ArrayList<>();
            } else {
                list = JsonUtils.fromJson(listJson, ArrayList.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
            }
            // ArrayList.remove(Object) drops only the first equal element, so an id added twice
            // needs two removes before contains turns false.
            list.remove(productId);
            String json = JsonUtils.toJsonString(list);
            PrefsManager.getInstance().put(context, prefsName, listKey, json);
        }

        /**
         * 判断是否包含某项
         * @param productId productId
         * @return 是否包含
         */
        public static boolean contains(String productId) {
            Context context = AppContext.getInstance().getContext();
            String listJson = PrefsManager.getInstance().get(context, prefsName, listKey, "");
            if (TextUtils.isEmpty(listJson)) {
                //sp无缓存，则返回false
                return false;
            }
            ArrayList<String> list = JsonUtils.fromJson(listJson, ArrayList.class);
            // Unparseable or absent data counts as not containing the id.
            return list != null && list.contains(productId);
        }
    }
}
