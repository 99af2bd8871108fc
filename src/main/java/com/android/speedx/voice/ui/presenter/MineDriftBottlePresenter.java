package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleContract;

public class MineDriftBottlePresenter extends BasePresenter<DriftBottleContract.View2> implements DriftBottleContract.DriftBottleView {
    public MineDriftBottlePresenter(DriftBottleContract.View2 view) {
        super(view);
    }
}
