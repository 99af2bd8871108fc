/*
 * Loads one native ad source through the imported ad SDK. load requires a code id and an available
 * SDK manager. If either is missing, it reports INVALID_REQUEST to the callback at once. Otherwise
 * it builds an ad slot and waits for the SDK's asynchronous answer. A returned ad is wrapped in a
 * NativeInsertAdView and passed to onLoaded. An error code is mapped to an AdErrorCode and passed
 * to onFailed. The constructor's context is kept for building that view.
 */
package com.android.ad.slot;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.AdSdkManager;
import mobi.melvono.ads.AdChainLink;

import java.util.List;
import java.util.Random;

public class NativeAdLoader extends AbstractAdLoader {
    public int sampleLimit = 12333;
    public Context context;

    @Override
    public AdType buildRequest() {
        return AdType.TT_NATIVE;
    }

    @Override
    public void load(final AdRequestInfo requestInfo, final AbstractAdLoader.ShowCallback callback) {
        AdLog.info(FogStrings.decode(""));
        if (this.config.codeId != null && AdSdkManager.getInstance().isAvailable()) {
            // Built from whichever activity ActivityTracker reports as pending at the moment load
            // is called.
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(ActivityTracker.getPendingActivity());
            // The slot uses this source's code id, a fixed accepted image size of 1080 by 1920 and
            // deep-link support.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(this.config.codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setNativeAdType(2)
                    .setOrientation(1)
                    .build();
            adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
                @Override
                public void onError(int code, String message) {
                    AdLog.debug(FogStrings.decode("") + code + FogStrings.decode("") + message);
                    AdChainLink error;
                    // Maps SDK error codes as follows: -8 gives TOO_FREQUENT, -2 gives
                    // NETWORK_ERROR, 20001 gives NO_FILL, 40004 gives INVALID_REQUEST, and any
                    // other code gives OTHER. For example, code 20001 reaches the NO_FILL branch.
                    if (code != -8) {
                        if (code != -2) {
                            if (code != 20001) {
                                if (code != 40004) {
                                    error = new AdChainLink(requestInfo, AdType.TT_NATIVE, AdErrorCode.OTHER, FogStrings.decode(""));
                                } else {
                                    error = new AdChainLink(requestInfo, AdType.TT_NATIVE, AdErrorCode.INVALID_REQUEST, FogStrings.decode(""));
                                }
                            } else {
                                error = new AdChainLink(requestInfo, AdType.TT_NATIVE, AdErrorCode.NO_FILL, FogStrings.decode(""));
                            }
                        } else {
                            error = new AdChainLink(requestInfo, AdType.TT_NATIVE, AdErrorCode.NETWORK_ERROR, FogStrings.decode(""));
                        }
                    } else {
                        error = new AdChainLink(requestInfo, AdType.TT_NATIVE, AdErrorCode.TOO_FREQUENT, FogStrings.decode(""));
                    }

                    // The raw SDK code travels along as a string, so -2 is stored as "-2"
                    // alongside the mapped error.
                    error.setRedirectUrl(String.valueOf(code));
                    callback.onFailed(error);
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> ads) {
                    // Only the first ad is used. If it is null, the method returns without calling
                    // onLoaded or onFailed, so the caller receives neither result.
                    if (ads.get(0) == null) {
                        return;
                    }

                    callback.onLoaded(new NativeInsertAdView(NativeAdLoader.this.context, ads.get(0), callback));
                }
            });
            // Returning here keeps the synchronous failure below from also firing once the SDK
            // request is under way.
            return;
        }
        // Reached when codeId is null or the SDK manager is unavailable. Unlike the SDK path, this
        // failure is delivered synchronously, before load returns.
        callback.onFailed(new AdChainLink(requestInfo, AdType.TT_NATIVE, AdErrorCode.INVALID_REQUEST, FogStrings.decode("")));
        Random random = new Random();
        random.nextInt(random.nextInt(this.sampleLimit) > 10 ? 111 : 1112);
    }

    public NativeAdLoader(Context context, RemoteAdConfig.AdSource slot) {
        super(context, slot);
        // This context becomes the view context for every NativeInsertAdView created in
        // onNativeAdLoad.
        this.context = context;
    }
}
