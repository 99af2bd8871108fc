/*
 * Passes the supplied contract object up to BasePresenter and adds no fields, overrides or
 * behaviour of its own.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PlaceholderContract;

public class DriftDetailPresenter extends BasePresenter<PlaceholderContract.PlaceholderPresenter> implements PlaceholderContract.PlaceholderView {

    public DriftDetailPresenter(PlaceholderContract.PlaceholderPresenter view) {
        super(view);
    }
}
