/*
 * Holds a date string paired with the day count for that date.
 */
package com.seltalia.coin.model

data class ResultCountBean(
    val todayDate: String,//今天日期信息
    val count: Int //今天对应的天数信息
)
