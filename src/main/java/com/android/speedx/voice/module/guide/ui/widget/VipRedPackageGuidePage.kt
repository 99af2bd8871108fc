/*
 * Shows a VIP red-packet guide card whose amount is summed from the remote config's coupon prices.
 * The constructor fills the amount and two formatted texts, reports a show event tagged with the
 * caller's label and records that the agreement was shown. Go reports, opens VipOpenActivity and
 * closes through pageListener; the close icon reports and closes. Looked-up views are cached per
 * id in a map that clearCache empties.
 */
package com.android.speedx.voice.module.guide.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.analytics.AppDataManager
import com.android.speedx.voice.bean.ActiveRemoteConfig
import com.android.speedx.voice.module.guide.ui.widget.base.BaseLayout
import com.android.speedx.voice.ui.view.activity.VipOpenActivity
import com.android.speedx.voice.utils.AppStatsHolder.AgreementStore
import com.android.speedx.voice.utils.ViewPulseAnimator
import com.free.common.utils.EventReporter
import java.util.HashMap

/**
 * VIP 红包 引导页
 */
class VipRedPackageGuidePage(
    label: String,
    context: Context
) : BaseLayout(context) {

    /**
     * Lazily created by findCachedView, so clearCache has nothing to clear before the first
     * lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        val bodyView = LayoutInflater.from(context).inflate(R.layout.voice_layout_guide_page_tomorrow_red, null)
        val goTv = bodyView.findViewById<TextView>(R.id.voice_guide_tomorrow_red_go_tv)!!
        val valueTv = bodyView.findViewById<TextView>(R.id.voice_guide_tomorrow_red_value_tv)!!
        val tipsTv = bodyView.findViewById<TextView>(R.id.voice_guide_tomorrow_red_tips_tv)!!
        val descTv = bodyView.findViewById<TextView>(R.id.voice_guide_tomorrow_red_desc_tv)!!
        val closeTv = bodyView.findViewById<ImageView>(R.id.voice_guide_tomorrow_red_close_iv)!!
        // 开启脉冲动画
        ViewPulseAnimator.startPulse(goTv)
        // Read once at construction; later config changes do not update an existing page.
        val activeRemoteConfig = AppDataManager.getInstance().getRemoteConfig()
        val tmCouponPriceList =
            ActiveRemoteConfig.TomorrowRedPackageHelper.getTmCouponPriceList(activeRemoteConfig)
        // Sums couponPrice starting from 0F; a null or empty list gives 0F. Prices 5 and 10 give
        // 15.0.
        val redTotal = tmCouponPriceList?.fold(0F) { sum, info -> sum + info.couponPrice } ?: 0F
        // 计算红包总金额
        val total = redTotal.toString()
        // Both format strings receive the Float redTotal, not the string total.
        descTv.text = String.format(context.getString(R.string.voice_red_package_coupons_send_desc), redTotal)
        tipsTv.text = String.format(context.getString(R.string.voice_guide_tomorrow_vip_coupons_desc), redTotal)
        valueTv.text = total
        // The caller's label is appended to the event label, so show, go and close events can be
        // grouped by where the page was opened from.
        EventReporter.reportEventWithLabel(
            StringFogHelper.encode(""),
            StringFogHelper.encode("") + label
        )
        goTv.setOnClickListener {
            // 上报
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("") + label
            )
            // The go action passes its own fixed source to VipOpenActivity rather than the
            // constructor label.
            VipOpenActivity.start(context, StringFogHelper.encode(""))
            pageListener?.onClose()
        }
        closeTv.setOnClickListener {
            // 上报
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("") + label
            )
            pageListener?.onClose()
        }
        // Called while building the page, before addView and before it is shown.
        AgreementStore.markAgreementShown()
        addView(bodyView)
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A miss falls back to findViewById on this layout and caches the result, null included; a
        // cached null reads as a miss again.
        return viewCache!!.get(id) ?: findViewById<View>(id).also {
            viewCache?.put(id, it)
        }
    }
}
