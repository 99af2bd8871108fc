/*
 * Runs countdown tasks on the main thread, keyed by each item's type. Adding a task stores it and
 * posts a delayed message, and each message subtracts the item's state value from its remaining
 * time. While time remains, the handler reposts itself and reports the remaining time; once it
 * reaches zero or below, it fires the final tick and stops. Removing by key drops both the stored
 * item and its queued messages.
 */
package com.android.speedx.voice.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

public class DelayedTaskScheduler {

    private DelayedTaskScheduler() {

    }

    private static class SingletonHolder {
        private static final DelayedTaskScheduler INSTANCE = new DelayedTaskScheduler();
    }

    public static DelayedTaskScheduler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SparseArray<TimedItem> tasks = new SparseArray<>();

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TimedItem timedItem = tasks.get(msg.what);
            if(timedItem != null) {
                // Example: an expire time of 3000 with state 1000 ticks with 2000 and then 1000
                // remaining, then calls onTick at 0.
                long expire = timedItem.getExpireTime() - timedItem.getState();
                timedItem.setExpireTime(expire);
                if(expire <= 0)  timedItem.onTick();
                else {
                    handler.sendEmptyMessageDelayed(timedItem.getType(), timedItem.getState());
                    timedItem.onTickAt(expire);
                }
            }
        }
    };

    public void addTask(TimedItem timedItem) {
        tasks.put(timedItem.getType(), timedItem);
        handler.sendEmptyMessageDelayed(timedItem.getType(), timedItem.getState());
    }

    public void removeTask(int key) {
        tasks.remove(key);
        handler.removeMessages(key);
    }

    public void clearTasks() {
        tasks.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
