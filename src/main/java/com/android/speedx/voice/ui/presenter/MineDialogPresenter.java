/*
 * Presenter for a dialog that adds no behavior of its own: it only hands the given DriftBottleView
 * callback to BasePresenter's constructor.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleView;
import com.android.speedx.voice.ui.contract.MineDialogContract;

public class MineDialogPresenter extends BasePresenter<DriftBottleView.DriftBottleViewCallback> implements MineDialogContract.Presenter {

    public MineDialogPresenter(DriftBottleView.DriftBottleViewCallback view) {
        super(view);
    }
}
