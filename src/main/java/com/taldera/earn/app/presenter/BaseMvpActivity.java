/*
 * Abstract AppCompatActivity that also serves as the BaseView for its presenter. Subclasses supply
 * the layout, the presenter and the setup hooks. The view-side calls for loading, activity access
 * and finishing are answered here, through the shared LoadingDialogManager and the activity
 * itself.
 */
package com.taldera.earn.app.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.speedx.voice.audio.LoadingDialogManager;
import com.taldera.earn.presenter.BasePresenter;
import com.taldera.earn.presenter.BaseView;

/**
 * MVP 页面基类: sets the layout, creates the presenter, then runs initView, bindListeners and
 * loadData; the presenter is detached when the page is destroyed.
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements BaseView {
    protected BasePresenter mvpPresenter;

    protected abstract BasePresenter providePresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void bindListeners();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The presenter is created after setContentView and before initView, so the hooks can use
        // both the views and the presenter. It may be null, which onDestroy allows for.
        mvpPresenter = providePresenter();
        initView();
        bindListeners();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detach runs after super.onDestroy and is skipped if providePresenter returned null.
        if (mvpPresenter != null) {
            mvpPresenter.detach();
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // The window must draw system bar backgrounds for setStatusBarColor to take effect, so the
        // flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            LoadingDialogManager.getInstance().showPlain(this);
        } else {
            // Hiding goes through dismissLoading, so both paths use the manager's delayed
            // dismissal.
            dismissLoading();
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.getInstance().dismissDelayed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Plain alias for finish, reachable through the BaseView interface.
     */
    @Override
    public void finish2() {
        finish();
    }
}
