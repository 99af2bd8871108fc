package com.taldera.earn.common.util

import java.util.Random

object RandomUtil {
    private const val CHARS = "0123456789abcdefghijklmnopqrstuvwxyz"

    /**
     * Random id of the given length from digits and lower-case letters.
     */
    fun generateId(length: Int): String {
        val random = Random()
        val sb = StringBuilder(length)
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }
}
