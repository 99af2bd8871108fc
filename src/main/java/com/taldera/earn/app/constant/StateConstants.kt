/*
 * Defines two Int state constants, STATE_1 and STATE_2, as compile-time values.
 */
package com.taldera.earn.app.constant

/**
 * 状态常量
 */
class StateConstants {
    companion object {
        const val STATE_1 = 1
        
        const val STATE_2 = 2
    }
}
