/*
 * Builds a floating-window panel that lists voice items read from VoiceTypeCache, stored as a JSON
 * array of JSON strings, and runs a countdown overlay after each play. bindViews wires two header
 * buttons to hostView.switchMode, parses the cache into VoiceTypeDetailItemBean items, and
 * attaches a FloatCollectionVoiceAdapter whose play callback records the chosen item and starts
 * the countdown. While the timer runs, the adapter's clicks stay locked. When it ends, the lock is
 * lifted, the stored item is handed back to adapter.playVoice, and the overlay is hidden.
 * selectedItem is the state shared between the callback and the timer.
 */
package com.android.speedx.voice.utils.floatwindow

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.adapter.FloatCollectionVoiceAdapter
import com.android.speedx.voice.bean.BaseItemBean
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean
import com.android.speedx.voice.utils.VoiceTypeCache
import com.free.common.utils.JsonUtils
import kotlin.math.ceil
import org.json.JSONArray
import org.json.JSONException

class FloatVoiceListController(
    private val context: Context,
    private val hostView: MinFloatWindowDelegate,
    private val childView: ViewGroup,
) {

    /**
     * Replaced on every bindViews call, and stays null until the cached JSON is non-empty.
     */
    private var adapter: FloatCollectionVoiceAdapter? = null
    /**
     * Set by the adapter's play callback and consumed once by clearSelectedItem.
     */
    private var selectedItem: VoiceTypeDetailItemBean? = null

    init {
        bindViews()
    }

    private fun bindViews() {
        // Listeners are set before the empty-cache check, so the buttons still work when the list
        // is never built.
        childView.findViewById<View>(R.id.voice_float_max_pack_up_window_btn)!!.setOnClickListener {
            hostView.switchMode(1)
        }
        childView.findViewById<View>(R.id.voice_float_max_delay_back)!!.setOnClickListener {
            hostView.switchMode(2)
            // Going back also stops any playback in the current adapter.
            adapter?.stopPlaying()
        }

        val recyclerView = childView.findViewById<RecyclerView>(R.id.voice_float_max_delay_rl)!!
        val items = VoiceTypeCache.getVoiceTypeJson()
        val dataSet = arrayListOf<BaseItemBean>()
        // An empty cache returns here without creating an adapter, so on refresh the previous
        // adapter, if any, stays attached.
        if (TextUtils.isEmpty(items)) return
        // A malformed array or element stops parsing at that point, but items added before the
        // error are kept and still shown.
        try {
            val arr = JSONArray(items)
            for (index in 0 until arr.length()) {
                // Each array element is a JSON string describing one item.
                val obj = arr.get(index)
                JsonUtils.fromJson(obj as String, VoiceTypeDetailItemBean::class.java)?.let {
                    // Every parsed item starts with clickState 1.
                    it.clickState = 1
                    dataSet.add(it)
                }
            }
        } catch (error: JSONException) {
            error.printStackTrace()
        }
        adapter = FloatCollectionVoiceAdapter(dataSet).apply {
            setListener(object : FloatCollectionVoiceAdapter.OnPlayListener {
                override fun onPlayFile(bean: VoiceTypeDetailItemBean, duration: Int) {
                    selectedItem = bean
                    startCountDown(duration)
                }
            })
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    // Shows the countdown overlay and keeps item clicks locked until it finishes.
    private fun startCountDown(duration: Int) {
        val root = childView.findViewById<View>(R.id.voice_float_count_down_root)!!
        val rootBg = childView.findViewById<View>(R.id.voice_float_count_down_root_bg)!!
        root.visibility = View.VISIBLE
        rootBg.visibility = View.VISIBLE
        // Pads to two digits: 7 becomes "07", while 12 stays "12".
        var text: String = duration.toString()
        if (duration < 10) {
            text = "0$duration"
        }
        adapter?.setClickLocked(true)
        childView.findViewById<TextView>(R.id.voice_float_count_down_tv)!!.text = text
        // Converts seconds to milliseconds and ticks once per second, so a duration of 5 runs for
        // 5000 ms.
        object : CountDownTimer((duration * 1000).toLong(), 1000L) {
            override fun onTick(millis: Long) {
                // The lock is set again on every tick, so clicks stay blocked for the whole
                // countdown.
                adapter?.setClickLocked(true)
                // Rounds the remaining time up to whole seconds: 4300 ms left shows "05", and 800
                // ms shows "01".
                val value = ceil(millis * 1F / 1000).toInt()
                var streamText = value.toString()
                if (value < 10) {
                    streamText = "0$value"
                }
                childView.findViewById<TextView>(R.id.voice_float_count_down_tv)!!.text = streamText
            }

            override fun onFinish() {
                // The lock is cleared before the stored item is passed to playVoice.
                adapter?.setClickLocked(false)
                clearSelectedItem()
                childView.findViewById<TextView>(R.id.voice_float_count_down_tv)!!.text = StringFogHelper.encode("")
                root.visibility = View.GONE
                rootBg.visibility = View.GONE
            }
        }.start()
    }

    /**
     * Rebuilds the list from the current cache with a new adapter and sets both button listeners
     * again.
     */
    fun refresh() = bindViews()

    fun clearSelectedItem() {
        // Does nothing when no item is pending; otherwise the item reaches playVoice once, since
        // it is cleared right after.
        val current = selectedItem ?: return
        adapter?.playVoice(current)
        selectedItem = null
    }
}
