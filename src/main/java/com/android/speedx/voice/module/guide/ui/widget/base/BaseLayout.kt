package com.android.speedx.voice.module.guide.ui.widget.base

import android.content.Context
import android.widget.FrameLayout
import com.android.speedx.voice.module.guide.install.PageListener

open class BaseLayout(context: Context) : FrameLayout(context) {

    var pageListener: PageListener? = null
}
