package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractSix;

public class DriftBottlePresenter3 extends BasePresenter<BlankContractSix.BlankSixPresenter> implements BlankContractSix.BlankSixView {

    public DriftBottlePresenter3(BlankContractSix.BlankSixPresenter presenter) {
        super(presenter);
    }
}
