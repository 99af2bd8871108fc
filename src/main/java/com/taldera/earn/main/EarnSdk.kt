/*
 * Gives the SDK's public static entry points, which @JvmStatic makes callable from Java as EarnSdk
 * methods. Each method hands its work to EarnInitializer, TaskManager, TaskFacade or CacheManager,
 * or opens the lucky draw activity. Task callbacks, listeners and progress queries are keyed by a
 * task key string. Cached functions are added, removed and triggered through the CacheManager
 * singleton.
 */
package com.taldera.earn.main

import android.content.Context
import com.obrozo.active.ui.ActiveLuckyPhoneDrawActivity
import com.taldera.earn.app.EarnInitializer
import com.taldera.earn.app.EarnState
import com.taldera.earn.app.model.IssueMoneyInfo
import com.taldera.earn.app.model.TaskInfo
import com.taldera.earn.app.model.TaskIssueList
import com.taldera.earn.app.model.TaskStatusInfo
import com.taldera.earn.app.model.UserInfo
import com.taldera.earn.app.task.TaskFacade
import com.taldera.earn.app.task.TaskManager
import com.taldera.earn.common.cache.CacheManager
import com.taldera.earn.common.cache.CacheRecord
import com.taldera.earn.common.cache.CacheTask
import com.taldera.earn.main.bean.NetConfig
import com.taldera.earn.main.callback.GlobalListener
import com.taldera.earn.main.callback.ReportProvider
import com.taldera.earn.main.callback.TaskCallback
import com.taldera.earn.main.callback.TaskCompletionListener
import com.taldera.earn.main.callback.TaskListener
import kotlin.jvm.JvmStatic

class EarnSdk {
    companion object {
        /**
         * Passes the context, network config and report provider on to EarnInitializer.
         */
        @JvmStatic
        fun init(
            ctx: Context,
            config: NetConfig,
            reportProvider: ReportProvider
        ) {
            EarnInitializer.init(ctx, config, reportProvider)
        }

        @JvmStatic
        fun registerFunctionCallback(listener: GlobalListener) {
            EarnInitializer.registerListener(listener)
        }

        /**
         * Despite its name, this returns the UserInfo held by TaskManager.
         */
        @JvmStatic
        fun getTaskConfig(): UserInfo {
            return TaskManager.instance.getUserInfo()
        }

        @JvmStatic
        fun getTask(taskKey: String): TaskInfo? {
            // A plain map lookup, so an unknown task key returns null.
            return TaskManager.instance.taskMap.get(taskKey)
        }

        /**
         * The callback, the state listener and the completion listener are three separate per-key
         * registrations, each kept in TaskFacade.
         */
        @JvmStatic
        fun setTaskCallback(taskKey: String, listener: TaskCallback) {
            TaskFacade.setTaskCallback(taskKey, listener);
        }

        @JvmStatic
        fun setTaskStateCallback(taskKey: String, listener: TaskListener) {
            TaskFacade.setTaskListener(taskKey, listener);
        }

        @JvmStatic
        fun setTaskCompletionListener(taskKey: String, listener: TaskCompletionListener) {
            TaskFacade.setCompletionListener(taskKey, listener);
        }

        /**
         * The money-limit check is left entirely to TaskFacade.
         */
        @JvmStatic
        fun reachesMoneyLimit(money: Int): Boolean {
            return TaskFacade.reachesMoneyLimit(money);
        }

        // 记录发放金额
        @JvmStatic
        fun reportIssueMoney(issueMoneyInfo: IssueMoneyInfo) {
            TaskFacade.issueMoney(issueMoneyInfo)
        }

        // 打开抽奖页面
        @JvmStatic
        fun openLuckyDraw(from: String = "default") {
            ActiveLuckyPhoneDrawActivity.launch(EarnState.context, from)
        }

        @JvmStatic
        fun getIssueRecordList(): TaskIssueList {
            // The !! throws NullPointerException if TaskFacade returns no list.
            return TaskFacade.getTaskIssueList()!!
        }

        @JvmStatic
        fun getTaskProgress(taskKey: String): TaskStatusInfo? {
            // Returns null when TaskFacade has no status for the key.
            return TaskFacade.getTask(taskKey)
        }

        @JvmStatic
        fun callFunction(
            function: CacheTask
        ) {
            // Any functionName the caller set is replaced with the fixed name before the task is
            // cached.
            function.functionName =
            "user_money_change"
            CacheManager.getInstance().put(function);
        }

        @JvmStatic
        fun removeFunction(
            function: CacheRecord
        ) {
            // Removal is handled by CacheManager and takes a CacheRecord, not the CacheTask that
            // callFunction stores.
            CacheManager.getInstance().remove(function)
        }

        @JvmStatic
        fun triggerFunction(functionName: String, scene: String) {
            // CacheManager carries out the request for this function name in the given scene.
            CacheManager.getInstance().executeTask(functionName, scene)
        }

    }
}
