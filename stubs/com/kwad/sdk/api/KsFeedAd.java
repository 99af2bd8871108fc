/* Stand-in for the Kuaishou feed ad: its view is a plain solid view that says "Ad"; being attached to a window
   reports onAdShow, a tap reports onAdClicked. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;
    private View view;

    KsFeedAd() { }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public View getFeedView(Context context) {
        if (view == null) {
            view = PlainAd.view(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    PlainAd.main().post(() -> { if (listener != null) listener.onAdShow(); });
                }

                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
        return view;
    }
}
