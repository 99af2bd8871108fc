/*
 * Gson model for a category list response; each CategoryItem holds an id, name and URL and reports
 * item type 1 for multi-type lists.
 */
package com.android.speedx.voice.module.content.model

import com.android.speedx.voice.bean.BaseItemBean
import com.google.gson.annotations.SerializedName

class CategoryList {

    @SerializedName("category_list")
    var categories: ArrayList<CategoryItem>? = null


    class CategoryItem : BaseItemBean {
        @SerializedName("contentOneId")
        var id = 0
            private set

        @SerializedName("contentOneName")
        lateinit var name: String

        @SerializedName("contentOneUrl")
        lateinit var url: String
        override val itemType: Int
            get() = 1
    }
}
