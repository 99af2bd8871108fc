/*
 * Declares a permission flow: the presenter checks, requests and releases, and reacts to a needed
 * permission and to a shown rationale, while the view gets the platform's request-result callback
 * plus granted, checked, rationale and settings hooks.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.ui.base.BaseView;

public class PermissionContract {

    public interface PermissionView {
        void onPermissionResult(int resultCode);
        void showRationale();
        void onPermissionChecked(boolean granted);
        void openSettings();
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
        void onGranted();
    }

    public interface PermissionPresenter extends BaseView {
        void onPermissionNeeded(String permission);
        void checkPermission();
        void requestPermission();
        void onRationaleShown();
        void release();
    }
}
