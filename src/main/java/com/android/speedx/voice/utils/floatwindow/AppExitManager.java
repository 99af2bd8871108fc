package com.android.speedx.voice.utils.floatwindow;

import android.content.Context;
import android.view.WindowManager;

/**
 * Owns the floating voice-player window: builds the MinFloatWindowDelegate once and adds it to /
 * removes it from the WindowManager. exit() closes the window and drops it.
 */
public class AppExitManager {

    private static final AppExitManager INSTANCE = new AppExitManager();

    private MinFloatWindowDelegate floatView;
    private WindowManager windowManager;
    private boolean added;

    public static AppExitManager getInstance() {
        return INSTANCE;
    }

    /** shows the minimised ball; nothing happens when it is already on screen */
    public void showFloat(Context context) {
        if (added) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (floatView == null) {
            floatView = new MinFloatWindowDelegate(appContext);
            windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        }
        floatView.switchMode(1);
        windowManager.addView(floatView, floatView.getDefaultParams());
        floatView.setIsShowing(true);
        added = true;
    }

    public void hideFloat() {
        if (!added) {
            return;
        }
        windowManager.removeView(floatView);
        floatView.setIsShowing(false);
        added = false;
    }

    public void exit() {
        hideFloat();
        floatView = null;
    }
}
