/*
 * Presenter that only passes its BlankFourPresenter argument on to BasePresenter and adds no
 * behaviour of its own.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractFour;

public class ChatPresenter extends BasePresenter<BlankContractFour.BlankFourPresenter> implements BlankContractFour.BlankFourView {

    public ChatPresenter(BlankContractFour.BlankFourPresenter view) {
        super(view);
    }

}
