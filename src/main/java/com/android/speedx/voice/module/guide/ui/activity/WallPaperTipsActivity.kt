/*
 * Tip activity inflated from a layout resource, with a close button and an OK button that each
 * report an event and then finish. A companion timestamp, shared across instances, suppresses
 * repeat showings: a launch within 8 seconds of the last accepted one finishes at once. OK also
 * sets the regress module's splash flag and launches the main activity with 1. Back presses are
 * ignored.
 */
package com.android.speedx.voice.module.guide.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.feature.popup.UserRegressModule
import com.android.speedx.voice.module.guide.ui.activity.ActivityContracts.ActivityView
import com.android.speedx.voice.ui.base.BaseKotlinActivity
import com.android.speedx.voice.ui.base.BasePresenter
import com.android.speedx.voice.ui.view.activity.MainActivity
import com.free.common.utils.EventReporter
import com.free.common.utils.LogUtils

class WallPaperTipsActivity : BaseKotlinActivity<GuidePresenter?>(), ActivityView {
    override fun getLayoutId(): Int {
        return R.layout.voice_activity_wallpaper
    }

    override fun initData() {
        super.initData()
        val currentTimeMillis = System.currentTimeMillis()
        // Close right away if shown again within 8 seconds
        if (Math.abs(currentTimeMillis - lastShownTime) < 8000) {
            LogUtils.logDebugPlain(StringFogHelper.encode(""))
            finish()
            return
        }
        // Only accepted showings update the timestamp, so a run of quick repeats is measured from
        // the first accepted one.
        lastShownTime = currentTimeMillis
        val closeButton = findViewById<ImageView>(R.id.monsdk_clean_result_img_close)!!
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventReporter.reportEventWithLabel(
                    StringFogHelper.encode(""),
                    StringFogHelper.encode("")
                )
                finish()
            }
        })
        val btnOK = findViewById<TextView>(R.id.voice_wall_paper_tips_ok)!!
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventReporter.reportEventWithLabel(
                    StringFogHelper.encode(""),
                    StringFogHelper.encode("")
                )
                // Set before the main activity is launched, so the flag is already true when that
                // activity starts.
                UserRegressModule.splashShown = true
                MainActivity.launch(
                    this@WallPaperTipsActivity,
                    1
                )
                finish()
            }
        })
    }

    override fun onBackPressed() {
    }

    override fun createPresenter(): GuidePresenter? {
        return createGuidePresenter()
    }

    protected fun createGuidePresenter(): GuidePresenter? {
        return GuidePresenter(this)
    }

    companion object {
        /**
         * Kept in the companion so every instance in the process sees it. It starts at 0, so the
         * first showing always passes the check.
         */
        var lastShownTime: Long = 0
    }
}
