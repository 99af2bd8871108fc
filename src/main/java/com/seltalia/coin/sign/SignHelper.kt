/*
 * Keeps sign-in progress in the "sp_sign" preferences store and turns it into coin rewards. signIn
 * reads the stored count, writes it back plus one, picks a reward from SignRewards.REWARDS by the
 * old count modulo 7, and reports it through EarnSdk. getTodayReward runs on the
 * already-incremented count, so it subtracts one to reach the same slot. The date and the
 * double-reward flag are separate keys in the same store. The double-reward methods use
 * EarnState.context instead of a passed context.
 */
package com.seltalia.coin.sign

import android.content.Context
import com.taldera.earn.app.EarnState
import com.taldera.earn.app.model.IssueMoneyInfo
import com.free.common.utils.PrefsManager
import com.taldera.earn.main.EarnSdk

object SignHelper {

    private const val SP_NAME = "sp_sign"
    private const val SIGN_COUNT = "sign_sp_count"
    private const val SIGN_DOUBLE = "sp_sign_double"
    private const val SP_DATE = "sign_sp_date"

    fun signIn(ctx: Context) {
        //1.签到次数+1
        val signCount = getSignCount(ctx)

        // The new count is saved first, but the reward below still uses the value read before the
        // increment; for example, a stored 7 becomes 8 and selects index 0.
        PrefsManager.getInstance().put(ctx, SP_NAME, SIGN_COUNT, signCount + 1)

        //2.奖励结果处理
        val rewards = SignRewards.REWARDS

        //签到天数取余，获取对应的奖励
        val reward = rewards[signCount % 7]

        //奖励结果上报
        EarnSdk.reportIssueMoney(
            IssueMoneyInfo(
                "10001",
                reward,
                "签到",
                System.currentTimeMillis()
            )
        )
    }

    /**
     * 获取今天的签到金额
     */
    fun getTodayReward(ctx: Context): Int {
        val signCount = getSignCount(ctx)

        // Expects at least one stored sign-in. A stored 8 gives (8-1)%7 = 0, the same slot signIn
        // used when it raised the count from 7 to 8.
        return SignRewards.REWARDS[(signCount - 1) % 7]
    }

    /**
     * 获取签到次数
     */
    fun getSignCount(ctx: Context): Int = PrefsManager.getInstance().get(ctx, SP_NAME, SIGN_COUNT, 0)

    /**
     * 保存签到日期
     */
    fun saveSignDate(context: Context, date: String) {
        PrefsManager.getInstance().put(context, SP_NAME, SP_DATE, date)
    }

    /**
     * 获取签到日期
     */
    fun getSignDate(context: Context): String = PrefsManager.getInstance().get(context, SP_NAME, SP_DATE, "")

    /**
     * 支持翻倍
     */
    fun enableDoubleReward() {
        PrefsManager.getInstance().put(EarnState.context, SP_NAME, SIGN_DOUBLE, 2)
    }

    /**
     * 重置翻倍状态
     */
    fun resetDoubleReward() {
        PrefsManager.getInstance().put(EarnState.context, SP_NAME, SIGN_DOUBLE, 1)
    }

    /**
     * Only the value 2 counts as enabled, so both the default 0 and the reset value 1 read as
     * false.
     */
    fun isDoubleRewardEnabled() = PrefsManager.getInstance().get<Int>(EarnState.context, SP_NAME, SIGN_DOUBLE, 0) == 2
}
