/*
 * Builds a web page view for a URL. It inflates a layout without attaching it, gives the URL to
 * both the web view and its loading layout, and links the web view to its root container and
 * loading view. It then adds the layout to the caller's container. If no network is available at
 * that point, the web view is given an error page. The caller gets back the web view, already
 * placed in the container.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.ActivityWebView;
import com.android.speedx.voice.ui.view.widget.WebLoadingLayout;
import com.free.common.utils.AppUtils;
import com.free.common.utils.LogUtils;

public class NetworkWebViewFactory {

    public static ActivityWebView create(Context context, ViewGroup container, String url) {
        logMessage(StringFogHelper.encode("") + context + StringFogHelper.encode("") + url);

        View webView =  LayoutInflater.from(context)
                .inflate(R.layout.voice_webview_network_good, container, false);

        ActivityWebView tempWebView = (ActivityWebView) webView.findViewById(R.id.voice_default_wb);
        tempWebView.setLoadUrl(url);
        WebLoadingLayout tempLoadingLayout = (WebLoadingLayout) webView.findViewById(R.id.voice_webview_loading_view);
        tempLoadingLayout.loadPage(url);
        RelativeLayout tempContainerView = (RelativeLayout) webView.findViewById(R.id.voice_webview_root_rl);
        tempWebView.setLoadingViews(tempContainerView, webView.findViewById(R.id.voice_webview_loading_view));

        // Since inflate was told not to attach, this is the single place the layout joins the
        // container.
        container.addView(webView);

        if (!AppUtils.isNetworkAvailable()) {
            tempWebView.setErrorPage(StringFogHelper.encode(""));
        }

        return tempWebView;
    }

    private static void logMessage(String message) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + message);
    }
}
