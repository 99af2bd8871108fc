/*
 * Keeps a reference to its view from construction until detachView. Each UI call is guarded by
 * isViewAttached, which needs the view present and its host activity not finishing, so calls made
 * after detach or during finish are silently dropped.
 */
package com.android.speedx.voice.ui.base;

import android.app.Activity;
import android.content.Context;

import com.android.speedx.voice.audio.LoadingDialogManager;

public abstract class BasePresenter<T extends BaseView> {

    protected T view;

    public BasePresenter(T view) {
        attachView(view);
    }

    private void attachView(T view) {
        this.view = view;
    }

    private void clearView() {
        view = null;
    }

    protected boolean isViewAttached() {
        // The null check must come first, because getActivity dereferences view without checking
        // it.
        return view != null && getActivity() != null && !getActivity().isFinishing();
    }

    protected Context getContext() {
        return view == null ? null : view.getApplicationContext();
    }

    public Activity getActivity() {
        // Throws NullPointerException once detached; code outside the isViewAttached guard must
        // check view first.
        return view.getHostActivity();
    }

    public void detachView() {
        clearView();
    }

    public void showLoading(boolean forbidBack) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading(forbidBack);
    }

    public void hideLoading() {
        if (!isViewAttached()) return;
        view.hideLoading();
    }

    public void showToast(String msg) {
        if (!isViewAttached()) return;
        // Shows msg through LoadingDialogManager with the host activity, bypassing the view's own
        // methods.
        LoadingDialogManager.getInstance().showWithMessage(getActivity(), msg);
    }

    public void dismissAllDialogs() {
        if (!isViewAttached()) {
            return;
        }
        view.dismissAllDialogs();
    }

}
