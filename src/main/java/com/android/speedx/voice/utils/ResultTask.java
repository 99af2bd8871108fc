/*
 * Abstract StringPair built from a value string, with subclasses supplying a typed result.
 */
package com.android.speedx.voice.utils;

public abstract class ResultTask<T> extends StringPair {

    public ResultTask(String value) {
        super(value);
    }
    public abstract T getResult();
}
