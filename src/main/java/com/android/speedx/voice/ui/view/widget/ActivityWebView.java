/*
 * WebView that loads a page, reports progress and errors through views supplied by the host, and
 * exposes a small JavaScript bridge. Every constructor runs init, which enables JavaScript and DOM
 * storage, installs the chrome and page clients, and registers the bridge under JS_INTERFACE_NAME.
 * Call setLoadingViews before loading, so that progress updates and setErrorPage can reach the
 * loading and error views. The last URL given to setLoadUrl is kept for the retry tap on the error
 * tip.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.UserFeedBackActivity;
import com.free.common.utils.ActivityNavigator;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

public class ActivityWebView extends WebView {

    /**
     * Static, so it is shared by every instance: loading a URL in one view changes what another
     * view retries.
     */
    private static String currentUrl = "";
    private View loadingView;
    private RelativeLayout errorLayout;
    private Activity hostActivity;

    /**
     * WebView的js java交互接口，提供基础java层功能给前端
     */
    public static final String JS_INTERFACE_NAME = StringFogHelper.encode("");


    /**
     * The superclass gets the wrapped context, but init gets the original one, so an Activity
     * context still sets hostActivity.
     */
    public ActivityWebView(Context context) {
        super(wrapContext(context));
        init(context);
    }

    public ActivityWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        init(context);
    }

    public ActivityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only API levels 21 and 22 get a context created from a fresh Configuration; all other levels
     * use the context unchanged.
     */
    private static Context wrapContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public void setLoadUrl(String loadUrl) {
        // A null or empty URL is stored as an empty string; reloadCurrentUrl then skips it on
        // retry.
        if (TextUtils.isEmpty(loadUrl)) {
            loadUrl = "";
        }
        currentUrl = loadUrl;
        loadUrl(currentUrl);
    }

    private void init(Context context) {
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
        initSettings();
        initClients();
        addJsBridge();
        setBackgroundColor(Color.parseColor(StringFogHelper.encode("")));
    }

    /**
     * Page scripts call these methods. feedback opens UserFeedBackActivity, goPraise hands off to
     * AppUtils.openPackageUri, and dataReport forwards a non-empty value as an event label while
     * ignoring null or empty values.
     */
    private void addJsBridge() {
        VoiceJs webViewJs = new VoiceJs() {
            @Override
            @JavascriptInterface
            public void feedback() {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                ActivityNavigator.start(getContext(), UserFeedBackActivity.class);
            }

            @Override
            @JavascriptInterface
            public void goPraise() {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode(""));
                AppUtils.openPackageUri(getContext());
            }

            @JavascriptInterface
            @Override
            public void dataReport(String value) {
                if (!TextUtils.isEmpty(value)) {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), value);
                }

            }
        };
        addJavascriptInterface(webViewJs, JS_INTERFACE_NAME);
    }

    /**
     * Without error views from setLoadingViews, this only logs. The loading view used here is
     * found inside errorLayout by id, not taken from the field. A tap on the tip retries only when
     * the network is available: it hides the tip, shows the loading view and this view, and
     * reloads. Otherwise it shows a toast and leaves the tip visible.
     */
    public void setErrorPage(String errorCode) {
        logMessage(StringFogHelper.encode("") + errorCode);
        final Context appContext = getContext();
        if (null == errorLayout) {
            return;
        }
        final View loadingView = errorLayout.findViewById(R.id.voice_webview_loading_view);
        loadingView.setVisibility(View.INVISIBLE);
        setVisibility(View.INVISIBLE);
        final ViewGroup badTipLayout = errorLayout.findViewById(R.id.voice_network_bad_tip_ll);
        badTipLayout.setVisibility(View.VISIBLE);
        badTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNetworkAvailable()) {
                    badTipLayout.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    setVisibility(View.VISIBLE);
                    reloadCurrentUrl();
                } else {
                    Toast.makeText(appContext, appContext.getString(R.string.voice_webview_network_text), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private  void reloadCurrentUrl() {
        if (!TextUtils.isEmpty(currentUrl)) {
            logMessage(StringFogHelper.encode("") + currentUrl);
            loadUrl(currentUrl);
        }
    }

    /**
     * Stops loading and clears history and cache before destroy(); after destroy() the WebView
     * must not be used again.
     */
    public void destroyWebView() {
        stopLoading();
        clearHistory();
        clearCache(true);
        reload();
        removeAllViews();
        setVisibility(View.GONE);
        destroy();
    }

    public void setLoadingViews(RelativeLayout errViews, View loadingView) {
        errorLayout = errViews;
        this.loadingView = loadingView;
    }

    private void initSettings() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
    }

    /**
     * A progress of 100 hides the loading view. URLs containing the marker string are handed to
     * openExternalUrl, and returning true stops the WebView from loading them itself; other URLs
     * get default handling.
     */
    public void initClients() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (100 == newProgress && loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                logMessage(StringFogHelper.encode("") + url + StringFogHelper.encode("") + Build.VERSION.SDK_INT + StringFogHelper.encode("") + heightPixels);
                if (null != url && url.contains(StringFogHelper.encode(""))) {
                    openExternalUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context.
     * Any exception while starting, such as no activity matching the intent, shows a throttled
     * toast instead of propagating.
     */
    private void openExternalUrl(String url) {
        try {
            Uri install = Uri.parse(url);
            Intent intent = new Intent(StringFogHelper.encode(""), install);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            return;
        } catch (Exception e) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }
    }

    public static void logMessage(final String msg) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + msg);
    }

    /**
     * Applies the same rule as the chrome client for callers that report progress themselves: only
     * exactly 100 hides the loading view, and only when one was set.
     */
    public void updateProgress(int newProgress) {
        if (100 == newProgress && null != loadingView) {
            loadingView.setVisibility(View.GONE);
        }

    }

    public interface VoiceJs {
        @JavascriptInterface
        void feedback();

        @JavascriptInterface
        void goPraise();

        @JavascriptInterface
        void dataReport(String value);
    }


}
