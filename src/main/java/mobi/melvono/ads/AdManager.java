/*
 * Sets up the ad module once per process and holds the static application context and config that
 * the module's other code reads back. init stores both, stops early outside the main process, and
 * otherwise (given a title and subtitle) registers activity callbacks, initializes the config
 * manager, and starts the cache manager once. It then runs a background stale-cache cleaner and
 * replays pending work through the retry cache. The singleton carries a load callback that fires
 * at once if the SDK is already available.
 */
package mobi.melvono.ads;

import android.content.Context;

import com.android.ad.slot.AdCacheManager;
import com.android.ad.slot.RemoteAdConfig;
import com.android.ad.slot.AdController;
import com.android.ad.slot.AdLog;
import com.android.ad.slot.AdNodeCache;
import com.android.ad.slot.AdRetryCache;
import com.android.ad.slot.AdUtils;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.android.ad.slot.LoadCallback;
import com.android.ad.slot.SharedRegistry;
import com.android.ad.slot.StaleCacheCleaner;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.AdSdkManager;
import core.andrutil.nnad.config.AdConfigManager;

import java.util.Random;

public class AdManager {
   public static NativeAdData config;
   public LoadCallback listener;
   public static Context appContext;

   public static AdManager getInstance() {
      return AdManager.InstanceHolder.instance;
   }

   public static void init(Context context, NativeAdData config) {
      AdLog.tag = FogStrings.decode("");
      AdLog.debug(FogStrings.decode(""));

      try {
         // The application context is kept so the static field does not hold an Activity; it is
         // stored before the main-process check, so getContext returns it even in other processes.
         appContext = context.getApplicationContext();
         AdManager.config = config;
         if (!AdUtils.isMainProcess(context)) {
            AdLog.debug(FogStrings.decode(""));
            return;
         }

         // Without both title and subtitle, startup is skipped entirely and only an error is
         // logged.
         if (config.title != null && config.subtitle != null) {
            if ((EventReporter.reporter = config.adSource) == null) {
               // The drawn values are discarded.
               Random random = new Random();
               if (random.nextInt(EventReporter.appId) > 10) {
                  random.nextInt(111);
               } else {
                  random.nextInt(1112);
               }
            }

            ActivityTracker.registerCallbacks(context);
            AdConfigManager.initialize(context, config);
            AdCacheManager cacheManager = AdCacheManager.getInstance();
            Context cacheContext = appContext;
            // The started flag makes cache startup run at most once; it is set before start()
            // runs, and a later init only logs a warning.
            if (cacheManager.started) {
               AdLog.warn(FogStrings.decode(""));
            } else {
               cacheManager.started = true;
               cacheManager.context = cacheContext;
               if (cacheContext == null) {
                  // The drawn values are discarded.
                  Random random = new Random();
                  if (random.nextInt(AdCacheManager.selector) > 10) {
                     random.nextInt(111);
                  } else {
                     random.nextInt(1112);
                  }
               }
               cacheManager.start();
            }

            AdCacheManager cacheInstance = AdCacheManager.InstanceHolder.instance;
            if (cacheInstance == null) {
               throw null;
            }
            new Thread(new StaleCacheCleaner(cacheInstance)).start();
            EventReporter.sendEvent(FogStrings.decode(""), (String)null, (String)null, (String)null);
            AdController.setConfig((RemoteAdConfig)null);
            AdRetryCache retryCache = AdRetryCache.getInstance();
            retryCache.context = context;
            retryCache.retry();
            String str = FogStrings.decode("");
            EventReporter.sendEvent(FogStrings.decode(""), str, (String)null, (String)null);
         } else {
            AdLog.error(FogStrings.decode(""));
         }
      } catch (Exception e) {
         e.printStackTrace();
         AdLog.error(FogStrings.decode(""));
      }

   }

   public static String getSdkName() {
      return FogStrings.decode("");
   }

   public static Context getContext() {
      return appContext;
   }

   public static NativeAdData getConfig() {
      return config;
   }

   @Deprecated
   public static SharedRegistry getSettings() {
      return SharedRegistry.getInstance();
   }

   public static AdNodeCache getHelper() {
      return AdNodeCache.getInstance();
   }

   public void setListener(LoadCallback listener) {
      this.listener = listener;
      // If the SDK already reports itself available, onLoaded fires right away on the calling
      // thread, so the caller does not miss an earlier load; a null listener is stored with no
      // call.
      if (AdSdkManager.getInstance().isAvailable() && listener != null) {
         listener.onLoaded();
      }

   }

   public LoadCallback getListener() {
      return this.listener;
   }

   /**
    * Holder-class idiom: the JVM creates the instance lazily and thread-safely on the first
    * getInstance call.
    */
   public static class InstanceHolder {
      public static final AdManager instance = new AdManager();
   }
}
