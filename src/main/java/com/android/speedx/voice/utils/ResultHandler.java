package com.android.speedx.voice.utils;

public abstract class ResultHandler<P> extends StringPair {

    public ResultHandler(String toolTag) {
        super(toolTag);
    }

    public ResultHandler(String toolTag, String duoYinImagePath) {
        super(toolTag, duoYinImagePath);
    }

    public abstract void onResult(P result);


}
