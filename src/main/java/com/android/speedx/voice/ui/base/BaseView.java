/*
 * Contract that presenters use to drive loading dialogs and reach a context and host activity.
 */
package com.android.speedx.voice.ui.base;

import android.app.Activity;
import android.content.Context;

public interface BaseView<T> {

    void showLoading(boolean forbidBack);

    void hideLoading();

    void dismissAllDialogs();

    Context getApplicationContext();

    Activity getHostActivity();


}
