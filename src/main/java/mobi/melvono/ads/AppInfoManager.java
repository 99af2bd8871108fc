package mobi.melvono.ads;

import com.free.common.config.ApiConfig;
import com.free.common.init.AppInitializer;

/** The app's identity as the ad networks see it (the channel comes from the app's ApiConfig). */
public class AppInfoManager {
    public static AppInfo getAppInfo() {
        ApiConfig config = AppInitializer.getInstance().getConfig();
        return config == null ? null : new AppInfo(config.getChannel());
    }
}
