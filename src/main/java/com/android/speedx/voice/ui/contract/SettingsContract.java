/*
 * A settings view with progress, error and back-press callbacks, paired with a presenter whose
 * only own method saves.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class SettingsContract {

    public interface SettingsView {
        void showProgress();
        void showError();
        void onBackPressed();
        void hideProgress();
    }

    public interface SettingsPresenter extends BaseView {
        void save();
    }
}
