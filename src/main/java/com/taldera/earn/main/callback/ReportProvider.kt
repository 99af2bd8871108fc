package com.taldera.earn.main.callback

import android.util.Pair

/**
 * 事件上报, supplied by the host app in EarnSdk.init
 */
interface ReportProvider {
    fun reportEvent(label: String, vararg pairs: Pair<String, String>)
}
