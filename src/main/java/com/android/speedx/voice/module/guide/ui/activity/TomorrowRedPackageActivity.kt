/*
 * Guide activity that builds its view in code and picks one of three guide pages from the user's
 * VIP and agreement state. The chosen page gets a listener. When the page is shown, a config call
 * runs on the data cache, but only if the launching intent carried a matching string extra. When
 * the page closes, the activity finishes. Back presses are ignored, so closing the page is the
 * only way out. Callers start it from any context through the companion, with or without that
 * extra.
 */
package com.android.speedx.voice.module.guide.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.analytics.DataCache
import com.android.speedx.voice.module.guide.install.PageListener
import com.android.speedx.voice.module.guide.ui.activity.ActivityContracts.ActivityView
import com.android.speedx.voice.module.guide.ui.widget.LuckyDrawGuidePage
import com.android.speedx.voice.module.guide.ui.widget.VipRedPackageGuidePage
import com.android.speedx.voice.module.guide.ui.widget.VipRedPackageNoAcquireGuidePage
import com.android.speedx.voice.module.guide.ui.widget.base.BaseLayout
import com.android.speedx.voice.ui.base.BaseKotlinActivity
import com.android.speedx.voice.ui.base.BasePresenter
import com.android.speedx.voice.utils.AppStatsHolder
import com.android.speedx.voice.utils.VipUtils
import com.free.common.utils.LogUtils

class TomorrowRedPackageActivity : BaseKotlinActivity<GuidePresenter?>(), ActivityView {
    override fun getContentView(): View {
        return createLayout()
    }

    override fun getLayoutId(): Int {
        // Returns -1 instead of a resource id because getContentView builds the view.
        return -1
    }

    override fun createPresenter(): GuidePresenter? {
        return createGuidePresenter()
    }

    /**
     * The empty override swallows back presses, so the user can leave only through the page's
     * close callback.
     */
    override fun onBackPressed() {}

    protected fun createGuidePresenter(): GuidePresenter? {
        return GuidePresenter(this)
    }

    protected fun createLayout(): BaseLayout {
        val baseLayout = buildLayout()
        // Stays false when there is no intent or the extra does not match, and onShow then skips
        // the config call.
        var targetPage = false
        val intent = getIntent()
        if (intent != null) {
            val s = intent.getStringExtra(StringFogHelper.encode(""))
            // A missing extra gives null here, so the equality check comes out false.
            targetPage = StringFogHelper.encode("") == s
            LogUtils.logDebugPlain(StringFogHelper.encode("") + s)
        }
        LogUtils.logDebugPlain(StringFogHelper.encode("") + baseLayout)
        // The listener captures targetPage, so the intent is read once when the layout is created,
        // not each time the page is shown.
        baseLayout.pageListener = (object : PageListener {
            override fun onShow() {
                LogUtils.logDebugPlain(StringFogHelper.encode(""))
                if (targetPage) {
                    DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""))
                }
            }

            override fun onClose() {
                // Closing the page ends the whole activity.
                finish()
            }
        })
        return baseLayout
    }

    private fun buildLayout(): BaseLayout {
        val choose = chooseLayout()
        return choose
    }

    private fun chooseLayout(): BaseLayout {
        // VIP users always get the lucky draw page, and the agreement checks are skipped.
        val vipUser = VipUtils.isVip()
        LogUtils.logDebugPlain(StringFogHelper.encode("") + vipUser)
        if (vipUser) {
            return LuckyDrawGuidePage(getHostActivity())
        }

        val agreementAccepted = AppStatsHolder.AgreementStore.isAgreementAccepted()
        LogUtils.logDebugPlain(StringFogHelper.encode("") + agreementAccepted)
        val installDateChanged = AppStatsHolder.AgreementStore.isAgreementDateChanged()
        // A non-VIP user gets the first red package page only when the agreement was accepted and
        // its date has changed. Either check failing gives the no-acquire page.
        if (agreementAccepted && installDateChanged) {
            LogUtils.logDebugPlain(StringFogHelper.encode("") + installDateChanged)
            return VipRedPackageGuidePage(StringFogHelper.encode(""), getHostActivity())
        } else {
            return VipRedPackageNoAcquireGuidePage(StringFogHelper.encode(""), getHostActivity())
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TomorrowRedPackageActivity::class.java)
            // NEW_TASK lets callers that are not activities start this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startWithExtra(context: Context, community: String) {
            val intent = Intent(context, TomorrowRedPackageActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // createLayout later compares this community string to decide whether onShow triggers
            // the config call.
            intent.putExtra(StringFogHelper.encode(""), community)
            context.startActivity(intent)
        }
    }
}
