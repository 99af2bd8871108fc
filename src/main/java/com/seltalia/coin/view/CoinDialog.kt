/*
 * Shows the receive-result dialog with the gold amount and double flag taken from
 * GoldParameterHelper. Both its receive and close outcomes lead to one cancelDialog call. A null
 * callback still shows the dialog but notifies no one.
 */
package com.seltalia.coin.view

import android.content.Context
import android.widget.RelativeLayout
import com.seltalia.coin.dialog.RedPacketDialogs
import com.taldera.earn.main.bean.GoldParameterHelper

/**
 * 金币奖励弹窗: shows the received-coins result dialog for the given reward.
 */
object CoinDialog {

    @JvmStatic
    fun show(context: Context, helper: GoldParameterHelper, callback: DialogCallback?) {
        RedPacketDialogs.showReceiveResult(context, helper.gold, helper.isDouble,
            object : RedPacketDialogs.ResultDialogListener {
                // No layout work is done here, so the view groups passed in stay as the dialog
                // built them.
                override fun onLayoutReady(viewGroup: RelativeLayout, adView: RelativeLayout) {}
                override fun onReceive() {
                    callback?.cancelDialog()
                }

                override fun onClose() {
                    callback?.cancelDialog()
                }
            })
    }

    interface DialogCallback {
        fun cancelDialog()
    }
}
