package com.android.ad.slot;

import android.content.Context;

import mobi.melvono.ads.AdChainLink;

import java.util.List;

/**
 * description: 广告调度器
 */
public class AdDispatcher implements AdLoadStrategy {


    @Override
    public void load(Context context, LoadTask loadTask,
                     List<AdConfigData.SlotConfig> adConfigList, int infoIndex,
                     AdChainLink chainLink, boolean refresh) {

        if (AdController.isThrottled(loadTask.adSlot.adId, loadTask.listener, loadTask, -1)) {
            // 间隔时间内, 拦截加载
            return;
        }
        AdController.load(context, loadTask, adConfigList, infoIndex, chainLink, null, refresh);
    }
}
