/*
 * Fluent holder of overlay settings: a container, type, start delay, interval, end delay, repeat
 * and maximum counts, text and an ActionCallback. Each setter stores its value and returns the
 * same builder for chaining, and the getters return what was stored. Nothing here acts on the
 * values.
 */
package com.android.speedx.voice.utils;

import android.view.ViewGroup;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.listener.ActionCallback;

public class ViewOverlayBuilder {

    private static int DEFAULT_SIZE = 80;
    private static int DEFAULT_DURATION = 20 * 1000;
    private static int DEFAULT_DELAY = 10 * 1000;
    private static int DEFAULT_TIMEOUT = 20 * 1000;
    /**
     * Never assigned here, so it keeps the int default of 0, which becomes repeatCount's starting
     * value.
     */
    private static int DEFAULT_OFFSET;


    //类型
    private int type = DEFAULT_SIZE;
    //开始延迟时间
    private long startDelay = DEFAULT_DELAY;
    /**
     * Interval and end delay both start at 20000, from DEFAULT_DURATION and DEFAULT_TIMEOUT
     * respectively, while type starts at 80 from DEFAULT_SIZE.
     */
    private long interval = DEFAULT_DURATION;
    private long endDelay = DEFAULT_TIMEOUT;

    private long repeatCount = DEFAULT_OFFSET;
    //最大显示次数
    private int maxCount = Integer.MAX_VALUE;

    //回调
    private ActionCallback listener;
    //视图容器
    private ViewGroup container;
    //展示的文字
    private String text;

    /**
     * Has an empty body, so calling it changes no field.
     */
    public void reset(){
    }


    public ViewOverlayBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public ViewOverlayBuilder setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public ViewOverlayBuilder setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public ViewOverlayBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public ViewOverlayBuilder setEndDelay(long endDelay) {
        this.endDelay = endDelay;
        return this;
    }

    public ViewOverlayBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ViewOverlayBuilder setText(String text) {
        // Prepends an encoded prefix; a null argument is appended as the text "null".
        this.text = StringFogHelper.encode("") + text;
        return this;
    }

    public long getRepeatCount() {
        return repeatCount;
    }

    public ViewOverlayBuilder setListener(ActionCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes an int although the field and getter use long; the value is widened on assignment.
     */
    public ViewOverlayBuilder setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public int getType() {
        return type;
    }

    public long getStartDelay() {
        return startDelay;
    }

    public long getInterval() {
        return interval;
    }

    public long getEndDelay() {
        return endDelay;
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

    public ActionCallback getListener() {
        return listener;
    }

    @Override
    public String toString() {
        // Includes only type, start delay, max count and container; interval, end delay, repeat
        // count, text and listener are left out.
        return StringFogHelper.encode("") + type
                + StringFogHelper.encode("") + startDelay + StringFogHelper.encode("")
                + maxCount + StringFogHelper.encode("") + container
                + "";
    }

}
