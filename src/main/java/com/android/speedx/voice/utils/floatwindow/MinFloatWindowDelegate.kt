/*
 * Shows a floating overlay window through WindowManager that can be dragged around the screen and
 * switched between a minimized view and four panels. initViews inflates the binding and hands each
 * panel's layout, plus this view, to its own helper. Touch events move the window by rewriting the
 * shared layoutParams, and a tap in minimized mode opens the max panel through switchMode. The
 * window's screen position is stored as a string in the companion savedPosition, which the two
 * layout-param builders read back. One of those builders must run before any drag, because
 * updatePosition writes into the lateinit layoutParams they create.
 */
package com.android.speedx.voice.utils.floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.audio.VoicePlayer
import com.android.speedx.voice.binding.FloatWindowBinding
import com.android.speedx.voice.utils.AndroidUtils
import com.free.common.utils.EventReporter
import kotlin.math.abs

/**
 * FrameLayout root that is added to WindowManager as an overlay; it owns the drag state and
 * decides which panel is visible.
 */
class MinFloatWindowDelegate(context: Context) : FrameLayout(context) {

    private lateinit var windowManager: WindowManager
    private lateinit var layoutParams: WindowManager.LayoutParams
    private lateinit var binding: FloatWindowBinding

    /**
     * Created lazily by findViewCached and emptied by clearViewCache.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private lateinit var menuHelper: MaxFloatWindowController
    private lateinit var miniPanel: MaxDelayPanel
    private lateinit var voiceHelper: MineVoicePanel
    private lateinit var delayHelper: FloatVoiceListController

    /**
     * Set to true in init before initViews, so the window starts at alpha 0.75; after that
     * switchMode sets it to true only for mode 1.
     */
    private var transparentEnabled: Boolean = false
    /**
     * Running sums of absolute x and y movement since the press, reset on ACTION_UP; isDragged
     * compares them against 100.
     */
    private val moveDistance = arrayListOf<Float>(0f, 0f)
    private var isShowing = false
    /**
     * Press offset inside this view; updatePosition subtracts it so the same point of the window
     * stays under the finger.
     */
    private var downX = 0f
    private var downY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f

    init {
        transparentEnabled = true
        initViews()
    }

    /**
     * Builds new params, stores them in the layoutParams field that updatePosition later moves,
     * and places the window at the parsed savedPosition.
     */
    fun getDefaultParams(): WindowManager.LayoutParams {
        val screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)
        val savedPos = AndroidUtils.parseSize(savedPosition)

        layoutParams = WindowManager.LayoutParams()
        layoutParams.packageName = context.packageName
        layoutParams.width = LayoutParams.WRAP_CONTENT
        layoutParams.height = LayoutParams.WRAP_CONTENT
        layoutParams.x = savedPos.first
        layoutParams.y = savedPos.second
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // API 26 and above use TYPE_APPLICATION_OVERLAY; older versions fall back to TYPE_TOAST.
        layoutParams.type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_TOAST
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.gravity = Gravity.START or Gravity.TOP
        return layoutParams
    }

    /**
     * Same as getDefaultParams except the caller chooses the window type.
     */
    fun createLayoutParams(type: Int): WindowManager.LayoutParams {
        val screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)
        val savedPos = AndroidUtils.parseSize(savedPosition)

        layoutParams = WindowManager.LayoutParams()
        layoutParams.packageName = context.packageName
        layoutParams.width = LayoutParams.WRAP_CONTENT
        layoutParams.height = LayoutParams.WRAP_CONTENT
        layoutParams.x = savedPos.first
        layoutParams.y = savedPos.second
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.type = type
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.gravity = Gravity.START or Gravity.TOP
        return layoutParams
    }

    fun setIsShowing(isShowing: Boolean) {
        this.isShowing = isShowing
    }

    /**
     * Returns true for every event so this view keeps receiving the MOVE and UP events of the
     * gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                if (transparentEnabled) {
                    alpha = 1.0f
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Adds up path length, not net displacement: rawX going 300, 320, 310 adds 20 + 10
                // = 30 even though the net move is 10.
                moveDistance[0] += abs(lastRawX - event.rawX)
                moveDistance[1] += abs(lastRawY - event.rawY)
                lastRawX = event.rawX
                lastRawY = event.rawY
                updatePosition()
            }

            MotionEvent.ACTION_UP -> {
                // A release that stayed within the drag threshold counts as a tap, and only in
                // minimized mode does it expand to the max panel.
                if (!isDragged() && transparentEnabled) {
                    switchMode(2)
                }
                moveDistance[0] = 0f
                moveDistance[1] = 0f
                // Runs on every release, taps included, so savedPosition always matches the last
                // resting place.
                saveLocation()
                // After switchMode(2), transparentEnabled is false, so the 1.0 alpha set on
                // ACTION_DOWN is kept and the panel stays opaque.
                if (transparentEnabled) {
                    alpha = 0.75f
                }
            }
        }
        return true
    }

    private fun saveLocation() {
        val loc = intArrayOf(0, 0)
        getLocationOnScreen(loc)
        savedPosition = AndroidUtils.formatSize(Pair(loc[0], loc[1]))
    }

    private fun isDragged(): Boolean {
        // Strictly greater than 100 px on either axis: a total of exactly 100 still counts as a
        // tap.
        return moveDistance[0] > 100 || moveDistance[1] > 100
    }

    /**
     * Hides all five views first, so exactly one is visible afterwards; an unknown mode leaves
     * everything hidden with transparentEnabled false.
     */
    fun switchMode(mode: Int) {
        binding.minView.visibility = View.GONE
        binding.rootLayout.findViewById<View>(R.id.float_window_max)!!.visibility = View.GONE
        binding.rootLayout.findViewById<View>(R.id.float_window_delay)!!.visibility = View.GONE
        binding.rootLayout.findViewById<View>(R.id.voice_float_window_mine_voice)!!.visibility = View.GONE
        binding.rootLayout.findViewById<View>(R.id.voice_float_window_mine_collection)!!.visibility = View.GONE

        // 1: minimized, 2: max panel, 3: delay panel, 4: mine voice, 5: collection
        when (mode) {
            1 -> {
                binding.minView.visibility = View.VISIBLE
                // Collapsing to the minimized view also stops any VoicePlayer playback.
                VoicePlayer.getInstance().stop()
            }
            2 -> {
                EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""))
                binding.rootLayout.findViewById<View>(R.id.float_window_max)!!.visibility = View.VISIBLE
                menuHelper.refreshCounts()
            }
            3 -> {
                binding.rootLayout.findViewById<View>(R.id.float_window_delay)!!.visibility = View.VISIBLE
            }
            4 -> {
                binding.rootLayout.findViewById<View>(R.id.voice_float_window_mine_voice)!!.visibility = View.VISIBLE
                voiceHelper.refresh()
            }
            5 -> {
                binding.rootLayout.findViewById<View>(R.id.voice_float_window_mine_collection)!!.visibility = View.VISIBLE
                delayHelper.refresh()
            }
        }

        // Only the minimized view gets translucency and tap-to-expand.
        transparentEnabled = mode == 1
    }

    private fun updatePosition() {
        // Example: downX 40 and rawX 540 put the window's left edge at x = 500.
        layoutParams.x = (lastRawX - downX).toInt()
        layoutParams.y = (lastRawY - downY).toInt()
        windowManager.updateViewLayout(this, layoutParams)
    }

    /**
     * A null lookup result is stored as null, and because a null entry looks like a miss, that id
     * is searched again on the next call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached == null) {
            cached = findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    /**
     * Empties the map but keeps it allocated; clearing before the map exists does nothing.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    private fun initViews() {
        // Must run first, since windowManager and binding are lateinit and every other method uses
        // them.
        windowManager = context.getSystemService(StringFogHelper.decrypt("")) as WindowManager
        binding = FloatWindowBinding.inflate(LayoutInflater.from(context))
        addView(binding.rootLayout)

        // Each helper receives this delegate along with its panel's layout.
        menuHelper = MaxFloatWindowController(context, this, binding.maxView.maxLayout)
        miniPanel = MaxDelayPanel(context, this, binding.delayView.delayLayout)
        voiceHelper = MineVoicePanel(context, this, binding.voiceView.contentLayout)
        delayHelper = FloatVoiceListController(context, this, binding.collectionView.collectionLayout)

        if (transparentEnabled) {
            alpha = 0.75f
        }
    }

    companion object {
        /**
         * Shared by all instances; it holds the position in the string form that
         * AndroidUtils.formatSize writes and AndroidUtils.parseSize reads.
         */
        var savedPosition = StringFogHelper.decrypt("")
    }
}
