/*
 * Sets up the ad stack at application start. It builds the shared NativeAdData configuration,
 * including a StatsReporter that turns ad statistics into EventReporter events, and hands it to
 * AdManager. It then initializes each provider SDK whose app id was supplied. Provider ids that
 * are null or empty are skipped, so any subset of providers can be enabled.
 */
package com.android.speedx.voice.setup;

import android.app.Application;
import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import core.andrutil.nnad.AdSdkManager;
import core.andrutil.nnad.device.DeviceInfo;
import core.andrutil.nnad.GdtAdProvider;
import core.andrutil.nnad.KsAdProvider;
import mobi.melvono.ads.AdManager;
import mobi.melvono.ads.NativeAdData;
import mobi.melvono.ads.StatsReporter;

import java.util.HashMap;
import java.util.Map;

public class AdSdkInitializer {

    /**
     * AdManager is initialized before the provider SDKs. appBrandName fills the ad-choices image
     * field, ctaText fills the call to action, and the title is formatted from the app's version
     * code.
     */
    public static void initialize(Application app, String appBrandName, String ctaText, String ttAppId, String gdtAppId, String ksAppId) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
        String title = String.format(StringFogHelper.encode(""), DeviceInfo.getVersionCode(app));
        NativeAdData.Builder nativeBuilder = new NativeAdData.Builder().setAdSource(new StatsReporter() {

                    @Override
                    public void report(String ecCategory, String action, String label, String idfa, String gaid, String pid) {
                        Map<String, Object> params = new HashMap<>();
                        if (!TextUtils.isEmpty(label)) {
                            params.put(StringFogHelper.encode(""), label);
                        }
                        if (!TextUtils.isEmpty(idfa)) {
                            params.put(StringFogHelper.encode(""), idfa);
                        }
                        EventReporter.reportEventWithParams(ecCategory + StringFogHelper.encode("") + action, label, params);
                    }

                    @Override
                    public void reportWithParams(String eventCategory, String action, String label, Map<String, String> params, String nativeParam) {
                        Map<String, Object> combinedParams = new HashMap<>();
                        if (!TextUtils.isEmpty(label)) {
                            combinedParams.put(StringFogHelper.encode(""), label);
                        }
                        EventReporter.reportEventWithParams(eventCategory + StringFogHelper.encode("") + action, label, combinedParams);
                    }
                })
                .setTitle(title)
                .setCallToAction(ctaText)
                .setSubtitle(StringFogHelper.encode(""))
                .setMediaView("")
                .setIconImage("")
                .setAdChoicesImage(appBrandName);
        // The application context is passed, so the configuration is not tied to any Activity.
        AdManager.init(app.getApplicationContext(), nativeBuilder.build());

        if (!TextUtils.isEmpty(ttAppId)) {
            AdSdkManager.getInstance().initWithAppId(ttAppId);
        }
        if (!TextUtils.isEmpty(ksAppId)) {
            KsAdProvider.getInstance().init(ksAppId);
        }
        if (!TextUtils.isEmpty(gdtAppId)) {
            GdtAdProvider.getInstance().init(app, gdtAppId);
        }
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode(""));

    }

}
