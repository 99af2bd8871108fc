/*
 * Lazily created singleton that starts the KsAdSDK once an app id is known. load returns at once
 * after a successful start. Otherwise it lets canLoad resolve the config and store appId, then
 * calls init. init builds an SdkConfig with that id and showNotification enabled, and uses
 * ActivityTracker's app context. initialized becomes true only when KsAdSDK.init returns without
 * throwing.
 */
package core.andrutil.nnad;

import com.android.ad.slot.RemoteAdConfig;
import com.android.ad.slot.AdLog;
import com.android.ad.slot.AdLoaderRegistry;
import com.android.ad.slot.AdType;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import core.andrutil.nnad.config.AdConfigManager;

import java.util.Random;

public class KsAdProvider extends AdLoaderRegistry {

    public static volatile KsAdProvider instance;
    public String appId;
    public int delayBound = 12333;
    public boolean initialized = false;

    /**
     * A null argument falls back to the cached config. Only a null app id is rejected, so an empty
     * id still passes.
     */
    @Override public boolean canLoad(RemoteAdConfig config) {
        if (config == null) {
            config = AdConfigManager.getCachedConfig();
        }

        if (config == null) {
            AdLog.warn(FogStrings.decode(""));
            return false;
        }

        appId = config.getString(FogStrings.decode(""));
        if (appId == null) {
            AdLog.warn(FogStrings.decode(""));
            EventReporter.reportPairB(AdType.Kuaishou.ID, FogStrings.decode(""));
            return false;
        }
        return true;
    }

    public static KsAdProvider getInstance() {
        if (instance == null) {
            synchronized (KsAdProvider.class) {
                if (instance == null) {
                    instance = new KsAdProvider();
                }
            }
        }
        return instance;
    }

    private void initKsSdk(String appId) {
        // This needs ActivityTracker.registerCallbacks to have run first. Otherwise getAppContext
        // returns null, and the resulting NullPointerException is caught in init.
        KsAdSDK.init(ActivityTracker.getAppContext().getApplicationContext(),
                new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true)
                    .build());
    }

    @Override
    public boolean isAvailable() {
        return initialized;
    }

    public long randomDelay() {
        Random rd = new java.util.Random();
        // This uses the same split as the other provider: with a bound of 12333, results are
        // almost always 111 to 221, and rarely 0 to 1111.
        if (rd.nextInt(delayBound) > 10) {
            return rd.nextInt(111) + 111L;
        }
        return rd.nextInt(1112);
    }

    public void init(String appId) {
        EventReporter.trackName(FogStrings.decode(""));
        try {
            initKsSdk(appId);
            // This is set only after the SDK call returns, so a failure leaves it false and a
            // later load retries.
            initialized = true;
            AdLog.error(FogStrings.decode("") + appId);
        } catch (Exception e) {
            AdLog.warn(FogStrings.decode("") + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void load(RemoteAdConfig config) {
        // Once initialized, repeated load calls do nothing and do not reread the config.
        if (initialized) {
            return;
        }

        AdLog.debug(FogStrings.decode(""));

        if (!canLoad(config)) {
            AdLog.warn(FogStrings.decode(""));
            randomDelay();
            return;
        }

        init(appId);
    }
}
