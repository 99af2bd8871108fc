/*
 * Declares empty share view and share presenter contracts.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class ShareContract {

    public interface ShareView extends BaseView {
    }

    public interface SharePresenter {
    }
}
