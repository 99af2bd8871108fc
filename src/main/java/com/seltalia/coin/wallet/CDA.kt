/*
 * An activity that lists EarnSdk's issue records in a vertical, non-reversed RecyclerView through
 * CoinDetailAdapter. The same RecyclerView is looked up twice: first to attach the layout manager,
 * then the adapter.
 */
package com.seltalia.coin.wallet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldera.earn.main.EarnSdk
import com.gd.coin.R
import com.seltalia.coin.detail.CoinDetailAdapter

class CDA : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_cui_earn_activity_coin_detail)

        findViewById<RecyclerView>(R.id.earn_activity_coin_detail_rl).apply {
            layoutManager = LinearLayoutManager(
                this@CDA,
                LinearLayoutManager.VERTICAL,
                false
            )
        }

        findViewById<RecyclerView>(R.id.earn_activity_coin_detail_rl).apply {
            // The record list is read from EarnSdk once, when the activity is created, and handed
            // to the adapter.
            adapter = CoinDetailAdapter(this@CDA, EarnSdk.getIssueRecordList())
        }
    }
}
