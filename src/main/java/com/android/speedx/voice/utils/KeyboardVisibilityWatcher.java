/*
 * Reports the soft keyboard showing and hiding to listeners by watching global layouts of the
 * activity's content view. On each layout it compares the root view height with the height of the
 * window's visible frame. When the difference rises past a threshold the keyboard is reported as
 * shown with that height, and when it drops below the threshold it is reported as hidden.
 * keyboardShown makes sure each change is reported once.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Keyboard visibility watcher
 */
public class KeyboardVisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    
    private View contentView;
    private boolean keyboardShown;
    private int keyboardHeight;
    private int heightThreshold;
    private final List<KeyboardListener> listeners = new LinkedList<>();
    
    /**
     * If the activity has no content view, no layout listener is registered and nothing is ever
     * reported.
     */
    public KeyboardVisibilityWatcher(Activity activity) {
        contentView = findContentView(activity);
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }
    
    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
    
    @Override
    public void onGlobalLayout() {
        Rect visibleBounds = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleBounds);
        
        int screenHeight = contentView.getRootView().getHeight();
        int visibleHeight = visibleBounds.bottom - visibleBounds.top;
        // For example, a root of 2400 and a visible frame 1500 tall give a difference of 900.
        int heightDifference = screenHeight - visibleHeight;
        
        int currentThreshold;
        // A difference of exactly 1920 uses a fixed threshold of 200; otherwise a 2400 root gives
        // a threshold of 600, so the 900 difference above reports the keyboard as shown.
        if (heightDifference == 1920) {
            currentThreshold = 200;
        } else {
            // the status and navigation bars alone stay under a quarter of the screen; a keyboard goes over it
            currentThreshold = screenHeight / 4;
        }
        heightThreshold = currentThreshold;
        
        if (!keyboardShown && heightDifference > heightThreshold) {
            keyboardShown = true;
            notifyKeyboardHeight(heightDifference);
        } else if (keyboardShown && heightDifference < heightThreshold) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }
    
    /**
     * Set keyboard shown state
     */
    public void setKeyboardShown(boolean shown) {
        // Changes the tracked state without notifying anyone; the next layout compares against it,
        // so setting true holds back a shown report until a hide is seen.
        keyboardShown = shown;
    }
    
    /**
     * Check if keyboard is shown
     */
    public boolean isKeyboardShown() {
        return keyboardShown;
    }
    
    /**
     * Get keyboard height
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }
    
    /**
     * Add keyboard listener
     */
    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }
    
    /**
     * Remove keyboard listener
     */
    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }
    
    private void notifyKeyboardHeight(int height) {
        // Updated only when the state moves from hidden to shown, so it keeps the last shown
        // height after the keyboard hides.
        keyboardHeight = height;
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHeightChanged(height);
            }
        }
    }
    
    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }
    
    /**
     * Keyboard listener interface
     */
    public interface KeyboardListener {
        void onKeyboardHeightChanged(int heightPx);
        void onKeyboardHidden();
    }
}
