/*
 * Click handlers for the red-packet dialogs. Each dismisses one dialog and then forwards the click
 * to an optional listener, so a null listener only closes the dialog. The new-user pair acts on
 * dialog. The three result handlers dismiss resultDialog and report receive or close to a
 * ResultDialogListener.
 */
package com.seltalia.coin.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * 新人红包关闭
 */
class NewRedCloseListener(
    private val dialog: Dialog,
    private val listener: RedPacketDialogs.RedPacketListener?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog is dismissed before the callback runs, so the listener sees it already
        // closing and may open the next one.
        dialog.dismiss()
        listener?.onClose()
    }
}

/**
 * 新人红包开启
 */
class NewRedOpenListener(
    private val dialog: Dialog,
    private val listener: RedPacketDialogs.RedPacketListener?
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        listener?.onOpen()
    }
}

/**
 * 结果弹窗领取: takes the shown amount.
 */
class ReceiveClickListener(
    private val dialog: Dialog,
    private val context: Context,
    private val listener: RedPacketDialogs.ResultDialogListener?,
    private val money: Int,
    private val showDouble: Boolean,
    private val resultDialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        resultDialog.dismiss()
        // Only the receive button reports onReceive; the other two result handlers both end in
        // onClose.
        listener?.onReceive()
    }
}

/**
 * 结果弹窗翻倍: leaves the dialog through onClose, where the caller offers the doubling.
 */
class DoubleClickListener(
    private val dialog: Dialog,
    private val context: Context,
    private val listener: RedPacketDialogs.ResultDialogListener?,
    private val money: Int,
    private val showDouble: Boolean,
    private val resultDialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Identical to ResultCloseListener, so the listener cannot tell the double button from the
        // close button by callback alone.
        resultDialog.dismiss()
        listener?.onClose()
    }
}

/**
 * 结果弹窗关闭
 */
class ResultCloseListener(
    private val dialog: Dialog,
    private val context: Context,
    private val listener: RedPacketDialogs.ResultDialogListener?,
    private val money: Int,
    private val showDouble: Boolean,
    private val resultDialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        resultDialog.dismiss()
        listener?.onClose()
    }
}
