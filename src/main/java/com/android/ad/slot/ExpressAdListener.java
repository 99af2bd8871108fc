/*
 * Forwards the interaction and render events of one TTNativeExpressAd to a ShowCallback. Clicks,
 * dismisses and shows pass straight through. A successful render is what reports the ad as loaded,
 * wrapped in an ExpressAdItem, while a render failure is only logged and reaches no callback
 * method.
 */
package com.android.ad.slot;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 用于转发头条调用的 TTNativeExpressAd 广告的监听回调
 *
 */
public class ExpressAdListener implements TTNativeExpressAd.AdInteractionListener {

    public final AbstractAdLoader.ShowCallback showCallback;
    public final TTNativeExpressAd expressAd;

    public ExpressAdListener(TouTiaoExpressAd touTiaoExpressAd
            , AbstractAdLoader.ShowCallback callback, TTNativeExpressAd expressAd) {
        this.showCallback = callback;
        this.expressAd = expressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        showCallback.onClick();
    }

    @Override
    public void onAdDismiss() {
        showCallback.onDismiss();
    }

    @Override
    public void onAdShow(View view, int type) {
        AdLog.debug(FogStrings.decode("") + type);
        showCallback.onShow();
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        AdLog.debug(FogStrings.decode("") + message + FogStrings.decode("") + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdLog.debug(FogStrings.decode("") + width + FogStrings.decode("") + height + FogStrings.decode("") + view);
        // Loaded is reported only after rendering succeeds, so the ExpressAdItem that is later
        // shown is already rendered.
        showCallback.onLoaded(new ExpressAdItem(expressAd));
    }
}
