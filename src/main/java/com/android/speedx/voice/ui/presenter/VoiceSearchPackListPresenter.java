/*
 * Presenter with only a constructor, which hands its target to the base presenter; it adds no
 * request or view logic.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractSix;

public class VoiceSearchPackListPresenter extends BasePresenter<BlankContractSix.BlankSixPresenter> implements BlankContractSix.BlankSixView {

    public VoiceSearchPackListPresenter(BlankContractSix.BlankSixPresenter presenter) {
        super(presenter);
    }
}
