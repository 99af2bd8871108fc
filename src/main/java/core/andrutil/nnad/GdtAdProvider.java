/*
 * Lazily created singleton that sets up the GDTADManager SDK with an app id. canLoad resolves a
 * config, either the argument or AdConfigManager's cached one, and stores its app id in the appId
 * field. load then initializes the SDK with that id and the application context of
 * ActivityTracker's active context. init does the same with a caller-supplied context and id. Both
 * paths skip initialization when the SDK already reports itself initialized, set the channel
 * number from getChannelId after initWith, and flip the initialized flag that isAvailable returns.
 */
package core.andrutil.nnad;

import android.content.Context;
import android.text.TextUtils;

import com.android.ad.slot.RemoteAdConfig;
import com.android.ad.slot.AdLog;
import com.android.ad.slot.AdLoaderRegistry;
import com.android.ad.slot.AdType;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.AppInfo;
import mobi.melvono.ads.AppInfoManager;

import java.util.Random;

public class GdtAdProvider extends AdLoaderRegistry {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built object to other threads.
     */
    public static volatile GdtAdProvider instance;
    public String appId;
    public boolean initialized = false;
    /**
     * This is the exclusive bound for randomDelay's first draw. With 12333, only 11 of 12333 draws
     * (0 to 10) take the wider branch.
     */
    public int delayBound = 12333;

    @Override
    public boolean canLoad(RemoteAdConfig config) {
        if (config == null) {
            config = AdConfigManager.getCachedConfig();
        }

        if (config == null) {
            AdLog.warn(FogStrings.decode(""));
            return false;
        }

        // As a side effect, this overwrites appId, and load then passes that value to initWith.
        appId = config.getString(FogStrings.decode(""));
        // Only null is rejected here, so an empty id still passes.
        if (appId == null) {
            AdLog.warn(FogStrings.decode(""));
            EventReporter.reportPairB(AdType.Gdt.ID, FogStrings.decode(""));
            return false;
        }
        return true;
    }

    public static GdtAdProvider getInstance() {
        if (instance == null){
            synchronized (GdtAdProvider.class){
                if (instance == null){
                    instance = new GdtAdProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the channel name from AppInfoManager and maps it to a fixed number; missing info,
     * an empty channel or no match each give 999.
     */
    private int getChannelId(){
        AppInfo info = AppInfoManager.getAppInfo();
        if (info == null) {
            return 999;
        }
        String channel = info.channel;
        if (TextUtils.isEmpty(channel)) {
            return 999;
        }
        // 按渠道名映射渠道号，未匹配时返回999
        switch (channel.hashCode()) {
            case -1206476313:
                if (channel.equals(FogStrings.decode(""))) {
                    return 8;
                }
                break;
            case -759499589:
                if (channel.equals(FogStrings.decode(""))) {
                    return 10;
                }
                break;
            case -676136584:
                if (channel.equals(FogStrings.decode(""))) {
                    return 9;
                }
                break;
            case 3418016:
                if (channel.equals(FogStrings.decode(""))) {
                    return 6;
                }
                break;
            case 3620012:
                if (channel.equals(FogStrings.decode(""))) {
                    return 7;
                }
                break;
            case 93498907:
                if (channel.equals(FogStrings.decode(""))) {
                    return 1;
                }
                break;
            case 103777484:
                if (channel.equals(FogStrings.decode(""))) {
                    return 13;
                }
                break;
            default:
                break;
        }
        return 999;
    }

    public void init(final Context application, final String appId) {
        AdLog.debug(FogStrings.decode(""));

        if (TextUtils.isEmpty(appId)) {
            AdLog.warn(FogStrings.decode(""));
            return;
        }

        EventReporter.trackName(FogStrings.decode(""));
        try {
            // If the SDK is already initialized, this method logs and returns without touching the
            // initialized field.
            if (GDTADManager.getInstance().isInitialized()) {
                AdLog.error(FogStrings.decode("") + appId);
                return;
            }
            GDTADManager.getInstance().initWith(application, appId);
            GlobalSetting.setChannel(getChannelId());
            if (GDTADManager.getInstance().isInitialized()) {
                AdLog.error(FogStrings.decode("") + appId);
            } else {
                AdLog.error(FogStrings.decode("") + appId);
            }
            // This is reached whether or not isInitialized reports success after initWith; only a
            // thrown exception leaves the flag false.
            initialized = true;
        } catch (Exception e) {
            AdLog.warn(FogStrings.decode("") + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAvailable() {
        return initialized;
    }

    /**
     * Two draws are made. When the first draw is above 10, the result is 111 plus a value in 0 to
     * 110, so it lies in 111 to 221. Otherwise the result is nextInt(1112), which lies in 0 to
     * 1111.
     */
    public long randomDelay() {
        Random rd = new java.util.Random();
        if(rd.nextInt(delayBound) > 10) {
            return rd.nextInt(111) + 111L;
        }
        return rd.nextInt(1112);
    }

    @Override
    public void load(RemoteAdConfig config) {
        AdLog.debug(FogStrings.decode(""));

        // canLoad also refreshes appId, which the initWith call below depends on.
        if(!canLoad(config)){
            AdLog.warn(FogStrings.decode(""));
            randomDelay();
            return;
        }

        EventReporter.trackName(FogStrings.decode(""));
        try {
            if (GDTADManager.getInstance().isInitialized()) {
                AdLog.error(FogStrings.decode("") + appId);
                return;
            }
            // If registerCallbacks never ran, getActiveContext returns null and this throws a
            // NullPointerException. The catch below logs it and leaves initialized false.
            Context app = ActivityTracker.getActiveContext().getApplicationContext();
            GDTADManager.getInstance().initWith(app, appId);
            GlobalSetting.setChannel(getChannelId());
            if (GDTADManager.getInstance().isInitialized()) {
                AdLog.error(FogStrings.decode("") + appId);
            } else {
                AdLog.error(FogStrings.decode("") + appId);
            }
            initialized = true;
        } catch (Exception e) {
            AdLog.warn(FogStrings.decode("") + e.getMessage());
            e.printStackTrace();
        }
    }
}
