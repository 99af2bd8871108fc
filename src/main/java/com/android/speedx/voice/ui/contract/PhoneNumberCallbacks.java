/*
 * Declares an empty BaseView listener and an empty presenter contract.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class PhoneNumberCallbacks {

    public interface PhoneNumberListener extends BaseView {
    }

    public interface Presenter {
    }
}
