/*
 * Requests audio focus from the activity given by getActivity() as soon as it is constructed; no
 * code in this class releases that focus.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractTwo;

public class DriftSessionPresenter extends BasePresenter<BlankContractTwo.BlankTwoPresenter> implements BlankContractTwo.BlankTwoView {

    public DriftSessionPresenter(BlankContractTwo.BlankTwoPresenter view) {
        super(view);
        initSession();
    }

    private void initSession() {
        AudioFocusHelper.getInstance().requestFocus(getActivity());
    }
}
