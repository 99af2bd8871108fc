/*
 * Pairs a trigger that takes a text with a view contract that receives a ContentListResponse,
 * which may be null.
 */
package com.android.speedx.voice.module.content.ui.contract

import com.android.speedx.voice.module.content.model.ContentListResponse
import com.android.speedx.voice.ui.base.BaseView

class ListCallbacks {
    interface TextListener {
        fun onText(text: String)
    }

    interface ListListener : BaseView<Any> {
        fun onListLoaded(response: ContentListResponse?)
    }
}
