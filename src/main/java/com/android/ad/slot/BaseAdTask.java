/*
 * Base for one reward or full-screen video source. A subclass implements doLoad and reports load,
 * error, ready, show, tap and finish events through the matching on-methods, which forward each
 * event to delegate when it is set.
 */
package com.android.ad.slot;

import android.content.Context;

import mobi.melvono.ads.AdStateHolder;

/**
 * One reward / full-screen video source: doLoad() loads it and reports through {@link #delegate}; once ready the
 * caller shows it with release().
 */
public abstract class BaseAdTask implements AdStateHolder {
    public final Context context;
    public final RemoteAdConfig.AdSource config;
    /**
     * Events raised while this is null are dropped, except that an error still sets failed.
     */
    public AdCallback delegate;
    public boolean failed;

    public BaseAdTask(Context context, RemoteAdConfig.AdSource config) {
        this.context = context;
        this.config = config;
    }

    public abstract void doLoad();

    public abstract AdType getPlacement();

    public RemoteAdConfig.AdSource getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public boolean isFailed() {
        return failed;
    }

    public void onAdLoaded() {
        if (delegate != null) {
            delegate.onAdLoaded();
        }
    }

    public void onAdError(String message) {
        // The flag is set before forwarding, so isFailed reports the failure even when no delegate
        // is attached.
        failed = true;
        if (delegate != null) {
            delegate.onAdError(message);
        }
    }

    public void onAdReady(AdStateHolder holder) {
        if (delegate != null) {
            delegate.onAdReady(holder);
        }
    }

    public void onAdFinished(boolean rewarded) {
        if (delegate != null) {
            delegate.onAdFinished(rewarded);
        }
    }

    public void onAdTapped() {
        if (delegate != null) {
            delegate.onAdTapped();
        }
    }

    public void onAdShown() {
        if (delegate != null) {
            delegate.onAdShown();
        }
    }
}
