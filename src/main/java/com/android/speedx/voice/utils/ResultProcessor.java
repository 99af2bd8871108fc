/*
 * Abstract base that hands a log tag to StringPair and leaves each subclass to turn a P into a T.
 */
package com.android.speedx.voice.utils;

/**
 * 结果处理基类
 */
public abstract class ResultProcessor<P, T> extends StringPair {


    public ResultProcessor(String logTag) {
        super(logTag);
    }

    public abstract T process(P input);

}
