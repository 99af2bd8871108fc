/*
 * Base Activity that sets up its screen and presenter in a fixed order inside onCreate. It hides
 * the soft keyboard, calls ActivityHelper.prepare, picks the content view from the layout id, runs
 * onInject and detach, stores the result of dismiss() as the presenter, and then calls resetView.
 * The stored presenter is detached in onDestroy. Loading and stack actions are passed to
 * ActivityStackManager.
 */
package com.taldera.inr.common.mvp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.taldera.inr.common.AppGlobals
import com.taldera.inr.common.utils.ActivityHelper
import com.taldera.inr.common.utils.ActivityStackManager

abstract class BaseMvpActivity<T : BasePresenter<*>> : Activity() {
    private var simpleClassName: String? = null
    private var presenter: T? = null

    /**
     * 布局 id, 为 -1 时使用 clearView() 返回的 View, 为 0 时抛出异常
     */
    protected abstract val context: Int

    protected open fun detach() {}

    protected open fun clearView(): View? {
        return null
    }

    /**
     * Called once per onCreate, after the content view is set; its result becomes the presenter
     * that isViewAttached() returns and that onDestroy detaches.
     */
    protected abstract fun dismiss(): T
    protected fun isViewAttached(): T? {
        return presenter
    }

    protected fun setView(presenter: T) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both steps run before super.onCreate, so the keyboard mode and helper setup are in place
        // before the base Activity creation runs.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ActivityHelper.prepare(this)
        super.onCreate(savedInstanceState)
        val contentViewId = context
        // A layout id of 0 is rejected with an exception, -1 uses the View returned by
        // clearView(), and any other value is set as a layout resource.
        if (contentViewId == 0) {
            throw RuntimeException("Please init layout content view id  ：" + javaClass.canonicalName)
        } else if (contentViewId != -1) {
            setContentView(contentViewId)
        } else {
            setContentView(clearView())
        }
        onInject()
        detach()
        // Assigned before resetView() so subclasses can reach the presenter there.
        presenter = dismiss()
        resetView()
        simpleClassName = javaClass.simpleName
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only if one was stored; the activity is then removed from the
        // stack.
        if (presenter != null) {
            presenter!!.detach()
        }
        removeFromStack()
    }

    protected open fun onInject() {}
    protected open fun resetView() {}
    fun setLoading(isShow: Boolean) {
        ActivityStackManager.getInstance()
            .showLoading(getActivity(), isShow)
    }

    fun popFromStack() {
        val activity = getActivity()
        ActivityStackManager.getInstance().popActivity(activity)
    }

    fun removeFromStack() {
        ActivityStackManager.getInstance().removeActivity()
    }

    fun getActivity(): Activity {
        return this
    }

    /**
     * Returns the app-wide context held by AppGlobals instead of the framework's application
     * context.
     */
    override fun getApplicationContext(): Context {
        return AppGlobals.appContext
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
