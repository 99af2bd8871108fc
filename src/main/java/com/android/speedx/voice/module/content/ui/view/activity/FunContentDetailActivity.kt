/*
 * Shows one content article in a web view, with a like toggle, two generated counters, a
 * related-items list and a native ad that loads on scroll. The article arrives as a
 * ContentLinkInfo extra passed through start. initListener reads it, loads its webUrl behind a
 * loading overlay, and hands recommendUrl to the ShuffleLoader presenter. A list result comes back
 * through onListLoaded. Tapping a list entry opens another instance of this activity, built from
 * that entry plus the current contentTitle. The flags adLoaded and hideScheduled make the ad load
 * and the overlay hiding run at most once per instance.
 */
package com.android.speedx.voice.module.content.ui.view.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.analytics.DataCache
import com.android.speedx.voice.module.content.adapter.FunContentListAdapter
import com.android.speedx.voice.module.content.model.ContentLinkInfo
import com.android.speedx.voice.module.content.model.ContentListResponse
import com.android.speedx.voice.module.content.model.ContentListResponse.ContentItem
import com.android.speedx.voice.bean.BaseItemBean
import com.android.speedx.voice.module.content.stats.CounterStore
import com.android.speedx.voice.module.content.ui.contract.ListCallbacks
import com.android.speedx.voice.module.content.ui.presenter.ShuffleLoader
import com.android.speedx.voice.ui.base.BaseKotlinActivity
import com.android.speedx.voice.ui.view.widget.ActivityWebView
import com.android.speedx.voice.ui.view.widget.WebLoadingLayout
import com.android.speedx.voice.utils.AppStatsHolder
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.free.common.utils.DensityUtils
import com.free.common.utils.EventReporter
import com.free.common.utils.LogUtils
import mobi.melvono.ads.AdChainLink
import mobi.melvono.ads.NativeAdLoader
import mobi.melvono.ads.ViewAdNode

class FunContentDetailActivity : BaseKotlinActivity<ShuffleLoader>(), ListCallbacks.ListListener {

    /**
     * Set in initListener from the intent extra. The like click handler reads it, so it must be
     * assigned before that handler fires.
     */
    private lateinit var item: ContentLinkInfo
    /**
     * Starts as the opened item's recommendUrl and is replaced by the list's loadMoreUrl when that
     * is non-empty. It is passed as the last ContentLinkInfo argument to every article opened from
     * the list.
     */
    private lateinit var contentTitle: String

    override fun getLayoutId(): Int {
        return R.layout.voice_activity_layout_fun_content_detail
    }

    override fun createPresenter(): ShuffleLoader? {
        return ShuffleLoader(this)
    }

    override fun initView() {
        super.initView()
        findViewById<RelativeLayout>(R.id.voice_activity_fun_content_back_rl)!!.setOnClickListener {
            finish()
        }
        // Toggles membership of the article id in ProductIdStore. For example, an article not yet
        // stored gets added and shows the selected icon. A second tap removes it and shows the
        // unselected icon. Each tap also dispatches the category and article ids to DataCache.
        findViewById<ImageView>(R.id.voice_item_fun_content_three_like_iv)!!.setOnClickListener {
            val isLike = !CounterStore.ProductIdStore.contains(item.articleId)
            if (isLike) {
                CounterStore.ProductIdStore.add(item.articleId)
            } else {
                CounterStore.ProductIdStore.remove(item.articleId)
            }
            findViewById<ImageView>(R.id.voice_item_fun_content_three_like_iv)!!.setImageResource(if (isLike) R.drawable.voice_fun_content_live_select else R.drawable.voice_fun_content_live_not_select)
            DataCache.getInstance().dispatchAllServices(StringFogHelper.encode("") + item.categoryId, item.articleId)
        }
    }

    /**
     * Guard that keeps loadAd to a single request, even though the scroll listener calls it on
     * every scroll event past the threshold.
     */
    private var adLoaded = false

    private fun loadAd() {
        // No ad is requested when this check returns true.
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) return
        if (adLoaded) return
        // Set before the request is made, so later calls return early even if the load fails.
        adLoaded = true
        LogUtils.logDebug(StringFogHelper.encode(""))
        val loader = NativeAdLoader(
            getHostActivity(),
            StringFogHelper.encode(""),
            R.layout.voice_layout_native_ad_view_sample
        )
        loader.setListener(object : NativeAdLoader.Listener {
            override fun onAdReady() {

            }

            // Makes the container visible and renders the ad into it. The empty onAdReady and
            // onAdError callbacks leave the container as it was.
            override fun onAdLoaded(adNode: ViewAdNode) {
                findViewById<RelativeLayout>(R.id.voice_fun_content_detail_ad_container)!!.visibility =
                    View.VISIBLE
                adNode.renderInto(findViewById<RelativeLayout>(R.id.voice_fun_content_detail_ad_container)!!)
            }

            override fun onAdError(error: AdChainLink) {}
        })
        loader.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        loader.loadAd(1)
    }


    override fun initListener() {
        super.initListener()
        if (intent == null) return
        val serializableExtra = intent.getSerializableExtra(EXTRA_ITEM)
        // The cast throws if the extra is missing or holds another type.
        item = serializableExtra as ContentLinkInfo
        LogUtils.logDebug(StringFogHelper.encode("") + item)
        webView = findViewById(R.id.voice_activity_layout_fun_detail_wb)
        // Each progress step updates the web view's progress display and asks the scroller layout
        // to re-measure, because the page height changes as content loads. Reaching 100 schedules
        // the overlay to hide.
        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                webView?.updateProgress(newProgress)
                findViewById<ConsecutiveScrollerLayout>(R.id.voice_activity_layout_fun_detail_csl)!!.checkLayoutChange()
                if (newProgress == 100) {
                    hideLoadingDelayed()
                }
            }
        })
        webView?.setLoadUrl(item.webUrl)
        contentTitle = item.recommendUrl
        // The presenter call is skipped if getPresenter returns null, and in that case no list is
        // requested.
        getPresenter()?.onText(item.recommendUrl)

        showWebLoading(item.webUrl)

        findViewById<ConsecutiveScrollerLayout>(R.id.voice_activity_layout_fun_detail_csl)!!.setOnVerticalScrollChangeListener(
            object : ConsecutiveScrollerLayout.OnScrollChangeListener {
                override fun onScrollChange(
                    view: View?,
                    scrollY: Int,
                    oldScrollY: Int,
                    scrollState: Int
                ) {
                    // load the ad once the user has scrolled past half a screen
                    if (scrollY > DensityUtils.getScreenHeight(this@FunContentDetailActivity) / 2) {
                        // Threshold example: with a screen height of 2000 px, any scrollY above
                        // 1000 triggers this call.
                        loadAd()
                    }
                }
            }
        )
        // Sets the initial like icon from the stored state, matching what the toggle in initView
        // later flips.
        findViewById<ImageView>(R.id.voice_item_fun_content_three_like_iv)!!.setImageResource(if (CounterStore.ProductIdStore.contains(item.articleId)) R.drawable.voice_fun_content_live_select else R.drawable.voice_fun_content_live_not_select)
        // The generated count is divided by 10000 before formatting, so a count of 25000 is passed
        // as 2.5.
        findViewById<TextView>(R.id.voice_item_content_list_three_read_count_tv)!!.text =
            String.format(
                StringFogHelper.encode("") , CounterStore.RandomCounter . generateCount ( item.articleId ) * 1.0 / 10000.0
            )
        findViewById<TextView>(R.id.voice_item_content_list_right_live_count_tv)!!.text =
            String.format(
                StringFogHelper.encode("") , CounterStore.SampleCounter . generateCount ( item.articleId ) * 1.0 / 10000)
    }

    private fun showWebLoading(text: String) {
        findViewById<WebLoadingLayout>(R.id.voice_activity_layout_fun_detail_wb_loading)!!.visibility =
            View.VISIBLE
        findViewById<WebLoadingLayout>(R.id.voice_activity_layout_fun_detail_wb_loading)!!.loadPage(
            text
        )
    }

    /**
     * onProgressChanged can report 100 more than once, and this flag keeps a single hide
     * scheduled.
     */
    private var hideScheduled = false

    private fun hideLoadingDelayed() {
        if (hideScheduled) return
        hideScheduled = true
        // Hides the loading overlay one second after progress reaches 100.
        findViewById<WebLoadingLayout>(R.id.voice_activity_layout_fun_detail_wb_loading)!!.postDelayed(
            object : Runnable {
                override fun run() {
                    findViewById<WebLoadingLayout>(R.id.voice_activity_layout_fun_detail_wb_loading)!!.visibility =
                        View.GONE
                }
            },
            1000
        )
    }

    override fun onListLoaded(data: ContentListResponse?) {
        if (data?.items != null) {
            if (!TextUtils.isEmpty(data.loadMoreUrl)) {
                contentTitle = data.loadMoreUrl.toString()
            }
            // The click handler indexes into this list by adapter position, so it relies on the
            // adapter keeping the same order as data.items.
            val listItems: MutableList<ContentItem> = ArrayList(data.items!!)
            val adapter = FunContentListAdapter(ArrayList<BaseItemBean>(listItems))
            val layoutManager = LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false)
            adapter.setOnItemClickListener { adapter1, view, position ->
                val item = listItems[position]
                EventReporter.reportEventWithParam(
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    item.title
                )
                // Passes applicationContext, which is not an Activity. Starting an activity from
                // such a context needs the FLAG_ACTIVITY_NEW_TASK flag that start sets.
                start(
                    applicationContext, ContentLinkInfo(
                        item.detailUrl,
                        item.title,
                        item.categoryId,
                        item.articleId,
                        contentTitle
                    )
                )
            }
            findViewById<RecyclerView>(R.id.voice_activity_layout_fun_detail_rlv)!!.setLayoutManager(
                layoutManager
            )
            findViewById<RecyclerView>(R.id.voice_activity_layout_fun_detail_rlv)!!.setAdapter(adapter)
        }
    }

    /**
     * Assigned in initListener. It stays null if the intent was null, so onDestroy and
     * onBackPressed check it first.
     */
    private var webView: ActivityWebView? = null

    companion object {
        private val EXTRA_ITEM = StringFogHelper.encode("")

        fun start(context: Context, item: ContentLinkInfo) {
            val intent = Intent(context, FunContentDetailActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringFogHelper.encode(""), item)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (webView != null) {
            // Releases the web view's resources when the activity is torn down.
            webView!!.destroyWebView()
        }
    }

    override fun onBackPressed() {
        if (webView != null) {
            // Back navigation first steps back through the web view's history, and only closes the
            // activity when there is no page to return to.
            if (webView!!.canGoBack()) {
                webView!!.goBack()
                return
            }
        }
        super.onBackPressed()
    }
}
