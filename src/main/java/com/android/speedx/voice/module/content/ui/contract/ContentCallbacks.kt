/*
 * Declares an empty marker interface and a view contract that adds nothing to BaseView.
 */
package com.android.speedx.voice.module.content.ui.contract

import com.android.speedx.voice.ui.base.BaseView

class ContentCallbacks {
    interface ContentMarker

    interface ContentListener : BaseView<Any> {
    }
}
