/*
 * Drives the expanded floating window. It wires buttons that open the main activity, switch the
 * host delegate to other modes, or shut the app down. It also runs a seconds countdown label and
 * pushes audio lists into an adapter. The init block sets things up in a fixed order: it looks up
 * the countdown label, sets its start value, builds the adapter with its countdown callback, loads
 * the collect list, fills the counters and binds the pack-up and finish buttons. Lists and
 * countdown ticks run in GlobalScope coroutines on Dispatchers.IO and touch views only inside
 * withContext(Dispatchers.Main).
 */
package com.android.speedx.voice.utils.floatwindow

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.ui.view.activity.MainActivity
import com.android.speedx.voice.utils.ForegroundTracker
import com.android.speedx.voice.utils.SpHelper
import com.android.speedx.voice.utils.VoiceTypeCache
import com.free.common.config.AppContext
import com.free.common.ui.component.service.ProcessProtectService
import com.free.common.utils.AppUtils
import com.free.common.utils.EventReporter
import com.free.common.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MaxFloatWindowController(
    private val context: Context,
    private val hostView: MinFloatWindowDelegate,
    private val childView: ViewGroup
) {

    private lateinit var audioAdapter: AudioAttributeAdapter
    /**
     * The three lists act as lazy caches. Null means not loaded yet. The first load swaps in an
     * empty list at once, so a repeat call resubmits that same instance instead of starting a
     * second load.
     */
    private var bindButtons: ArrayList<AudioAttribute>? = null
    private var collectList: ArrayList<AudioAttribute>? = null
    private var historyList: ArrayList<AudioAttribute>? = null

    /**
     * Start value for every countdown run. Only init assigns it (3), and updateCountdown reads it
     * without decrementing, so each restart begins again from 3.
     */
    private var countdown = 0

    private var countdownView: TextView? = null

    /**
     * Kept so that a new countdown run can cancel the tick loop that is still running.
     */
    private var countdownJob: Job? = null

    init {

        val enterAppBtn = childView.findViewById<View>(R.id.voice_float_max_enter_app_btn)!!
        enterAppBtn.setOnClickListener {
            // Used when the window's own context cannot start the activity
            val appContext = AppContext.getInstance().getContext()
            // The fallback uses CLEAR_TASK as well, so starting from the application context
            // replaces any existing task of the app.
            val fallbackIntent = Intent(appContext, MainActivity::class.java)
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            try {
                val startIntent = Intent(context, MainActivity::class.java)
                // NEW_TASK is required because the window's context is not an Activity.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(startIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                AppContext.getInstance()
                    .getContext()
                    .startActivity(fallbackIntent)
            }

        }

        countdownView = childView.findViewById(R.id.float_window_countdown)

        childView.findViewById<View>(R.id.voice_float_max_delay_ll)!!.setOnClickListener {
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("")
            )
            // The three entry buttons request modes 3, 4 and 5 from the host, and the pack-up
            // button requests mode 1.
            hostView.switchMode(3)
        }
        childView.findViewById<View>(R.id.voice_float_max_mine_voice_ll)!!.setOnClickListener {
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("")
            )
            hostView.switchMode(4)
        }
        childView.findViewById<View>(R.id.voice_float_max_mine_collect_ll)!!.setOnClickListener {
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("")
            )
            hostView.switchMode(5)
        }

        // The label must be looked up before this line, because it is dereferenced with !!.
        countdown = 3
        countdownView!!.text = countdown.toString()
        // The adapter must exist before initState. submitAudioList reads the lateinit field and
        // would throw if it were still uninitialized.
        initAudioAdapter()
        initState()
        refreshCounts()

        bindPackUpButtons()

    }

    private fun bindPackUpButtons() {
        val packBtn = childView.findViewById<View>(R.id.voice_float_max_pack_up_window_btn)!!
        packBtn.setOnClickListener {
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("")
            )
            hostView.switchMode(1)
        }
        val finishBtn = childView.findViewById<View>(R.id.voice_float_max_finish_window_ll)!!
        finishBtn.setOnClickListener {
            // Logged-in users get floating suppressed, while others are only marked as
            // backgrounded. Both paths then stop the protect service and exit.
            if (AppUtils.isLoggedIn(childView.context)) {
                ForegroundTracker.getInstance().setFloatSuppressed(true)
            } else {
                ForegroundTracker.getInstance().markEnteredBackground()
            }
            EventReporter.reportEventWithLabel(
                StringFogHelper.encode(""),
                StringFogHelper.encode("")
            )
            ProcessProtectService.sendStop(AppContext.getInstance().getContext())
            AppExitManager.getInstance().exit()
        }
    }

    /**
     * initAudioAdapter maps onTick to restarting the countdown and onCountdownChanged to rewriting
     * the label from the stored start value.
     */
    interface CountdownCallback {
        fun onTick()
        fun onCountdownChanged()
    }

    /**
     * The label is GONE when the start value is zero and visible otherwise. Non-positive values
     * stop here without touching any running job.
     */
    fun updateCountdown() {
        if (countdown == 0) {
            countdownView!!.visibility = View.GONE
        } else {
            countdownView!!.visibility = View.VISIBLE
        }

        val fromVal = countdown
        if (fromVal <= 0) return

        // A completed job is left alone. A running one is cancelled, and the cancel takes effect
        // at its next delay or withContext, after which the label is reset to the start value.
        countdownJob?.let { job ->
            if (!job.isCompleted) {
                try {
                    job.cancel()
                    Log.d(
                        StringFogHelper.encode(""),
                        StringFogHelper.encode("")
                    )
                    countdownView!!.text = countdown.toString()

                } catch (e: Exception) {
                    LogUtils.logDebugTagged(
                        StringFogHelper.encode(""),
                        Log.getStackTraceString(e)
                    )
                }

            }
        }

        var countStart = fromVal
        // Ticks once per second on a local copy; the field keeps its start value
        countdownJob = GlobalScope.launch(Dispatchers.IO) {
            // The range is fixed when the loop starts, so decrementing countStart does not shorten
            // it. With a start of 3 the loop runs for i = 3, 2, 1, 0. The label then shows 2, 1, 0
            // and -1 at one-second steps before it is made invisible.
            for (i in countStart downTo 0) {
                countStart--
                delay(1000L)
                withContext(Dispatchers.Main) {
                    try {
                        if (countdownView != null) {
                            Log.d(StringFogHelper.encode(""), countStart.toString())
                            countdownView!!.text = countStart.toString()
                        }

                    } catch (e: Exception) {
                        LogUtils.logDebugTagged(
                            StringFogHelper.encode(""),
                            Log.getStackTraceString(e)
                        )
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // INVISIBLE keeps the label's layout space, unlike the GONE used for a zero start.
                countdownView!!.visibility = View.INVISIBLE
            }
        }
    }

    private fun initAudioAdapter() {
        audioAdapter = AudioAttributeAdapter(object : CountdownCallback {
            override fun onTick() {
                updateCountdown()
            }

            override fun onCountdownChanged() {
                countdownView!!.text = countdown.toString()
            }
        })
    }


    private fun initState() {
        handleAction(0)
    }

    /**
     * Codes 0, 1 and 2 pick the collect list, the voice list or onActionTwo. Any other value does
     * nothing.
     */
    private fun handleAction(state: Int) {
        when (state) {
            0 -> {
                loadCollectList()
            }

            1 -> {
                loadVoiceList()
            }

            2 -> {
                onActionTwo()
            }
        }
    }

    private fun onActionTwo() {

    }

    private fun buildIntent(s: String): Intent? {

        return null
    }

    /**
     * The empty list is stored before the coroutine runs. Its contents are added and submitted on
     * the main thread once the coroutine gets there.
     */
    private fun loadVoiceList() {
        if (bindButtons == null) {
            bindButtons = ArrayList<AudioAttribute>()
            GlobalScope.launch(Dispatchers.IO) {
                val list = ArrayList<AudioAttribute>()
                withContext(Dispatchers.Main) {
                    bindButtons!!.addAll(list)
                    LogUtils.logDebugTagged(
                        StringFogHelper.encode(""),
                        list.toString()
                    )
                    submitAudioList(bindButtons!!)
                }
            }

        } else {
            submitAudioList(bindButtons!!)
        }
    }

    private fun loadCollectList() {
        if (collectList == null) {
            collectList = ArrayList<AudioAttribute>()
            fillList(collectList!!) {
                ArrayList<AudioAttribute>()
            }
        } else {
            submitAudioList(collectList!!)
        }
    }

    /**
     * loader runs and target is filled on the IO dispatcher. Only the submit to the adapter is
     * moved to the main thread.
     */
    private fun fillList(target: ArrayList<AudioAttribute>, loader: () -> List<AudioAttribute>) {
        GlobalScope.launch(Dispatchers.IO) {
            val items = loader()
            target.addAll(items)
            withContext(Dispatchers.Main) {
                submitAudioList(target)
            }
        }
    }

    private fun submitAudioList(list: List<AudioAttribute>) {
        audioAdapter.setItems(list)
    }

    /**
     * Rereads every counter from storage each time it is called, so repeated calls simply
     * overwrite the three labels.
     */
    fun refreshCounts() {
        val delayTv = childView.findViewById<TextView>(R.id.voice_float_max_delay_tv)!!
        val delay = SpHelper.getInstance(AppContext.getInstance().getContext())
            .getInt(StringFogHelper.encode(""), -1)
        // -1 is the default for a missing preference, so a missing key and a stored -1 both show
        // the fixed text. Any other value is placed between a prefix and a suffix.
        if (delay == -1) {
            delayTv.text = StringFogHelper.encode("")
        } else {
            delayTv.text = StringFogHelper.encode("") + delay + StringFogHelper.encode("")
        }

        val mineVoiceTv = childView.findViewById<TextView>(R.id.voice_float_max_mine_voice_number_tv)!!
        // The voice label shows the file count and the collect label shows the type count, both
        // from VoiceTypeCache.
        val mineVoiceNumber = VoiceTypeCache.getVoiceFileCount()
        mineVoiceTv.text = "$mineVoiceNumber"

        val mineCollectTv = childView.findViewById<TextView>(R.id.voice_float_max_mine_collect_number_tv)!!
        val mineCollectNumber = VoiceTypeCache.getVoiceTypeCount()
        mineCollectTv.text = "$mineCollectNumber"
    }
}
