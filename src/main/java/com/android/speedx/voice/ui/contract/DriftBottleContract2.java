package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class DriftBottleContract2 {

    public interface Callback2 extends BaseView {
    }

    public interface Presenter {
        void checkDriftBottle();
    }
}
