/*
 * A base activity for presenter-driven screens. onCreate applies window settings and sets the
 * content from getLayoutId. It then calls initData, initView, createPresenter and initListener in
 * that order, so the presenter is created only after the first two hooks. onResume and onPause
 * report page start and end to TCAgent under the class's simple name. onDestroy detaches the
 * presenter, stops playback, releases audio focus and dismisses the loading dialog.
 */
package com.android.speedx.voice.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.analytics.AudioFocusHelper
import com.android.speedx.voice.audio.LoadingDialogManager
import com.android.speedx.voice.audio.VoicePlayer
import com.free.common.config.AppContext
import com.free.common.utils.OrientationUtils
import com.tendcloud.tenddata.TCAgent

abstract class BaseKotlinActivity<T : BasePresenter<*>?> : FragmentActivity() {
    private var presenter: T? = null
    private var views: HashMap<Int, View?>? = null

    /**
     * 当前Activity的名称,用于页面统计
     */
    private var pageName: String? = null

    /**
     * 设置Presenter控制器
     *
     * @param presenter 控制器
     */
    protected fun setPresenter(presenter: T) {
        // onCreate overwrites this with createPresenter(), so a value set before then is replaced.
        this.presenter = presenter
    }

    protected fun getPresenter(): T? {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow()
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        // A layout id of 0 is rejected with a RuntimeException naming the class. An id of -1 means
        // the subclass builds its view in getContentView().
        if (layoutId == 0) {
            // 布局id为0则抛出异常
            throw RuntimeException(StringFogHelper.encode("") + javaClass.canonicalName)
        } else if (layoutId == -1) {
            setContentView(getContentView())
        } else {
            // 为id的情况，则引入布局
            setContentView(layoutId)
        }
        // presenter创建前进行参数变量初始化
        initData()
        initView()
        // 创建Presenter
        presenter = createPresenter()
        initListener()
        // pageName is set before onResume runs, and onResume passes it to TCAgent.onPageStart.
        pageName = javaClass.getSimpleName()
    }

    /**
     * 初始化窗口布局
     */
    private fun initWindow() {
        // 设置默认软键盘形式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // 屏幕适配
        OrientationUtils.fixOrientation(this);
    }

    /**
     * 设置界面布局id，返回-1时使用getContentView()
     *
     * @return 返回R.layout.xxxx
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 使用代码生成的布局时使用
     *
     * @return 返回传入的View
     */
    protected open fun getContentView(): View? {
        return null
    }

    /**
     * 初始化数据
     */
    protected open fun initData() {}

    /**
     * 初始化组件
     */
    protected open fun initView() {}

    /**
     * 创建Presenter控制器,界面获取数据在Presenter层中进行
     *
     * @return 返回一个Presenter
     */
    protected abstract fun createPresenter(): T?

    /**
     * 监听
     */
    protected open fun initListener() {}
    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            // 如果持有了Presenter则释放
            presenter!!.detachView()
        }
        VoicePlayer.getInstance().stop()
        // 释放音频焦点
        if (isStackEnabled()) {
            AudioFocusHelper.getInstance().releaseFocus()
        }

        // 最终保险：销毁所有弹窗（防止遗漏）
        dismissAllDialogs()
    }

    /**
     * 显示加载弹窗
     * @param forbidBack true=不可取消，false=可取消
     */
    fun showLoading(forbidBack: Boolean) {
        // forbidBack is inverted: true makes the dialog non-cancelable.
        LoadingDialogManager.getInstance()
            .showCancelable(getHostActivity(), !forbidBack)
    }

    fun hideLoading() {
        LoadingDialogManager.getInstance().dismissDelayed()
    }

    /**
     * Only the loading dialog is handled here, dismissed through dismissDelayed just as in
     * hideLoading.
     */
    fun dismissAllDialogs() {

        // 销毁
        LoadingDialogManager.getInstance().dismissDelayed()

    }

    /** 获取宿主 Activity（强制非空，避免频繁判空） */
    fun getHostActivity(): Activity {
        return this
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, pageName)
    }

    override fun getApplicationContext(): Context {
        // Every caller of this activity's getApplicationContext gets AppContext's stored context
        // instead of the framework's application context.
        return AppContext.getInstance().context
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 根据ID查找View，并保留View引用到views缓存中
     */
    @Suppress("UNCHECKED_CAST")
    open fun <V : View> getView(viewId: Int): V {
        var view: View? = null
        if (views == null) {
            views = HashMap()
        }
        // A null lookup is stored too, but a null entry triggers a new findViewById, so missing
        // views are retried on each call. Found views are returned from the cache even after
        // leaving the hierarchy, until clearViews empties it.
        if (views!![viewId] == null) {
            view = findViewById<View>(viewId)
            views!![viewId] = view
        } else {
            view = views!![viewId]
        }
        // The cast is unchecked, so asking for the wrong View subtype fails with
        // ClassCastException where the caller uses the result.
        return view as V
    }

    /**
     * onDestroy时是否释放音频焦点
     */
    fun isStackEnabled(): Boolean {
        return true
    }

    /**
     * 清理视图
     */
    open fun clearViews() {
        if (views != null) {
            views!!.clear()
        }
    }
}
