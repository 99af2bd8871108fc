/*
 * Contract a presenter's view implements: loading control, its Activity and application context,
 * and finish2.
 */
package com.taldera.earn.presenter;

import android.app.Activity;
import android.content.Context;

/**
 * desc:
 * view 的基接口.
 */

public interface BaseView<T> {
    public void setLoading(boolean loading);

    public void dismissLoading();

    public Activity getActivity();

    public Context getApplicationContext();

    public void finish2();
}
