/*
 * Presenter with no members beyond a constructor that hands its BlankSevenPresenter argument to
 * BasePresenter.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractSeven;

public class ProfilePresenter extends BasePresenter<BlankContractSeven.BlankSevenPresenter> implements BlankContractSeven.BlankSevenView {

    public ProfilePresenter(BlankContractSeven.BlankSevenPresenter view) {
        super(view);
    }
}
