/*
 * Starts EarnSdk with a default NetConfig and a ReportProvider that sends the SDK's events on to
 * EventReporter. Each event keeps its label and its parameters, and all are reported under the
 * same constant event name.
 */
package com.android.speedx.voice.setup

import android.app.Application
import android.util.Pair
import com.android.speedx.voice.StringFogHelper
import com.free.common.utils.EventReporter
import com.taldera.earn.main.EarnSdk
import com.taldera.earn.main.bean.NetConfig
import com.taldera.earn.main.callback.ReportProvider
import java.util.HashMap

class SdkInitializer {

    companion object {

        fun init(application: Application) {
            EarnSdk.init(
                application,
                NetConfig(),
                object : ReportProvider {
                override fun reportEvent(label: String, pairs: Array<out Pair<String, String>>) {
                    val params = HashMap<String, Any>()
                    // Pairs are copied into a map keyed by first, so a repeated key keeps the
                    // later value and an empty array sends an empty map.
                    for (pair in pairs) {
                        params[pair.first] = pair.second
                    }
                    EventReporter.reportEventWithLabelAndParams(
                        StringFogHelper.encode(""),
                        label,
                        params
                    )
                }
            })
        }
    }
}
