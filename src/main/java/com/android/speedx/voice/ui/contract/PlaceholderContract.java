/*
 * An empty view interface and a presenter with nothing beyond BaseView.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class PlaceholderContract {

    public interface PlaceholderView {
    }

    public interface PlaceholderPresenter extends BaseView {
    }
}
