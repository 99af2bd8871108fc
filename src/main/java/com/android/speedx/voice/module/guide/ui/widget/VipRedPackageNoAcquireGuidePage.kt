/*
 * Builds a guide page for a deferred red package, choosing between an "open" panel and an
 * "acquired" panel based on whether the agreement has already been accepted. The init block shows
 * the total coupon value from remote config, wires the close and remind controls and then the open
 * button. Tapping open either plays the opening animation directly or first loads an ad when
 * remote config asks for a reward. The animation marks the agreement accepted, plays a tip sound,
 * and then swaps to the acquired panel with the remind text in its accepted state.
 */
package com.android.speedx.voice.module.guide.ui.widget

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.analytics.AppDataManager
import com.android.speedx.voice.audio.LoadingDialogManager
import com.android.speedx.voice.bean.ActiveRemoteConfig
import com.android.speedx.voice.module.guide.ui.widget.base.BaseLayout
import com.android.speedx.voice.utils.AppStatsHolder.AgreementStore
import com.android.speedx.voice.utils.NotificationSettingsHelper
import com.android.speedx.voice.utils.ViewPulseAnimator
import com.free.common.config.AppContext
import com.free.common.utils.EventReporter
import com.free.common.utils.ToastUtils

import java.util.HashMap

import mobi.melvono.ads.AdHelper
import mobi.melvono.ads.AdStateHolder

@SuppressLint("InflateParams")
class VipRedPackageNoAcquireGuidePage(source: String, context: Context) :
    BaseLayout(context) {
    /**
     * Created only by startTipSound, so it stays null until the open animation has run for 800 ms.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set on the first open tap so repeated taps are ignored; only an ad load error resets it, so
     * the open sequence runs once per successful tap.
     */
    private var opening = false

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.voice_layout_guide_page_tomorrow_red_no_acquire, null)
        val acquireView = view.findViewById<View>(R.id.voice_guide_tomorrow_red_package_acquire_root_view)!!
        val openView = view.findViewById<View>(R.id.voice_tomorrow_open_root_view)!!
        // When the agreement is accepted, the acquired panel is shown and the open panel hidden;
        // otherwise it is the reverse.
        val needAccept = AgreementStore.isAgreementAccepted()
        if (needAccept) {
            // Copies this layout's own current visibility rather than a fixed constant.
            acquireView.visibility = visibility
            openView.visibility = GONE
        } else {
            acquireView.visibility = GONE
            openView.visibility = visibility
        }

        val valueTv = view.findViewById<TextView>(R.id.voice_guide_tomorrow_red_package_no_value_tv)!!
        val closeIv = view.findViewById<ImageView>(R.id.voice_guide_tomorrow_red_package_close_iv)!!
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode("")+source)

        val instance = AppDataManager.getInstance()
        val tomorrowRedPackageList =
            ActiveRemoteConfig.TomorrowRedPackageHelper.getTmCouponPriceList(instance.remoteConfig)
        // Sums every coupon price, so prices 1.5 and 2.0 display as "3.5"; a null list leaves the
        // total at 0 and displays "0.0".
        var realValue = 0f

        if (tomorrowRedPackageList != null) {
            for (realTomorrowRedPackage in tomorrowRedPackageList) {

                val couponPrice = realTomorrowRedPackage.couponPrice
                realValue += couponPrice
            }
        }
        valueTv.text = realValue.toString()
        bindRemind(view, needAccept, source)
        closeIv.setOnClickListener {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode("")+source)
            pageListener?.onClose()
        }
        bindOpenView(view, acquireView, openView, source)
        addView(view)
    }

    /**
     * A single shared listener for the accepted state; it only shows a throttled toast and holds
     * no page state.
     */
    private object RemindClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""))
        }
    }

    private lateinit var viewCache5: HashMap<Int, View>
    /**
     * Fills the map lazily on first use; only successful lookups are stored, so a missing id is
     * searched again on each call.
     */
    override fun findCachedView(id: Int): View? {
        if (!::viewCache5.isInitialized) {
            viewCache5 = HashMap<Int, View>()
        }
        var view = viewCache5[id]
        if (view == null) {
            view = findViewById(id) ?: return null
            viewCache5[id] = view
        }
        return view
    }

    /**
     * Does nothing if no lookup has created the map yet.
     */
    override fun clearCache() {
        if (::viewCache5.isInitialized) {
            viewCache5.clear()
        }
    }

    /**
     * Called from init and again after the open animation, and each call replaces the remind
     * listener set before.
     */
    private fun bindRemind(rootView: View, needAccept: Boolean, source: String?) {
        val remind = rootView.findViewById<TextView>(R.id.voice_guide_tomorrow_red_package_remind_tv)!!
        if (needAccept) {
            remind.text = StringFogHelper.encode("")
            remind.setOnClickListener(RemindClickListener)
        } else {
            // Not accepted yet, so the remind text pulses until it is tapped.
            ViewPulseAnimator.startPulse(remind)
            remind.setOnClickListener {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode("")+source)
                // Either branch records acceptance and disables further clicks; the system
                // notification settings open only when notifications are off.
                AgreementStore.markAgreementAccepted()
                if (NotificationSettingsHelper.isEnabled(context)) {
                    remind.text = StringFogHelper.encode("")
                    remind.isClickable = false
                } else {
                    // 跳转系统设置
                    remind.text = StringFogHelper.encode("")
                    remind.isClickable = false
                    NotificationSettingsHelper.openNotificationSettings(context)
                }
            }
        }
    }


    @SuppressLint("WrongConstant")
    private fun startTipSound() {
        // Each call creates a new player and overwrites the field; attributes are applied before
        // start.
        mediaPlayer = MediaPlayer.create(context, R.raw.voice_receive_package_tip_voice)
        applyAudioAttributes()
        mediaPlayer?.start()
    }


    private fun applyAudioAttributes() {
        val attributes =
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setFlags(2)
                .setUsage(AudioAttributes.USAGE_MEDIA).build()
        mediaPlayer?.setAudioAttributes(attributes)
    }


    private fun bindOpenView(view: View, acquireView: View, openView: View, source: String?) {
        val openIv = view.findViewById<ImageView>(R.id.voice_guide_tomorrow_red_package_open_iv)!!
        val closeIv = view.findViewById<ImageView>(R.id.voice_guide_tomorrow_red_package_open_close_iv)!!

        // The close icon on the open panel is revealed 5000 ms after the page is built.
        closeIv.postDelayed({
            closeIv.visibility = visibility
        }, 5000)

        // Reports, then asks the listener to close and then to show.
        closeIv.setOnClickListener {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""))
            pageListener?.onClose()
            pageListener?.onShow()
        }

        ViewPulseAnimator.startPulse(openIv, 0.95f, 1.05f, 200)
        openIv.setOnClickListener {
            // Guard against double taps while the reward ad or the animation is running.
            if (opening) return@setOnClickListener
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""))
            openIv.clearAnimation()
            // Stops the pulse on the open button before it is animated away.
            openIv.setTag(R.id.voice_view_tag_animation_state, false)
            opening = true
            val instance = AppDataManager.getInstance()
            // Remote config decides whether an ad must be shown before the package opens.
            val needReward =
                ActiveRemoteConfig.TomorrowRedPackageHelper.needReward(instance.remoteConfig)
            if (needReward) {
                requestRewardAndOpen(openIv, view, acquireView, openView, source)
            } else {
                playOpenAnimation(openIv, view, acquireView, openView, source)
            }
        }
    }


    private fun requestRewardAndOpen(
        openIv: ImageView?,
        view: View,
        acquireView: View,
        openView: View,
        source: String?
    ) {

        // Loading dialog stays up until the ad is ready or fails.
        LoadingDialogManager.getInstance().showWithOptions(context, false, StringFogHelper.encode(""));
        val listener = object : AdHelper.AdLoadListener {
            // Only the holder is released and the dialog dismissed here; opening waits for
            // onFinished.
            override fun onReady(holder: AdStateHolder) {
                holder.release()
                LoadingDialogManager.getInstance().dismissDelayed()
            }

            // Resets the guard so the user can tap open again after a failed load.
            override fun onError(error: String) {
                opening = false
                ToastUtils.showToastThrottled(StringFogHelper.encode(""))
                LoadingDialogManager.getInstance().dismissDelayed()
            }

            override fun onExposed() {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""))
            }

            override fun onClicked() {

            }

            // The animation plays whether or not the ad was completed, because isCompleted is not
            // checked.
            override fun onFinished(isCompleted: Boolean) {
                playOpenAnimation(openIv, view, acquireView, openView, source)
            }
        }
        val instance = AppContext.getInstance()
        AdHelper.loadAd(instance.context, StringFogHelper.encode(""), listener)
    }

    private fun playOpenAnimation(
        openIv: ImageView?,
        view: View,
        acquireView: View,
        openView: View,
        source: String?
    ) {
        // Acceptance is stored before the panels swap, so a page built later starts on the
        // acquired panel.
        AgreementStore.markAgreementAccepted()
        // Moves the open button from 0 to -300 on the animated property over 1200 ms.
        val moveUp = ObjectAnimator.ofFloat(openIv, StringFogHelper.encode(""), 0f, -300f)
        val set = AnimatorSet()
        set.playTogether(moveUp)
        set.setDuration(1200)
        set.start()
        // The tip sound starts 800 ms in, while the 1200 ms move is still running.
        openIv?.postDelayed({
            startTipSound()
        }, 800)
        // The panel swap runs at 1500 ms, after the move has finished, and rebinds remind in its
        // accepted state.
        openIv?.postDelayed({
            acquireView.visibility = visibility
            openView.visibility = GONE
            bindRemind(view, true, source)
        }, 1500)
    }
}
