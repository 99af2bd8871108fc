/*
 * Rate-limits repeated actions with four separate static timestamps: one each for the fixed 500,
 * 1500 and 5000 ms windows, and one shared by every custom window whatever its delay.
 */
package com.taldera.earn.main.util;

/**
 * 节流控制器
 */
public class Throttle {

    private static final int SHORT_DELAY_MS = 500;
    private static final int MEDIUM_DELAY_MS = 1500;
    private static final int LONG_DELAY_MS = 5000;

    private static long lastShortCheck = 0;
    private static long lastMediumCheck = 0;
    private static long lastLongCheck = 0;
    private static long lastCustomCheck = 0;

    /**
     * The timestamp is updated on every call, even a rejected one, so calls at 1000, 1300 and 1700
     * ms give true, false, false: the window restarts at each call. The first call passes because
     * the timestamp starts at 0.
     */
    public static boolean isShortIntervalElapsed() {
        long now = System.currentTimeMillis();
        boolean elapsed = (now - lastShortCheck) >= SHORT_DELAY_MS;
        lastShortCheck = now;
        return elapsed;
    }

    public static boolean isMediumIntervalElapsed() {
        long now = System.currentTimeMillis();
        boolean elapsed = (now - lastMediumCheck) >= MEDIUM_DELAY_MS;
        lastMediumCheck = now;
        return elapsed;
    }

    public static boolean isLongIntervalElapsed() {
        long now = System.currentTimeMillis();
        boolean elapsed = (now - lastLongCheck) >= LONG_DELAY_MS;
        lastLongCheck = now;
        return elapsed;
    }

    public static boolean isCustomIntervalElapsed(int customDelayMs) {
        long now = System.currentTimeMillis();
        boolean elapsed = (now - lastCustomCheck) >= customDelayMs;
        lastCustomCheck = now;
        return elapsed;
    }
}
