/*
 * Presenter bound to a guide activity view that passes the view to its base presenter and adds no
 * behavior of its own. Its companion holds integer page identifiers, none of which is read in this
 * file.
 */
package com.android.speedx.voice.module.guide.ui.activity

import com.android.speedx.voice.module.guide.ui.activity.ActivityContracts.ActivityPresenter
import com.android.speedx.voice.module.guide.ui.activity.ActivityContracts.ActivityView
import com.android.speedx.voice.ui.base.BasePresenter

class GuidePresenter(activityView: ActivityView) :
    BasePresenter<ActivityView>(activityView), ActivityPresenter {

    companion object {
        const val PAGE_NONE: Int = 0
        const val PAGE_LUCKY_DRAW: Int = 1
        const val PAGE_VIP: Int = 2
        const val PAGE_VIP_NO_ACQUIRE: Int = 3
        const val PAGE_SHARE: Int = 4
        const val PAGE_DONE: Int = 4
    }
}
