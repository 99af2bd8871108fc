/*
 * Gson model for one entry of the task configuration's "task" array. Each field is filled from the
 * snake_case JSON key in its annotation, and ConfigManager uses taskKey as the map key.
 */
package com.taldera.earn.app.model

import com.google.gson.annotations.SerializedName

data class TaskInfo(
    @SerializedName("task_key") val taskKey: String,
    @SerializedName("daily_limit")val dailyLimit: Int,
    @SerializedName("all_limit") val allLimit: Int,
    @SerializedName("min_money") val minMoney: Int,
    @SerializedName("max_money") val maxMoney: Int,
    @SerializedName("task_type") val taskType: Int,
    @SerializedName("name") val name: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("params") val params: String
)
