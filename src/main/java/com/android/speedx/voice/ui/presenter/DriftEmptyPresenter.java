/*
 * Hands the given contract object to BasePresenter and defines nothing further, so all its
 * behaviour comes from the base class.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractThree;

public class DriftEmptyPresenter extends BasePresenter<BlankContractThree.BlankThreePresenter> implements BlankContractThree.BlankThreeView {

    public DriftEmptyPresenter(BlankContractThree.BlankThreePresenter view) {
        super(view);
    }
}
