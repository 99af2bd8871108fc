/* Stand-in for the Kuaishou reward video ad: showing it reports video start, video end, reward and page dismissed. */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onVideoSkipToEnd(long playDuration);
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() { }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    /** config may be null. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        PlainAd.main().post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
            l.onRewardVerify();
            l.onPageDismiss();
        });
    }
}
