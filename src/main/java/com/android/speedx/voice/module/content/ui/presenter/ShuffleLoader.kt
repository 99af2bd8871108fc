/*
 * Loads a content list, cuts it down to three random items when more than three arrive, fills in
 * counts and a liked flag on each item, and passes the result to the attached view. onText builds
 * the request address and sends it. The success callback reshapes and decorates the items in
 * place, with pickRandom choosing the subset. Errors and empty results produce no view call.
 */
package com.android.speedx.voice.module.content.ui.presenter

import android.text.TextUtils
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.module.content.model.ContentListResponse
import com.android.speedx.voice.module.content.model.ContentListResponse.ContentItem
import com.android.speedx.voice.module.content.stats.CounterStore.ProductIdStore
import com.android.speedx.voice.module.content.stats.CounterStore.RandomCounter
import com.android.speedx.voice.module.content.stats.CounterStore.SampleCounter
import com.android.speedx.voice.module.content.ui.contract.ListCallbacks.ListListener
import com.android.speedx.voice.module.content.ui.contract.ListCallbacks.TextListener
import com.android.speedx.voice.ui.base.BasePresenter
import com.free.common.http.HttpSender
import com.free.common.net.client.error.RequestException
import com.free.common.net.client.request.RequestCallback
import core.andrutil.nnad.device.DeviceInfo
import java.util.Random

class ShuffleLoader(listener: ListListener?) : BasePresenter<ListListener?>(listener),
    TextListener {

    /**
     * 获取列表
     */
    override fun onText(text: String) {
        var questionsUrl = ""
        // Empty text falls back to an encoded default pattern; otherwise the text itself becomes
        // the pattern.
        if (TextUtils.isEmpty(text)) {
            questionsUrl = StringFogHelper.encode("")
        } else {
            questionsUrl = text
        }
        // The app version code is formatted into the pattern; a pattern with no specifier comes
        // back unchanged, because extra arguments are ignored.
        val base64 = String.format(
            questionsUrl,
            DeviceInfo.getVersionCode(context)
        )

        HttpSender.getInstance()
            .sendWithFlag(base64, null, object : RequestCallback<ContentListResponse?>() {

                override fun onSuccess(result: ContentListResponse?) {
                    if (result != null && result.items != null
                        && result.items!!.size > 0
                    ) {
                        if (isViewAttached) {
                            // 随机推荐
                            if (result.items!!.size > 3) {
                                val randomList: List<ContentItem>? =
                                    pickRandom(
                                        result.items!!
                                    )
                                // pickRandom builds a new list, so clearing the original here does
                                // not lose the picks.
                                result.items!!.clear()
                                result.items!!.addAll(randomList!!)
                            }

                            // 随机生成阅读数，点赞数和点赞状态
                            for (i in result.items!!.indices) {
                                val contentItem = result.items!![i]
                                contentItem!!.readCount = (String.format(
                                    StringFogHelper.encode(""),
                                    RandomCounter.generateCount(contentItem.articleId) * 1.0 / 10000.0
                                ))
                                contentItem!!.likeCount = (String.format(
                                    StringFogHelper.encode(""),
                                    SampleCounter.generateCount(contentItem.articleId) * 1.0 / 10000.0
                                ))
                                val liked: Boolean =
                                    ProductIdStore.contains(contentItem.articleId)
                                contentItem.liked = (liked)
                            }
                            view!!.onListLoaded(result)
                        }
                    }
                }

                override fun onError(exception: RequestException?) {
                }
            }, ContentListResponse::class.java, true)
    }

    /**
     * Draws fresh random indices, skipping repeats, until three different ones are found, and
     * returns those items. It needs at least three items to finish, and its caller passes only
     * lists longer than three. For example, on five items the draws 2, 2, 4, 0 return items 2, 4
     * and 0.
     */
    private fun pickRandom(questions: MutableList<ContentItem>?): MutableList<ContentItem>? {
        val list: MutableList<ContentItem> = ArrayList<ContentItem>()
        val randoms: MutableList<Int?> = ArrayList<Int?>()
        while (randoms.size < 3) {
            val index: Int = Random().nextInt(questions!!.size)
            if (randoms.contains(index)) {
                continue
            }
            randoms.add(index)

            list.add(questions.get(index))
        }
        return list
    }
}
