/*
 * Base for ad loaders that keep an application context and one remote ad source. Subclasses build
 * an AdType request and load it with a config, reporting through a ShowListener.
 */
package com.android.ad.slot;

import android.content.Context;

import mobi.melvono.ads.AdChainLink;

public abstract class BaseAdLoader {
    public Context appContext;
    public RemoteAdConfig.AdSource config;

    public BaseAdLoader(Context ctx, RemoteAdConfig.AdSource cfg) {
        appContext = ctx;
        config = cfg;
    }

    public abstract AdType buildRequest();

    public abstract void load(AdRequestInfo req, AdConfig cfg, ShowListener listener);

    public Context getContext() {
        return appContext;
    }

    public interface LoadListener {
        /** The request goes out to the network. */
        void onLoadStart();

        void onFailed(AdChainLink reason);

        void onLoaded(AdProvider ad);

        void onDismiss();
    }
    /**
     * Adds click and show to the load-start, failure, loaded and dismiss events, so one listener
     * follows an ad from request to display.
     */
    public interface ShowListener extends LoadListener {
        void onClick();

        void onShow();
    }
}
