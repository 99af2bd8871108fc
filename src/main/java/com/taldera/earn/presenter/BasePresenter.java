/*
 * Base presenter that keeps a reference to its view from construction until detach clears it. Each
 * UI helper first checks isViewAttached, which requires a view and an Activity that is not
 * finishing, and does nothing otherwise, so calls after detach or during finish are dropped.
 */
package com.taldera.earn.presenter;

import android.app.Activity;
import android.content.Context;

import com.android.speedx.voice.audio.LoadingDialogManager;

/**
 * desc: prs 基类
 */

public abstract class BasePresenter<T extends BaseView> {
    protected T view;

    public BasePresenter(T view) {
        setView(view);
    }

    private void setView(T view) {
        this.view = view;
    }

    private void onLoadStart() {
        // Clearing the view is what makes every later isViewAttached call return false.
        this.view = null;
    }

    /**
     * view关联时查看是否已借宿
     */
    protected boolean isViewAttached() {
        // The view null check runs first, so getActivity is never reached on a detached presenter.
        return view != null && getActivity() != null
                && !getActivity().isFinishing();
    }

    protected Context getContext() {
        return view == null ? null : view.getApplicationContext();
    }

    public Activity getActivity() {
        // Dereferences view directly, so it throws NullPointerException after detach; callers
        // should use isViewAttached first.
        return view.getActivity();
    }

    public void detach() {
        onLoadStart();
    }

    public void setLoading(boolean b) {
        if (!isViewAttached()) return;
        view.setLoading(b);
    }

    public void dismissLoading() {
        if (!isViewAttached()) return;
        view.dismissLoading();
    }

    public void showToast(String msg) {
        if (!isViewAttached()) return;
        // Shows the message through LoadingDialogManager on the view's Activity rather than
        // through the view.
        LoadingDialogManager.getInstance().showWithMessage(getActivity(),msg);
    }

    public void finishView() {
        if (!isViewAttached()) return;
        view.finish2();
    }

}
