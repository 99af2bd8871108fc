package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PhoneNumberCallbacks;

public class VoiceListPresenter3 extends BasePresenter<PhoneNumberCallbacks.PhoneNumberListener> implements PhoneNumberCallbacks.Presenter {


    public VoiceListPresenter3(PhoneNumberCallbacks.PhoneNumberListener view) {
        super(view);
    }

}
