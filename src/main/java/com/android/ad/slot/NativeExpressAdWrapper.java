/*
 * Wraps a prebuilt native express ad view as an AdProvider. createView clears the target parent
 * and detaches the ad view from any earlier parent. For video ads it also attaches a media
 * listener, then renders the view and returns it. The view is returned for the caller to insert,
 * not added here. Video init, ready and start each trigger a different EventReporter call. Each
 * call is tagged with posId and the AdSource's channel and codeId.
 */
package com.android.ad.slot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Random;

public class NativeExpressAdWrapper extends AdProvider {

    public NativeExpressADView adView;
    public String posId;
    /**
     * Supplies the channel and codeId attached to every video event report.
     */
    public RemoteAdConfig.AdSource listener;
    /**
     * Upper bound for the first random draw in getDelay.
     */
    public int randomBase = 12333;

    public NativeExpressAdWrapper(Context context, NativeExpressADView adView, String posId,
                                  RemoteAdConfig.AdSource listener) {
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = adView;
        this.posId = posId;
        this.listener = listener;
    }

    @Override
    public long getDelay() {
        // With randomBase 12333, a draw above 10 happens for 12322 of the 12333 values, giving 111
        // to 221. Otherwise the result is 0 to 1111.
        Random random = new Random();
        if (random.nextInt(randomBase) > 10) {
            return random.nextInt(111) + 111L;
        }
        return random.nextInt(1112);
    }

    @Override
    public View createView(ViewGroup parent, AdConfig callback) {
        // With no ad view there is nothing to show, and the caller gets null.
        if (adView == null) {
            getDelay();
            return null;
        }

        // The target parent is emptied so the ad will be its only child once the caller adds it.
        if (parent.getChildCount() > 0) {
            parent.removeAllViews();
        }

        // Android throws IllegalStateException when a view that still has a parent is added
        // elsewhere. Emptying the previous parent detaches the ad view, along with any siblings it
        // had.
        if (adView.getParent() != null) {
            ViewGroup pre = (ViewGroup) adView.getParent();
            if (pre.getChildCount() > 0){
                pre.removeAllViews();
            }
        }

        // Pattern type 2 is a video ad
        if (adView.getBoundData().getAdPatternType() == 2) {
            // Video lifecycle reporting is attached only for ads with pattern type 2; other ads
            // render with no media listener.
            adView.setMediaListener(new NativeExpressMediaListener() {
                @Override
                public void onVideoInit(NativeExpressADView view) {
                    // Initialisation is reported through pushBody.
                    EventReporter.pushBody(posId, null, listener.channel,
                            listener.codeId, null);
                }

                @Override
                public void onVideoLoading(NativeExpressADView view) {

                }

                @Override
                public void onVideoReady(NativeExpressADView view, long videoDuration) {
                    AdLog.debug(FogStrings.decode("") + videoDuration);
                    // Readiness is reported through postBody, after logging the duration.
                    EventReporter.postBody(posId, null, listener.channel,
                            listener.codeId, null);
                }

                @Override
                public void onVideoCached(NativeExpressADView view) {

                }

                @Override
                public void onVideoStart(NativeExpressADView view) {
                    AdLog.debug(FogStrings.decode(""));
                    // Playback start is reported through logBody.
                    EventReporter.logBody(posId, null, listener.channel,
                            listener.codeId, null);
                }

                @Override
                public void onVideoPause(NativeExpressADView view) {

                }

                @Override
                public void onVideoComplete(NativeExpressADView view) {
                    AdLog.debug(FogStrings.decode(""));
                }

                @Override
                public void onVideoError(NativeExpressADView view, AdError error) {
                    AdLog.debug(FogStrings.decode("") + error.getErrorMsg());
                }

                @Override
                public void onVideoPageOpen(NativeExpressADView view) {

                }

                @Override
                public void onVideoPageClose(NativeExpressADView view) {

                }
            });
        }

        // render is called on every call that has a view, including repeated calls for the same
        // view.
        adView.render();
        return adView;
    }

    @Override
    public int getFlags() {
        return 268435584;
    }
}
