/*
 * Mutable settings holder in builder style: each setter stores one value and returns this so calls
 * can be chained, and the getters hand the values to whatever consumes the config. Counts and
 * timings start from the static defaults, the text is stored behind a fixed prefix, and the
 * container and callback are kept by reference.
 */
package com.android.speedx.voice.utils;

import android.view.ViewGroup;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.listener.EventCallback;

public class LayoutConfig {
    private static int DEFAULT_SPAN_COUNT = 80;
    /**
     * Timing defaults are milliseconds: a 10 s delay, 20 s for duration and timeout, and no pause;
     * each new instance copies them when its fields are set up.
     */
    private static int DEFAULT_DELAY_MS = 10000;
    private static int DEFAULT_DURATION_MS = 20000;
    private static int DEFAULT_TIMEOUT_MS = 20000;
    private static int DEFAULT_PAUSE_MS = 0;

    private ViewGroup container;
    private String text;
    private int spanCount = DEFAULT_SPAN_COUNT;
    private long delayMs = DEFAULT_DELAY_MS;
    private long durationMs = DEFAULT_DURATION_MS;
    private long timeoutMs = DEFAULT_TIMEOUT_MS;
    private long pauseMs = DEFAULT_PAUSE_MS;
    /**
     * Without setMaxCount there is no practical cap.
     */
    private int maxCount = Integer.MAX_VALUE;
    private EventCallback callback;


    public LayoutConfig setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    /**
     * None of the setters checks ranges; zero or negative values are stored as given.
     */
    public LayoutConfig setDelayMs(long delay_ms) {
        this.delayMs = delay_ms;
        return this;
    }

    public LayoutConfig setDurationMs(long duration_ms) {
        this.durationMs = duration_ms;
        return this;
    }

    public LayoutConfig setSpanCount(int span) {
        this.spanCount = span;
        return this;
    }

    public LayoutConfig setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public LayoutConfig setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public LayoutConfig setText(String text) {
        // getText returns the prefix plus the argument; a null argument becomes the prefix
        // followed by "null" through string concatenation.
        this.text = StringFogHelper.encode("") + text;
        return this;
    }

    public long getPauseMs() {
        return pauseMs;
    }

    public LayoutConfig setCallback(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Takes an int, which is widened into the long field.
     */
    public LayoutConfig setPauseMs(int pause_ms) {
        this.pauseMs = pause_ms;
        return this;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getText() {
        return text;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public EventCallback getCallback() {
        return callback;
    }

    @Override
    public String toString() {
        // Includes only spanCount, delayMs, maxCount and container; duration, timeout, pause, text
        // and callback are left out.
        return StringFogHelper.encode("") + spanCount + StringFogHelper.encode("")
                + delayMs + StringFogHelper.encode("") + maxCount + StringFogHelper.encode("")
                + container + "";
    }

    public void reset() {

    }
}
