/*
 * Loads a full-screen video ad through the Pangle (TTAdSdk) SDK for one configured ad source and
 * turns SDK events into calls on the caller's ShowCallback. load first checks its preconditions
 * and reports the request, then starts an asynchronous SDK load. The SDK's error codes become
 * AdChainLink failures. A loaded ad is stored on the adapter, gets an interaction listener for
 * show, click and close, and is passed to the caller wrapped in FullScreenVideoAdAdapter.
 */
package com.android.ad.slot;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Random;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.AdSdkManager;
import mobi.melvono.ads.AdChainLink;

public class FullScreenVideoAdapter extends AbstractAdLoader {
    public TTFullScreenVideoAd fullScreenVideoAd;


    public int randomSeed = 12333;

    @Override
    public void load(final AdRequestInfo requestInfo, final ShowCallback callback) {
        AdLog.debug(FogStrings.decode("") + this.config);
        final String codeId = this.config.codeId;
        // Both a code id and an available SDK are required; otherwise control falls through to the
        // synchronous INVALID_REQUEST failure below.
        if (codeId != null && AdSdkManager.getInstance().isAvailable()) {
            // The request is reported before the SDK call, so it is counted even if loading later
            // fails.
            EventReporter.trackBody(requestInfo.codeId, null, AdType.FULL_SCREEN_VIDEO.typeName, this.config.codeId, requestInfo);
            // The ad native is created against ActivityTracker's pending activity, and the slot
            // asks for deep-link support and a 500×500 express view size.
            TTAdSdk.getAdManager().createAdNative(ActivityTracker.getPendingActivity()).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(this.config.codeId).setSupportDeepLink(true).setExpressViewAcceptedSize(500.0f, 500.0f).setOrientation(1).build(), new TTAdNative.FullScreenVideoAdListener() { // from class: com.android.ad.slot.FullScreenVideoAdapter.1
                @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
                public void onError(int code, String message) {
                    AdLog.debug(FogStrings.decode("") + code + FogStrings.decode("") + message);
                    // Known SDK codes map to specific error kinds: -8 to TOO_FREQUENT, -2 to
                    // NETWORK_ERROR, 20001 to NO_FILL, 40004 to INVALID_REQUEST, and anything else
                    // to OTHER. For example, code 20001 produces a NO_FILL link.
                    AdChainLink adLoadInfo = code == -8 ? new AdChainLink(requestInfo, AdType.FULL_SCREEN_VIDEO, AdErrorCode.TOO_FREQUENT, FogStrings.decode("")) : code == -2 ? new AdChainLink(requestInfo, AdType.FULL_SCREEN_VIDEO, AdErrorCode.NETWORK_ERROR, FogStrings.decode("")) : code == 20001 ? new AdChainLink(requestInfo, AdType.FULL_SCREEN_VIDEO, AdErrorCode.NO_FILL, FogStrings.decode("")) : code == 40004 ? new AdChainLink(requestInfo, AdType.FULL_SCREEN_VIDEO, AdErrorCode.INVALID_REQUEST, FogStrings.decode("")) : new AdChainLink(requestInfo, AdType.FULL_SCREEN_VIDEO, AdErrorCode.OTHER, FogStrings.decode(""));
                    // The raw SDK code is kept as text in the redirect URL slot, e.g. "20001", so
                    // the exact cause survives beyond the coarser error kind.
                    adLoadInfo.setRedirectUrl(String.valueOf(code));
                    callback.onFailed(adLoadInfo);
                }

                @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                    AdLog.debug(FogStrings.decode(""));
                    // The adapter keeps the most recent ad; a second successful load on the same
                    // instance replaces the earlier one.
                    FullScreenVideoAdapter.this.fullScreenVideoAd = tTFullScreenVideoAd;
                    // The listener is attached before onLoaded hands the ad out, so a show
                    // triggered right away still reaches the callback.
                    FullScreenVideoAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() { // from class: com.android.ad.slot.FullScreenVideoAdapter.1.1
                        @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onAdShow() {
                            callback.onShow();
                            // The show event is reported only after callback.onShow has run.
                            EventReporter.pushBody(requestInfo.codeId, null, AdType.FULL_SCREEN_VIDEO.typeName, config.codeId, requestInfo);
                        }

                        @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onAdVideoBarClick() {
                            callback.onClick();
                        }

                        @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onAdClose() {
                            callback.onDismiss();
                        }

                        @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onVideoComplete() {
                        }

                        @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                        public void onSkippedVideo() {
                        }
                    });
                    if (FullScreenVideoAdapter.this.fullScreenVideoAd != null) {
                        // The caller receives a wrapper around the stored ad, not the raw SDK
                        // object.
                        callback.onLoaded(new FullScreenVideoAdAdapter(FullScreenVideoAdapter.this.fullScreenVideoAd));
                    }
                }

                @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
                public void onFullScreenVideoCached() {
                }

                public void onVideoAdReady(TTFullScreenVideoAd tTFullScreenVideoAd) {

                }
            });
            // Returning here keeps the failure path below for the precondition case only.
            return;
        }
        AdLog.debug(FogStrings.decode(""));
        // A missing code id or unavailable SDK is reported as INVALID_REQUEST, the same kind used
        // for SDK code 40004.
        callback.onFailed(new AdChainLink(requestInfo, AdType.FULL_SCREEN_VIDEO, AdErrorCode.INVALID_REQUEST, FogStrings.decode("")));
        // result is discarded
        Random random = new Random();
        random.nextInt(random.nextInt(this.randomSeed) > 10 ? 111 : 1112);
    }

    public FullScreenVideoAdapter(Context context, RemoteAdConfig.AdSource adSlot2) {
        super(context, adSlot2);
    }

    @Override // com.android.ad.slot.AbstractAdLoader
    public AdType buildRequest() {
        return AdType.FULL_SCREEN_VIDEO;
    }
}
