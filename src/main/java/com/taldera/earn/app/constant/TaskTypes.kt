/*
 * Defines four Int task type constants, declared out of numeric order.
 */
package com.taldera.earn.app.constant

/**
 * 任务类型常量
 */
class TaskTypes {
    companion object {
        const val TYPE_101 = 101
        
        const val TYPE_301 = 301
        
        const val TYPE_201 = 201
        
        const val TYPE_601 = 601
    }
}
