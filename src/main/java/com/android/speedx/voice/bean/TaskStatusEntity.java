/*
 * Pairs a task id with its current count as two ints that both read 0 until set. toString joins
 * each value with text from StringFogHelper.decrypt, count first and task id second.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;

/**
 * 任务状态管理bean
 */

public class TaskStatusEntity {
    private int currentCount;
    private int taskId ;

    @Override
    public String toString() {
        return StringFogHelper.decrypt("") +
                currentCount + StringFogHelper.decrypt("") +
                taskId + "";
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
