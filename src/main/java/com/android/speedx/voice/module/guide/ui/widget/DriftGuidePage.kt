/*
 * Builds a dismissable guide card for the drift-bottle feature. The init block inflates the
 * layout, picks one random set of title and description texts, starts a pulse on the go button and
 * reports a show event. Tapping go reports, opens MainDriftBottleActivity with the label, then
 * asks pageListener to close the page; tapping close only reports and closes. findCachedView and
 * clearCache share one id-to-view map over the attached layout.
 */
package com.android.speedx.voice.module.guide.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.module.guide.ui.widget.base.BaseLayout
import com.android.speedx.voice.ui.view.activity.MainDriftBottleActivity
import com.android.speedx.voice.utils.ViewPulseAnimator
import com.free.common.utils.EventReporter
import com.free.common.utils.LogUtils
import java.util.HashMap
import java.util.Random

/**
 * 漂流瓶 引导页
 */
class DriftGuidePage(
    context: Context
) : BaseLayout(context) {

    /**
     * Created on the first findCachedView call, so until then clearCache does nothing.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        val bodyView = LayoutInflater.from(context).inflate(R.layout.voice_layout_guide_page_drift, null)
        // The !! makes construction fail at once if any of these ids is missing from the inflated
        // layout.
        val goTv = bodyView.findViewById<TextView>(R.id.voice_layout_guide_page_drift_go_tv)!!
        val titleTv = bodyView.findViewById<TextView>(R.id.voice_layout_guide_page_drift_title_tv)!!
        val desc1Tv = bodyView.findViewById<TextView>(R.id.voice_layout_guide_page_drift_desc1)!!
        val desc2Tv = bodyView.findViewById<TextView>(R.id.voice_layout_guide_page_drift_desc2)!!
        val closeIv = bodyView.findViewById<ImageView>(R.id.voice_layout_guide_page_drift_close_iv)!!
        // 开启脉冲动画
        ViewPulseAnimator.startPulse(goTv)
        // One random index, bounded by the size of VoicePackageGuidePage.titles, is used for the
        // title and both descriptions, so all three texts come from the same position.
        val index = Random().nextInt(VoicePackageGuidePage.titles.size)
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + "$index")
        titleTv.text = titles[index]
        desc1Tv.text = desc1s[index]
        desc2Tv.text = desc2s[index]

        // 上报
        val label = ""
        // Reported in the constructor, so the show event fires each time a page object is built,
        // whether or not it is displayed.
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""))
        goTv.setOnClickListener {
            // 上报
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""))
            MainDriftBottleActivity.start(context, label)
            // Closing is left to pageListener; if none is set, the activity still starts but the
            // page stays.
            pageListener?.onClose()
        }

        closeIv.setOnClickListener {
            // 上报
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""))
            pageListener?.onClose()
        }
        // Views were looked up on bodyView directly; once it is added here, findCachedView reaches
        // them through this layout.
        addView(bodyView)
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A miss calls findViewById and stores the result, even null; since HashMap.get also
        // returns null for a stored null, a missing id is searched again on every call.
        return viewCache!!.get(id) ?: findViewById<View>(id).also {
            viewCache?.put(id, it)
        }
    }

    companion object {
        /**
         * Public var arrays, so other code can replace the texts; entries are matched by position
         * across titles, desc1s and desc2s.
         */
        var titles = arrayOf(
            StringFogHelper.encode(""),
            StringFogHelper.encode(""),
            StringFogHelper.encode("")
        )

        var desc1s = arrayOf(
            StringFogHelper.encode(""),
            StringFogHelper.encode(""),
            StringFogHelper.encode("")
        )

        var desc2s = arrayOf(
            StringFogHelper.encode(""),
            StringFogHelper.encode(""),
            StringFogHelper.encode("")
        )
    }
}
