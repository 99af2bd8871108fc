package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleContract;

public class VoiceTypePresenter2 extends BasePresenter<DriftBottleContract.View2> implements DriftBottleContract.DriftBottleView {
    public VoiceTypePresenter2(DriftBottleContract.View2 view) {
        super(view);
    }
}
