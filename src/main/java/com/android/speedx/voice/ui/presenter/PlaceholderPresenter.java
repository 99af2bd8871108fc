/*
 * Presenter with no behavior of its own: it only hands the AddressContract.PhoneNumberListener
 * view to BasePresenter and declares AddressContract.Presenter.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.AddressContract;

public class PlaceholderPresenter extends BasePresenter<AddressContract.PhoneNumberListener> implements AddressContract.Presenter {

    public PlaceholderPresenter(AddressContract.PhoneNumberListener view) {
        super(view);
    }

}
