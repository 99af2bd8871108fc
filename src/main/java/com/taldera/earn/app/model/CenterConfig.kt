package com.taldera.earn.app.model

import com.google.gson.annotations.SerializedName

/**
 * 配置信息模型
 * @param limitMoney 金额限制
 * @param isOpen 是否开启
 */
data class CenterConfig(
    @SerializedName("limit_money")
    val limitMoney: Int = 0,
    
    @SerializedName("is_open")
    val isOpen: Boolean = true
)
