/*
 * Loads a banner through TTAdSdk and reports every outcome through the caller's ShowListener. load
 * needs a code id and an available AdSdkManager, and sizes the request from the slot config in dp,
 * using the screen as a fallback. onError maps SDK error codes to AdErrorCode values. On success
 * the loader attaches click and show callbacks, wraps the banner view in a RelativeLayout sized
 * from the config, and hands a BannerLayoutAd to onLoaded. A missing code id or unavailable SDK
 * yields a CONFIG_ERROR failure instead.
 */
package com.android.ad.slot;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.AdSdkManager;
import mobi.melvono.ads.AdChainLink;

import java.util.Random;

public class BannerAdLoader extends BaseAdLoader {
    public int randomBound = 12333;

    public BannerAdLoader(Context context, RemoteAdConfig.AdSource slot) {
        super(context, slot);
    }

    @Override
    public AdType buildRequest() {
        return AdType.BANNER;
    }

    @Override
    public void load(final AdRequestInfo request, AdConfig adConfig, final BaseAdLoader.ShowListener listener) {
        if (this.config.codeId != null && AdSdkManager.getInstance().isAvailable()) {
            // onLoadStart fires before the size lookup and the SDK call, so the listener sees a
            // start even when the SDK later reports an error.
            listener.onLoadStart();
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) ActivityTracker.getResumedActivity().getSystemService(FogStrings.decode(""))).getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            // Integer.MIN_VALUE marks an unset size in the config; an unset height is sent to the
            // SDK as 0, while an unset or zero width falls back below.
            int height = this.config.getHeight();
            int width = this.config.getWidth();
            AdLog.debug(FogStrings.decode("") + width + FogStrings.decode("") + height);
            AdLog.debug(FogStrings.decode("") + widthPixels + FogStrings.decode("") + heightPixels);
            // An unset or zero width falls back to the screen width
            if (width == Integer.MIN_VALUE || width == 0) {
                // The fallback goes through AdUtils.pxToDp so it is in the same unit as a
                // configured width.
                width = AdUtils.pxToDp(this.getContext(), widthPixels);
            }

            // the slot's sizes are in dp, as the banner's layout below reads them
            AdSlot slot = (new AdSlot.Builder()).setCodeId(this.config.codeId).setSupportDeepLink(true).setExpressViewAcceptedSize(width, height != Integer.MIN_VALUE ? height : 0.0F).setImageAcceptedSize(640, 100).build();
            TTAdSdk.getAdManager().createAdNative(ActivityTracker.getResumedActivity()).loadBannerAd(slot, new TTAdNative.BannerAdListener() {
                @Override
                public void onError(int code, String message) {
                    AdLog.debug(FogStrings.decode("") + code + FogStrings.decode("") + message);
                    AdChainLink failure;
                    // Known SDK codes map to specific AdErrorCode values, for example 20001 gives
                    // NO_FILL; any code not listed, such as -1, gives OTHER.
                    switch(code) {
                    case -8:
                        failure = new AdChainLink(request, AdType.BANNER, AdErrorCode.TOO_FREQUENT, FogStrings.decode(""));
                        break;
                    case -2:
                        failure = new AdChainLink(request, AdType.BANNER, AdErrorCode.NETWORK_ERROR, FogStrings.decode(""));
                        break;
                    case 20001:
                        failure = new AdChainLink(request, AdType.BANNER, AdErrorCode.NO_FILL, FogStrings.decode(""));
                        break;
                    case 40004:
                        failure = new AdChainLink(request, AdType.BANNER, AdErrorCode.CONFIG_ERROR, FogStrings.decode(""));
                        break;
                    default:
                        failure = new AdChainLink(request, AdType.BANNER, AdErrorCode.OTHER, FogStrings.decode(""));
                    }

                    // The raw SDK code also travels in the failure's redirect URL field as a
                    // string, for example "40004".
                    failure.setRedirectUrl(String.valueOf(code));
                    listener.onFailed(failure);
                }

                @Override
                public void onBannerAdLoad(TTBannerAd ad) {
                    AdLog.debug(FogStrings.decode(""));
                    // A null ad or a null banner view returns silently, so neither onLoaded nor
                    // onFailed is called and the caller gets no result.
                    if (ad == null) {
                        return;
                    }
                    View bannerView = ad.getBannerView();
                    if (bannerView == null) {
                        return;
                    }
                    ad.setSlideIntervalTime(60000);
                    ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdLog.debug(FogStrings.decode(""));
                            listener.onClick();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AdLog.debug(FogStrings.decode(""));
                            listener.onShow();
                        }
                    });
                    int configWidth = BannerAdLoader.this.config.getWidth();
                    int configHeight = BannerAdLoader.this.config.getHeight();
                    // -1 is LayoutParams.MATCH_PARENT, so an unset config size makes the outer
                    // container fill its parent.
                    int layoutHeight = -1;
                    int layoutWidth;
                    if (configWidth == Integer.MIN_VALUE) {
                        layoutWidth = -1;
                    } else {
                        // Config sizes are in dp and are turned into pixels for the layout with
                        // AdUtils.dpToPx.
                        layoutWidth = AdUtils.dpToPx(BannerAdLoader.this.appContext, (float) configWidth);
                    }
                    if (configHeight != Integer.MIN_VALUE) {
                        layoutHeight = AdUtils.dpToPx(BannerAdLoader.this.appContext, (float) configHeight);
                    }
                    DisplayMetrics screenMetrics = new DisplayMetrics();
                    ((WindowManager) ActivityTracker.getResumedActivity().getSystemService(FogStrings.decode(""))).getDefaultDisplay().getMetrics(screenMetrics);
                    int shortSide = Math.min(screenMetrics.widthPixels, screenMetrics.heightPixels);
                    // For example, a 1080 x 2340 screen gives shortSide 1080 and defaultHeight
                    // 720.
                    int defaultHeight = shortSide * 2 / 3;
                    RelativeLayout container = new RelativeLayout(BannerAdLoader.this.appContext);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(layoutWidth, layoutHeight));
                    // Unset sizes fall back to the screen's short side and two thirds of it
                    int bannerWidth = layoutWidth <= 0 ? shortSide : layoutWidth;
                    int bannerHeight = layoutHeight <= 0 ? defaultHeight : layoutHeight;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
                    // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the banner sits centered when
                    // the container is larger than it.
                    params.addRule(13);
                    bannerView.setLayoutParams(params);
                    container.addView(bannerView);
                    // The caller receives the wrapping container rather than the bare banner view.
                    listener.onLoaded(new BannerLayoutAd(container));
                }
            });
        } else {
            // On this path the failure is reported synchronously, before load returns, and
            // onLoadStart is never called.
            listener.onFailed(new AdChainLink(request, AdType.BANNER, AdErrorCode.CONFIG_ERROR, FogStrings.decode("")));
            Random random = new Random();
            random.nextInt(random.nextInt(randomBound) > 10 ? 111 : 1112);
        }

    }
}
