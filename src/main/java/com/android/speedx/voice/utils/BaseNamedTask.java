/*
 * An abstract task identified by one or two string keys held by StringPair, whose subclasses
 * supply the work in execute.
 */
package com.android.speedx.voice.utils;

public abstract class BaseNamedTask extends StringPair {

    //region Constructor(s)

    public BaseNamedTask(String primaryKey) {
        super(primaryKey);
    }

    public BaseNamedTask(String primaryKey, String secondaryKey) {
        super(primaryKey, secondaryKey);
    }

    //endregion

    public abstract void execute();
}
