/*
 * Base for guide pages: a FrameLayout holding an optional PageListener, with clearCache and
 * findCachedView as no-op hooks subclasses may override.
 */
package com.android.speedx.voice.module.guide.ui.widget.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.android.speedx.voice.module.guide.install.PageListener

open class BaseLayout(context: Context) : FrameLayout(context) {

    var pageListener: PageListener? = null

    open fun clearCache() {}

    open fun findCachedView(id: Int): View? = null
}
