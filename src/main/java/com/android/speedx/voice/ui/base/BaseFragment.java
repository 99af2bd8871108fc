/*
 * Base fragment for MVP screens, following BaseActivity: the view is inflated once and cached in
 * rootView, onViewCreated binds it and runs initViews, initListeners, createPresenter and initData
 * in order, and onDestroyView detaches the presenter and unbinds. TCAgent page tracking is off
 * until setTrackEnabled(true) is called.
 */
package com.android.speedx.voice.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.free.common.config.AppContext;
import com.tendcloud.tenddata.TCAgent;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P presenter;

    private Unbinder unbinder;
    private View rootView;

    // 根据Fragment类名生成的页面名称，用于统计
    private String pageName;
    // 页面统计开关
    private boolean trackEnabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            throw new RuntimeException( StringFogHelper.encode("") + getClass().getCanonicalName());
        }
        // Inflation happens once per fragment instance; when the view is recreated the same cached
        // view is returned, so its state carries over.
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, container, false);
        }
        return rootView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the cached rootView; since onDestroyView unbinds, each view recreation
        // binds again and creates a new presenter.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
        presenter = createPresenter();
        initData();

        // 初始化页面名称
        pageName = getClass().getSimpleName();
    }

    protected void initListeners() {

    }

    protected abstract P createPresenter();

    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (trackEnabled) {
            // getActivity() supplies the context here, so this relies on the fragment being
            // attached when it resumes.
            TCAgent.onPageStart(getActivity().getApplicationContext(), pageName);
        }
    }

    @Override
    public void onPause() {
        // The end event is sent only while the fragment is not hidden; onResume sends the start
        // event without checking isHidden.
        if (trackEnabled && !isHidden()) {
            TCAgent.onPageEnd(getActivity().getApplicationContext(), pageName);
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void initData() {

    }

    public void setTrackEnabled(boolean enabled) {
        trackEnabled = enabled;
    }

    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDelayed();
    }

    public void showLoading(boolean forbidBack) {
        // Uses the delayed show with an empty message, unlike BaseActivity's showCancelable;
        // forbidBack is inverted into the cancelable flag.
        LoadingDialogManager.getInstance().showDelayed(getActivity(), !forbidBack, "");
    }

    public void dismissAllDialogs() {
        LoadingDialogManager.getInstance().dismissDelayed();
    }

    public Context getApplicationContext() {
        return AppContext.getInstance().getContext();
    }

}
