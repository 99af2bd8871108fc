/*
 * Shows a URL in a web view built by a factory, with an optional title, and finishes itself when
 * no URL arrives. Callers use start or startWithTitle, which skip empty URLs and put the URL and
 * title into intent extras. initViews reads those extras back, builds the web view inside its
 * container and wires the back icon. Both the back icon and the system back key step back through
 * web history before leaving. webView stays null when the screen finishes early, so each later use
 * checks it.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.view.widget.ActivityWebView;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.NetworkWebViewFactory;
import com.free.common.utils.ViewUtils;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

public class WebViewActivity extends BaseActivity {
    /**
     * Extra keys shared by the start helpers and initViews; both sides must use these constants
     * for the values to match.
     */
    public static final String EXTRA_URL = StringFogHelper.encode("");
    public static final String EXTRA_TITLE = StringFogHelper.encode("");
    public static final String TAG = WebViewActivity.class.getCanonicalName();
    private ActivityWebView webView;
    private String url;
    private RelativeLayout adContainer;

    /**
     * Does nothing for a null or empty url, so these helpers never start the screen without one;
     * setFlags replaces any existing flags.
     */
    public static void start(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent in = new Intent(context, WebViewActivity.class);
            in.setFlags(268435456);
            in.putExtra(EXTRA_URL, url);
            context.startActivity(in);
        }

    }

    /**
     * Same as start, but it also passes a title; a null or empty title leaves the layout's own
     * title text in place.
     */
    public static void startWithTitle(Context context, String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            Intent in = new Intent(context, WebViewActivity.class);
            in.setFlags(268435456);
            in.putExtra(EXTRA_URL, url);
            in.putExtra(EXTRA_TITLE, title);
            context.startActivity(in);
        }

    }

    @Override
    public void initListeners() {
        if (this.webView != null) {
            // Returning true consumes the long press, so the web view's own long-press handling
            // does not run.
            this.webView.setOnLongClickListener(view -> onLongClick(view));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = this.getIntent();
        // finish only schedules the close, and the method then ends, leaving webView and
        // adContainer null.
        if (intent == null) {
            this.finish();
        } else {
            this.url = intent.getStringExtra(EXTRA_URL);
            String title = intent.getStringExtra(EXTRA_TITLE);
            if (TextUtils.isEmpty(this.url)) {
                this.finish();
            } else {
                // The factory builds the web view inside the container and is handed the url to
                // load.
                this.webView = NetworkWebViewFactory.create(this, (ViewGroup) this.findViewById(R.id.voice_web_container), this.url);
                this.findViewById(R.id.voice_activity_web_back_iv).setOnClickListener(view -> this.onBackClicked(view));
                TextView titleTv = (TextView) this.findViewById(R.id.voice_activity_web_title_iv);
                this.adContainer = (RelativeLayout) this.findViewById(R.id.voice_activity_web_ad_container);
                if (!TextUtils.isEmpty(title)) {
                    titleTv.setText(title);
                }
            }

        }
    }

    private void onBackClicked(View v) {
        // Mirrors onBackPressed, so the on-screen back icon and the system back key behave alike.
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            this.finish();
        }
    }

    private void loadNativeAd() {
        // An ad loads only when the tier-2 check fails and the url contains a marker string. One
        // ad is requested at size -1 by -1. The ready and error callbacks do nothing, so after a
        // failure the container keeps the visibility the layout gave it.
        if (!AppStatsHolder.PermissionChecker.isTier2Allowed() && this.url.contains(StringFogHelper.encode(""))) {
            NativeAdLoader adloader = new NativeAdLoader(this.getHostActivity(), StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample);
            adloader.setListener(new NativeAdLoader.Listener() {
                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdLoaded(ViewAdNode ad) {
                    adContainer.setVisibility(0);
                    ad.renderInto(adContainer);
                }

                @Override
                public void onAdError(AdChainLink chain) {
                }
            });
            int height = -1;
            adloader.setSize(-1, height);
            adloader.loadAd(1);
        }

    }

    @Override
    protected void initData() {
        // The status bar colour comes from a constant colour string parsed at runtime.
        int hexcolor = Color.parseColor(StringFogHelper.encode(""));
        ViewUtils.setStatusBarColor(this, hexcolor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is null when initViews finished early, hence the check before releasing it.
        if (this.webView != null) {
            this.webView.destroyWebView();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first; the normal back behaviour closes the screen only
        // on the first page.
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    private static boolean onLongClick(View v) {
        return true;
    }
}
