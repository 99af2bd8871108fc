/*
 * Gson-mapped task status read from snake_case JSON keys, holding a status, the task key and total
 * and daily completion counts.
 */
package com.taldera.earn.app.model

import com.google.gson.annotations.SerializedName

data class TaskStatusInfo(
    @SerializedName("status")
    val status: Int, // 任务状态

    @SerializedName("task_key")
    val taskKey: String, // 任务唯一键

    @SerializedName("all_complete_count")
    val allCompleteCount: Int, // 总完成次数

    @SerializedName("daily_complete_count")
    val dailyCompleteCount: Int // 每日完成次数
)
