/*
 * Pairs a trigger that takes a page number and a text with a view contract that receives a loaded
 * ContentListResponse.
 */
package com.android.speedx.voice.module.content.ui.contract

import com.android.speedx.voice.module.content.model.ContentListResponse
import com.android.speedx.voice.ui.base.BaseView

class PageCallbacks {
    interface IndexedTextListener {
        fun onIndexedText(page: Int, text: String)
    }

    interface PageListener : BaseView<Any> {
        fun onPageLoaded(response: ContentListResponse?)
    }
}
