/*
 * Holds one task result parsed by Gson: a money amount plus completed and total counts, where both
 * counts default to zero.
 */
package com.taldera.earn.main.bean

import com.google.gson.annotations.SerializedName

class TaskResult (
    @SerializedName("money")
    val money: Int ,
    //已完成数量
    @SerializedName("complete_count")
    val completeCount: Int = 0,
    //总完成数量
    @SerializedName("all_count")
    val allCompleteCount: Int = 0
    )
