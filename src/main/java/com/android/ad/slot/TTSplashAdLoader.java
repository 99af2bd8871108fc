/*
 * Loads one splash ad for a slot through the ad SDK (TTAdSdk) and turns its callbacks into
 * SourceListener events. onComplete first rejects the request when the source has no codeId, when
 * AdSdkManager reports the SDK unavailable, or when there is no resumed, unfinished activity; each
 * rejection ends in callback.onFailure. Otherwise it reports the request, builds an AdSlot and
 * starts an asynchronous load with a 4000 ms timeout. A successful load hands a SplashAdWrapper to
 * callback.listenerRef and then wires show, click, skip and time-over events to the same callback,
 * reporting each one to EventReporter.
 */
package com.android.ad.slot;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.AdSdkManager;

import java.util.Random;

public class TTSplashAdLoader extends AdTaskBase {
    /**
     * Slot id that goes with every EventReporter call and into the SplashAdWrapper; the same value
     * is also handed to the base constructor.
     */
    public String adSlotId;

    public TTSplashAdLoader(Context context, RemoteAdConfig.AdSource adItem, String adSlotId) {
        super(context, adItem, adSlotId);
        this.adSlotId = adSlotId;
        System.currentTimeMillis();
    }

    public int randomBase = 12333;

    @Override
    public void onComplete(SourceListener callback, int downloadPolicy) {
        AdLog.info(FogStrings.decode(""));
        // Fails fast when the source has no codeId or AdSdkManager reports the SDK unavailable;
        // nothing is sent to EventReporter on this path.
        if (adItem.codeId == null || !AdSdkManager.getInstance().isAvailable()) {
            AdLog.info(FogStrings.decode(""));
            String str = FogStrings.decode("");
            ((SourceListener) callback).onFailure(str);
            Random random = new Random();
            int delay = random.nextInt(randomBase) > 10 ? 111 : 1112;
            random.nextInt(delay);
        } else {
            // The SDK's native loader is created from the resumed activity below, so a missing or
            // finishing activity fails the request here and returns before any tracking.
            if (ActivityTracker.getResumedActivity() == null || ActivityTracker.getResumedActivity().isFinishing()) {
                AdLog.info(FogStrings.decode(""));
                String str2 = FogStrings.decode("");
                ((SourceListener) callback).onFailure(str2);
                return;
            }
            // Counts the request attempt; it runs only after both checks pass, so rejected
            // requests are never counted.
            EventReporter.trackTriple(adSlotId, AdType.ChannelType.BYTEDANCE, adItem.codeId);
            // Asks for portrait images of 1080 by 1920 pixels and allows deep links for the
            // source's codeId.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adItem.codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            // The resumed activity is read again here, after the check above. The load is
            // asynchronous, and 4000 is the timeout in milliseconds passed to the SDK, which
            // reports expiry through onTimeout.
            TTAdSdk.getAdManager().createAdNative(ActivityTracker.getResumedActivity()).loadSplashAd(adSlot,
                    new TTAdNative.SplashAdListener() {

                // On a load error the SDK message is logged, reported together with the slot and
                // codeId, and passed unchanged to onFailure; errorCode is not forwarded.
                @Override
                public void onError(int errorCode, String msg) {
                    AdLog.info(FogStrings.decode("") + msg);
                    EventReporter.sendQuadC(adSlotId, msg, AdType.ChannelType.BYTEDANCE, adItem.codeId);
                    ((SourceListener) callback).onFailure(msg);
                }

                // listenerRef must already be set on the callback, because it receives the wrapper
                // here; the interaction listener is attached only after that hand-off.
                @Override
                public void onSplashAdLoad(TTSplashAd ad_res) {
                    AdLog.info(FogStrings.decode(""));
                    EventReporter.sendTripleC(adSlotId, AdType.ChannelType.BYTEDANCE, adItem.codeId);
                    ((SourceListener) callback).listenerRef.onAdLoaded(new SplashAdWrapper(ad_res,
                            adSlotId, downloadPolicy));
                    ad_res.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                        // A click notifies the callback first and is reported afterwards.
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdLog.info(FogStrings.decode(""));
                            ((SourceListener) callback).onClick();
                            EventReporter.pushTripleB(adSlotId, AdType.ChannelType.BYTEDANCE, adItem.codeId);
                        }

                        // An impression is reported first, then passed on as the callback's
                        // onShow.
                        @Override
                        public void onAdShow(View view, int type) {
                            EventReporter.pushTriple(adSlotId,AdType.ChannelType.BYTEDANCE, adItem.codeId);
                            AdLog.info(FogStrings.decode(""));
                            ((SourceListener) callback).onShow();
                        }

                        // Skipping and running out of time (below) both end as onClose, and only
                        // the EventReporter call that follows tells them apart.
                        @Override
                        public void onAdSkip() {
                            AdLog.info(FogStrings.decode(""));
                            ((SourceListener) callback).onClose();
                            EventReporter.postTriple(adSlotId, AdType.ChannelType.BYTEDANCE, adItem.codeId);
                        }

                        // Uses the same EventReporter.logTriple call as onTimeout, so a finished
                        // display and a load timeout are reported alike.
                        @Override
                        public void onAdTimeOver() {
                            AdLog.info(FogStrings.decode(""));
                            ((SourceListener) callback).onClose();
                            EventReporter.logTriple(adSlotId, AdType.ChannelType.BYTEDANCE, adItem.codeId);
                        }
                    });
                }

                // A timeout counts as a failure for the callback; unlike onError, its message
                // comes from FogStrings and not from the SDK.
                @Override
                public void onTimeout() {
                    AdLog.info(FogStrings.decode(""));
                    EventReporter.logTriple(adSlotId, AdType.ChannelType.BYTEDANCE, adItem.codeId);
                    String msg = FogStrings.decode("");
                    ((SourceListener) callback).onFailure(msg);
                }
            }, 4000);
        }
    }
}
