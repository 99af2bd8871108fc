package com.taldera.earn.main.callback

import com.taldera.earn.main.bean.TaskResult

/**
 * 翻倍任务回调: onProgress carries a failure code and message, onComplete the doubled result.
 */
interface TaskCompletionListener {
    fun onComplete(result: TaskResult)

    fun onProgress(code: Int, message: String)
}
