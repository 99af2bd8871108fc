/*
 * An empty view interface and a presenter with nothing beyond BaseView.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class BlankContractFour {

    public interface BlankFourView {
    }

    public interface BlankFourPresenter extends BaseView {
    }
}
