/*
 * Loads one interstitial express ad through the TT ad SDK and reports failures to the caller as
 * AdChainLink entries that carry an AdErrorCode. load checks the code id and SDK availability,
 * then creates the native loader for the resumed activity and requests one 300 by 300 express ad.
 * On success it attaches an interaction listener (plus a download listener for interaction type 4)
 * and then renders. The callback is handed to ExpressAdListener with the ad rather than being told
 * of success here.
 */
package com.android.ad.slot;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.AdSdkManager;
import mobi.melvono.ads.AdChainLink;

import java.util.List;
import java.util.Random;

/**
 * 头条插屏模板广告
 */
public class TouTiaoExpressAd extends AbstractAdLoader {

    public int seed = 12333;
    /**
     * Kept alongside the base class's copy and used for the window service and display metrics.
     */
    public Context context;
    /**
     * Most recently loaded ad, replaced on each successful load.
     */
    public TTNativeExpressAd expressAd;

    public TouTiaoExpressAd(Context context, RemoteAdConfig.AdSource config) {
        super(context, config);
        this.context = context;
        if (context == null) {
            long delay = randomDelay();
        }
    }

    @Override
    public void load(final AdRequestInfo request, final ShowCallback callback) {
        // A missing code id or an unavailable SDK fails synchronously with INVALID_REQUEST, before
        // any activity lookup.
        if (config.codeId == null || !AdSdkManager.getInstance().isAvailable()) {
            callback.onFailed(new AdChainLink(request, buildRequest(), AdErrorCode.INVALID_REQUEST, FogStrings.decode("")));
            return;
        }
        Activity activity = ActivityTracker.getResumedActivity();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdLog.debug(FogStrings.decode("") + activity);
        WindowManager windowManager = (WindowManager) context.getSystemService(FogStrings.decode(""));
        int width = windowManager.getDefaultDisplay().getWidth();
        float density = context.getResources().getDisplayMetrics().density;
        int AD_COUNT = 1;
        // Requests exactly one ad, allows deep links, and accepts an express size of 300 by 300.
        mTTAdNative.loadInteractionExpressAd(new AdSlot.Builder().setCodeId(config.codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(AD_COUNT)
                .setExpressViewAcceptedSize(300, 300)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.debug(FogStrings.decode("") + code + FogStrings.decode("") + message);
                AdChainLink chain;
                // SDK codes map to chain error kinds: -8 to TOO_FREQUENT, -2 to NETWORK_ERROR,
                // 40004 and 40022 to INVALID_REQUEST, 20001 to NO_FILL, and any other code to
                // OTHER.
                switch (code) {
                    case -8:
                        chain = new AdChainLink(request, buildRequest(), AdErrorCode.TOO_FREQUENT, FogStrings.decode(""));
                        break;
                    case -2:
                        chain = new AdChainLink(request, buildRequest(), AdErrorCode.NETWORK_ERROR, FogStrings.decode(""));
                        break;
                    case 40004:
                        chain = new AdChainLink(request, buildRequest(), AdErrorCode.INVALID_REQUEST, FogStrings.decode(""));
                        break;
                    case 40022:
                        chain = new AdChainLink(request, buildRequest(), AdErrorCode.INVALID_REQUEST, FogStrings.decode(""));
                        break;
                    case 20001:
                        chain = new AdChainLink(request, buildRequest(), AdErrorCode.NO_FILL, FogStrings.decode(""));
                        break;
                    default:
                        chain = new AdChainLink(request, buildRequest(), AdErrorCode.OTHER, FogStrings.decode(""));
                }
                // The raw SDK code is also stored through setRedirectUrl as a string, so -8
                // becomes "-8" alongside its mapped kind.
                chain.setRedirectUrl(String.valueOf(code));
                callback.onFailed(chain);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is reported as NO_FILL; otherwise only the first ad is
                // used.
                if (ads == null || ads.size() == 0) {
                    callback.onFailed(new AdChainLink(request, buildRequest(), AdErrorCode.NO_FILL, FogStrings.decode("")));
                    return;
                }

                expressAd = ads.get(0);
                TTNativeExpressAd ad = expressAd;

                // The listener receives both the callback and the ad, so outcomes after loading
                // reach the caller through it.
                ad.setExpressInteractionListener(new ExpressAdListener(TouTiaoExpressAd.this, callback, ad));
                // Ads with interaction type 4 also get a download listener.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new ExpressDownloadListener(TouTiaoExpressAd.this));
                }

                // Rendering starts last, after the listeners are in place to receive its results.
                expressAd.render();
            }
        });
    }

    @Override
    public AdType buildRequest() {
        return AdType.TOUTIAO_EXPRESS;
    }

    public long randomDelay() {
        Random rand = new Random();
        int a = rand.nextInt(seed);
        long delay;
        if (a > 10) {
            int b = rand.nextInt(111);
            delay = 111 + b;
        } else {
            int c = rand.nextInt(1112);
            delay = c;
        }
        return delay;
    }
}
