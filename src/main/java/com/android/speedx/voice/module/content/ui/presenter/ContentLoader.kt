/*
 * Binds a ContentListener view to BasePresenter and tags it with ContentMarker, adding no
 * behaviour of its own.
 */
package com.android.speedx.voice.module.content.ui.presenter

import com.android.speedx.voice.module.content.ui.contract.ContentCallbacks.ContentListener
import com.android.speedx.voice.module.content.ui.contract.ContentCallbacks.ContentMarker
import com.android.speedx.voice.ui.base.BasePresenter

class ContentLoader(listener: ContentListener?) : BasePresenter<ContentListener?>(listener), ContentMarker
