/*
 * Builds three non-cancelable dialogs for red packet rewards: a new-user packet, a receive-result
 * dialog and a cash packet. Each one returns at once when AppUtils.isLoggedIn is false. Otherwise
 * it inflates its layout into a Dialog with the gold coin style, wires its buttons to click
 * listeners and shows it. Only the new-user packet is guarded by currentDialog, so at most one of
 * that kind is open at a time; the other two have no such guard. Callers learn about taps through
 * RedPacketListener and ResultDialogListener.
 */
package com.seltalia.coin.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.gd.coin.R
import com.taldera.earn.common.util.EventReporter
import com.taldera.earn.common.util.MoneyFormatter
import com.taldera.earn.main.EarnSdk
import com.free.common.utils.AppUtils
import com.seltalia.coin.view.ScaleTextView
import kotlin.jvm.JvmStatic

object RedPacketDialogs {

    // 已弹出的新人红包弹窗，非空时不再重复弹出
    private var currentDialog: Dialog? = null

    // 新人大红包
    fun showNewRedPacket(context: Context, listener : RedPacketListener?) {
        if (!AppUtils.isLoggedIn(context)) {
            return
        }
        if (currentDialog != null) {
            return
        }
        val dialog = Dialog(context, R.style.s_cui_dialog_gold_coin)
        // Set before show() so that any further call while it is open returns at the check above.
        currentDialog = dialog
        // Clearing the reference on dismiss is what lets a later call show a new dialog; without
        // it the guard would block every call after the first.
        dialog.setOnDismissListener { currentDialog = null }

        dialog.setContentView(R.layout.s_cui_dialog_newer_red_packet)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        // The close button is set visible 5000 ms later through the view's message queue.
        imgClose.postDelayed(object: Runnable {
            override fun run() {
                imgClose.visibility = View.VISIBLE
            }
        } , 5000)
        imgClose.setOnClickListener(NewRedCloseListener(dialog, listener))

        val imgOpen = dialog.findViewById<ScaleTextView>(R.id.img_open)
        imgOpen.setOnClickListener(NewRedOpenListener(dialog, listener))

        dialog.show()
        // The show event is reported only after show(), so it is never sent for calls that stopped
        // at either guard.
        EventReporter.reportEvent("window_show", "home_window_show", "new_red")
    }

    // 结果领取成功弹窗
    fun showReceiveResult(
        context: Context,
        money: Int,
        showDouble: Boolean,
        listener: ResultDialogListener?
    ) {
        if (!AppUtils.isLoggedIn(context)) {
            return
        }
        val dialog = Dialog(context, R.style.s_cui_dialog_gold_coin)
        dialog.setContentView(R.layout.s_cui_dialog_show_received)

        //结果弹窗不做点击屏幕关闭操作
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // 设置居中和宽度
        val wm = (context as Activity).windowManager
        val d = wm.defaultDisplay
        val p = dialog.window?.attributes
        dialog.window?.setGravity(Gravity.CENTER)
        if (p != null) {
            p.width = d.width
            dialog.window?.attributes = p
        }

        val viewGroup = dialog.findViewById<RelativeLayout>(R.id.viewGroup)
        val adContainer = dialog.findViewById<RelativeLayout>(R.id.adView)
        // Called before show(), so the listener can add content to both containers before the
        // dialog appears.
        listener?.onLayoutReady(viewGroup, adContainer)

        dialog.findViewById<TextView>(R.id.tv_max_money).text = MoneyFormatter.format(money)

        val receiveView = dialog.findViewById<TextView>(R.id.gold_result_receive)
        val receiveListener = ReceiveClickListener(dialog, context, listener, money, showDouble, dialog)
        receiveView.setOnClickListener(receiveListener)

        val doubleView = dialog.findViewById<TextView>(R.id.gold_result_double)
        val doubleListener = DoubleClickListener(dialog, context, listener, money, showDouble, dialog)
        doubleView.setOnClickListener(doubleListener)
        val PrizeRecevieBtn = dialog.findViewById<TextView>(R.id.gold_result_double)

        // 领取成功也展示双倍领取
        if (showDouble) {
            PrizeRecevieBtn.visibility = View.VISIBLE
        } else {
            PrizeRecevieBtn.visibility = View.GONE
            receiveView.visibility = View.GONE
        }

        val tipsView = dialog.findViewById<TextView>(R.id.result_tip)

        val currentMoney = EarnSdk.getTaskConfig().u_money
        // Remaining amount to 10000 in the units MoneyFormatter takes, e.g. currentMoney 2500
        // gives 7500; it stays at 0 once currentMoney exceeds 10000.
        val tipData = (10000 - currentMoney).coerceAtLeast(0)
        val content = String.format(
            "加把劲，还差%s元" + "就可以提现成功啦",
            MoneyFormatter.format(tipData)
        )
        tipsView.text = content

        val countTv = dialog.findViewById<TextView>(R.id.tv_countdown)
        val closeView = dialog.findViewById<ImageView>(R.id.img_close)
        val closeListener = ResultCloseListener(dialog, context, listener, money, showDouble, dialog)
        closeView.setOnClickListener(closeListener)


        val timer = CountdownTimer(countTv, closeView, 4000, 1000)
        timer.start()

        dialog.show()
    }

    // 现金红包弹窗
    @JvmStatic
    fun showMoneyRedPacket(context: Context, listener: RedPacketListener?) {
        if (!AppUtils.isLoggedIn(context)) {
            return
        }
        val dialog = Dialog(context, R.style.s_cui_dialog_gold_coin)
        dialog.setContentView(R.layout.s_cui_dialog_money_redpacket)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)


        // 设置居中和宽度
        val wm = (context as Activity).windowManager!!
        val d = wm.defaultDisplay
        val p = dialog.window?.attributes
        dialog.window?.setGravity(Gravity.CENTER)
        if (p != null) {
            p.width = d.width
            dialog.window?.attributes = p
        }


        val rlRoot = dialog.findViewById<RelativeLayout>(R.id.dialog_back_red_root_rl)
        // A tap anywhere on the root layout counts as opening: the dialog is dismissed first, then
        // onOpen is called and the event is reported.
        rlRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                if (listener != null) {
                    listener.onOpen()
                }
                EventReporter.reportEvent(
                    "window_click_btn",
                    "window_click_btn",
                    "现金红包开启"
                )
            }
        })
        // The close view also dismisses before calling onClose, so the callback runs after the
        // dialog is gone.
        dialog.findViewById<View>(R.id.img_close)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss()
                    if (listener != null) {
                        listener.onClose()
                    }
                    EventReporter.reportEvent(
                        "window_click_btn",
                        "window_click_btn",
                        "现金红包关闭"
                    )
                }
            })

        dialog.show()
    }

    /**
     * showMoneyRedPacket calls onOpen or onClose once per tap, always after dismissing the dialog.
     */
    interface RedPacketListener {
        fun onOpen()
        fun onClose()
    }

    /**
     * onLayoutReady runs once per showReceiveResult call, before the dialog is shown; the same
     * listener is passed to the dialog's receive, double and close click listeners.
     */
    interface ResultDialogListener {
        fun onLayoutReady(viewGroup: RelativeLayout, adView: RelativeLayout)
        fun onReceive()
        fun onClose()
    }
}
