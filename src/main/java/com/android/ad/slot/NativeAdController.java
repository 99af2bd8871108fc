/*
 * Turns the callbacks for the ad from one position of adPool into reports and the next step of the
 * chain. onLoadStart and onShow only send events. onLoaded wraps the provider in a ViewAdNode and
 * hands it to the task's listener. onFailed chains the error, records a no-fill and asks
 * fallbackLoader or AdController to try position + 1. onClick and onDismiss report against the
 * parent task when there is one, and onDismiss then releases that task's listener. When strategy
 * and smartEnabled both allow it, fill and no-fill results also go to an AdSmartManager.
 */
package com.android.ad.slot;

import android.content.Context;
import com.free.common.utils.DevLocalLogTag;

import core.andrutil.nnad.smart.AdSmartManager;

import java.util.List;

/**
 * Callbacks for a single ad within a cascading native ad request.
 * On failure the request is handed on to the next entry of the ad pool.
 */
public final class NativeAdController implements BaseAdLoader.ShowListener {

    public final String placementId;
    /**
     * Index of this source within adPool; reports send it as a string, and a failure continues at
     * position + 1.
     */
    public final int position;
    public final String adType;
    public final RemoteAdConfig.AdSource adConfig;
    public final AdRequestInfo adRequest;
    public final LoadTask adSlot;
    public final mobi.melvono.ads.AdChainLink adListener;
    public final RemoteAdConfig.Strategy strategy;
    public final boolean smartEnabled;
    public final List adPool;
    /**
     * When this is null, failures continue through AdController.load instead.
     */
    public final NativeLoadStrategy fallbackLoader;
    public final Context context;
    public final String sceneTag;
    public final AdType reportSink;

    /**
     * Parameter names differ from the fields they fill: host goes to adRequest, apiAdConfig to
     * adSlot, adEngConfig to smartEnabled, multiAds to adPool, dfpBannerUnitId to fallbackLoader,
     * adSceneType to sceneTag and type to reportSink.
     */
    public NativeAdController(final String placementId, final int position, final String adType,
                       final RemoteAdConfig.AdSource adConfig,
                       final AdRequestInfo host, final LoadTask apiAdConfig, final mobi.melvono.ads.AdChainLink listener,
                       final RemoteAdConfig.Strategy strategy,
                       final boolean adEngConfig,
                       final List multiAds,
                       final NativeLoadStrategy dfpBannerUnitId,
                       final Context context,
                       final String adSceneType,
                       final AdType type) {
        this.placementId = placementId;
        this.position = position;
        this.adType = adType;
        this.adConfig = adConfig;
        this.adRequest = host;
        this.adSlot = apiAdConfig;
        this.adListener = listener;
        this.strategy = strategy;
        this.smartEnabled = adEngConfig;
        this.adPool = multiAds;
        this.fallbackLoader = dfpBannerUnitId;
        this.context = context;
        this.sceneTag = adSceneType;
        this.reportSink = type;
    }

    @Override
    public void onLoaded(final AdProvider unifiedNativeAd) {
        AdCacheManager.getInstance().markLoaded(adConfig);
        AdLog.debug(FogStrings.decode("") + placementId + FogStrings.decode("") + position);
        EventReporter.sendQuadBodyC(placementId, String.valueOf(position), adType, adConfig.codeId, adSlot.request);
        mobi.melvono.ads.ViewAdNode rewardedLeaf = new mobi.melvono.ads.ViewAdNode(
                placementId,
                sceneTag,
                reportSink,
                adConfig.codeId,
                unifiedNativeAd,
                adSlot.host,
                null
        );
        LoadTask slot = adSlot;
        if (slot == null) {
            unifiedNativeAd.getDelay();
        }
        // Points the provider back at the task that requested it before the node joins that task's
        // listener.
        unifiedNativeAd.config = slot;
        adSlot.listener.add(rewardedLeaf);

        // A null tag never skips these reports; a tag containing the marker string skips both
        // branches below.
        if (adConfig.tag == null || !adConfig.tag.contains(FogStrings.decode(""))) {

            // Both branches send the same event; only when adSpaceId is 2 is the node also
            // recorded with the AdManager helper at this position.
            if (adSlot.adSpaceId == 2) {
                mobi.melvono.ads.AdManager.getHelper().recordNode(rewardedLeaf, position);
                EventReporter.sendEvent(FogStrings.decode(""), placementId, FogStrings.decode(""),
                        EventReporter.buildBody(adType, adConfig.codeId, String.valueOf(position), null, adSlot.request));
            } else {
                EventReporter.sendEvent(FogStrings.decode(""), placementId, FogStrings.decode(""),
                        EventReporter.buildBody(adType, adConfig.codeId, String.valueOf(position), null, adSlot.request));
            }
        }

        // A fresh AdSmartManager is built on each call from the pool size and the strategy's rate
        // bounds; 1 records a fill here, and onFailed records 0 for a no-fill.
        if (strategy.isEnabled() && smartEnabled) {
            AdSmartManager manager = new AdSmartManager(placementId, adPool.size(), strategy.minRate, strategy.maxRate);
            manager.onAdRequest(position, 1, adRequest);
        }
    }

    @Override
    @DevLocalLogTag("NativeAdController")
    public void onFailed(final mobi.melvono.ads.AdChainLink error) {
        mobi.melvono.ads.AdChainLink failedResponse = error;
        if (error != null) {
            AdLog.warn(String.valueOf(error));
            // Sets adListener as this error's next link; this error is then what gets logged and
            // passed on to the next position.
            failedResponse.setNext(adListener);
            // Only a no-fill marks the source failed in the cache and feeds the smart manager;
            // other errors still move on to the next position.
            if (failedResponse.getAdInfo() == AdErrorCode.NO_FILL) {
                AdCacheManager.getInstance().markFailed(adConfig);
                if (strategy.isEnabled() && smartEnabled) {
                    AdSmartManager manager = new AdSmartManager(placementId, adPool.size(), strategy.minRate, strategy.maxRate);
                    manager.onAdRequest(position, 0, adRequest);
                }
            }
        } else {
            // A null error falls back to the incoming link, so the logs and the next load use it
            // unchanged.
            failedResponse = adListener;
        }
        AdLog.debug(FogStrings.decode("") + placementId + FogStrings.decode("") + position + failedResponse.toString());
        DebugLog.log(FogStrings.decode("") + failedResponse.getRedirectUrl() + FogStrings.decode("") + placementId + FogStrings.decode("") + position);
        EventReporter.pushBodyB(placementId, String.valueOf(position), failedResponse.toString(), adConfig.codeId, adSlot.request);
        EventReporter.sendQuintBodyE(placementId, String.valueOf(position), failedResponse.getRedirectUrl(), adType, adConfig.codeId, adSlot.request);
        final NativeLoadStrategy loader = fallbackLoader;
        // Example: a failure at position 2 asks the loader for position 3 with the same task and
        // pool.
        if (loader == null) {
            AdController.load(
                    context,
                    adSlot,
                    adPool,
                    position + 1,
                    failedResponse,
                    null,
                    false);
        } else {
            loader.loadAd(
                    context,
                    adSlot,
                    adPool,
                    position + 1,
                    failedResponse,
                    false);
        }
    }

    @Override
    public void onClick() {
        LoadTask task = adSlot;
        // Click and dismiss events are attributed to the parent task when one exists, so its
        // source and request go into the report.
        if (adSlot.parentTask != null) {
            task = adSlot.parentTask;
        }
        if (task.adSpaceId == 2) {
            EventReporter.reportQuintBodyB(placementId, FogStrings.decode(""), String.valueOf(position),
                    task.source, adConfig.codeId, task.request);
        } else {
            EventReporter.reportQuintBodyB(placementId, FogStrings.decode(""), String.valueOf(position),
                    task.source, adConfig.codeId, task.request);
        }
    }

    @Override
    public void onDismiss() {
        AdLog.debug(FogStrings.decode("") + placementId + FogStrings.decode("") + position);
        LoadTask task = adSlot;
        if (adSlot.parentTask != null) {
            task = adSlot.parentTask;
        }
        EventReporter.sendBodyD(placementId, String.valueOf(position), task.source, adConfig.codeId, task.request);
        EventReporter.sendEvent(FogStrings.decode(""), placementId, null,
                EventReporter.buildBody(task.source, adConfig.codeId, String.valueOf(position), null, task.request));
        // Released after the dismiss reports, on the same task those reports used.
        task.listener.release();
    }

    @Override
    public void onLoadStart() {
        // The load and failure reports pass adSlot.request, but this method and onShow pass the
        // adRequest given at construction.
        EventReporter.trackBody(placementId, String.valueOf(position), adType, adConfig.codeId, adRequest);
    }

    @Override
    public void onShow() {
        EventReporter.sendBodyA(placementId, String.valueOf(position), adType, adConfig.codeId, adRequest);
    }

}
