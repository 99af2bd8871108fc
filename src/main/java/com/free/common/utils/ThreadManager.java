/*
 * Holds one process-wide ThreadPoolExecutor, built when the singleton is first created through
 * getInstance. Callers submit work with execute or use the executor directly. Tasks wait in an
 * unbounded deque and run on the core threads.
 */
package com.free.common.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    private ThreadPoolExecutor executor;


    /**
     * The JVM initializes SingletonHolder only on the first getInstance call, and class
     * initialization is thread-safe, so exactly one instance is built without explicit locking.
     */
    private static class SingletonHolder{
        static final ThreadManager INSTANCE = new ThreadManager();
    }

    private ThreadManager() {
        if(this.executor == null){
            this.executor = this.createExecutor();
        }
    }

    public static ThreadManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public ThreadPoolExecutor getExecutor() {
        return this.executor;
    }

    public void execute(Runnable runnable){
        // Null runnables are dropped here instead of reaching the executor, which would throw
        // NullPointerException.
        if(runnable != null) {
            this.executor.execute(runnable);
        }
    }

    private ThreadPoolExecutor createExecutor() {
        // Core size is the CPU count minus one, clamped to 2 through 4. With 8 CPUs, min(7, 4) =
        // 4. With 2 CPUs, max(2, 1) = 2.
        int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        int maxPoolSize = 3;
        // maxPoolSize is at least corePoolSize: with 2 core threads it stays 3, and with 4 it
        // rises to 4.
        maxPoolSize = maxPoolSize > corePoolSize ? maxPoolSize : corePoolSize;
        // Keep-alive applies only to threads above the core size.
        long keepAliveTime = 5;  //5 minutes
        TimeUnit unit = TimeUnit.MINUTES;
        // The deque is unbounded, so adding a task never fails. The pool therefore does not grow
        // past corePoolSize, and AbortPolicy rejects tasks only after shutdown.
        LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
        ThreadFactory defaultFactory = Executors.defaultThreadFactory();
        ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();

        return new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, defaultFactory, handler);
    }



}
