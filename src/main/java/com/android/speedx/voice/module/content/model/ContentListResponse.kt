/*
 * Gson model for a page of content items plus the URL used to load the next page.
 */
package com.android.speedx.voice.module.content.model

import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.bean.BaseItemBean
import com.google.gson.annotations.SerializedName

class ContentListResponse {
    @SerializedName("content_list")
    var items: ArrayList<ContentItem>? = null

    @SerializedName("load_more_url")
    var loadMoreUrl: String? = null



    class ContentItem : BaseItemBean {
        /**
         * lateinit fields missing from the JSON stay unset, and reading them throws
         * UninitializedPropertyAccessException.
         */
        @SerializedName("article_id")
        lateinit var articleId: String

        @SerializedName("category_id")
        var categoryId = 0

        @SerializedName("title")
        lateinit var title: String

        @SerializedName("content")
        lateinit var content: String

        @SerializedName("images")
        lateinit var images: ArrayList<String>

        /**
         * Gson uses the no-arg constructor, so a missing type key leaves 1, which itemType hands
         * to the adapter to choose the layout.
         */
        @SerializedName("type")
        var type = 1

        @SerializedName("detail_url")
        lateinit var detailUrl: String
        /**
         * These fields have no SerializedName, so Gson maps keys with the same names; the adapter
         * flips liked in place.
         */
        var liked: Boolean = false
        var readCount: String = StringFogHelper.encode("")
        var likeCount: String = StringFogHelper.encode("")
        override val itemType: Int
            get() = type
    }
}
