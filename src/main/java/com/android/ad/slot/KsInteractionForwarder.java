/*
 * Relays KsInterstitialAd interaction events to a ShowCallback. Click and show map directly, and
 * the page dismissal, not the close event, is what calls onDismiss. Video and skip events are
 * ignored.
 */
package com.android.ad.slot;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * 快手插页广告的回调转发
 */
public class KsInteractionForwarder implements KsInterstitialAd.AdInteractionListener {

    public final AbstractAdLoader.ShowCallback listener;

    public KsInteractionForwarder(InterstitialAdLoader adLoader, AbstractAdLoader.ShowCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        listener.onClick();
    }

    @Override
    public void onAdShow() {
        listener.onShow();
    }

    /**
     * Closing alone reports nothing; the dismissal comes through onPageDismiss.
     */
    @Override
    public void onAdClosed() {

    }

    @Override
    public void onPageDismiss() {
        listener.onDismiss();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
    }

    @Override
    public void onSkippedAd() {

    }

    @Override
    public void onVideoPlayEnd() {

    }

    @Override
    public void onVideoPlayStart() {

    }
}
