/*
 * Keeps SDK-wide state in companion fields; the lateinit ones throw if read before
 * EarnInitializer.init assigns them.
 */
package com.taldera.earn.app

import android.content.Context
import com.taldera.earn.main.bean.NetConfig
import com.taldera.earn.main.callback.GlobalListener
import com.taldera.earn.main.callback.ReportProvider

class EarnState {
    companion object {
        lateinit var sConfig: NetConfig
        lateinit var context: Context
        lateinit var reportProvider: ReportProvider
        var listener: GlobalListener? = null

        /**
         * Gives false when no listener is registered; otherwise gives true only when the
         * listener's count() is above zero.
         */
        fun hasListeners(): Boolean {
            return  listener?.let {
               return  it.count() > 0
            } ?: let{
                false
            }
        }
    }

}
