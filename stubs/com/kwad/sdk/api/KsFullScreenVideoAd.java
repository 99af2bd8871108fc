/* Stand-in for the Kuaishou full-screen video ad: showing it reports video start, video end and page dismissed. */
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Shows no video page, unlike the Kuaishou SDK; one main-thread post reports start, end and
 * dismiss back to back.
 */
public class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() { }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        PlainAd.main().post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) return;
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
            l.onPageDismiss();
        });
    }
}
