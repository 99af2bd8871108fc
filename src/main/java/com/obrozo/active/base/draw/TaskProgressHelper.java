/*
 * Derives claim status for a voice task and its staged steps from the unlock count and from flags
 * kept in AppStatsHolder.IndexedFlagStore. Status values follow the inline notes: 0 not yet
 * claimable, 1 claimable, 2 completed. A task with a count above 1 and a non-empty divide list is
 * treated as staged, and each step is matched by its progress value. Any other task compares the
 * unlock count against its count directly.
 */
package com.obrozo.active.base.draw;

import com.taldera.earn.common.log.AppLogger;

import com.android.speedx.voice.bean.VoiceTaskListBean;
import com.android.speedx.voice.utils.AppStatsHolder;

import java.util.List;

public class TaskProgressHelper {
    //更新任务进度
    public static void updateTaskProgress(VoiceTaskListBean.VoiceTaskEntity taskItem, int taskLockCount) {
        AppLogger.INSTANCE.info(taskItem.getCount() + ",当前完成次数= " + taskLockCount);
        boolean isComplete = AppStatsHolder.IndexedFlagStore.isFlagSet(taskItem.getTaskId());

        taskItem.setCurrentCompleteCount(taskLockCount);
        List<VoiceTaskListBean.VoiceTaskEntity.Divide> items = taskItem.getDivide();

        if (taskItem.getCount() > 1 && items != null && items.size() != 0) {//区间任务
            // A task-level flag marks every step completed and skips the per-step checks.
            if (isComplete) {//完成任务
                taskItem.setStatus(2);//任务完成状态
                for (VoiceTaskListBean.VoiceTaskEntity.Divide item : items) {
                    item.setStatus(2);//任务完成状态
                }
                return;
            } else {
                taskItem.setStatus(0);//任务未完成状态
            }
            // Only steps whose progress is between 1 and count are visited; others keep their old
            // status and divide flag. A completed step never sets the task to 2, since 2 comes
            // only from the task flag.
            for (int i = 1; i <= taskItem.getCount(); i++) {
                VoiceTaskListBean.VoiceTaskEntity.Divide target = findItemByIndex(items, i);
                if (target != null) {
                    int targetProgress = target.getProgress();
                    target.setDivide(true);
                    boolean isStepComplete = AppStatsHolder.IndexedFlagStore.isPairFlagSet(taskItem.getTaskId(), targetProgress);
                    AppLogger.INSTANCE.debug("changeVoiceUnlockCount", "taskId =  " + taskItem.getTaskId() + ",progress = " + target.getProgress() + ",status = " + target.getStatus() + ",taskLockCount = " + taskLockCount);
                    if (isStepComplete) {
                        target.setStatus(2);//任务完成状态
                    } else if (taskLockCount >= targetProgress) {
                        taskItem.setStatus(1);//任务可领取状态
                        target.setStatus(1);
                    } else {
                        target.setStatus(0);//任务不可领取状态
                    }
                }
            }
        } else {//单独任务
            if (isComplete) {//完成任务
                taskItem.setStatus(2);//任务完成状态
            } else {
                // For example, count 5 with taskLockCount 5 gives 1, and with 4 gives 0.
                if (taskLockCount >= taskItem.getCount()) {
                    taskItem.setStatus(1);//任务可领取状态
                } else {
                    taskItem.setStatus(0);//任务不可领取状态
                }
            }
        }
    }

    /**
     * Linear scan that returns the first step whose progress equals index, or null if none does.
     * Later steps with the same progress are never returned, and the caller has already checked
     * that the list is non-null.
     */
    private static VoiceTaskListBean.VoiceTaskEntity.Divide findItemByIndex(List<VoiceTaskListBean.VoiceTaskEntity.Divide> lists, int index) {
        for (VoiceTaskListBean.VoiceTaskEntity.Divide item : lists) {
            if (item.getProgress() == index) {
                return item;
            }
        }
        return null;
    }

    public static void refreshTask(VoiceTaskListBean.VoiceTaskEntity taskItem) {
        taskItem.getTaskId();
    }

}
