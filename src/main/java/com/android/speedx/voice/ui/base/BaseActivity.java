/*
 * Base activity for MVP screens. onCreate hides the soft keyboard, fixes orientation, sets the
 * layout, binds views with ButterKnife, then runs initViews, initListeners, createPresenter and
 * initData in that order. onDestroy detaches the presenter, unbinds views, stops the shared
 * VoicePlayer and dismisses the loading dialog. onResume and onPause report page start and end to
 * TCAgent under the class's simple name.
 */
package com.android.speedx.voice.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.free.common.config.AppContext;
import com.free.common.utils.OrientationUtils;
import com.tendcloud.tenddata.TCAgent;

public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity {

    protected T presenter;

    // 根据Activity名称生成的页面名称，用于统计
    private String pageName;

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        OrientationUtils.fixOrientation(this);
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0 throws with the class name; -1 skips setContentView but still runs
        // ButterKnife and every init hook.
        if (layoutId == 0) {
            throw new RuntimeException(StringFogHelper.encode("") + getClass().getCanonicalName());
        }
        if (layoutId != -1) {
            setContentView(layoutId);
        }

        // Binding comes first so initViews and initListeners see bound views; the presenter is
        // created only afterwards, so those two hooks find presenter null on first creation and
        // initData is the first hook that can use it.
        unbinder = ButterKnife.bind(this);
        initViews();
        initListeners();
        presenter = createPresenter();
        initData();

        // 初始化页面名称
        pageName = getClass().getSimpleName();
    }

    protected void initViews() {

    }

    protected void initListeners() {

    }

    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        // Runs on every destroy, even for a screen that never played audio, so playback stops
        // whenever any activity built on this class is destroyed.
        VoicePlayer.getInstance().stop();

        // needsCleanup returns true here, so audio focus is released unless a subclass overrides
        // it to return false.
        if (needsCleanup()) {
            AudioFocusHelper.getInstance().releaseFocus();
        }

        dismissAllDialogs();

    }

    @Override
    protected void onPause() {
        super.onPause();

        TCAgent.onPageEnd(this, pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();

        TCAgent.onPageStart(this, pageName);
    }

    public void showLoading(boolean forbidBack) {
        // forbidBack is inverted into the cancelable flag: true passes false.
        LoadingDialogManager.getInstance().showCancelable(getHostActivity(), !forbidBack);
    }

    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDelayed();
    }

    public void dismissAllDialogs() {
        // Makes the same call as hideLoading.
        LoadingDialogManager.getInstance().dismissDelayed();
    }

    @Override
    public Context getApplicationContext() {
        // Overrides the framework method to return the context held by AppContext.
        return AppContext.getInstance().getContext();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 判断是否需要在onDestroy方法中进行资源清理
     */
    public boolean needsCleanup() {
        return true;
    }

    public Activity getHostActivity() {
        return this;
    }

}
