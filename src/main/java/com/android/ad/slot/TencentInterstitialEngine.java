/*
 * Loads a Tencent unified interstitial ad for the resumed activity and relays the SDK's events to
 * a ShowCallback. load needs a cached remote config that contains a particular slot. It then
 * builds the SDK ad in the interstitialAd field, attaches a TencentVideoListener, sets muted
 * autoplay options and starts loading. When an ad is received, the field is wrapped in a
 * GdtInterstitialAd for onLoaded. Exposure, click and close map to onShow, onClick and onDismiss,
 * and a no-ad error is mapped to an AdErrorCode before onFailed.
 */
package com.android.ad.slot;

import android.app.Activity;
import android.content.Context;
import com.free.common.utils.DevLocalLogTag;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.AdChainLink;

import java.util.Random;

@DevLocalLogTag("TencentInterstitialAdEngine")
public class TencentInterstitialEngine extends AbstractAdLoader {
   
    public int sampleSeed = 12333;
    /**
     * Holds the SDK ad across the asynchronous callbacks. Each load replaces it, and onADReceive
     * reads it to build the result.
     */
    public UnifiedInterstitialAD interstitialAd;
    
    public TencentInterstitialEngine(Context appContext, RemoteAdConfig.AdSource config) {
        super(appContext, config);
    }

    @Override
    public AdType buildRequest() {
        return AdType.TENCENT;
    }

    @Override
    public void load(final AdRequestInfo requestInfo, final ShowCallback callback) {
        // The SDK ad is bound to whichever activity is resumed when load is called.
        Activity activity = ActivityTracker.getResumedActivity();
        final RemoteAdConfig conf = AdConfigManager.getCachedConfig();
        if(conf== null){
            callback.onFailed(new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.INTERNAL, FogStrings.decode("")));
            Random rand = new Random();
            int data = rand.nextInt(sampleSeed);
            rand.nextInt(data > 10 ? 111 : 1112);
            return;
        }
        // This slot entry is only checked for presence. The ad unit id used below comes from the
        // config given to the constructor, not from this entry.
        RemoteAdConfig.AdSource confItem = conf.getSlot(FogStrings.decode(""));
        if(confItem==null){
            AdLog.debug(FogStrings.decode(""));
            callback.onFailed(new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.INTERNAL, FogStrings.decode("")));
            return;
        }
        AdLog.debug(FogStrings.decode(""));
        // The field is assigned before loadAD is called, so callbacks that read interstitialAd see
        // this ad.
        interstitialAd = new UnifiedInterstitialAD(activity, config.codeId, new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                AdLog.debug(FogStrings.decode(""));
                callback.onLoaded(new GdtInterstitialAd(appContext, interstitialAd));

            }

            @Override
            public void onADExposure() {
                AdLog.debug(FogStrings.decode(""));
                // Exposure, not receipt, is what the callback treats as shown.
                callback.onShow();
            }

            @Override
            public void onADClicked() {

                AdLog.debug(FogStrings.decode(""));
                callback.onClick();
            }

            @Override
            public void onADClosed() {
                callback.onDismiss();
                AdLog.debug(FogStrings.decode(""));
            }

            // Leaving the app, opening, caching and the render events are only logged or ignored,
            // and none of them reaches the callback.
            @Override
            public void onADLeftApplication() {

                AdLog.debug(FogStrings.decode(""));
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onNoAD(AdError adError) {

                AdChainLink info = null;
                int code = adError.getErrorCode();
                // Four SDK codes map to specific AdErrorCode values; for example, 2002 becomes
                // NO_FILL and 5001 becomes NETWORK_ERROR. Any other code becomes OTHER, with the
                // code and message formatted into the description.
                switch (code){
                    case 2002:
                        info = new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.NO_FILL,adError.getErrorMsg());
                        break;
                    case 3001:
                        info = new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.REQUEST_ERROR,adError.getErrorMsg());
                        break;
                    case 5001:
                        info = new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.NETWORK_ERROR,adError.getErrorMsg());
                        break;
                    case 5004:
                        info = new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.SERVER_ERROR,adError.getErrorMsg());
                        break;
                    default:info =  new AdChainLink(requestInfo, AdType.TENCENT, AdErrorCode.OTHER,
                            String.format(FogStrings.decode(""), adError.getErrorCode(), adError.getErrorMsg()));
                }
                // The default branch guarantees info is set, so the SDK message is stored with
                // setRedirectUrl for every error before onFailed.
                info.setRedirectUrl(adError.getErrorMsg());
                AdLog.debug(FogStrings.decode("") + info.toString());
                callback.onFailed(info);
                AdLog.debug(String.format(FogStrings.decode(""), adError.getErrorCode(), adError.getErrorMsg()));
            }

            @Override
            public void onVideoCached() {
               
                AdLog.debug(FogStrings.decode(""));
            }

            @Override
            public void onRenderSuccess() {
               
                AdLog.debug(FogStrings.decode(""));
            }

            @Override
            public void onRenderFail() {
               
                AdLog.debug(FogStrings.decode(""));
            }
        });
        // Media events go to a separate listener that only logs, so video progress never reaches
        // the ShowCallback.
        interstitialAd.setMediaListener(new TencentVideoListener(TencentInterstitialEngine.this));
        // These video options are set before loadAD, so this request carries them: autoplay is
        // muted, and both the autoplay policy and the play policy are set to 1.
        VideoOption option = new VideoOption.Builder()
        .setAutoPlayMuted(true)
        .setAutoPlayPolicy(1)
        .build();
        interstitialAd.setVideoOption(option);
        interstitialAd.setVideoPlayPolicy(1);
        interstitialAd.loadAD();
    }
}
