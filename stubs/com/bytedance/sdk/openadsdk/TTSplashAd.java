/* Stand-in for the Pangle (CSJ) splash ad: a plain solid view that says "Ad". Once the code has put it into its
   container and it is attached, it reports onAdShow and, 1000 ms later, onAdTimeOver (the countdown ended);
   a tap reports onAdClicked. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    private View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = PlainAd.view(context, () -> {
            if (listener != null) listener.onAdShow(view, 1);
            PlainAd.postDelayed(() -> { if (listener != null) listener.onAdTimeOver(); }, 1000);
        }, v -> { if (listener != null) listener.onAdClicked(v, 1); });
    }

    public View getSplashView() { return view; }

    public void setSplashInteractionListener(AdInteractionListener l) { listener = l; }
}
