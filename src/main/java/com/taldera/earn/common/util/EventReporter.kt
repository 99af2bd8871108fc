/*
 * Forwards a named event with one key and value pair to the reporter held by EarnState.
 */
package com.taldera.earn.common.util

import android.util.Pair
import com.taldera.earn.app.EarnState

/**
 * 事件上报
 *
 */
object EventReporter {

    fun reportEvent(eventName: String, key: String, value: String) {
        EarnState.reportProvider.reportEvent(eventName, Pair(key, value))
    }
}
