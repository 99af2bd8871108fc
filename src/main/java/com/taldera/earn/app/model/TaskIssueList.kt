/*
 * Gson-mapped container pairing a list of issued task payouts with an update time; both properties
 * are var and can be replaced.
 */
package com.taldera.earn.app.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TaskIssueList(
    @SerializedName("data")
    var data: ArrayList<LocalIssueDetailBean>,

    @SerializedName("update_time")
    var updateTime: Long
) {
    /**
     * Nested payout entry with the same fields and serialized names as IssueMoneyInfo, yet a
     * separate type.
     */
    data class LocalIssueDetailBean(
        @SerializedName("taskKey")
        val taskKey: String, // 任务key

        @SerializedName("taskMoney")
        val taskMoney: Int, // 任务金额

        @SerializedName("name")
        val name: String, // 任务名称

        @SerializedName("issueTime")
        val issueTime: Long, // 发放时间
    )
}
