/*
 * Forwards each long press to an optional callback and then writes a debug log entry.
 */
package com.android.speedx.voice.ui.view.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.listener.SimpleCallback;
import com.free.common.utils.LogUtils;

public class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {

    private SimpleCallback callback;
    @Override
    public void onLongPress(MotionEvent e) {

        // 触发长按事件
        if(callback != null){
            callback.onDone();
        }

        LogUtils.logDebugTagged(StringFogHelper.encode("") , StringFogHelper.encode(""));
    }

    /**
     * Returns this so the listener can be configured inline where it is handed to a
     * GestureDetector.
     */
    public LongPressGestureListener setCallback(SimpleCallback callback){
        this.callback = callback;
        return this;
    }

}
