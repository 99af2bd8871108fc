/*
 * Gson-mapped user profile whose createTime is passed to MoneyFormatter.timeCode to produce an Int
 * code.
 */
package com.taldera.earn.app.model

import com.taldera.earn.common.util.MoneyFormatter
import com.google.gson.annotations.SerializedName

/**
 * 用户信息数据类
 */
data class UserInfo(
    @SerializedName("userId")
    var userId: String,
    
    @SerializedName("user_name")
    var userName: String,

    @SerializedName("create_time")
    var createTime: Long,

    @SerializedName("u_money")
    var u_money: Int
) {
    /**
     * 获取创建时间码
     */
    fun getCreateTimeCode(): Int {
        // Computed on each call, so the result follows any later change to the mutable createTime.
        return MoneyFormatter.timeCode(createTime)
    }
}
