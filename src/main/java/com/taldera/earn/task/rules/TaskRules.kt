/*
 * Guards task actions against a task table held in TaskManager.instance.taskMap, keyed by taskKey.
 * completeTask and claimTaskReward run checkTaskStatus, which covers existence, progress status
 * and counts against limits, and then a coin-limit check against the task's maxMoney. doubleTask
 * instead requires isTaskDone and checks the coin limit against getTaskMoney. Only after every
 * check passes does a method call TaskRewardHelper to record the action and pass its TaskResult to
 * the listener. Failures go through logTaskDetail with a code (404, 301 or 500) and a message, and
 * successes go through logTaskStep.
 */
package com.taldera.earn.task.rules

import com.taldera.earn.app.model.ApiResult
import com.taldera.earn.app.model.TaskInfo
import com.taldera.earn.app.model.TaskStatusInfo
import com.taldera.earn.app.task.TaskManager
import com.taldera.earn.common.log.AppLogger
import com.taldera.earn.common.util.TaskRewardHelper
import com.taldera.earn.main.EarnSdk
import com.taldera.earn.main.bean.TaskResult
import com.taldera.earn.main.callback.TaskCallback
import com.taldera.earn.main.callback.TaskCompletionListener
import com.taldera.earn.main.callback.TaskListener

class TaskRules {
    /**
     * Every member lives in the companion and there are no fields, so callers use TaskRules
     * without an instance. All state is read from TaskManager, TaskRewardHelper and EarnSdk.
     */
    companion object {
        /**
         * 当前金币是否达到上限
         */
        fun reachesMoneyLimit(money: Int): Boolean {
            // Falls back to 9500 when config or limitMoney is null. Returns true once the balance
            // plus the request reaches the limit: with limit 9500, u_money 9000 and money 500, the
            // sum 9500 gives true.
            val limitMoney = TaskManager.instance.getConfig()?.limitMoney ?: 9500
            val userInfo = TaskManager.instance.getUserInfo()
            logTask("查询是否金币超限", "limitMoney = $limitMoney,请求总金额 ${userInfo.u_money + money}")
            return limitMoney <= userInfo.u_money + money
        }

        /**
         * 获取任务状态信息
         */
        fun getTaskInfo(taskKey: String): TaskStatusInfo {
            // Both counts are read before the taskMap lookup, so the 601 fallback for an unknown
            // key still carries whatever counts TaskRewardHelper reports for that key.
            val taskDailyData = TaskRewardHelper.getDailyCount(taskKey)
            val taskAllData = TaskRewardHelper.getTotalCount(taskKey)

            // A known key takes its status code from TaskRewardHelper.checkTaskStatus, and an
            // absent key yields 601.
            return TaskManager.instance.taskMap[taskKey]?.let { taskInfo ->
                val status = TaskRewardHelper.checkTaskStatus(taskInfo)
                TaskStatusInfo(status, taskKey, taskAllData, taskDailyData)
            } ?: TaskStatusInfo(601, taskKey, taskAllData, taskDailyData)
        }

        /**
         * 完成任务
         */
        fun completeTask(taskKey: String, listener: TaskCallback) {
            logTaskStep("完成任务", taskKey, "发起请求")
            val taskInfo = TaskManager.instance.taskMap[taskKey]
            // Only a 200 result lets the call continue, and any other code and message are
            // forwarded unchanged to onError.
            val ret = checkTaskStatus(taskInfo)
            if (ret.status != 200) {
                logTaskDetail("完成任务", taskKey, "失败 ---> status = ${ret.status},msg = ${ret.message}")
                listener?.onError(ret.status, ret.message)
                return
            }

            // The !! holds because checkTaskStatus returns 404 for a null task. A true result from
            // reachesMoneyLimit stops the call with 500.
            if (EarnSdk.reachesMoneyLimit(taskInfo!!.maxMoney)) {
                logTaskDetail("完成任务", taskKey, "当前任务不可完成,金币超限")
                listener?.onError(500, "当前任务不可完成,金币超限")
                return
            }

            // 完成任务
            val taskResult = TaskRewardHelper.finishTask(taskInfo)

            // This line is reached only after both checks pass, so finishTask runs at most once
            // per call.
            logTaskStep("完成任务", taskInfo.taskKey, "成功：money = ${taskResult.money}")
            listener?.onResult(taskResult)
        }

        /**
         * 领取任务奖励
         */
        fun claimTaskReward(taskKey: String, listener: TaskListener) {
            logTaskStep("领取任务奖励", taskKey, "发起请求")
            val taskInfo = TaskManager.instance.taskMap[taskKey]
            // The gating is the same as in completeTask, but failures are reported through
            // onTaskProgress and success through onTaskResult.
            val ret = checkTaskStatus(taskInfo)
            if (ret.status != 200) {
                logTaskDetail("领取任务奖励", taskKey, "失败 ---> status = ${ret.status},msg = ${ret.message}")
                listener?.onTaskProgress(ret.status, ret.message)
                return
            }

            // As in completeTask, the coin check uses the task's maxMoney as the amount that would
            // be added.
            if (EarnSdk.reachesMoneyLimit(taskInfo!!.maxMoney)) {
                logTaskDetail("领取任务奖励", taskKey, "当前任务不可领取,金币超限")
                listener?.onTaskProgress(500, "当前任务不可领取,金币超限")
                return
            }

            // 领取奖励
            val taskResult = TaskRewardHelper.claimReward(taskInfo)

            // Both limits are logged next to the counts returned by claimReward, so usage can be
            // compared with its limits in one line.
            logTaskStep(
                "领取任务奖励",
                taskInfo.taskKey,
                "成功：money = ${taskResult.money},当日总限制 = ${taskInfo.dailyLimit},历史总限制 = ${taskInfo.allLimit},当日已完成次数 = ${taskResult.completeCount},历史总完成次数 = ${taskResult.allCompleteCount}"
            )
            listener?.onTaskResult(taskResult)
        }

        /**
         * 翻倍任务
         */
        fun doubleTask(taskKey: String, listener: TaskCompletionListener) {
            logTaskStep("翻倍任务", taskKey, "发起请求")
            val taskInfo = TaskManager.instance.taskMap[taskKey]
            // doubleTask does not call checkTaskStatus, so daily and total limits are not checked
            // here. Only existence, isTaskDone and the coin limit gate the doubling.
            if (taskInfo == null) {
                logTaskDetail("翻倍任务", taskKey, "没有找到当前任务信息 taskKey = $taskKey")
                listener?.onProgress(404, "没有找到当前任务信息")
                return
            }

            if (!TaskRewardHelper.isTaskDone(taskKey)) {
                logTaskDetail("翻倍任务", taskKey, "当前任务不可翻倍,请检查是否已领取奖励")
                listener?.onProgress(500, "当前任务不可翻倍,请检查是否已领取奖励")
                return
            }
            // The amount checked here is getTaskMoney(taskInfo), not maxMoney as in the other two
            // actions.
            if (EarnSdk.reachesMoneyLimit(TaskRewardHelper.getTaskMoney(taskInfo!!))) {
                logTaskDetail("翻倍任务", taskKey, "当前任务不可翻倍,金币超限")
                listener?.onProgress(500, "当前任务不可翻倍,金币超限")
                return
            }

            // 翻倍
            val taskResult = TaskRewardHelper.claimDoubleReward(taskInfo)

            logTaskStep("翻倍任务", taskInfo.taskKey, "翻倍成功：money = ${taskResult.money}")
            listener?.onComplete(taskResult)
        }

        /**
         * 校验任务状态
         */
        private fun checkTaskStatus(taskInfo: TaskInfo?): ApiResult {
            // 判定任务是否为空
            val ret: ApiResult = ApiResult()
            // Returning 404 for null is what lets callers treat the task as non-null after a 200.
            if (taskInfo == null) {
                ret.update(404, "没有找到当前任务信息")
                return ret
            }

            // 判定任务是否已到达上限
            val progress = EarnSdk.getTaskProgress(taskInfo.taskKey)
            val type: Int = taskInfo.taskType
            // A 601 progress status becomes 301, and a null progress passes this check.
            if (601 == progress?.status) {
                ret.update(301, "当前任务已到达上限")
                return ret
            }

            // 当前任务已完成次数
            var finished = 0
            // For type 1 this is the daily count, for type 2 the total count; other types stay 0.
            if (1 == type) {
                finished = TaskRewardHelper.getDailyCount(taskInfo.taskKey)
            } else if (2 == type) {
                finished = TaskRewardHelper.getTotalCount(taskInfo.taskKey)
            }

            // 判定当前任务已完成次数是否小于限制值
            val dailyLimit = taskInfo.dailyLimit
            // Example: with type 1, dailyLimit 3 and a daily count of 3, the else branch gives
            // 301. With dailyLimit 0, every task fails, because finished is never below 0.
            if (dailyLimit > finished) {
                val allLimit = taskInfo.allLimit
                // An allLimit below 1 turns off the total check. Example: with dailyLimit 5,
                // allLimit 2 and a total count of 2, the result is still 301 even when today's
                // count is 0.
                if (1 <= allLimit && TaskRewardHelper.getTotalCount(taskInfo.taskKey) >= allLimit) {
                    ret.update(301, "当前任务次数已超限，不可完成")
                    return ret
                }
            } else {
                ret.update(301, "当前任务次数已超限，不可完成")
                return ret
            }

            // 200 is reached only when the task exists, its progress is not 601 and both limit
            // checks pass.
            ret.update(200, "success")
            return ret
        }

        private fun logTask(action: String, detail: String) {
            AppLogger.log("任务 ---------> $action,---------> $detail")
        }

        private fun logTaskStep(action: String, taskKey: String, detail: String) {
            AppLogger.log("任务 ---------> $action,任务标识：$taskKey ---------> $detail")
        }

        /**
         * Every failure path uses this logDetail variant, while logTask and logTaskStep go through
         * AppLogger.log.
         */
        private fun logTaskDetail(action: String, taskKey: String, detail: String) {
            AppLogger.logDetail("任务 ---------> $action,任务标识：$taskKey ---------> $detail")
        }
    }
}
