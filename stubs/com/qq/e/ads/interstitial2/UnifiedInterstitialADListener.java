/* Stand-in for the GDT (Tencent ads) SDK interstitial callbacks. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();
    void onADExposure();
    void onADClicked();
    void onADClosed();
    void onADLeftApplication();
    void onADOpened();
    void onNoAD(AdError error);
    void onVideoCached();
    void onRenderSuccess();
    void onRenderFail();
}
