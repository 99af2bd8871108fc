/*
 * Load strategy that first asks AdController for a cached ad under the task's code id. Only when
 * that call returns false does it start a fresh AdController load with the same arguments.
 */
package com.android.ad.slot;

import android.content.Context;

import mobi.melvono.ads.AdChainLink;

import java.util.List;

/**
 * description: 广告调度器
 */
public class AdDispatcher implements NativeLoadStrategy {


    @Override
    public void loadAd(Context context, LoadTask loadTask,
                     List<RemoteAdConfig.AdSource> adConfigList, int infoIndex,
                     AdChainLink chainLink, boolean refresh) {

        if (AdController.tryCachedAd(loadTask.request.codeId, loadTask.listener, loadTask, -1)) {
            // 间隔时间内, 拦截加载
            return;
        }
        AdController.load(context, loadTask, adConfigList, infoIndex, chainLink, null, refresh);
    }
}
