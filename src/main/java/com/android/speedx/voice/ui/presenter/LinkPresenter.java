/*
 * Routes settings actions from the view to screens and cleanup. Two actions open WebViewActivity
 * with a title and a target. One action clears the app cache and, after a delay, dismisses dialogs
 * and calls save on the view. The last hides loading and dispatches an encoded key through
 * CallbackDispatcher.
 */
package com.android.speedx.voice.ui.presenter;

import android.os.Handler;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.SettingsContract;
import com.android.speedx.voice.ui.view.activity.WebViewActivity;
import com.android.speedx.voice.utils.CacheUtils;
import com.free.common.dispatch.CallbackDispatcher;
import com.free.common.callback.ResultCallback;
import com.free.common.utils.ToastUtils;

public class LinkPresenter extends BasePresenter<SettingsContract.SettingsPresenter> implements SettingsContract.SettingsView {

    public LinkPresenter(SettingsContract.SettingsPresenter view) {
        super(view);
    }

    @Override
    public void showProgress() {
        WebViewActivity.startWithTitle(getContext(),StringFogHelper.encode(""),StringFogHelper.encode(""));
    }


    @Override
    public void onBackPressed() {
        WebViewActivity.startWithTitle(getContext(),StringFogHelper.encode(""),StringFogHelper.encode(""));
    }

    @Override
    public void showError() {
        showToast(StringFogHelper.encode(""));
        CacheUtils.clearAllCache(getContext());
        // The no-argument Handler binds to the calling thread's Looper, so showError must run on a
        // thread that has one, normally the main thread. The follow-up fires 2000 ms later, and
        // isViewAttached guards against the screen having gone in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllDialogs();
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                if (isViewAttached()) {
                    view.save();
                }
            }
        }, 2000);
    }

    @Override
    public void hideProgress() {
        hideLoading();
        // Both outcomes dismiss every dialog, so the screen is released whether the dispatch
        // succeeds or fails.
        CallbackDispatcher.dispatch(StringFogHelper.encode(""), new ResultCallback() {
            @Override
            public void onComplete() {
                dismissAllDialogs();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissAllDialogs();
            }
        });
    }

}
