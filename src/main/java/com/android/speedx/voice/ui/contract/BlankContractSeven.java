/*
 * Declares two interfaces without members; the presenter only inherits from BaseView.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class BlankContractSeven {

    public interface BlankSevenView {
    }

    public interface BlankSevenPresenter extends BaseView {
    }
}
