/*
 * Java-serializable holder of an article's web URL, title, category id, article id and recommend
 * URL.
 */
package com.android.speedx.voice.module.content.model

import com.android.speedx.voice.StringFogHelper
import java.io.Serializable

class ContentLinkInfo(
    val webUrl: String,
    val title: String,
    val categoryId: Int,
    val articleId: String,
    val recommendUrl: String
) : Serializable {

    /**
     * Joins encoded labels with each field in declaration order.
     */
    override fun toString(): String {
        return StringFogHelper.encode("") + webUrl +
                StringFogHelper.encode("") + title + StringFogHelper.encode("") + categoryId +
                StringFogHelper.encode("") + articleId + StringFogHelper.encode("") + recommendUrl + StringFogHelper.encode(
            ""
        )
    }
}
