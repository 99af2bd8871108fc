/*
 * Runs submitted tasks on one lazily built shared thread pool, sized from the processor count when
 * the object is first used.
 */
package com.taldera.earn.common.util

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 后台线程池
 *
 */
object BackgroundExecutor {

    private var executor: ThreadPoolExecutor? = null

    init {
        if (executor == null)
            executor = createExecutor()
    }

    /**
     * Null runnables are silently ignored. Otherwise the task is queued on the pool, and
     * AbortPolicy makes any rejection throw RejectedExecutionException to the caller.
     */
    fun execute(runnable: Runnable?) {
        if (runnable != null) {
            executor!!.execute(runnable)
        }
    }

    private fun createExecutor(): ThreadPoolExecutor {
        // Processors minus one, clamped to 2..4: 8 processors gives 4, and 2 processors gives 2,
        // with maxCore then 3.
        val expectCore: Int = (Runtime.getRuntime().availableProcessors() - 1).coerceAtMost(4).coerceAtLeast(2)
        val maxCore = 3.coerceAtLeast(expectCore)

        return ThreadPoolExecutor(
            expectCore, maxCore, 5, TimeUnit.MINUTES, LinkedBlockingDeque(),
            Executors.defaultThreadFactory(), ThreadPoolExecutor.AbortPolicy()
        )
    }


}
