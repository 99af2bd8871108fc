/*
 * Serves one ad request at a given position in a chain of ad sources. A ready cached ad is offered
 * to the task's listener first, and only when none is used is the request passed to
 * AdController.load, with this handler as the strategy.
 */
package com.android.ad.slot;

import android.content.Context;

import java.util.List;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.Listener;

/**
 * 监听事件处理器
 *
 */
public class AdRequestHandler implements NativeLoadStrategy {
    @Override
    public void loadAd(Context context, LoadTask loadTask, List<RemoteAdConfig.AdSource> chain, int index,
                              AdChainLink manager, boolean isPreload) {
        // 检查有没有已经on ready的广告;

        AdRequestInfo adItem = loadTask.request;
        Listener listener = loadTask.listener;
        if (AdController.tryCachedAd(adItem.codeId, listener, loadTask, index)) {
            // 请求已被处理;
        } else {
            // On a cache miss, the chain, index, manager and preload flag are forwarded unchanged.
            AdController.load(context, loadTask, chain, index, manager, this, isPreload);
        }
    }
}
