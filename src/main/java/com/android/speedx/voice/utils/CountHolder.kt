/*
 * Holds a mutable count, set from the constructor argument in init.
 */
package com.android.speedx.voice.utils

/**
 * @description 计数器
 */

class CountHolder(count: Int) {
    /**
     * 需要的次数
     */
    var count: Int = 0

    init {
        this.count = count
    }
}
