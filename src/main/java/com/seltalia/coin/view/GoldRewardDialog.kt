/*
 * Wraps CoinDialog so that either receiving or closing ends in OnCloseListener.onClose. Because
 * OnCloseListener is a fun interface, Kotlin callers can pass it as a lambda.
 */
package com.seltalia.coin.view

import android.content.Context
import com.taldera.earn.main.bean.GoldParameterHelper

/**
 * 任务金币弹窗: the coin dialog with a close callback.
 */
object GoldRewardDialog {

    @JvmStatic
    fun show(context: Context, helper: GoldParameterHelper, listener: OnCloseListener?) {
        CoinDialog.show(context, helper, object : CoinDialog.DialogCallback {
            override fun cancelDialog() {
                listener?.onClose()
            }
        })
    }

    fun interface OnCloseListener {
        fun onClose()
    }
}
