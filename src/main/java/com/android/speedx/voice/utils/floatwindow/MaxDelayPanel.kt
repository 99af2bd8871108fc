/*
 * Wires up the expanded countdown panel inside a given view group and fills its vertical list with
 * delay options. Both buttons report an event before asking the host delegate to change mode: the
 * pack-up button asks for mode 1 and the back button for mode 2. All setup runs once in the
 * initializer, so the panel keeps no state of its own after construction.
 */
package com.android.speedx.voice.utils.floatwindow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.speedx.voice.R
import com.android.speedx.voice.adapter.VoiceDelayFloatAdapter
import com.android.speedx.voice.bean.DelayVoicePlayInfoBean
import com.android.speedx.voice.StringFogHelper
import com.free.common.utils.EventReporter

/**
 * 倒计时展开状态
 */
class MaxDelayPanel(
    private val context: Context,
    private val hostDelegate: MinFloatWindowDelegate,
    childView: ViewGroup
) {

    init {
        val packUpBtn = childView.findViewById<View>(R.id.voice_float_max_pack_up_window_btn)!!
        packUpBtn.setOnClickListener {
            EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""))
            hostDelegate.switchMode(1)
        }
        val backNav = childView.findViewById<View>(R.id.voice_float_max_delay_back)!!
        backNav.setOnClickListener {
            EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""))
            hostDelegate.switchMode(2)
        }
        val rv = childView.findViewById<RecyclerView>(R.id.voice_float_max_delay_rl)!!
        val dataList: MutableList<DelayVoicePlayInfoBean?> = ArrayList()
        // The list starts with one entry built from -1, followed by entries 1 through 10, giving
        // 11 rows in total.
        dataList.add(DelayVoicePlayInfoBean(-1))
        for (i in 1..10) {
            dataList.add(DelayVoicePlayInfoBean(i))
        }
        rv.adapter = VoiceDelayFloatAdapter(dataList)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
