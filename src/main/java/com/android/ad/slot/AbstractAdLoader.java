/*
 * Base for ad loaders that keep an application context and one remote ad source. Subclasses build
 * an AdType request, then load it and report the load, failure, click, dismiss and show events
 * through a ShowCallback.
 */
package com.android.ad.slot;

import android.content.Context;

import mobi.melvono.ads.AdChainLink;

/**
 * 广告加载基类
 */
public abstract class AbstractAdLoader {

    public Context appContext;
    public RemoteAdConfig.AdSource config;

    public AbstractAdLoader(Context context, RemoteAdConfig.AdSource config){
        this.appContext = context;
        this.config = config;

    }

    /**
     * Adds the show event to EventCallback's four events, and load takes this combined type.
     */
    public interface ShowCallback extends EventCallback{
        void onShow();
    }

    public interface EventCallback {
        void onLoaded(BaseAdItem baseAdItem);

        void onFailed(AdChainLink chain);

        void onClick();

        void onDismiss();
    }

    public abstract AdType buildRequest();

    public abstract void load(AdRequestInfo adRequestInfo, ShowCallback callback);

    public Context getContext() {
        return appContext;
    }

}
