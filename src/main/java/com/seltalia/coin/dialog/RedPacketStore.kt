/*
 * Keeps per-day records in one preferences file of which red packets were taken, and decides
 * whether a given type may be shown. Each record is a ResultCountBean of a date and a count,
 * stored as Gson JSON, and it counts only while its date equals DateUtils.currentDate().
 * canShowRedPacket combines the three counts with a separate result-close record.
 */
package com.seltalia.coin.dialog

import android.text.TextUtils
import com.taldera.earn.app.EarnState
import com.taldera.earn.main.util.DateUtils
import com.free.common.utils.PrefsManager
import com.google.gson.Gson
import com.seltalia.coin.model.ResultCountBean
import kotlin.jvm.JvmStatic

object RedPacketStore {
    const val TYPE_BACK = 1
    const val TYPE_RESULT = 2
    const val TYPE_CASH = 3

    private const val PREF_NAME = "sp_red_packet_count"

    private const val BACK_KEY = "back_receive_redpacket_json"
    private const val RESULT_KEY = "result_receive_redpacket_json"
    private const val CASH_KEY = "cash_receive_redpacket_json"
    private const val RESULT_CLOSE_KEY = "result_close_json"

    @JvmStatic
    fun clearBackRecord(){
        recordCount(BACK_KEY)
    }

    @JvmStatic
    fun clearResultRecord(){
        recordCount(RESULT_KEY)
    }

    @JvmStatic
    fun clearCashRecord(){
        recordCount(CASH_KEY)
    }

    // 今天已有结果弹窗关闭记录时返回2，否则记下今天并返回1
    fun checkResultCount(): Int {
        val dataStr = PrefsManager.getInstance()[EarnState.context, PREF_NAME, RESULT_CLOSE_KEY, ""]
        val sdf = DateUtils.currentDate()
        if (TextUtils.isEmpty(dataStr)) {
            PrefsManager.getInstance().put(EarnState.context, PREF_NAME, RESULT_CLOSE_KEY, Gson().toJson(ResultCountBean(sdf, 1)))
        } else {
            val recordBean = Gson().fromJson(dataStr, ResultCountBean::class.java)
            return if (sdf == recordBean.todayDate) {
                2
            } else {
                PrefsManager.getInstance().put(EarnState.context, PREF_NAME, RESULT_CLOSE_KEY, Gson().toJson(ResultCountBean(sdf, 1)))
                1
            }
        }
        return 1
    }

    private fun getBackCount(): Int {
        return getCount(BACK_KEY)
    }

    private fun getResultCount(): Int {
        return getCount(RESULT_KEY)
    }

    private fun getCashCount(): Int {
        return getCount(CASH_KEY)
    }

    private fun recordCount(key: String){
        val today = DateUtils.currentDate()
        PrefsManager.getInstance().put(EarnState.context, PREF_NAME, key, Gson().toJson(ResultCountBean(today, 1)))
    }

    /**
     * Returns the stored count only when its date is today, and 0 otherwise; since the writers
     * always store 1, the result is 0 or 1.
     */
    private fun getCount(key: String): Int {
        val dataStr = PrefsManager.getInstance()[EarnState.context, PREF_NAME, key, ""]
        val sdf = DateUtils.currentDate()
        if (!TextUtils.isEmpty(dataStr)) {
            val recordBean = Gson().fromJson(dataStr, ResultCountBean::class.java)
            if (sdf == recordBean.todayDate) {
                return recordBean.count
            }
        }
        return 0
    }

    @JvmStatic
    fun canShowRedPacket(type: Int): Boolean {
        val backCount = getBackCount()
        val resultCount = getResultCount()
        val cashCount = getCashCount()
        when (type) {
            TYPE_BACK -> return backCount == 0 && (cashCount == 0 || resultCount == 0)
            TYPE_RESULT -> return checkResultCount() == 2 && resultCount == 0 && (cashCount == 0 || backCount == 0)
            TYPE_CASH -> return cashCount == 0 && (resultCount == 0 || backCount == 0)
            else -> return false
        }
    }
}
