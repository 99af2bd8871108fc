/*
 * Groups two interfaces around activity results: the view side takes raw codes, dialogs and
 * resource-id messages, while the presenter side extends BaseView.
 */
package com.android.speedx.voice.ui.contract;

import android.content.Intent;

import com.android.speedx.voice.ui.base.BaseView;

public class ActivityResultContract {

    public interface ActivityResultView {
        void showDialog(String title, String message, String tip);
        void showResult(int requestCode, int resultCode);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void showMessageRes(int res);
        void showErrorRes(int res);
    }

    public interface ActivityResultPresenter extends BaseView {
        /**
         * Receives the result as text, not as the Intent form the view side takes.
         */
        void onResult(int requestCode, String data);
    }
}
