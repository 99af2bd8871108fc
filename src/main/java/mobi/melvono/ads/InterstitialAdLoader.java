/*
 * Loads an interstitial ad for one placement by checking, in order, that a cached remote config
 * exists, that the cache manager allows loading, and that the placement has a valid, non-empty
 * slot group. Each failed check reports CONFIG_ERROR to the listener and stops. On success it
 * marks the placement as loading in preferences and hands the session and slot list to one of
 * three loaders, chosen by cache style and slot mode. Context, placement id and listener are read
 * from fields when loading starts, so setListener must come first.
 */
package mobi.melvono.ads;

import android.content.Context;
import com.free.common.utils.DevLocalLogTag;

import com.android.ad.slot.AdCacheManager;
import com.android.ad.slot.RemoteAdConfig;

import com.android.ad.slot.AdErrorCode;
import com.android.ad.slot.AdListLoader;

import com.android.ad.slot.AdLoaderImpl;
import com.android.ad.slot.AdLog;
import com.android.ad.slot.AdRequestInfo;
import com.android.ad.slot.AdRequestState;
import com.android.ad.slot.DebugLog;
import com.android.ad.slot.AdType;
import com.android.ad.slot.DefaultAdLoader;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.android.ad.slot.NativeInsertAdView;
import com.android.ad.slot.NoopAdListener;
import com.android.ad.slot.PrefsStore;

import core.andrutil.nnad.config.AdConfigManager;

import java.util.List;

@DevLocalLogTag("InterstitialAdLoader")
public class InterstitialAdLoader {
   public Context context;
   public String placementId;
   public int adType = 0;
   public AdLoadListener listener;

   /**
    * adType is written to a static field on NativeInsertAdView, so it affects that class globally,
    * not just this loader; loading then uses default options.
    */
   public void loadDefault() {
      NativeInsertAdView.layoutId = this.adType;
      this.loadWithOptions((AdLoaderOptions)null);
   }

   /**
    * Only the cache style differs from the default options.
    */
   public void loadWithType(int adCacheStyle) {
      AdLoaderOptions.Builder builder = new AdLoaderOptions.Builder();
      builder.cacheStyle = adCacheStyle;
      this.loadWithOptions(builder.build());
   }

   public void loadWithOptions(AdLoaderOptions options) {
      AdLog.debug(FogStrings.decode(""));
      Context context = this.context;
      String placementId = this.placementId;
      AdLoadListener listener = this.listener;
      // A missing listener becomes a no-op one so every failure path below can call it without
      // null checks.
      if (listener == null) {
         listener = new NoopAdListener();
      }
      if (options == null) {
         options = new AdLoaderOptions.Builder().build();
      }
      AdRequestInfo request = new AdRequestInfo(placementId, options.getCacheStyle());
      AdRequestState session = new AdRequestState(request, listener);
      EventReporter.reportName(placementId);
      RemoteAdConfig adConfig = AdConfigManager.getCachedConfig();
      if (adConfig == null) {
         EventReporter.reportPairB(placementId, FogStrings.decode(""));
         listener.onFailure(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR,
               FogStrings.decode("")));
         AdLog.debug(FogStrings.decode(""));
         DebugLog.log(FogStrings.decode(""));
      } else if (AdCacheManager.getInstance().canLoad(session.config)) {
         RemoteAdConfig.AdGroup slotConfig = adConfig.getEntry(placementId);
         if (slotConfig == null) {
            EventReporter.reportPairB(placementId, FogStrings.decode(""));
            listener.onFailure(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR,
                  FogStrings.decode("")));
            AdLog.debug(FogStrings.decode(""));
            DebugLog.log(FogStrings.decode("") + placementId);
         } else {
            session.slotConfig = slotConfig;
            if (!slotConfig.valid) {
               EventReporter.reportPairB(placementId, FogStrings.decode(""));
               listener.onFailure(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR,
                     FogStrings.decode("")));
               AdLog.debug(FogStrings.decode("") + placementId);
               DebugLog.log(FogStrings.decode("") + placementId + FogStrings.decode(""));
            } else {
               // The slot group's extra data and mode are set on the request before any loader
               // receives it.
               request.extra = slotConfig.extra;
               request.computeValue(0, slotConfig.mode);
               List list = slotConfig.slots;
               if (list.isEmpty()) {
                  EventReporter.reportPairB(placementId, FogStrings.decode(""));
                  listener.onFailure(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR,
                        FogStrings.decode("")));
                  AdLog.debug(FogStrings.decode(""));
                  DebugLog.log(FogStrings.decode("") + placementId + FogStrings.decode(""));
               } else {
                  AdLog.debug(FogStrings.decode(""));
                  // The flag is written before loading starts. Loader choice: cache style 2 always
                  // uses AdListLoader; otherwise slot mode 2 uses AdLoaderImpl and any other mode
                  // DefaultAdLoader. For example, style 0 with mode 2 picks AdLoaderImpl.
                  PrefsStore.putBooleanPref(AdCacheManager.loadFlagPrefix + FogStrings.decode("") + placementId, true);
                  (options.getCacheStyle() == 2 ? new AdListLoader()
                        : slotConfig.mode == 2 ? new AdLoaderImpl() : new DefaultAdLoader())
                        .load(context, session, list, true, null);
               }
            }
         }
      } else {
         listener.onFailure(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR, "ad module not started"));
      }
   }

   /**
    * Keeps the application context so the loader never retains an Activity.
    */
   public InterstitialAdLoader(Context context, String placementId) {
      this.context = context.getApplicationContext();
      this.placementId = placementId;
      AdLog.debug(FogStrings.decode(""));
   }

   /**
    * adType matters only to loadDefault, which copies it into NativeInsertAdView.
    */
   public InterstitialAdLoader(Context context, String placementId, int adType) {
      this(context, placementId);
      this.adType = adType;
   }

   public void setListener(AdLoadListener listener) {
      this.listener = listener;
   }

   /**
    * Callbacks driven by the loaders; in this file only onFailure is called directly.
    */
   public interface AdLoadListener {
      void onStart();

      void onFailure(AdChainLink error);

      void onSuccess(AdLoadNode node);

      void onComplete();
   }
}
