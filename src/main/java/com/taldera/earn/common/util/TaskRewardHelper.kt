/*
 * Tracks task completions, status codes and pending reward amounts in preferences, keyed by task
 * key and, for daily tasks, by date. Task type 1 counts completions per day and in total, while
 * type 2 counts only a total. claimReward adds to those counts, stores a recomputed status, draws
 * a random amount between minMoney and maxMoney, reports it and keeps it as pending.
 * claimDoubleReward later reads that pending amount, reports it again and clears it, while
 * finishTask stores status 201 and clears it without reporting. checkTaskStatus reads the same
 * counts and stored status to decide the current status.
 */
package com.taldera.earn.common.util

import com.taldera.earn.app.EarnState
import com.taldera.earn.app.model.IssueMoneyInfo
import com.taldera.earn.app.model.TaskInfo
import com.taldera.earn.common.log.AppLogger
import com.taldera.earn.main.util.DateUtils
import com.free.common.utils.PrefsManager
import com.taldera.earn.main.EarnSdk
import com.taldera.earn.main.bean.TaskResult
import java.util.Random

/**
 * 任务逻辑帮助类
 *
 */
class TaskRewardHelper {
    companion object {
        /**
         * 日限制 任务完成次数
         */
        private const val DAILY_COUNT_PREF = "sp_n_e_d_i_y_c_m_o_e_t_c_u_t"

        /**
         * 总次数 任务完成次数
         */
        private const val TOTAL_COUNT_PREF = "sp_n_e_a_l_l_c_m_o_e_t_c_u_t"

        /**
         * 任务领取状态与金额
         */
        private const val STATE_PREF = "sp_n_e_s_t_a_t_s_c_a_m_u_l_t"

        /**
         * 任务状态
         */
        private const val STATUS_PREF = "sp_n_e_s_t_a_t_s_i_f_o"

        /**
         * The key joins the current date and the task key, so a new date starts at 0 without older
         * entries being removed.
         */
        fun getDailyCount(taskKey: String): Int {
            val today: String = DateUtils.currentDate()
            return PrefsManager.getInstance()
                .get(
                    EarnState.context,
                    DAILY_COUNT_PREF,
                    "${today}_$taskKey",
                    0
                ) as Int
        }

        /**
         * Returns the count after the add: 2 stored plus the default 1 stores and returns 3.
         */
        private fun addDailyCount(taskKey: String, amount: Int = 1): Int {
            val today: String = DateUtils.currentDate()
            val newCount = getDailyCount(taskKey) + amount
            PrefsManager.getInstance()
                .put(EarnState.context, DAILY_COUNT_PREF, "${today}_$taskKey", newCount)
            return newCount
        }

        /**
         * The total is keyed by task only, so it keeps growing across dates.
         */
        fun getTotalCount(taskKey: String): Int {
            return PrefsManager.getInstance().get(
                EarnState.context,
                TOTAL_COUNT_PREF,
                taskKey,
                0
            ) as Int
        }

        private fun addTotalCount(taskKey: String, amount: Int = 1): Int {
            val newCount = getTotalCount(taskKey) + amount
            PrefsManager.getInstance().put(
                EarnState.context, TOTAL_COUNT_PREF,
                taskKey, newCount
            )
            return newCount
        }

        /**
         * The status key and done count follow the task type. Type 1 uses a date-prefixed key and
         * today's count, type 2 uses the plain key and the total, and any other type leaves the
         * done count at 0. The stored status defaults to 101 when none was saved.
         */
        fun checkTaskStatus(taskInfo: TaskInfo): Int {
            val taskType = taskInfo.taskType

            var limitDone = 0
            var stateKey = taskInfo.taskKey
            val todayKey: String = DateUtils.currentDate()
            if (taskType == 1) {
                stateKey = "$todayKey${"_"}${taskInfo.taskKey}"
                limitDone = getDailyCount(taskInfo.taskKey)
            } else if (taskType == 2) {
                limitDone = getTotalCount(taskInfo.taskKey)
            }
            val taskStatus = PrefsManager.getInstance().get(
                EarnState.context,
                STATUS_PREF,
                stateKey,
                101
            )

            // Only logs. The limit checks below use the counts read above, and the total cap
            // always reads the total count whatever the type.
            AppLogger.log(
                "查询任务状态 taskStatus = $taskStatus,日限制：$limitDone" +
                    ",总次数 = ${taskInfo.allLimit},key = ${taskInfo.taskKey}"
            )

            // Example: dailyLimit 3 with 2 done stays under the limit, and allLimit 0 or less
            // never caps because the range 1..total count is then empty.
            if (taskInfo.dailyLimit > limitDone) {
                // 达到总次数上限
                if (taskInfo.allLimit in 1..getTotalCount(taskInfo.taskKey)) {
                    // The total cap wins over any stored status.
                    return 601
                }
                // A stored 601 is reported as 101 whenever the limits checked above still allow
                // completions, and any other stored code is returned unchanged.
                if (taskStatus != 601) {
                    return taskStatus
                } else {
                    return 101
                }
            } else {
                // Reached when today's count (type 1) or the total (type 2) is at or above
                // dailyLimit.
                return 601
            }
        }

        /**
         * Must build the same key as checkTaskStatus, or statuses written here would not be read
         * back there.
         */
        private fun setTaskStatus(taskInfo: TaskInfo, status: Int) {
            val taskType = taskInfo.taskType

            val todayKey: String = DateUtils.currentDate()

            var stateKey = taskInfo.taskKey
            if (taskType == 1) {
                stateKey = "$todayKey${"_"}${taskInfo.taskKey}"
            }

            PrefsManager.getInstance()
                .put(EarnState.context, STATUS_PREF, stateKey, status)
        }

        /**
         * True from claimReward until finishTask or claimDoubleReward clears it.
         */
        fun isTaskDone(taskKey: String): Boolean {
            return PrefsManager.getInstance()
                .get(
                    EarnState.context,
                    STATE_PREF, "state_$taskKey", false
                ) as Boolean
        }

        /**
         * The stored amount is what getTaskMoney and claimDoubleReward read later.
         */
        private fun markTaskDone(taskKey: String, money: Int) {
            PrefsManager.getInstance()
                .put(EarnState.context, STATE_PREF, "state_$taskKey", true)
            PrefsManager.getInstance()
                .put(EarnState.context, STATE_PREF, "money_$taskKey", money)
        }

        private fun clearTaskState(taskKey: String) {
            PrefsManager.getInstance()
                .put(EarnState.context, STATE_PREF, "state_$taskKey", false)
            PrefsManager.getInstance()
                .put(EarnState.context, STATE_PREF, "money_$taskKey", 0)
        }

        /**
         * Counts are raised before the limit check, so the check includes this claim. With
         * dailyLimit 3 and 2 done today, dayDoneNum becomes 3, 3 > 3 fails, and status 601 is
         * stored. For type 2, the total serves as both values and is compared against dailyLimit.
         */
        fun claimReward(taskInfo: TaskInfo): TaskResult {
            val min = taskInfo.minMoney
            val max = taskInfo.maxMoney
            val taskType = taskInfo.taskType

            var dayDoneNum = 0
            var totalDoneNum = 0
            if (taskType == 1) {
                dayDoneNum = addDailyCount(taskInfo.taskKey)
                totalDoneNum = addTotalCount(taskInfo.taskKey)
            } else if (taskType == 2) {
                dayDoneNum = addTotalCount(taskInfo.taskKey)
                totalDoneNum = dayDoneNum
            }

            val taskStatus = if (taskInfo.dailyLimit > dayDoneNum) {
                if (taskInfo.allLimit in 1..totalDoneNum) {
                    601
                } else {
                    101
                }
            } else {
                601
            }
            setTaskStatus(taskInfo, taskStatus)

            var money = min
            // With min 10 and max 20, nextInt(11) yields 0..10, giving 10..20. When max is not
            // above min, the amount is min.
            if (max > min) {
                money += Random().nextInt(max - min + 1)
            }

            //上报任务奖励
            EarnSdk.reportIssueMoney(
                IssueMoneyInfo(
                    taskInfo.taskKey, money,
                    taskInfo.name, System.currentTimeMillis()
                )
            )
            // Marked after reporting, so the pending amount is the one just reported.
            markTaskDone(taskInfo.taskKey, money)
            return TaskResult(money = money, completeCount = dayDoneNum,
                allCompleteCount = totalDoneNum)
        }

        /**
         * Returns maxMoney rather than the stored amount. It leaves the counts untouched and
         * reports nothing.
         */
        fun finishTask(taskInfo: TaskInfo): TaskResult {
            setTaskStatus(taskInfo, 201)
            clearTaskState(taskInfo.taskKey)
            return TaskResult(money = taskInfo.maxMoney)
        }

        /**
         * The amount is read before clearing. With nothing pending it is 0, and a report for 0 is
         * still sent.
         */
        fun claimDoubleReward(taskInfo: TaskInfo): TaskResult {
            val money = getTaskMoney(taskInfo)
            clearTaskState(taskInfo.taskKey)
            //上报翻倍奖励
            EarnSdk.reportIssueMoney(
                IssueMoneyInfo(
                    taskInfo.taskKey, money, taskInfo.name + "翻倍",
                    System.currentTimeMillis()
                )
            )
            return TaskResult(money)
        }

        /**
         * Returns 0 when no amount is stored or after the state has been cleared.
         */
        fun getTaskMoney(taskInfo: TaskInfo): Int {
            return PrefsManager.getInstance()
                .get(
                    EarnState.context,
                    STATE_PREF, "money_${taskInfo.taskKey}", 0
                ) as Int
        }
    }

}
