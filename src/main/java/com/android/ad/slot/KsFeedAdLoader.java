/*
 * Requests one Kuaishou feed ad through the Kuaishou SDK and reports the outcome to a
 * ShowListener. load checks the configured code id and whether the SDK is ready. It then works out
 * a width in pixels from the source config, the request config or the screen, and asks the SDK for
 * a feed ad of that width. Results arrive asynchronously. Every failure path calls onFailed with
 * an AdChainLink tagged KUAISHOU, and success wraps the first returned ad in a KsFeedViewProvider
 * for onLoaded.
 */
package com.android.ad.slot;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.KsAdProvider;
import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.AdChainLink;

import java.util.List;
import java.util.Locale;
import java.util.Random;

public class KsFeedAdLoader extends BaseAdLoader
{
    public int sampleSeed = 12333;
    @Override
    public void load(final AdRequestInfo requestInfo,
                     final AdConfig adConfig,
                     final ShowListener listener)
    {
        // Without a code id there is nothing to request, so the loader fails with INTERNAL before
        // it touches the SDK.
        if (this.config.codeId == null)
        {
            listener.onFailed(new AdChainLink(requestInfo,
                    AdType.KUAISHOU,
                    AdErrorCode.INTERNAL,
                    FogStrings.decode("")));

            Random rand = new Random();
            int data = rand.nextInt(sampleSeed);
            rand.nextInt(data > 10 ? 111 : 1112);
            return;
        }
        // If the provider is not ready, it starts loading with the cached remote config. This
        // request still fails at once with INTERNAL instead of waiting, and the SDK is not called.
        if(!KsAdProvider.getInstance().isAvailable()){
            KsAdProvider.getInstance().load(AdConfigManager.getCachedConfig());
            listener.onFailed(new AdChainLink(requestInfo,
                    AdType.KUAISHOU,
                    AdErrorCode.INTERNAL,
                    FogStrings.decode("")));
            return;
        }



        DisplayMetrics dm = new DisplayMetrics();
        // The window manager comes from the tracked active context, not from getContext(), and is
        // used to read the current display width in pixels.
        WindowManager windowManager = (WindowManager) ActivityTracker.getActiveContext().getSystemService(FogStrings.decode(""));
        windowManager.getDefaultDisplay().getMetrics(dm);
        //acquire screen width
        int screenWidth = dm.widthPixels;
        int screenDPWidth =  AdUtils.pxToDp(getContext(),screenWidth);



        // A width set on the source config wins. If it is unset (Integer.MIN_VALUE or 0),
        // adConfig.width is used unless it is -1, and then the screen width in dp is used. For
        // example, a source width of 0 with adConfig.width 320 gives 320 dp, while adConfig.width
        // -1 falls back to the screen width.
        int dpAcquired = this.config.getWidth();

        int dpdefaultwidth = adConfig.width;
        int defaultheight  = adConfig.height;

        if (dpAcquired == Integer.MIN_VALUE|| dpAcquired == 0){
            dpAcquired = screenDPWidth;

            if(dpdefaultwidth!= -1){
                dpAcquired = dpdefaultwidth;
            }
        }
        long dashNo = 0L;
        try {
            // The code id must parse as a long to build the scene. A non-numeric id leaves dashNo
            // at 0, which fails with INTERNAL just like a literal 0.
            dashNo = Long.parseLong(config.codeId);
        }catch (Exception e){

        }
        if (dashNo == 0L)
        {
            listener.onFailed(new AdChainLink(requestInfo, AdType.KUAISHOU, AdErrorCode.INTERNAL, FogStrings.decode("")));
            return;
        }

        final int usedPx;
        // A width of 0 or 1 dp counts as full width and is replaced by the app context's display
        // width in pixels. Any other value is converted from dp to px.
        if(dpAcquired ==0|| dpAcquired ==1){
            float density = getContext().getResources().getDisplayMetrics().density;
            usedPx = getContext().getResources().getDisplayMetrics().widthPixels;
        } else {
            usedPx = AdUtils.dpToPx(getContext(),dpAcquired);
        }
        AdLog.debug(FogStrings.decode("")+usedPx);
        // onLoadStart fires only after every local check has passed, just before the SDK request.
        listener.onLoadStart();

        KsScene scene = new KsScene.Builder(dashNo)
                .width(usedPx)
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene,new KsLoadManager.FeedAdListener() {
            //请求信息失败回调
            @Override
            public void onError(int code, String msg) {
                AdLog.debug(FogStrings.decode("")+code+FogStrings.decode("")+msg);
                // Every SDK error is reported as NO_FILL, with the SDK code and message formatted
                // into the description.
                listener.onFailed(new AdChainLink(requestInfo,
                        AdType.KUAISHOU,
                        AdErrorCode.NO_FILL,
                        String.format(
                                Locale.getDefault(),
                                FogStrings.decode(""),
                                code, msg)));
            }

            //请求信息流广告回调
            @Override
            public void onFeedAdLoad(List<KsFeedAd> feedAds) {
                AdLog.debug(FogStrings.decode(""));
                // A null or empty list counts as no fill. Only the first ad is used, even if the
                // SDK returns several.
                if(feedAds == null||feedAds.size()==0){
                    listener.onFailed(new AdChainLink(requestInfo, AdType.KUAISHOU, AdErrorCode.NO_FILL, FogStrings.decode("")));
                    return;
                }
                final KsFeedAd mFeedAd = feedAds.get(0);
                if (null == mFeedAd) {
                    listener.onFailed(new AdChainLink(requestInfo, AdType.KUAISHOU, AdErrorCode.NO_FILL, FogStrings.decode("")));
                    return ;
                }
                // The caller gets a view provider built from the ad and the same listener, rather
                // than the raw KsFeedAd.
                listener.onLoaded(new KsFeedViewProvider(mFeedAd,listener));

            }
        });

    }

    /**
     * The source config goes to the base loader, which supplies the config field that load reads.
     */
    public KsFeedAdLoader(Context appContext, RemoteAdConfig.AdSource config)
    {
        super(appContext, config);
    }

    /**
     * Names this loader's network. load tags each of its failures with the same KUAISHOU type.
     */
    @Override
    public AdType buildRequest()
    {
        return AdType.KUAISHOU;
    }
}
