/*
 * Holds status code constants in a companion object; CODE_1 and CODE_2 are Int while the
 * five-digit codes are String, so comparisons must match types.
 */
package com.taldera.earn.app.constant

/**
 * 状态码常量
 */
class CodeConstants {
    companion object {
        const val CODE_1 = 1
        
        const val CODE_10008 = "10008"

        const val CODE_30001 = "30001"
        
        const val CODE_20001 = "20001"
        
        const val CODE_10001 = "10001"

        const val CODE_2 = 2
        
        const val CODE_10002 = "10002"
        
        const val CODE_10005 = "10005"

        const val CODE_20002 = "20002"

        const val CODE_20003 = "20003"
    }
}
