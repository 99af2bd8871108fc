/*
 * Builds a dismissible guide card that fills its title and two description lines from one randomly
 * chosen index into three parallel companion arrays, and pulses the action button. An event is
 * reported when the card is built and on each click. The action button starts MainActivity with
 * argument 1 and then asks pageListener to close the page; the close icon only asks it to close.
 * pageListener is read at click time, so the owner can set it after construction.
 */
package com.android.speedx.voice.module.guide.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.module.guide.ui.widget.base.BaseLayout
import com.android.speedx.voice.ui.view.activity.MainActivity
import com.android.speedx.voice.utils.ViewPulseAnimator
import com.free.common.utils.EventReporter
import com.free.common.utils.LogUtils
import java.util.Random

class VoicePackageGuidePage(context: Context) : BaseLayout(context) {

    companion object {
        /**
         * The three arrays are read at the same index, so they must keep the same length; the
         * index is bounded only by titles.size, so a shorter desc array would throw.
         */
        var titles = arrayOf(StringFogHelper.encode(""),StringFogHelper.encode(""),StringFogHelper.encode(""))
        var desc1s = arrayOf(StringFogHelper.encode(""),StringFogHelper.encode(""),StringFogHelper.encode(""))
        var desc2s = arrayOf(StringFogHelper.encode(""),StringFogHelper.encode(""),StringFogHelper.encode(""))
    }
    init {
        //添加内容布局
        val contentView = LayoutInflater.from(context).inflate(R.layout.voice_layout_guide_page_voice_package, null)
        val go = contentView.findViewById<TextView>(R.id.voice_layout_guide_page_voice_package_go_tv)!!
        val titleTv = contentView.findViewById<TextView>(R.id.voice_layout_guide_page_voice_package_title)!!
        val desc1Tv = contentView.findViewById<TextView>(R.id.voice_layout_guide_page_voice_package_desc1)!!
        val desc2Tv = contentView.findViewById<TextView>(R.id.voice_layout_guide_page_voice_package_desc2)!!
        val close = contentView.findViewById<ImageView>(R.id.voice_layout_guide_page_voice_package_close_iv)!!

        ViewPulseAnimator.startPulse(go)

        // pick one of the text variants at random
        val index = Random().nextInt(titles.size)
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+ index)
        // With three titles, nextInt returns 0, 1 or 2, and that one index also picks the matching
        // desc1s and desc2s entries.
        titleTv.text = titles[index]
        desc1Tv.text = desc1s[index]
        desc2Tv.text = desc2s[index]

        EventReporter.reportEventWithLabel(
            StringFogHelper.encode(""),
            StringFogHelper.encode("")
        )
        go.setOnClickListener {
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("")
            )
            MainActivity.launch(context, 1)
            // If no listener is set, the activity still launches but the page stays shown.
            pageListener?.onClose()
        }
        close.setOnClickListener {
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("")
            )
            pageListener?.onClose()
        }
        // Inflating with a null parent drops the root layout params, so addView gives the content
        // FrameLayout's default match-parent size.
        addView(contentView)
    }
}
