package mobi.melvono.ads;

import android.content.Context;
import android.paz.log.LocalLogTag;

import com.android.ad.slot.AdCacheManager;
import com.android.ad.slot.AdConfig2;
import com.android.ad.sdk.slot.AdDebug;
import com.android.ad.slot.AdErrorCode;
import com.android.ad.slot.AdListLoader;
import com.android.ad.sdk.slot.AdLoadSession;
import com.android.ad.slot.AdLoaderImpl;
import com.android.ad.slot.AdLog;
import com.android.ad.slot.AdRequestInfo;
import com.android.ad.slot.AdType;
import com.android.ad.slot.DefaultAdLoader;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.android.ad.slot.NativeInsertAdView;
import com.android.ad.slot.NoopAdListener;
import com.android.ad.slot.PrefsStore;

import core.andrutil.nnad.config.AdConfigManager;

import java.util.List;

@LocalLogTag("InterstitialAdLoader")
public class InterstitialAdLoader {
   public Context context;
   public String placementId;
   public int adType = 0;
   public AdLoadListener listener;

   public void loadDefault() {
      NativeInsertAdView.layoutId = this.adType;
      this.loadWithOptions((AdLoaderOptions)null);
   }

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
      if (listener == null) {
         listener = new NoopAdListener();
      }
      if (options == null) {
         options = new AdLoaderOptions.Builder().build();
      }
      AdRequestInfo request = new AdRequestInfo(placementId, options.getCacheStyle());
      AdLoadSession session = new AdLoadSession(request, listener);
      EventReporter.reportLoad(placementId);
      AdConfig2 adConfig = AdConfigManager.getConfig();
      if (adConfig == null) {
         EventReporter.reportLoadError(placementId, FogStrings.decode(""));
         listener.onFailure(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR,
               FogStrings.decode("")));
         AdLog.debug(FogStrings.decode(""));
         AdDebug.log(FogStrings.decode(""));
      } else if (AdCacheManager.getInstance().canLoad(session.request)) {
         AdConfig2.SlotConfig slotConfig = adConfig.getSlotConfig(placementId);
         if (slotConfig == null) {
            EventReporter.reportLoadError(placementId, FogStrings.decode(""));
            listener.onFailure(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR,
                  FogStrings.decode("")));
            AdLog.debug(FogStrings.decode(""));
            AdDebug.log(FogStrings.decode("") + placementId);
         } else {
            session.slotConfig = slotConfig;
            if (!slotConfig.enabled) {
               EventReporter.reportLoadError(placementId, FogStrings.decode(""));
               listener.onFailure(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR,
                     FogStrings.decode("")));
               AdLog.debug(FogStrings.decode("") + placementId);
               AdDebug.log(FogStrings.decode("") + placementId + FogStrings.decode(""));
            } else {
               request.slotId = slotConfig.slotId;
               request.setParam(0, slotConfig.loadStyle);
               List list = slotConfig.sources;
               if (list.isEmpty()) {
                  EventReporter.reportLoadError(placementId, FogStrings.decode(""));
                  listener.onFailure(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR,
                        FogStrings.decode("")));
                  AdLog.debug(FogStrings.decode(""));
                  AdDebug.log(FogStrings.decode("") + placementId + FogStrings.decode(""));
               } else {
                  AdLog.debug(FogStrings.decode(""));
                  PrefsStore.putBooleanPref(AdCacheManager.loadFlagPrefix + FogStrings.decode("") + placementId, true);
                  (options.getCacheStyle() == 2 ? new AdListLoader()
                        : slotConfig.loadStyle == 2 ? new AdLoaderImpl() : new DefaultAdLoader())
                        .load(context, session, list, true, null);
               }
            }
         }
      }
   }

   public InterstitialAdLoader(Context context, String placementId) {
      this.context = context.getApplicationContext();
      this.placementId = placementId;
      AdLog.debug(FogStrings.decode(""));
   }

   public InterstitialAdLoader(Context context, String placementId, int adType) {
      this(context, placementId);
      this.adType = adType;
   }

   public void setListener(AdLoadListener listener) {
      this.listener = listener;
   }

   public interface AdLoadListener {
      void onStart();

      void onFailure(AdChainLink error);

      void onSuccess(AdLoadNode node);

      void onComplete();
   }
}
