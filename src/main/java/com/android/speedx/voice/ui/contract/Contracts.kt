package com.android.speedx.voice.ui.contract

import com.android.speedx.voice.ui.base.BaseView

/**
 * Presenter层和View层的接口合约，此处仅为例子
 * 存放Presenter接口与View的接口合约
 */
class Contracts {
    /**
     * 进行Presenter层可以外部调用的接口方法
     */
    interface PresenterContract

    /**
     * View层接口
     */
    interface ViewContract : BaseView<Any?>
}
