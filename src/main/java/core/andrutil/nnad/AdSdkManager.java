/*
 * Initializes TTAdSdk once and replays ad requests that were queued before it was up. load asks
 * canLoad for an app id, falling back to the cached AdConfigManager config, and then calls
 * initWithAppId. Once that succeeds, isAvailable reports true and later load calls return at once.
 */
package core.andrutil.nnad;

import android.text.TextUtils;

import com.android.ad.slot.RemoteAdConfig;
import com.android.ad.slot.AdLog;
import com.android.ad.slot.AdLoaderRegistry;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.android.ad.slot.PendingAdList;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;

import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.AdLoadRequest;

/** The TT (Pangle) SDK: brought up with the app id from the app or from the ad config. */
public class AdSdkManager extends AdLoaderRegistry {

    public static volatile AdSdkManager instance;
    public String appId;
    public boolean initialized = false;

    /**
     * Double-checked locking on the volatile field creates a single instance.
     */
    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean canLoad(RemoteAdConfig config) {
        if (config == null) {
            config = AdConfigManager.getCachedConfig();
        }
        if (config == null) {
            AdLog.warn(FogStrings.decode(""));
            return false;
        }
        // canLoad stores the id it reads as a side effect, and load relies on that before it calls
        // initWithAppId.
        appId = config.getString(FogStrings.decode(""));
        if (appId == null) {
            AdLog.warn(FogStrings.decode(""));
            return false;
        }
        return true;
    }

    @Override
    public boolean isAvailable() {
        return initialized;
    }

    public void initWithAppId(String appId) {
        // A null or empty id stops here and leaves initialized unchanged.
        if (TextUtils.isEmpty(appId)) {
            AdLog.warn(FogStrings.decode(""));
            return;
        }
        EventReporter.trackName(FogStrings.decode(""));
        try {
            TTAdSdk.init(ActivityTracker.getAppContext().getApplicationContext(),
                    new TTAdConfig.Builder().appId(appId).build());
            this.appId = appId;
            // initialized is set only after TTAdSdk.init returns. An exception leaves it false, so
            // a later load tries again.
            initialized = true;
        } catch (Exception e) {
            AdLog.warn(FogStrings.decode("") + e.getMessage());
            return;
        }
        // splash requests made before the SDK was up
        List<AdLoadRequest> pending = new ArrayList<>(PendingAdList.ads);
        // The queue is copied and then cleared before the replay, so the loop runs over a snapshot
        // even if a replayed load changes the list.
        PendingAdList.ads.clear();
        for (AdLoadRequest request : pending) {
            request.load();
        }
    }

    @Override
    public void load(RemoteAdConfig config) {
        if (initialized || !canLoad(config)) {
            return;
        }
        initWithAppId(appId);
    }
}
