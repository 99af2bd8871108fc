/* Stand-in for the Pangle (CSJ) self-render native ad: title "Ad", a solid grey logo bitmap and no images (no
   network). registerViewForInteraction reports onAdShow and wires taps on the given views to the click callbacks. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd() { }

    public String getTitle() { return "Ad"; }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF888888);
        return logo;
    }

    public TTAdDislike getDislikeDialog(Activity activity) { return new TTAdDislike(); }

    public List<TTImage> getImageList() { return Collections.emptyList(); }

    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, AdInteractionListener l) {
        for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        for (View v : creativeViews) v.setOnClickListener(x -> l.onAdCreativeClick(x, this));
        PlainAd.post(() -> l.onAdShow(this));
    }
}
