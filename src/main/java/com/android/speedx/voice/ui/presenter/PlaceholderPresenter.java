package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.AddressContract;

public class PlaceholderPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {

    public PlaceholderPresenter(AddressContract.View view) {
        super(view);
    }

}
