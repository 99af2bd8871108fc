package com.taldera.earn.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Coin amounts are kept in fen (1/100 yuan): 10000 is the 100 yuan needed to withdraw.
 */
object MoneyFormatter {

    /**
     * 金额展示, e.g. 1234 gives "12.34".
     */
    @JvmStatic
    fun format(money: Int): String = String.format(Locale.US, "%.2f", money / 100.0)

    /**
     * Day code of a millisecond time, e.g. 20240501.
     */
    @JvmStatic
    fun timeCode(time: Long): Int = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time)).toInt()
}
