/*
 * On loadPage, this layout inflates a WebView into itself, enables JavaScript, exposes a bridge
 * object under an encoded name, and loads a page. Page script can call the bridge's closePage to
 * finish the hosting Activity. The bridge checks the Context saved by each constructor to decide
 * whether it can do that.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

public class WebLoadingLayout extends RelativeLayout {

    /**
     * Kept from the constructor so the bridge can cast it to Activity when the page asks to close.
     */
    private Context context;

    public WebLoadingLayout(Context context) {
        super(context);
        storeContext(context);
    }

    public WebLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        storeContext(context);
    }

    public WebLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        storeContext(context);
    }

    private void storeContext(Context context) {
        this.context = context;
    }

    public void loadPage(String loadUrl) {
        // Inflating with this as the root attaches the layout and returns this, so findViewById
        // searches the newly added children.
        WebView webView = (WebView) LayoutInflater
                .from(getContext())
                .inflate(R.layout.voice_webview_loading, this)
                .findViewById(R.id.voice_webview_loading_wv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new CloseWebJs() {
            @Override
            @JavascriptInterface
            public void closePage() {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
                // Closing works only when the view was created with an Activity context; otherwise
                // the call only logs.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        }, StringFogHelper.encode(""));
        // The page to load is chosen by whether the given URL contains an encoded marker; a null
        // loadUrl throws here.
        if (loadUrl.contains(StringFogHelper.encode(""))) {
            webView.loadUrl(StringFogHelper.encode(""));
        } else {
            webView.loadUrl(StringFogHelper.encode(""));
        }
    }

    public interface CloseWebJs {
        @JavascriptInterface
        void closePage();
    }
}
