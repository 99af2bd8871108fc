/*
 * Static entry points that forward each call unchanged to TaskRules or MoneyHandler; the facade
 * holds no state of its own.
 */
package com.taldera.earn.app.task

import com.taldera.earn.app.model.IssueMoneyInfo
import com.taldera.earn.app.model.TaskIssueList
import com.taldera.earn.app.model.TaskStatusInfo
import com.taldera.earn.task.rules.MoneyHandler
import com.taldera.earn.task.rules.TaskRules
import com.taldera.earn.main.callback.TaskCallback
import com.taldera.earn.main.callback.TaskCompletionListener
import com.taldera.earn.main.callback.TaskListener

class TaskFacade {
    companion object {

        fun getTask(taskKey: String): TaskStatusInfo? {
            return TaskRules.getTaskInfo(taskKey)
        }

        // 任务回调方式
        fun setTaskCallback(taskKey: String, listener: TaskCallback) {
            // Despite the setter name, this passes the listener to TaskRules.completeTask.
            TaskRules.completeTask(taskKey, listener)
        }

        fun setTaskListener(taskKey: String, listener: TaskListener) {
            // Passes the listener to TaskRules.claimTaskReward.
            TaskRules.claimTaskReward(taskKey, listener)
        }

        fun issueMoney(issueMoneyInfo: IssueMoneyInfo) {
            MoneyHandler.addIssuedMoney(issueMoneyInfo)
        }

        /**
         * This takes an amount of money, unlike the other methods, which take a task key.
         */
        fun reachesMoneyLimit(money: Int): Boolean {
            return TaskRules.reachesMoneyLimit(money)
        }

        fun getTaskIssueList(): TaskIssueList? {
            // Returns whatever MoneyHandler holds as its money store; a null passes straight
            // through to the caller.
            return MoneyHandler.getMoneyStore()
        }

        fun setCompletionListener(taskKey: String, listener: TaskCompletionListener) {
            // Passes the listener to TaskRules.doubleTask.
            TaskRules.doubleTask(taskKey, listener)
        }
    }
}
