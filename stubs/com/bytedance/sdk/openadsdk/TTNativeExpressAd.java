/* Stand-in for the Pangle (CSJ) interstitial express ad: render reports onRenderSuccess with a plain solid view that
   says "Ad"; showing it reports onAdShow and then onAdDismiss. Its interaction type is 2 (not 4, a download). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdDismiss();
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    private View view;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = PlainAd.view(context, () -> { }, v -> { if (listener != null) listener.onAdClicked(v, 2); });
    }

    public void setExpressInteractionListener(AdInteractionListener l) { listener = l; }

    public int getInteractionType() { return 2; }

    public void setDownloadListener(TTAppDownloadListener l) { }

    public void render() {
        PlainAd.post(() -> { if (listener != null) listener.onRenderSuccess(view, 300, 300); });
    }

    public void showInteractionExpressAd(Activity activity) {
        PlainAd.post(() -> {
            if (listener == null) return;
            listener.onAdShow(view, 2);
            listener.onAdDismiss();
        });
    }
}
