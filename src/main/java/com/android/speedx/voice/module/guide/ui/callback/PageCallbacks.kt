/*
 * Page callback contracts: one for show, dismiss and readiness, one adding finish and
 * string-result notifications.
 */
package com.android.speedx.voice.module.guide.ui.callback

import com.android.speedx.voice.ui.base.BaseView

class PageCallbacks {

    interface PageView {
        fun onShow()
        fun onDismiss()
        fun isReady():Boolean
    }

    interface ResultCallback : BaseView<Any> {
        fun onFinish()
        fun onResult(data: String)
    }
}
