/*
 * Declares empty view and presenter contracts; the view side adds nothing to BaseView.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class DriftBottleContract {

    public interface View extends BaseView {
    }

    public interface Presenter {
    }
}
