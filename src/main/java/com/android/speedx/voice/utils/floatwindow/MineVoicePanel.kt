/*
 * Lists recordings from the voice storage directory in the expanded panel and runs a countdown for
 * a chosen item. setupViews reads and measures the files on a worker thread, then builds the
 * adapter on the calling thread. The adapter's play callback stores the selected bean and calls
 * showCountDown. While the countdown runs, the adapter stays locked and a two-digit label counts
 * down. refresh repeats the whole load with a new adapter.
 */
package com.android.speedx.voice.utils.floatwindow

import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.adapter.FloatMineVoiceAdapter
import com.android.speedx.voice.bean.MineVoiceInfoBean
import com.android.speedx.voice.ui.presenter.MyRecordingsPresenter
import com.android.speedx.voice.utils.VoiceStorage
import com.free.common.utils.ThreadManager
import java.io.File
import kotlin.math.ceil

/**
 * 我的录音 展示状态
 */
class MineVoicePanel(
    private val context: Context,
    private val hostDelegate: MinFloatWindowDelegate,
    private val childView: ViewGroup
) {
    /**
     * Null until the first background load posts its result; replaced on every refresh.
     */
    private var adapter: FloatMineVoiceAdapter? = null
    /**
     * Set by the adapter's play callback and reset by clearSelection.
     */
    private var selectedBean: MineVoiceInfoBean? = null

    init {
        setupViews()
    }

    fun refresh() {
        setupViews()
    }

    fun clearSelection() {
        // Does nothing when no item is selected; otherwise the bean is passed back to the
        // adapter's playVoice before being forgotten.
        selectedBean?.let {
            adapter?.playVoice(it)
            selectedBean = null
        }
    }

    /** 展开页面初始化 */
    private fun setupViews() {
        // Created on the thread calling setupViews, so the posted block below runs on that
        // thread's looper.
        val handler = Handler()
        val rv = childView.findViewById<RecyclerView>(R.id.voice_float_max_mine_voice_rl)!!
        val packUpBtn = childView.findViewById<View>(R.id.voice_float_mine_pack_up_window_btn)!!
        packUpBtn.setOnClickListener {
            hostDelegate.switchMode(1)
        }
        val backNav = childView.findViewById<View>(R.id.voice_float_max_delay_back)!!
        backNav.setOnClickListener {
            hostDelegate.switchMode(2)
            // Releases the adapter after asking the host to switch mode; the adapter reference
            // itself is kept.
            adapter?.release()
        }
        ThreadManager.getInstance().execute {
            val files = File(VoiceStorage.getVoiceDir()).listFiles()
            // A missing or unreadable directory gives null, and the load stops without touching
            // the current adapter.
            if (files == null) return@execute
            val dataList = mutableListOf<MineVoiceInfoBean>()
            for (file in files) {
                val filePath = file.absolutePath
                if (filePath.contains(StringFogHelper.decrypt(""))) {
                    val bean = MineVoiceInfoBean(
                        MyRecordingsPresenter.extractTitle(file.name),
                        filePath
                    )
                    // Measured here on the worker thread, since prepare blocks until each file is
                    // ready.
                    bean.duration = getDurationSeconds(filePath)
                    dataList.add(bean)
                }
            }
            handler.post {
                adapter = FloatMineVoiceAdapter(dataList)
                adapter?.setPlayListener(object : FloatMineVoiceAdapter.OnVoiceItemActionListener {
                    override fun onItemPlay(bean: MineVoiceInfoBean, time: Int) {
                        selectedBean = bean
                        showCountDown(time)
                    }
                })
                rv.setAdapter(adapter)
                rv.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            }
        }
    }

    /**
     * Returns the file length in whole seconds, rounded up: 2500 ms gives 2.5 and then 3. Any
     * failure to open or prepare the file gives 0.
     */
    private fun getDurationSeconds(path: String): Int {
        try {
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            val msDuration = mediaPlayer.duration
            mediaPlayer.release()
            return ceil((msDuration * 1.0f / 1000).toDouble()).toInt()
        } catch (e: java.lang.Exception) {
            return 0
        }
    }

    private fun showCountDown(time: Int) {
        val countDownTxt = childView.findViewById<View>(R.id.voice_float_count_down_root)!!
        countDownTxt.visibility = View.VISIBLE

        var timeStr = time.toString()
        // Pads single digits, so 5 shows as 05 while 12 stays 12.
        if (time < 10) {
            timeStr = "0$time"
        }
        adapter?.setInteractionLocked(true)
        childView.findViewById<TextView>(R.id.voice_float_count_down_tv)!!.text = timeStr
        // Ticks every 1000 ms over time seconds. Each tick re-locks the adapter and shows the
        // remaining milliseconds rounded up, so 4300 ms left displays 05.
        object : CountDownTimer((time * 1000).toLong(), 1000) {
            override fun onTick(l: Long) {
                adapter?.setInteractionLocked(true)
                val time = ceil((l * 1.0f / 1000).toDouble()).toInt()
                var timeStr = time.toString()
                if (time < 10) {
                    timeStr = "0$time"
                }
                childView.findViewById<TextView>(R.id.voice_float_count_down_tv)!!.text = timeStr
            }

            override fun onFinish() {
                // Ends the lock taken in showCountDown before the selection is cleared.
                adapter?.setInteractionLocked(false)
                clearSelection()
                childView.findViewById<TextView>(R.id.voice_float_count_down_tv)!!.text = StringFogHelper.decrypt("")
                countDownTxt.visibility = View.GONE
            }
        }.start()
    }

}
