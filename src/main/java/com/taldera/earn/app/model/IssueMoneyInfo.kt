/*
 * Gson-mapped record of one issued task payout, with the same fields and JSON names as
 * TaskIssueList.LocalIssueDetailBean.
 */
package com.taldera.earn.app.model

import com.google.gson.annotations.SerializedName

data class IssueMoneyInfo(
    @SerializedName("taskKey")
    val taskKey: String, // 任务key
    
    @SerializedName("taskMoney")
    val taskMoney: Int, // 任务金额

    @SerializedName("name")
    val name: String, // 任务名称

    @SerializedName("issueTime")
    val issueTime: Long, // 发放时间
)
