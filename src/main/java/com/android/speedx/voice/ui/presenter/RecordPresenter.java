/*
 * Presenter whose only code is a constructor handing its BlankFivePresenter argument to
 * BasePresenter.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractFive;

public class RecordPresenter extends BasePresenter<BlankContractFive.BlankFivePresenter> implements BlankContractFive.BlankFiveView {

    public RecordPresenter(BlankContractFive.BlankFivePresenter view) {
        super(view);
    }

}
