/*
 * Shows a batch of picked drift bottles on two swipeable pages: page 0 holds every bottle whose
 * type is not 1, and page 1 holds the type-1 bottles. start packs the bottle list and an id-to-md5
 * map into the intent as Serializable extras. initListener reads them back, closing the screen
 * with a toast if either is missing, and hands them to setupViewPager. That method splits bottles
 * and md5 entries by type, gives each subset to its own DriftBottleDetailFragment, and wires a
 * ViewPager whose page changes restyle the two header titles through updateTabStyle.
 */
package com.android.speedx.voice.ui.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.bean.DriftBottleServerInfo
import com.android.speedx.voice.ui.base.BaseKotlinActivity
import com.android.speedx.voice.ui.contract.Contracts
import com.android.speedx.voice.ui.presenter.ContractPresenter
import com.android.speedx.voice.ui.view.fragment.DriftBottleDetailFragment
import com.free.common.utils.LogUtils
import com.free.common.utils.ToastUtils

import java.io.Serializable

class DriftPickMulActivity : BaseKotlinActivity<ContractPresenter>(), Contracts.ViewContract {
    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context. The casts pick the
         * Serializable overload of putExtra, which ArrayList and HashMap both satisfy.
         */
        fun start(context: Context, voiceMd5Map: HashMap<String, String>, bottles: ArrayList<DriftBottleServerInfo>) {
            val intent = Intent(context, DriftPickMulActivity::class.java).apply {
                putExtra(StringFogHelper.encode(""), bottles as Serializable)
                putExtra(StringFogHelper.encode(""), voiceMd5Map as Serializable)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
    /**
     * The presenter gets this activity as its view contract.
     */
    override fun createPresenter(): ContractPresenter {
        return ContractPresenter(this@DriftPickMulActivity)
    }
    override fun getLayoutId(): Int {
        return R.layout.voice_activity_drift_pick_mul
    }
    /**
     * If the activity has no intent, nothing happens and no pager is built. A missing bottle list
     * or md5 map shows a toast and finishes, and the return skips setupViewPager.
     */
    override fun initListener() {
        super.initListener()
        intent?.let { itt ->
            val bottles = itt.getSerializableExtra(StringFogHelper.encode("")) as ArrayList<DriftBottleServerInfo>?
            val voiceMd5Map = itt.getSerializableExtra(StringFogHelper.encode("")) as HashMap<String, String>?
            if (bottles == null) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""))
                finish()
                return
            }
            if (voiceMd5Map == null) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""))
                finish()
                return
            }
            setupViewPager(bottles, voiceMd5Map)
        }
    }
    /**
     * Example: bottles with types [1, 0, 2] put the first in voiceBottles and the other two in
     * commonBottles. Every bottle gets a key in its page's map, even when voiceMd5Map lacks its
     * id. Two bottles with the same id both stay listed, but the later one's md5 entry overwrites
     * the earlier.
     */
    private fun setupViewPager(bottles: ArrayList<DriftBottleServerInfo>, voiceMd5Map: HashMap<String, String>) {
        val fragments = ArrayList<Fragment>()
        val commonBottles = ArrayList<DriftBottleServerInfo>()
        val voiceBottles = ArrayList<DriftBottleServerInfo>()
        val commonMd5Map = HashMap<String, String>() // 普通漂流瓶的语音MD5映射
        val voiceMd5MapForVoice = HashMap<String, String>()  // 语音漂流瓶的语音MD5映射
        bottles.forEach { bottle ->
            // 明确的 when 表达式形式
            val bottleType = bottle.driftBottleInfo.type
            when (bottleType) {
                1 -> {
                    voiceBottles.add(bottle)
                    // let returns Unit when the md5 exists, so the run branch only fires for an
                    // absent id and stores an empty string instead.
                    voiceMd5Map[bottle.driftBottleInfo.driftBottleId]?.let { md5 ->
                        voiceMd5MapForVoice[bottle.driftBottleInfo.driftBottleId] = md5
                    } ?: run {
                        voiceMd5MapForVoice[bottle.driftBottleInfo.driftBottleId] = ""
                    }
                }
                else -> {
                    // Any type other than 1, including unknown ones, lands on the common page.
                    commonBottles.add(bottle)
                    voiceMd5Map[bottle.driftBottleInfo.driftBottleId]?.let { md5 ->
                        commonMd5Map[bottle.driftBottleInfo.driftBottleId] = md5
                    } ?: run {
                        commonMd5Map[bottle.driftBottleInfo.driftBottleId] = ""
                    }
                }
            }
        }
        // Logs the size of each split for debugging.
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+commonBottles.size)
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+voiceBottles.size)
        // 初始化 Fragments
        val commonF = DriftBottleDetailFragment().apply {
            setDriftBottles(commonBottles, commonMd5Map)
        }
        val voiceF = DriftBottleDetailFragment().apply {
            setDriftBottles(voiceBottles, voiceMd5MapForVoice)
        }
        fragments.add(commonF)
        fragments.add(voiceF)

        // 配置 ViewPager
        getView<ViewPager>(R.id.voice_activity_drift_pick_mul_vp).apply {
            // The adapter serves a fixed two-item list, so position 0 is always the common
            // fragment and position 1 the voice fragment. Page titles are empty because the header
            // views act as tabs.
            adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int) = fragments[position]
                override fun getCount() = fragments.size
                override fun getPageTitle(position: Int): CharSequence = ""
            }
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                // updateTabStyle is reached only from here, on a page change.
                override fun onPageSelected(position: Int) {
                    updateTabStyle(position)
                }
            })
            // A limit equal to the page count keeps both fragments alive, so swiping never tears
            // either one down.
            offscreenPageLimit = fragments.size
            currentItem = 0
        }
    }

    /**
     * The back icon closes the screen. The two header containers jump the pager to page 1 and page
     * 0, matching the adapter order.
     */
    override fun initView() {
        getView<ImageView>(R.id.voice_activity_drift_pick_mul_iv).setOnClickListener { finish() }
        getView<LinearLayout>(R.id.voice_activity_drift_pick_mul_common_voice_ll).setOnClickListener {
            getView<ViewPager>(R.id.voice_activity_drift_pick_mul_vp).setCurrentItem(1)
        }
        getView<LinearLayout>(R.id.voice_activity_drift_pick_mul_common_root_ll).setOnClickListener {
            getView<ViewPager>(R.id.voice_activity_drift_pick_mul_vp).setCurrentItem(0)
        }
    }
    /**
     * Both titles are first reset to the unselected look (indicator hidden, normal weight, 14sp,
     * unselected colour). Then only the chosen one is highlighted. For example, position 1 shows
     * voice_title_desc and makes mine_drift_title_tv bold, 16sp and selected-coloured. Positions
     * other than 0 or 1 leave both titles unselected.
     */
    private fun updateTabStyle(position: Int) {
        getView<View>(R.id.voice_activity_pick_mul_voice_title_desc).visibility = View.INVISIBLE
        getView<TextView>(R.id.voice_activity_mine_drift_title_tv).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        getView<TextView>(R.id.voice_activity_mine_drift_title_tv).setTextColor(resources.getColor(R.color.voice_mul_voice_title_not_selected))
        getView<TextView>(R.id.voice_activity_mine_drift_title_tv).textSize = 14f


        getView<View>(R.id.voice_activity_pick_mul_common_title_desc).visibility = View.INVISIBLE
        getView<TextView>(R.id.voice_activity_voice_mine_drift_title_tv).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        getView<TextView>(R.id.voice_activity_voice_mine_drift_title_tv).setTextColor(resources.getColor(R.color.voice_mul_voice_title_not_selected))
        getView<TextView>(R.id.voice_activity_voice_mine_drift_title_tv).textSize = 14f

        when (position) {
            0 -> {
                getView<View>(R.id.voice_activity_pick_mul_common_title_desc).visibility = View.VISIBLE
                getView<TextView>(R.id.voice_activity_voice_mine_drift_title_tv).textSize = 16f
                getView<TextView>(R.id.voice_activity_voice_mine_drift_title_tv).setTextColor(resources.getColor(R.color.voice_mul_voice_title_select))
                getView<TextView>(R.id.voice_activity_voice_mine_drift_title_tv).typeface=Typeface.defaultFromStyle(Typeface.BOLD)
            }
            1 -> {
                getView<View>(R.id.voice_activity_pick_mul_voice_title_desc).visibility = View.VISIBLE
                getView<TextView>(R.id.voice_activity_mine_drift_title_tv).typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                getView<TextView>(R.id.voice_activity_mine_drift_title_tv).setTextColor(resources.getColor(R.color.voice_mul_voice_title_select))
                getView<TextView>(R.id.voice_activity_mine_drift_title_tv).textSize = 16f
            }
        }
    }


}
