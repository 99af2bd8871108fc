/*
 * Supplies a KsFeedAd's view for a container and forwards click and show events to the
 * ShowListener. createView first registers the interaction listener, then fetches the feed view,
 * detaches it from any earlier parent and keeps it in feedView. The dislike handler later uses
 * feedView to find and hide that view's parent.
 */
package com.android.ad.slot;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsFeedAd;

import java.util.Random;

public class KsFeedViewProvider extends AdProvider {
    public KsFeedAd feedAd;
    public View feedView;
    public BaseAdLoader.ShowListener listener;
    public int randomBound = 12333;

    public KsFeedViewProvider(KsFeedAd feedAd, BaseAdLoader.ShowListener listener) {
        this.feedAd = feedAd;
        this.listener = listener;
        if (feedAd == null) {
            this.getDelay();
        }

    }

    @Override
    public long getDelay() {
        Random random = new Random();
        if (random.nextInt(randomBound) > 10) {
            return random.nextInt(111) + 111L;
        }
        return random.nextInt(1112);
    }

    @Override
    public View createView(final ViewGroup container, AdConfig adConfig) {
        this.feedAd.setAdInteractionListener(new KsFeedAdListener() {
            @Override
            public void onAdClicked() {
                listener.onClick();
            }

            @Override
            public void onAdShow() {
                listener.onShow();
            }

            @Override
            public void onDislikeClicked() {
                // Dislike hides both the container and the parent of the ad view; exceptions, such
                // as one from a null parent, are only logged.
                try {
                    container.setVisibility(8);
                    container.removeAllViews();
                    // This fresh view becomes the target only when createView has not yet stored
                    // feedView.
                    View freshView = feedAd.getFeedView(container.getContext());

                    ViewGroup parent;
                    View hiddenView;
                    if (feedView != null) {
                        parent = (ViewGroup) feedView.getParent();
                        hiddenView = feedView;
                    } else {
                        parent = (ViewGroup) freshView.getParent();
                        hiddenView = freshView;
                    }

                    hiddenView.setVisibility(8);
                    parent.removeAllViews();
                    parent.setVisibility(8);
                    AdLog.debug(FogStrings.decode("") + freshView + FogStrings.decode("") + parent);
                } catch (Exception e) {
                    AdLog.debug(FogStrings.decode("") + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
        View adView = this.feedAd.getFeedView(container.getContext());
        // Detach the view from any previous parent before handing it out
        if (adView != null && adView.getParent() != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent.getChildCount() > 0) {
                parent.removeAllViews();
            }
        }

        // Kept so the dislike callback can reach the view handed out most recently.
        this.feedView = adView;
        return adView;
    }
}
