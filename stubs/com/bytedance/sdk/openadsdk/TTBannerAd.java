/* Stand-in for the Pangle (CSJ) banner ad: a plain solid view that says "Ad"; reports shown when attached to a
   window and clicked when tapped. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTBannerAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
    }

    private View view;
    private AdInteractionListener listener;

    TTBannerAd(Context context) {
        view = PlainAd.view(context,
                () -> { if (listener != null) listener.onAdShow(view, 1); },
                v -> { if (listener != null) listener.onAdClicked(v, 1); });
    }

    public View getBannerView() { return view; }

    public void setSlideIntervalTime(int ms) { }

    public void setBannerInteractionListener(AdInteractionListener l) { listener = l; }
}
