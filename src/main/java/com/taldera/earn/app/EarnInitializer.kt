/*
 * Stores the context, network config and report provider in EarnState, then loads remote
 * configuration through ConfigManager only when a network is available. init must run before any
 * code reads EarnState's lateinit fields.
 */
package com.taldera.earn.app

import android.content.Context
import com.taldera.earn.app.task.ConfigManager
import com.taldera.earn.common.log.AppLogger
import com.taldera.inr.common.utils.AppInfoUtils
import com.taldera.earn.main.bean.NetConfig
import com.taldera.earn.main.callback.GlobalListener
import com.taldera.earn.main.callback.ReportProvider

object EarnInitializer {
    fun init(ctx: Context, config: NetConfig, reportProvider: ReportProvider) {
        EarnState.context = ctx
        EarnState.reportProvider = reportProvider
        EarnState.sConfig = config

        // When offline, init skips the load and still finishes normally.
        if (AppInfoUtils.isNetworkAvailable(ctx)) {
            ConfigManager.instance.load(ctx)
        }
        AppLogger.log("")
    }

    fun registerListener(listener: GlobalListener) {
        EarnState.listener = listener
    }

}
