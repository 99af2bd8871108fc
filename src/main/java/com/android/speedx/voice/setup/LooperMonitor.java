/*
 * Detects slow main-thread messages in debug builds. install() hooks the main Looper's message
 * logging. A line beginning with the start prefix makes the Watchdog schedule a main-thread stack
 * dump on its own background thread after 500 ms, and a line beginning with the end prefix cancels
 * it. Only a message that runs longer than the timeout gets its stack logged.
 */
package com.android.speedx.voice.setup;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Printer;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

public class LooperMonitor {

    public static void install() {
        // This runs only in debug mode, and setMessageLogging replaces any printer already set on
        // the main looper.
        if (LogUtils.isDebug()) {
            Looper.getMainLooper().setMessageLogging(new Printer() {

                private final String START_PREFIX = StringFogHelper.encode("");
                private final String END_PREFIX = StringFogHelper.encode("");

                @Override
                public void println(String x) {
                    if (x.startsWith(START_PREFIX)) {
                        Watchdog.getInstance().start();
                    }
                    if (x.startsWith(END_PREFIX)) {
                        Watchdog.getInstance().cancel();
                    }
                }
            });
        }
    }

    public static class Watchdog {

        private static final long TIMEOUT_MS = 500L;

        private static final Watchdog INSTANCE = new Watchdog();

        /**
         * A single shared Runnable is used so that removeCallbacks in cancel() matches exactly the
         * task that start() posted.
         */
        private static final Runnable DUMP_TASK = () -> {
            dumpMainThreadStack();
        };

        private final Handler handler;

        /**
         * The dump runs on a dedicated HandlerThread because the main thread is the one that is
         * busy. That thread is never quit.
         */
        private Watchdog() {
            HandlerThread thread = new HandlerThread(StringFogHelper.encode(""));
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        private static void dumpMainThreadStack() {
            StringBuilder sb = new StringBuilder();
            // The main thread's stack is read from the watchdog thread when the timeout fires,
            // which captures where the slow message is still running.
            for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                sb.append(element.toString());
                sb.append("\n");
            }
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + sb.toString());
        }

        public static Watchdog getInstance() {
            return INSTANCE;
        }

        public void start() {
            handler.postDelayed(DUMP_TASK, TIMEOUT_MS);
        }

        public void cancel() {
            handler.removeCallbacks(DUMP_TASK);
        }
    }

}
