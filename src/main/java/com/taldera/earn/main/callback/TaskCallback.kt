/*
 * Task completion callback: onResult on success, onError with a code and message otherwise.
 */
package com.taldera.earn.main.callback

import com.taldera.earn.main.bean.TaskResult

/**
 * 完成任务回调
 */
interface TaskCallback {
    fun onResult(result: TaskResult)

    fun onError(code: Int, message: String)
}
