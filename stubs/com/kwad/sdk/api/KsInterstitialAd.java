/* Stand-in for the Kuaishou interstitial ad: showing it reports shown, video start and end, closed, page dismissed. */
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Shows nothing, unlike the Kuaishou SDK; one main-thread post fires show, video start, end, close
 * and dismiss at once.
 */
public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onSkippedAd();
        void onVideoPlayEnd();
        void onVideoPlayStart();
    }

    private AdInteractionListener listener;

    KsInterstitialAd() { }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        PlainAd.main().post(() -> {
            AdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
            l.onAdClosed();
            l.onPageDismiss();
        });
    }
}
