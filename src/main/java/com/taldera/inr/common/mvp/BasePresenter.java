/*
 * Base for presenters that hold one view from construction until detach, and pass loading,
 * dismiss, toast and reset calls on only while that view's activity is alive.
 */
package com.taldera.inr.common.mvp;

import android.app.Activity;
import android.content.Context;

import com.taldera.inr.common.utils.ActivityStackManager;

/**
 * 基础mvp presenter
 *
 */
public abstract class BasePresenter<T extends MvpView> {

  protected T view;

  public BasePresenter(T view) {
    setView(view);
  }

  private void setView(T view) {
    this.view = view;
  }

  private void clearView() {
    this.view = null;
  }

  protected boolean isViewAttached() {
    // The null check comes first so getActivity is never called on a detached presenter; a
    // finishing activity also counts as detached.
    return this.view != null && this.getActivity() != null && !this.getActivity().isFinishing();
  }

  protected Context getContext() {
    return view == null ? null : view.getContext();
  }

  public Activity getActivity() {
    // Reads view directly, so call it only before detach.
    return this.view.getActivity();
  }

  public void detach() {
    clearView();
  }

  public void setLoading(boolean isLoading) {
    if (!this.isViewAttached()) {
      return;
    }
    this.view.setLoading(isLoading);
  }

  public void dismiss() {
    if (!this.isViewAttached()) {
      return;
    }
    this.view.dismiss();
  }

  public void showToast(String msg) {
    if (!this.isViewAttached()) {
      return;
    }
    ActivityStackManager.getInstance().showToast(this.getActivity(), msg);
  }

  public void resetView() {
    if (!this.isViewAttached()) {
      return;
    }
    view.reset();
  }
}
