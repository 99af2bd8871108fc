/*
 * Shows one page of content items in a vertical list and keeps each item's liked flag in step with
 * later results. initData reads a position and a string from the arguments and, when the string is
 * non-empty, hands both to PageLoader. PageLoader answers through onPageLoaded, which builds the
 * adapter, wires item clicks to an analytics event and the detail screen, and registers a
 * DataCache callback. That callback is keyed by a prefix plus position, and onDestroyView clears
 * entries under the same key.
 */
package com.android.speedx.voice.module.content.ui.view.funcontent

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.analytics.DataCache
import com.android.speedx.voice.module.content.adapter.FunContentListAdapter
import com.android.speedx.voice.module.content.model.ContentLinkInfo
import com.android.speedx.voice.module.content.model.ContentListResponse
import com.android.speedx.voice.module.content.model.ContentListResponse.ContentItem
import com.android.speedx.voice.module.content.stats.CounterStore
import com.android.speedx.voice.module.content.ui.contract.PageCallbacks
import com.android.speedx.voice.module.content.ui.presenter.PageLoader
import com.android.speedx.voice.module.content.ui.view.activity.FunContentDetailActivity
import com.android.speedx.voice.ui.base.BaseFragment
import com.android.speedx.voice.utils.ResultHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.free.common.utils.EventReporter
import com.free.common.utils.LogUtils
import androidx.recyclerview.widget.RecyclerView
import com.android.speedx.voice.bean.BaseItemBean

class FunContentListFragment : BaseFragment<PageLoader>(), PageCallbacks.PageListener {

    companion object {

        private val ARG_POSITION = StringFogHelper.decode("")

        private val ARG_CONTENT = StringFogHelper.decode("")

        // 1. 创建实例：FunContentListFragment 2. 功能：newInstance 3. 流程：new -> putArgs -> return
        fun newInstance(lengthSerialized: Int, textReference: String): FunContentListFragment {
            val fragment = FunContentListFragment()
            val bundle = Bundle()
            bundle.putInt(StringFogHelper.decode(""), lengthSerialized)
            bundle.putString(StringFogHelper.decode(""), textReference)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Default of 1 is replaced in initData whenever arguments exist. It also forms the DataCache
     * key, so registering and clearing use the same value.
     */
    private var position = 1

    /**
     * Assigned only in initData when arguments exist, or in onPageLoaded from a non-empty
     * loadMoreUrl. It must hold a value before an item click reads it.
     */
    private lateinit var keyword: String

    // 1. 流程：create presenter 2. 参数：无 3. 返回：PageLoader 实例
    override fun createPresenter(): PageLoader {

        return PageLoader(this)
    }

    // 1. 流程：get content id 2. 参数：无 3. 返回：layout resource id
    override fun getLayoutId(): Int {

        return R.layout.voice_fragment_layout_fun_list_content
    }

    // 1. 流程：get host activity 2. 参数：无 3. 返回：current activity host
    override fun getHostActivity(): Activity? {

        return getActivity()
    }

    // 1. 流程：initialize content data 2. 参数：无 3. 返回：无
    override fun initData() {
        super.initData()
        val args: Bundle? = getArguments()
        // 2. 分支判断：arguments 是否为空
        if (args != null) {
            val str: String = args.getString(ARG_CONTENT, "")
            // Bundle.getInt returns 0 when the key is absent, so a bundle without this entry sets
            // position to 0, not 1.
            position = args.getInt(ARG_POSITION)
            LogUtils.logDebugChunkedAlt(StringFogHelper.decode("") + position + StringFogHelper.decode("") + str)
            // 3. 分支判断：参数 str 是否为空
            if (!TextUtils.isEmpty(str)) {
                val pageLoader: PageLoader = presenter as PageLoader
                // With an empty string no page request starts from here, and keyword becomes the
                // empty string.
                pageLoader.onIndexedText(position, str)
            }
            keyword = str
        }
    }

    // 1. 流程：handle page loaded result 2. 参数：ContentListResponse response 3. 返回：无
    override fun onPageLoaded(response: ContentListResponse?) {
        // 2. 分支判断：response.items 是否为空
        if (response?.items != null) {
            // 3. 分支判断：response.loadMoreUrl 参数是否为空
            if (!TextUtils.isEmpty(response.loadMoreUrl)) {
                // Clicks read keyword when they happen, so they pass this newer value instead of
                // the argument string.
                keyword = response.loadMoreUrl.toString()
            }
            // Copies the list but shares the ContentItem objects. A liked change made through
            // response.items therefore shows in both this list and the adapter's list.
            val items: ArrayList<ContentItem> = ArrayList(response.items!!)
            val adapter = FunContentListAdapter(ArrayList<BaseItemBean>(items))
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal
            // order.
            val manager = LinearLayoutManager(getActivity(), 1, false)
            adapter.setOnItemClickListener(object : OnItemClickListener {

                // 1. 流程：item 点击事件监听
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // This position is the clicked row and hides the fragment's position field.
                    // Row n maps to items[n] because the adapter was built in the same order.
                    val item: ContentItem = items.get(position)
                    EventReporter.reportEventWithParam(
                        StringFogHelper.decode(""),
                        StringFogHelper.decode(""),
                        StringFogHelper.decode(""),
                        item.title
                    )
                    FunContentDetailActivity.start(
                        getApplicationContext(),
                        ContentLinkInfo(item.detailUrl, item.title, item.categoryId, item.articleId, keyword)
                    )
                }
            })
            // requireView throws if no view exists, so this method must run while the fragment's
            // view is alive.
            val listView = requireView().findViewById<RecyclerView>(R.id.voice_fragment_fun_list_content_rl)!!
            listView.setLayoutManager(manager)
            listView.setAdapter(adapter)
            // The key is the same prefix-plus-position expression used in onDestroyView, so that
            // call removes this entry.
            DataCache.getInstance().putServiceEntry(object : ResultHandler<String>(StringFogHelper.decode("") + position) {

                // 1. 流程：service entry result callback 2. 参数：fromContent 3. 返回：无
                override fun onResult(fromContent: String?) {
                    LogUtils.logDebugChunkedAlt(StringFogHelper.decode("") + fromContent)
                    // 2. 分支判断：fromContent 是否为空
                    if (fromContent != null) {
                        // A null result changes nothing. Otherwise the whole list is redrawn, not
                        // just the changed row.
                        applyUpdate(fromContent)
                        adapter.notifyDataSetChanged()
                    }
                }

                // 1. 流程：apply content update to the first matching item
                private fun applyUpdate(fromContent: String) {
                    // Linear scan that stops at the first item whose articleId equals the result.
                    // For ids [a, b, b] and result b, only the second item is updated.
                    val iterator: Iterator<ContentItem> = response.items!!.iterator()
                    while (true) {
                        if (iterator.hasNext()) {
                            val item: ContentItem = iterator.next()
                            // 2. 分支判断：item.articleId equals fromContent
                            if (item.articleId == fromContent) {
                                // Sets liked to whether the id is in ProductIdStore, so a result
                                // can clear the flag as well as set it.
                                item.liked = CounterStore.ProductIdStore.contains(fromContent)
                                return
                            }
                        } else {
                            return
                        }
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes this page's callback so DataCache no longer holds the adapter or response once
        // the view is gone.
        DataCache.getInstance().clearServiceEntries(StringFogHelper.decode("") + position)
    }
}
