/*
 * An empty view and a presenter that declares nothing beyond BaseView.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class BlankContractSix {

    public interface BlankSixView {
    }

    public interface BlankSixPresenter extends BaseView {
    }
}
