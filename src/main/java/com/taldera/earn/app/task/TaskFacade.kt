package com.taldera.earn.app.task

import com.taldera.earn.app.model.IssueMoneyInfo
import com.taldera.earn.app.model.TaskIssueList
import com.taldera.earn.app.model.TaskStatusInfo
import com.taldera.earn.task.rules.MoneyHandler
import com.taldera.earn.task.rules.TaskRules
import com.taldera.earn.main.callback.TaskCallback
import com.taldera.earn.main.callback.TaskCompletionListener
import com.taldera.earn.main.callback.TaskListener

/**
 * Static entry point that forwards each call unchanged to TaskRules or MoneyHandler.
 */
class TaskFacade {
    companion object {

        fun getTask(taskKey: String): TaskStatusInfo? {
            return TaskRules.getTaskStatus(taskKey)
        }

        // 任务回调方式
        fun setTaskCallback(taskKey: String, listener: TaskCallback) {
            TaskRules.setTaskCallback(taskKey, listener)
        }

        fun setTaskListener(taskKey: String, listener: TaskListener) {
            TaskRules.setTaskListener(taskKey, listener)
        }

        fun issueMoney(issueMoneyInfo: IssueMoneyInfo) {
            MoneyHandler.issueMoney(issueMoneyInfo)
        }

        /**
         * This checks by task type, unlike the other methods, which take a task key.
         */
        fun isOpen(taskType: Int): Boolean {
            return TaskRules.checkOpen(taskType)
        }

        fun getTaskIssueList(): TaskIssueList? {
            return MoneyHandler.getTaskIssueList()
        }

        fun setCompletionListener(taskKey: String, listener: TaskCompletionListener) {
            TaskRules.setCompletionListener(taskKey, listener)
        }
    }
}
