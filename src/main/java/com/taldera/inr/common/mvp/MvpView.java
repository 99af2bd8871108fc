package com.taldera.inr.common.mvp;

import android.app.Activity;
import android.content.Context;

/**
 * 基础mvp view
 *
 */
public interface MvpView<T> {

  /**
   * get context
   */
  public Context getContext();

  /**
   * set isLoading
   */
  public void setLoading(boolean isLoading);

  /**
   * dismiss
   */
  public void dismiss();

  /**
   * reset view
   */
  public void reset();

  /**
   * get activity
   */
  public Activity getActivity();
}
