/*
 * Empty view and presenter contracts for the guide activities and their presenter.
 */
package com.android.speedx.voice.module.guide.ui.activity

import com.android.speedx.voice.ui.base.BaseView

class ActivityContracts {
    interface ActivityView : BaseView<Any> {}
    interface ActivityPresenter {}
}
