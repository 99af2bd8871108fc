package com.taldera.earn.main.callback

import com.taldera.earn.main.bean.TaskResult

/**
 * onTaskProgress may receive a null message; implementations must handle that.
 */
interface TaskListener {
 
    /**
     * 任务进行进度
     *
     * progress 进度
     * message 命令描述
     */
    fun onTaskProgress(progress: Int, message: String?)
    /**
     * 任务执行结果回调
     */
    fun onTaskResult(result: TaskResult)
}
