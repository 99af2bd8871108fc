/*
 * Shows a list of coin earnings in a RecyclerView, one row per entry of info.data with its
 * formatted amount, name and issue time. onCreateViewHolder inflates a row and DetailHolder finds
 * its three text views once, then onBindViewHolder fills them for the entry at each position;
 * getItemCount reads the same list.
 */
package com.seltalia.coin.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gd.coin.R
import com.taldera.earn.app.model.TaskIssueList
import com.taldera.earn.common.util.MoneyFormatter
import java.text.SimpleDateFormat
import java.util.Date

class CoinDetailAdapter(val ctx: Context, val info: TaskIssueList) : RecyclerView.Adapter<CoinDetailAdapter.DetailHolder>(){
    override fun onBindViewHolder(holder: DetailHolder, position: Int) {
        val detailBean = info.data[position]
        holder.coinView.text = MoneyFormatter.format(detailBean.taskMoney)
        holder.nameView.text = detailBean.name
        holder.timeView.text = formatTime(detailBean.issueTime)
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatTime(time: Long): CharSequence {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DetailHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(ctx).inflate(R.layout.s_cui_earn_item_coin_detail, viewGroup, false)
        val holder =  DetailHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return info.data.size
    }


    class DetailHolder(view: View): RecyclerView.ViewHolder(view) {
        var nameView: TextView = view.findViewById(R.id.item_earn_detail_name)
        var timeView: TextView = view.findViewById(R.id.item_earn_detail_time)
        var coinView: TextView = view.findViewById(R.id.item_earn_detail_coin)
    }
}
