/*
 * Loads a page of content items from an address the caller supplies, fills in display counts and a
 * liked flag on each item, and passes the changed response to the attached view. onIndexedText
 * sends the request. The success callback changes each item in place before calling onPageLoaded.
 * Errors and empty results produce no view call, and no dialogs are dismissed here.
 */
package com.android.speedx.voice.module.content.ui.presenter

import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.module.content.model.ContentListResponse
import com.android.speedx.voice.module.content.stats.CounterStore.ProductIdStore
import com.android.speedx.voice.module.content.stats.CounterStore.RandomCounter
import com.android.speedx.voice.module.content.stats.CounterStore.SampleCounter
import com.android.speedx.voice.module.content.ui.contract.PageCallbacks.IndexedTextListener
import com.android.speedx.voice.module.content.ui.contract.PageCallbacks.PageListener
import com.android.speedx.voice.ui.base.BasePresenter
import com.free.common.http.HttpSender
import com.free.common.net.client.error.RequestException
import com.free.common.net.client.request.RequestCallback

class PageLoader(listener: PageListener?) : BasePresenter<PageListener?>(listener),
    IndexedTextListener {

    override fun onIndexedText(page: Int, text: String) {
        // The text argument is sent as the request address exactly as given, without any
        // formatting.
        HttpSender.getInstance()
            .sendWithFlag(text, null, object : RequestCallback<ContentListResponse?>() {

                override fun onSuccess(result: ContentListResponse?) {
                    if (result != null && result.items != null && result.items!!.size > 0
                    ) {
                        // This is checked before the loop, so no counts are generated when the
                        // view is detached.
                        if (isViewAttached) {
                            // 随机生成阅读数，点赞数和点赞状态
                            for (i in result.items!!.indices) {
                                val contentItem = result.items!![i]
                                // Each generated count, keyed by articleId, is divided by 10000
                                // before formatting, so a count of 25000 reaches String.format as
                                // 2.5.
                                contentItem!!.readCount = (String.format(
                                    StringFogHelper.encode(""),
                                    RandomCounter.generateCount(contentItem.articleId) * 1.0 / 10000.0
                                ))
                                contentItem!!.likeCount = (String.format(
                                    StringFogHelper.encode(""),
                                    SampleCounter.generateCount(contentItem.articleId) * 1.0 / 10000.0
                                ))
                                // Liked is true only when ProductIdStore contains this article's
                                // id.
                                val liked: Boolean =
                                    ProductIdStore.contains(contentItem.articleId)
                                contentItem.liked = (liked)
                            }
                            view!!.onPageLoaded(result)
                        }
                    }
                }

                override fun onError(exception: RequestException?) {
                }
            }, ContentListResponse::class.java, true)
    }
}
