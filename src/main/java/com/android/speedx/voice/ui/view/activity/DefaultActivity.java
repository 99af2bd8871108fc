/*
 * Minimal BaseActivity subclass that returns null as its presenter and 0 as its layout id.
 */
package com.android.speedx.voice.ui.view.activity;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.base.BaseActivity;

public class DefaultActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
