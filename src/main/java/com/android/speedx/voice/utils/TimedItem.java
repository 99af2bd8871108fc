package com.android.speedx.voice.utils;

/**
 * 带有过期时间、类型和状态的条目抽象类。
 */
public abstract class TimedItem {
    /**
     * The object's current state.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static interface TimedItemCodes {
        public static final int CODE_1003 = 1003;
        public static final int CODE_1008 = 1008;
        public static final int CODE_1009 = 1009;
        public static final int CODE_1005 = 1005;
        public static final int CODE_1004 = 1004;
        public static final int CODE_1006 = 1006;
        public static final int CODE_1007 = 1007;
        public static final int CODE_1010 = 1010;
    }

    /**
     * 当前条目的过期时间。
     */
    private long expireTime;
    /** 当前条目的类型。 */
    private int type;

    /**
     * 构造函数
     *
     * @param type       条目的类型。
     * @param expireTime 条目的过期时间。
     * @param t          条目的初始状态。
     */
    public TimedItem(int type, long expireTime, int t) {
        this.expireTime = expireTime;
        this.type = type;
        state = t;
    }

    /**
     * 获取当前条目的过期时间。
     *
     * @return 当前条目的过期时间。
     */
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * 设置当前条目的过期时间。
     *
     * @param mEndTime 条目的过期时间。
     */
    public void setExpireTime(long mEndTime) {
        this.expireTime = mEndTime;
    }

    /**
     * 获取当前条目的类型。
     *
     * @return 当前条目的类型。
     */
    public int getType() {
        return type;
    }

    /**
     * 设置当前条目的类型。
     *
     * @param type 条目的类型。
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 由子类实现的回调。
     */
    public abstract void onTick();

    /**
     * 由子类实现的回调，附带一个时间值。
     *
     * @param current 传入的时间值。
     */
    public abstract void onTickAt(long current);
}
