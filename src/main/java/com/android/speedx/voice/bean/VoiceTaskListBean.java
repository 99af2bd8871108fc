/*
 * Task list for the lottery page as sent by the server. Each task has an id, title, target count,
 * status, current progress and a list of Divide segments. Status and progress have setters, so a
 * task can be updated locally after an action, and the segments carry their own progress, status
 * and reward flag. Every task and every segment reports list item type 1.
 */
package com.android.speedx.voice.bean;

import java.util.List;

/**
 * 抽奖页任务列表（服务端下发）
 */
public class VoiceTaskListBean {

    private List<VoiceTaskEntity> data;

    public List<VoiceTaskEntity> getData() {
        return data;
    }

    /**
     * 一个任务：id、标题、需要完成的次数与分段奖励；status 0 未完成 / 1 可领取 / 2 已领取
     */
    public static class VoiceTaskEntity implements BaseItemBean {

        private int taskId;
        private String title;
        private int count;
        private int status;
        /**
         * currentCompleteCount and count are independent ints, and nothing keeps progress at or
         * below the target count.
         */
        private int currentCompleteCount;
        private List<Divide> divide;

        public int getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCurrentCompleteCount() {
            return currentCompleteCount;
        }

        public void setCurrentCompleteCount(int currentCompleteCount) {
            this.currentCompleteCount = currentCompleteCount;
        }

        public List<Divide> getDivide() {
            return divide;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * 任务的一个分段：完成到第 progress 次时可领的奖励；divide 标记这一段带有奖励
         */
        public static class Divide implements BaseItemBean {

            /**
             * This taskId has a setter but no getter, so it can be written but never read through
             * this class.
             */
            private int taskId;
            private int progress;
            private int status;
            /**
             * Marks that this segment carries a reward; it is read through isDivide.
             */
            private boolean divide;

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isDivide() {
                return divide;
            }

            public void setDivide(boolean divide) {
                this.divide = divide;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
