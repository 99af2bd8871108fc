/*
 * Share-view presenter that hands the view to the base class and then requests audio focus for the
 * view's activity.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ShareContract;

public class ActivityBindingPresenter extends BasePresenter<ShareContract.ShareView>
        implements ShareContract.SharePresenter {

    public ActivityBindingPresenter(ShareContract.ShareView view) {
        super(view);
        // Runs once per construction, after super(view) has stored the view that getActivity()
        // relies on.
        AudioFocusHelper.getInstance().requestFocus(getActivity());
    }
}
