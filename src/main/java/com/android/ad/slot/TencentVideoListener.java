/*
 * Receives the video lifecycle events of a Tencent interstitial and writes a debug log for each
 * one. It keeps no state and calls nothing else, so none of these events affects loading or the
 * show callback.
 */
package com.android.ad.slot;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class TencentVideoListener implements UnifiedInterstitialMediaListener
{
    public TencentVideoListener(TencentInterstitialEngine tencentInterstitialEngine)
    {

    }
    @Override
    public void onVideoInit() {
        AdLog.debug(FogStrings.decode(""));

    }

    @Override
    public void onVideoLoading() {
        AdLog.debug(FogStrings.decode(""));

    }

    /**
     * The reported duration is not stored or logged.
     */
    @Override
    public void onVideoReady(long duration) {
        AdLog.debug(FogStrings.decode(""));

    }

    @Override
    public void onVideoStart() {
        AdLog.debug(FogStrings.decode(""));

    }

    @Override
    public void onVideoPause() {
        AdLog.debug(FogStrings.decode(""));

    }

    @Override
    public void onVideoComplete() {
        AdLog.debug(FogStrings.decode(""));

    }

    /**
     * Video errors are only logged. Load failures reach callers through onNoAD in
     * TencentInterstitialEngine instead.
     */
    @Override
    public void onVideoError(AdError adError) {
        AdLog.debug(FogStrings.decode(""));

    }

    @Override
    public void onVideoPageOpen() {
        AdLog.debug(FogStrings.decode(""));

    }

    @Override
    public void onVideoPageClose() {
        AdLog.debug(FogStrings.decode(""));

    }
}
