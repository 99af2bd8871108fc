/*
 * Presenter bound to a phone number listener view; its constructor passes that view to the base
 * presenter, and nothing more is done here.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PhoneNumberCallbacks;

public class UserAddressEditPresenter extends BasePresenter<PhoneNumberCallbacks.PhoneNumberListener> implements PhoneNumberCallbacks.Presenter {


    public UserAddressEditPresenter(PhoneNumberCallbacks.PhoneNumberListener view) {
        super(view);
    }

}
