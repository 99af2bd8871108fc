package com.seltalia.coin.sign

/**
 * 7日签到奖励 (fen), one entry a day of the cycle.
 */
object SignRewards {
    @JvmField
    val REWARDS = intArrayOf(50, 60, 80, 100, 120, 150, 200)
}
