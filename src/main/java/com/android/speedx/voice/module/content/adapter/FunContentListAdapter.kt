/*
 * Binds article items in a multi-type RecyclerView list: type 1 rows show one image on the right,
 * type 2 rows show three images, and only the last row shows a bottom spacer view. Each row's like
 * icon toggles the item's liked flag in place, reports an event with the title, and adds or
 * removes the article id in CounterStore.ProductIdStore. The like state therefore lives on the
 * ContentItem objects held in the adapter's data list, and is redrawn from them on every bind.
 */
package com.android.speedx.voice.module.content.adapter

import android.view.View
import android.widget.ImageView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.bean.BaseItemBean
import com.android.speedx.voice.module.content.model.ContentListResponse.ContentItem
import com.android.speedx.voice.module.content.stats.CounterStore
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.free.common.utils.EventReporter
import com.free.common.utils.ImageLoader

class FunContentListAdapter(data: ArrayList<BaseItemBean>) : BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder>(
    data
) {
    /**
     * Item types 1 and 2 match ContentItem.itemType, which returns the item's type field, so the
     * adapter picks the layout from that field.
     */
    init {
        addItemType(1, R.layout.voice_item_layout_content_list_right_img)
        addItemType(2, R.layout.voice_item_layout_content_list_three_img)
    }

    override fun convert(helper: BaseViewHolder, item: BaseItemBean) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: BaseItemBean) {
        // Every item in the list must be a ContentItem; any other BaseItemBean makes this cast
        // throw ClassCastException.
        val contentItem = item as ContentItem
        val type: Int = contentItem.type
        if (type == 1) {
            bindRightImageItem(helper, contentItem)
        } else if (type == 2) {
            bindThreeImageItem(helper, contentItem)
        }
        // Visibility is set in both branches, so a recycled holder that showed the spacer as the
        // last row hides it again when it is bound to any other position.
        if (helper.bindingAdapterPosition == data.size - 1) {
            helper.getView<View>(R.id.voice_item_content_list_bottom_view).setVisibility(
                View.VISIBLE
            )
        } else {
            helper.getView<View>(R.id.voice_item_content_list_bottom_view).setVisibility(
                View.GONE
            )
        }
    }

    /**
     * Requires images to hold at least three URLs; fewer makes the index lookups throw
     * IndexOutOfBoundsException.
     */
    private fun bindThreeImageItem(helper: BaseViewHolder, contentItem: ContentItem) {
        helper.setText(R.id.voice_item_fun_content_three_title_tv, contentItem.title)
        helper.setText(
            R.id.voice_item_fun_content_three_content_tv,
            contentItem.content
        )
        // Counts are stored as strings and inserted into the encoded format pattern from
        // StringFogHelper.
        helper.setText(R.id.voice_item_content_list_three_read_count_tv,
            java.lang.String.format(StringFogHelper.encode(""), contentItem.readCount))
        helper.setText(R.id.voice_item_content_list_right_live_count_tv,
            java.lang.String.format(StringFogHelper.encode(""), contentItem.likeCount))
        val likeImageView: ImageView =
            helper.getView(R.id.voice_item_fun_content_three_like_iv)
        likeImageView.setImageResource(if (contentItem.liked) R.drawable.voice_fun_content_live_select else R.drawable.voice_fun_content_live_not_select)
        ImageLoader.load5(
            context, contentItem.images[0],
            helper.getView(R.id.voice_item_fun_content_three_desc_first)
        )
        ImageLoader.load5(
            context, contentItem.images[1],
            helper.getView(R.id.voice_item_fun_content_three_desc_third)
        )
        ImageLoader.load5(
            context, contentItem.images[2],
            helper.getView(R.id.voice_item_fun_content_three_desc_second)
        )
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a click always toggles the item currently shown.
        helper.getView<ImageView>(R.id.voice_item_fun_content_three_like_iv)
            .setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    toggleLike(likeImageView, contentItem)
                }

            })
    }

    /**
     * Reports first, then flips the flag, so the event is sent for both liking and unliking; the
     * like count text is left as it was.
     */
    private fun toggleLike(likeImageView: ImageView, contentItem: ContentItem) {
        EventReporter.reportEventWithParam(
            StringFogHelper.encode(""),
            StringFogHelper.encode(""),
            StringFogHelper.encode(""),
            contentItem.title
        )
        // The flag is kept on the item itself, so a later rebind of this row shows the toggled
        // icon.
        contentItem.liked = !contentItem.liked
        likeImageView.setImageResource(if (contentItem.liked) R.drawable.voice_fun_content_live_select else R.drawable.voice_fun_content_live_not_select)
        if (contentItem.liked) {
            CounterStore.ProductIdStore.add(contentItem.articleId)
        } else {
            CounterStore.ProductIdStore.remove(contentItem.articleId)
        }
    }

    /**
     * Needs at least one image URL; only images[0] is shown, and an empty list throws
     * IndexOutOfBoundsException.
     */
    private fun bindRightImageItem(helper: BaseViewHolder, contentItem: ContentItem) {
        helper.setText(R.id.voice_item_fun_content_right_title_tv, contentItem.title)
        helper.setText(
            R.id.voice_item_fun_content_right_content_tv,
            contentItem.content
        )
        helper.setText(R.id.voice_item_content_list_right_read_count_tv,
            java.lang.String.format(StringFogHelper.encode(""), contentItem.readCount))
        helper.setText(R.id.voice_item_content_list_right_live_count_tv,
            java.lang.String.format(StringFogHelper.encode(""), contentItem.likeCount))
        val likeImageView: ImageView =
            helper.getView(R.id.voice_item_fun_content_right_like_iv)
        likeImageView.setImageResource(if (contentItem.liked) R.drawable.voice_fun_content_live_select else R.drawable.voice_fun_content_live_not_select)
        ImageLoader.load5(
            context, contentItem.images[0],
            helper.getView(R.id.voice_item_fun_content_right_desc_iv)
        )
        helper.getView<ImageView>(R.id.voice_item_fun_content_right_like_iv)
            .setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    toggleLike(likeImageView, contentItem)
                }

            })
    }
}
