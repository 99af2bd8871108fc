package com.seltalia.coin.dialog

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

/**
 * Counts the seconds down in textView; when done the text hides and closeView shows.
 */
class CountdownTimer(
    private val textView: TextView,
    private val closeView: View,
    total: Long,
    tick: Long
) : CountDownTimer(total, tick) {

    override fun onTick(millisUntilFinished: Long) {
        textView.visibility = View.VISIBLE
        textView.text = ((millisUntilFinished + 999) / 1000).toString()
    }

    override fun onFinish() {
        textView.visibility = View.GONE
        closeView.visibility = View.VISIBLE
    }
}
