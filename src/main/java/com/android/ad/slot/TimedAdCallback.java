/*
 * Wraps an AdCallback so that each ad event is reported to EventReporter with the ad id, type,
 * platform and source, and a timeout is enforced. A main-looper handler reacts to message 256: it
 * marks the wrapper timed out and, if neither onAdReady nor onAdError has run yet, sends an error
 * to the wrapped callback. onAdReady and onAdError always report. Before a timeout they also clear
 * pending handler messages and forward the event. After a timeout they report only. startTime, set
 * in onAdLoaded, is the base for the elapsed times in the ready, error and shown reports.
 */
package com.android.ad.slot;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mobi.melvono.ads.AdStateHolder;

public class TimedAdCallback implements AdCallback {
    public AdCallback callback;
    public long timeoutMs;
    /**
     * finished is set by onAdError and failed by onAdReady. The timeout handler checks both to see
     * whether a result was already delivered.
     */
    public boolean finished;
    public boolean failed;
    /**
     * Set only by the timeout handler. Once true, later ready and error events are no longer
     * forwarded.
     */
    public boolean timedOut;
    public String source;
    public String platform;
    public String adType;
    public String adId;
    public long startTime;
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Messages with any other what value are ignored.
            if (message.what == 256) {
                TimedAdCallback.this.timedOut = true;
                if (!TimedAdCallback.this.failed && !TimedAdCallback.this.finished) {
                    String error = FogStrings.decode("");
                    EventReporter.pushQuad(TimedAdCallback.this.adId, TimedAdCallback.this.adType, TimedAdCallback.this.platform, TimedAdCallback.this.source);
                    if (TimedAdCallback.this.callback != null) {
                        TimedAdCallback.this.callback.onAdError(error);
                    }
                }
            }

        }
    };

    public TimedAdCallback(String adId, int adType, String platform, String source, long timeoutMs, AdCallback callback) {
        this.adId = adId;
        // The int type is stored as its decimal string, so 3 becomes "3" in every report.
        this.adType = String.valueOf(adType);
        this.platform = platform;
        this.source = source;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        EventReporter.trackQuad(this.adId, this.adType, this.platform, this.source);
        // Elapsed times are measured from here. If ready, error or shown arrives before
        // onAdLoaded, startTime is still 0 and the reported elapsed value equals the current epoch
        // milliseconds.
        this.startTime = System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }

    }

    @Override
    public void onAdReady(AdStateHolder state) {
        long elapsed = System.currentTimeMillis() - this.startTime;
        EventReporter.sendQuint(this.adId, this.adType, this.platform, this.source, String.valueOf(elapsed));
        // The flag is set before the timeout check, so a timeout message handled later sees a
        // result and sends no error.
        this.failed = true;
        if (!this.timedOut) {
            this.timeoutHandler.removeCallbacksAndMessages((Object)null);
            if (this.callback != null) {
                this.callback.onAdReady(state);
            }
        }

    }

    @Override
    public void onAdFinished(boolean success) {
        // Finished, tapped and shown events are forwarded whether or not the timeout has already
        // fired.
        EventReporter.sendFlag(this.adId, this.adType, success, this.platform, this.source);
        if (this.callback != null) {
            this.callback.onAdFinished(success);
        }

    }

    @Override
    public void onAdError(String error) {
        EventReporter.sendSextet(this.adId, this.adType, this.platform, this.source, error, String.valueOf(System.currentTimeMillis() - this.startTime));
        // Marks a result as delivered, then forwards the error only if the timeout has not already
        // reported one, so the wrapped callback never gets both.
        this.finished = true;
        if (!this.timedOut) {
            this.timeoutHandler.removeCallbacksAndMessages((Object)null);
            if (this.callback != null) {
                this.callback.onAdError(error);
            }
        }

    }

    @Override
    public void onAdTapped() {
        if (this.callback != null) {
            this.callback.onAdTapped();
        }

    }

    @Override
    public void onAdShown() {
        long elapsed = System.currentTimeMillis() - this.startTime;
        EventReporter.logQuint(this.adId, this.adType, this.platform, this.source, String.valueOf(elapsed));
        if (this.callback != null) {
            this.callback.onAdShown();
        }

    }
}
