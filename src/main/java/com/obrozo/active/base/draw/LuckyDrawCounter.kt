/*
 * Keeps lucky-draw and sign-in counters in persisted key-value storage through PrefsManager, using
 * EarnState.context for every read and write. Reward, other-draw, chance and phone-part counts
 * share one store and are changed by a read followed by a save. Sign-in day and per-index sign
 * state live in a second store. getAppLabel is a standalone helper that resolves the app's label
 * from its package info.
 */
package com.obrozo.active.base.draw

import android.content.Context
import com.taldera.earn.app.EarnState
import com.taldera.earn.common.log.AppLogger
import com.free.common.utils.PrefsManager

object LuckyDrawCounter {
    private const val PREFS_NAME = "e_r_a_c_l_d_r_w_s_p_n_e"
    private const val CHANCE_COUNT_KEY = "e_r_a_c_l_d_r_w_c_h_n_e"
    private const val PHONE_PART_KEY = "e_r_a_c_l_d_r_w_p_a_r_t"
    private const val OTHER_DRAW_COUNT_KEY = "e_r_a_c_l_d_o_t_g_r_c_u_n_t"
    private const val SIGN_PREFS_NAME = "e_r_a_c_l_s_g_n_d_r_w_s_p_n_e"
    private const val SIGN_DAY_KEY = "e_r_a_c_l_d_r_w_s_g_n_d_y"
    private const val SIGN_STATE_KEY_PREFIX = "e_r_a_c_l_d_r_w_s_g_n_s_a_t_e"

    private const val REWARD_COUNT_KEY = "e_r_a_c_l_d_r_w_r_e_d_c_u_t"

    private const val STATE_SIGNED = 1
    const val STATE_NOT_SIGN = 0

    /**
     * Counters save Int values and phone parts a Double, matching the defaults their getters pass
     * to getValue.
     */
    fun saveValue(key: String, value: Any) {
        PrefsManager.getInstance().put(EarnState.context, PREFS_NAME, key, value)
    }

    fun <T> getValue(key: String, def: T): T {
        return PrefsManager.getInstance().get(EarnState.context, PREFS_NAME, key, def)
    }

    /**
     * Any failure, including a null applicationInfo making labelRes!! throw, is caught and yields
     * an empty string.
     */
    fun getAppLabel(context: Context): String {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo?.labelRes
            var appLabel = context.resources.getString(labelRes!!)
            return appLabel
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    // 奖励次数
    fun getRewardCount(): Int {
        // Defaults to 0 when nothing has been saved yet.
        return getValue(REWARD_COUNT_KEY, 0)
    }

    // 添加奖励次数
    fun addRewardCount() {
        val count = getRewardCount()
        // Read and save are separate calls, so a stored 3 becomes 4.
        saveValue(REWARD_COUNT_KEY, count + 1)
    }

    // 其他方式抽奖次数
    fun getOtherDrawCount(): Int {
        return getValue(OTHER_DRAW_COUNT_KEY, 0)
    }

    // 添加抽奖次数
    fun addOtherDrawCount(addCount: Int = 1) {
        val count = getOtherDrawCount()
        // addCount defaults to 1; adding 2 turns a stored 5 into 7.
        saveValue(OTHER_DRAW_COUNT_KEY, count + addCount)
    }

    // 获取当前手机碎片数量
    fun getPhonePartCount(): Double {
        // Stored as a Double so fractional parts add up: 0.5 plus 0.25 gives 0.75.
        val partCount = getValue(PHONE_PART_KEY, 0.0)
        AppLogger.log("getPhonePartCount partCount = $partCount")
        return partCount
    }

    // 添加手机碎片数量
    fun addPhonePartCount(addCount: Double) {
        AppLogger.log("addPhonePartCount addCount = $addCount")
        val count = getPhonePartCount()
        saveValue(PHONE_PART_KEY, count + addCount)
    }

    // 抽奖机会
    fun getChanceCount(): Int {
        return getValue(CHANCE_COUNT_KEY, 0)
    }

    fun addChanceCount(addCount: Int = 1) {
        val count = getChanceCount()
        // Uses the same read-then-save pattern as the other counters.
        saveValue(CHANCE_COUNT_KEY, count + addCount)
    }

    fun consumeChance() {
        val count = getChanceCount()
        // Never drops below zero: 2 becomes 1, and 0 stays 0 with nothing written.
        if (count >= 1) {
            saveValue(CHANCE_COUNT_KEY, count - 1)
        }
    }

    // 当前签到天数
    fun getSignDay(): Int {
        // Sign-in values live in SIGN_PREFS_NAME, separate from the draw counters, and the day
        // defaults to 0.
        return PrefsManager.getInstance().get(EarnState.context, SIGN_PREFS_NAME, SIGN_DAY_KEY, 0)
    }

    fun setSignDay(day: Int) {
        PrefsManager.getInstance().put(EarnState.context, SIGN_PREFS_NAME, SIGN_DAY_KEY, day)
    }

    fun getSignState(index: Int): Int {
        // Each index gets its own key by appending the index to the prefix, so index 3 appends
        // "3"; an unmarked index reads as STATE_NOT_SIGN.
        return PrefsManager.getInstance().get(EarnState.context, SIGN_PREFS_NAME, SIGN_STATE_KEY_PREFIX + index, STATE_NOT_SIGN);
    }

    fun markSigned(index: Int) {
        // Writes STATE_SIGNED, and no method in this object sets an index back to STATE_NOT_SIGN.
        PrefsManager.getInstance().put(EarnState.context, SIGN_PREFS_NAME, SIGN_STATE_KEY_PREFIX + index, STATE_SIGNED)
    }
}
