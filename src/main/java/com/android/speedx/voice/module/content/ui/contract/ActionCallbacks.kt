/*
 * Declares a trigger with no arguments and a view contract that receives a CategoryList, which may
 * be null.
 */
package com.android.speedx.voice.module.content.ui.contract

import com.android.speedx.voice.module.content.model.CategoryList
import com.android.speedx.voice.ui.base.BaseView

class ActionCallbacks {
    interface ActionTrigger {
        fun onAction()
    }

    interface ActionListener : BaseView<Any> {
        fun onContentLoaded(response: CategoryList?)
    }
}
