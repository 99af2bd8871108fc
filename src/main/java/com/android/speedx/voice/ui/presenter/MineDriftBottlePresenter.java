/*
 * Presenter for the drift bottle view that passes that view to the base presenter and adds no
 * behavior of its own.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleContract;

public class MineDriftBottlePresenter extends BasePresenter<DriftBottleContract.View> implements DriftBottleContract.Presenter {
    public MineDriftBottlePresenter(DriftBottleContract.View view) {
        super(view);
    }
}
