/*
 * Shows a wallet screen with the balance, two payment ways, six withdrawal amounts, a native ad
 * strip and an interstitial requested on entry. onCreate reads an optional ad id from the intent,
 * wires the click handlers and shows the cached balance. It also subscribes to "user_money_change"
 * so the balance text is redrawn when that task updates. Toolbar and system back both go through
 * showExitDialog, which may show a red packet dialog before finishing. Opening that packet
 * registers a task callback that shows the result dialog, with a second native ad that uses the
 * intent's ad id.
 */
package com.seltalia.coin.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ad.sdk.AdLoad
import com.ad.sdk.listener.InterListener
import com.ad.sdk.listener.NativeListener
import com.ad.sdk.callback.ActionCallback
import com.ad.sdk.callback.NativeViewRenderer
import com.gd.coin.R
import com.taldera.earn.app.model.UserInfo
import com.taldera.earn.common.cache.CacheTask
import com.taldera.earn.common.log.AppLogger
import com.taldera.earn.common.util.EventReporter
import com.taldera.earn.common.util.MoneyFormatter
import com.taldera.earn.common.util.ScreenUtils
import com.taldera.earn.common.util.ScreenUtils2
import com.taldera.earn.main.EarnSdk
import com.taldera.earn.main.bean.TaskResult
import com.taldera.earn.main.callback.TaskListener
import com.seltalia.coin.dialog.RedPacketDialogs
import com.seltalia.coin.dialog.RedPacketStore
import com.seltalia.coin.view.CashItemView
import com.seltalia.coin.view.RedBubbleView

class TXAct : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key whose string value, when present, becomes nativeAd and later the ad id
         * for the red packet result dialog.
         */
        const val AD_ID_KEY = "adId"
    }

    private lateinit var tvBalance: TextView
    private lateinit var redBubbleView: RedBubbleView

    /**
     * Set only when the launching intent carries AD_ID_KEY, so it can stay uninitialized and must
     * be checked with isInitialized before being read.
     */
    private lateinit var nativeAd: String

    // 支付方式：1=微信，2=支付宝
    private var payWay = 1

    // 提现金额选择项 (1~6)
    private var selectedItem = 1

    /**
     * Order matters here: tvBalance must be bound before loadBalance, because showBalance writes
     * to it synchronously, and redBubbleView must be bound before onResume runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_cui_activity_wallet)
        setStatusBarMode(this, false)

        // getString with a null default yields null when the key is absent, and let then skips the
        // assignment, leaving nativeAd uninitialized.
        intent.extras?.getString(AD_ID_KEY, null)?.let { nativeAd = it }

        bindListeners()

        // 绑定余额数字View
        tvBalance = findViewById<TextView>(R.id.tv_balance)

        // 红包气泡
        redBubbleView = findViewById<RedBubbleView>(R.id.activity_tx_red_package)

        loadBalance()
        bindListeners()

        // Requests the interstitial as soon as the screen is created; the ad is shown from onReady
        // only if the activity is not finishing by then.
        loadInterstitial(1)
    }

    // 加载插屏
    private fun loadInterstitial(sourceType: Int) {
        val adId = "910001"
        loadInterstitialAd(adId, sourceType)
    }

    /**
     * The interstitial is shown by calling run on the callback handed to onReady; error, start and
     * complete events are ignored, so a failed load simply shows nothing.
     */
    private fun loadInterstitialAd(adId: String, sourceType: Int) {
        AdLoad.loadInterstitial(this, adId, object : InterListener {
            override fun onReady(interNode: ActionCallback) {
                // If the user has already left, the ready ad is dropped rather than shown over a
                // closing screen.
                if (!isFinishing) {
                    interNode.run()
                }
            }

            override fun onError(errCode: String) {}
            override fun onStart() {}
            override fun onComplete() {}
        })
    }

    private fun bindListeners() {
        // 返回键
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // 返回逻辑：检查红包兜底弹窗
            showExitDialog()
        }

        // 明细
        findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            startActivity(Intent(this, CDA::class.java))
        }
        // The detail entry is made visible only when AppLogger is enabled; otherwise it keeps the
        // visibility given by the layout.
        if (AppLogger.isEnabled()) {
            findViewById<TextView>(R.id.tv_detail).visibility = View.VISIBLE
        }

        // 提现按钮
        findViewById<TextView>(R.id.btn_crash).setOnClickListener {
            // The withdraw button shows this fixed message every time; it reads neither the
            // balance, payWay nor selectedItem.
            Toast.makeText(this, "再接再厉,满100元才可以提现哦", Toast.LENGTH_LONG).show()
        }

        // 支付方式切换
        refreshPayWayIcons()

        // 初始化选中状态
        refreshSelectedItem()

        // 广告
        loadNativeAd("920001")

        // 支付方式切换
        findViewById<RelativeLayout>(R.id.activity_cash_way_wx).setOnClickListener {
            payWay = 1
            refreshPayWayIcons()
        }
        findViewById<RelativeLayout>(R.id.activity_cash_way_zfb).setOnClickListener {
            payWay = 2
            refreshPayWayIcons()
        }

        // 提现金额点击
        findViewById<CashItemView>(R.id.activity_cash_item1).setOnClickListener {
            selectedItem = 1
            refreshSelectedItem()
        }
        findViewById<CashItemView>(R.id.activity_cash_item2).setOnClickListener {
            selectedItem = 2
            refreshSelectedItem()
        }
        findViewById<CashItemView>(R.id.activity_cash_item3).setOnClickListener {
            selectedItem = 3
            refreshSelectedItem()
        }
        findViewById<CashItemView>(R.id.activity_cash_item4).setOnClickListener {
            selectedItem = 4
            refreshSelectedItem()
        }
        findViewById<CashItemView>(R.id.activity_cash_item5).setOnClickListener {
            selectedItem = 5
            refreshSelectedItem()
        }
        findViewById<CashItemView>(R.id.activity_cash_item6).setOnClickListener {
            selectedItem = 6
            refreshSelectedItem()
        }

    }

    /**
     * The ad width is the screen width in dp minus 36, with -1 passed as the height. adViewGroup
     * is made visible only once an ad has loaded, and any earlier ad in adView is removed first,
     * so a reload replaces the old ad instead of stacking on it.
     */
    private fun loadNativeAd(adId: String) {
        AdLoad.loadNative(
            this,
            ScreenUtils.getScreenWidthDp(this).minus(36),
            -1,
            adId,
            object : NativeListener {
                override fun onLoaded(nativeNode: NativeViewRenderer) {
                    // The load callback can arrive after the user leaves, so rendering is skipped
                    // for a finishing or destroyed activity.
                    if (!isFinishing && !isDestroyed) {
                        if (findViewById<RelativeLayout>(R.id.adViewGroup) != null) {
                            if (findViewById<RelativeLayout>(R.id.adViewGroup).visibility == View.GONE) {
                                findViewById<RelativeLayout>(R.id.adViewGroup).visibility =
                                    View.VISIBLE
                            }
                            if (findViewById<RelativeLayout>(R.id.adView).childCount > 0) {
                                findViewById<RelativeLayout>(R.id.adView).removeAllViews()
                            }
                            nativeNode.renderInto(findViewById<RelativeLayout>(R.id.adView))

                        }
                    }
                }

                override fun onError(errCode: String) {}
                override fun onReady() {}
            })
    }

    /**
     * 刷新选中状态（金额）
     */
    private fun refreshSelectedItem() {
        // Clearing all six items first means exactly one item ends up selected for values 1 to 6,
        // and none for any other value.
        clearSelectedItems()
        when (selectedItem) {
            1 -> findViewById<CashItemView>(R.id.activity_cash_item1).setSelectState(true)
            2 -> findViewById<CashItemView>(R.id.activity_cash_item2).setSelectState(true)
            3 -> findViewById<CashItemView>(R.id.activity_cash_item3).setSelectState(true)
            4 -> findViewById<CashItemView>(R.id.activity_cash_item4).setSelectState(true)
            5 -> findViewById<CashItemView>(R.id.activity_cash_item5).setSelectState(true)
            6 -> findViewById<CashItemView>(R.id.activity_cash_item6).setSelectState(true)
        }
    }

    private fun clearSelectedItems() {
        findViewById<CashItemView>(R.id.activity_cash_item1).setSelectState(false)
        findViewById<CashItemView>(R.id.activity_cash_item2).setSelectState(false)
        findViewById<CashItemView>(R.id.activity_cash_item3).setSelectState(false)
        findViewById<CashItemView>(R.id.activity_cash_item4).setSelectState(false)
        findViewById<CashItemView>(R.id.activity_cash_item5).setSelectState(false)
        findViewById<CashItemView>(R.id.activity_cash_item6).setSelectState(false)
    }

    /**
     * 刷新支付方式图标
     */
    private fun refreshPayWayIcons() {
        // Any payWay other than 1 highlights the second option, so one icon is always selected and
        // the other unselected.
        if (payWay == 1) {
            findViewById<ImageView>(R.id.activity_cash_way_icon_wx)
                .setBackgroundResource(R.drawable.s_cui__cash_way_select)
            findViewById<ImageView>(R.id.activity_cash_way_icon_zfb)
                .setBackgroundResource(R.drawable.s_cui_n_cash_way_unselect)
        } else {
            findViewById<ImageView>(R.id.activity_cash_way_icon_wx)
                .setBackgroundResource(R.drawable.s_cui_n_cash_way_unselect)
            findViewById<ImageView>(R.id.activity_cash_way_icon_zfb)
                .setBackgroundResource(R.drawable.s_cui__cash_way_select)
        }
    }

    /**
     * 加载余额
     */
    private fun loadBalance() {
        // The current config is shown immediately. The cache task keyed "user_money_change" and
        // tagged "WalletActivity" then re-reads the config on each update and redraws the balance.
        val userInfo = EarnSdk.getTaskConfig()
        EarnSdk.callFunction(object :
            CacheTask("user_money_change", "WalletActivity") {
            override fun onTaskUpdated() {
                val newInfo = EarnSdk.getTaskConfig()
                showBalance(newInfo)
            }
        })
        showBalance(userInfo)
    }

    private fun showBalance(newInfo: UserInfo) {
        // 显示余额数字
        val balanceText = MoneyFormatter.format(newInfo.u_money) + "元"
        tvBalance.text = balanceText
    }

    /**
     * 退出页面时 检查是否要弹红包兜底弹窗
     */
    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; it closes only through
        // finish in showExitDialog or in the dialog's close callback.
        showExitDialog()
    }

    /**
     * 弹出红包兜底弹窗
     */
    private fun showExitDialog() {
        // The dialog is offered only when task "10005" exists, its maxMoney has not reached the
        // limit, and RedPacketStore allows a showing for 3. If any check fails, the screen
        // finishes at once.
        val redTask = EarnSdk.getTask("10005")
        // 检查提现页面红包是否可领取
        if (redTask != null && !EarnSdk.reachesMoneyLimit(redTask.maxMoney)
            && RedPacketStore.canShowRedPacket(3)
        ) {

            // 显示红包弹窗
            RedPacketDialogs.showMoneyRedPacket(this, object : RedPacketDialogs.RedPacketListener {
                override fun onOpen() {
                    // 领取成功后，获取红包信息
                    this@TXAct.loadRedPacketInfo()
                }

                // Closing the dialog ends the activity, but opening it does not, so the screen
                // stays up while the result dialog loads.
                override fun onClose() = finish()
            })
        } else {
            finish()
            // Returning here skips the event report below, so that event is sent only when the
            // dialog was actually shown.
            return
        }

        // 上报埋点
        EventReporter.reportEvent(
            "window_show", "withdrawafuse_window",
            "提现页现金红包前弹窗"
        )
    }

    /**
     * 领取红包成功后，获取红包信息 并展示信息弹窗
     */
    private fun loadRedPacketInfo() {
        // Registers a state callback for task "10005". When a result arrives, it shows the
        // received money, reports the after-dialog event and then clears the cash record in
        // RedPacketStore.
        EarnSdk.setTaskStateCallback("10005", object : TaskListener {
            override fun onTaskResult(result: TaskResult) {
                // 显示金额
                RedPacketDialogs.showReceiveResult(
                    this@TXAct,
                    result.money,
                    false,
                    object : RedPacketDialogs.ResultDialogListener {
                        override fun onLayoutReady(
                            bgLayout: RelativeLayout,
                            adContainer: RelativeLayout
                        ) {
                            // The ad width is the screen width in dp minus 66 (32 + 34); for
                            // example, 360 dp gives 294 dp.
                            val rwidth =
                                ScreenUtils2.getScreenWidthDp(this@TXAct).minus(32 + 34)
                            // nativeAd may never have been set; passing null makes showRedPacketAd
                            // return without loading an ad.
                            val adId = if (this@TXAct::nativeAd.isInitialized) nativeAd else null
                            this@TXAct.showRedPacketAd(adId, bgLayout, adContainer, rwidth)
                        }

                        override fun onClose() {}
                        override fun onReceive() {}
                    })

                // 上报埋点
                EventReporter.reportEvent(
                    "window_show", "withdrawafuse_window",
                    "提现页现金红包后弹窗"
                )
                // 清除提现红包数据
                RedPacketStore.clearCashRecord()
            }

            // Progress updates are ignored; only the final result opens the dialog.
            override fun onTaskProgress(taskProgress: Int, msg: String?) {}
        })
    }

    /**
     * 加载展示弹窗信息流广告
     */
    fun showRedPacketAd(
        adId: String?, bgLayout: RelativeLayout?,
        adContainer: RelativeLayout?, rwidth: Int
    ) {
        // Null containers are tolerated. Without adContainer the loaded ad is discarded, and
        // bgLayout is shown only after an ad has rendered, so the background stays hidden when
        // loading fails.
        if (adId == null) return
        AdLoad.loadNative(this, rwidth, -1, adId, object : NativeListener {
            override fun onLoaded(nativeNode: NativeViewRenderer) {
                if (adContainer == null) return
                if (adContainer.childCount > 0) adContainer.removeAllViews()
                nativeNode.renderInto(adContainer)
                if (bgLayout != null && bgLayout.getVisibility() == View.GONE)
                    bgLayout.setVisibility(View.VISIBLE)
            }

            override fun onError(errCode: String) {}
            override fun onReady() {}
        })
    }


    override fun onDestroy() {
        // The bubble is released before super.onDestroy. The trigger then uses the same
        // "user_money_change" key and "WalletActivity" tag that loadBalance registered.
        redBubbleView.release()
        EarnSdk.triggerFunction("user_money_change", "WalletActivity")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the bubble each time the screen returns to the foreground; it is paired with
        // release in onDestroy.
        redBubbleView.resume()
    }

    // 状态栏模式
    fun setStatusBarMode(activity: Activity, darkStatusBar: Boolean) {
        // From API 21 the layout is drawn behind a transparent status bar, with dark icons only
        // when darkStatusBar is true; onCreate passes false. Below 21 only the translucent status
        // flag is set, and darkStatusBar has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            val decorView = window.decorView
            val systemUiVisibility = if (darkStatusBar) {
                // 黑色状态栏图标
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                // 白色状态栏图标
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            decorView.setSystemUiVisibility(systemUiVisibility)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // 标准低版本方案（仅控制透明）
            val window = activity.window
            val attributes = window.attributes
            // The flag is ORed in, so window flags that are already set are kept.
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            window.attributes = attributes
        }
    }
}
