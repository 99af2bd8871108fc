package com.seltalia.coin.view

import android.content.Context
import com.taldera.earn.main.bean.GoldParameterHelper

/**
 * 金币到账提示: the coin dialog without a callback.
 */
object GoldRewardView {

    @JvmStatic
    fun show(context: Context, helper: GoldParameterHelper) {
        CoinDialog.show(context, helper, null)
    }
}
