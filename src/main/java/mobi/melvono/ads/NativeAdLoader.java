/*
 * Requests native ads for one placement id and reports each failed check to a Listener. A
 * constructor fixes the application context, the placement id and the view layout config, and
 * setSize and setListener adjust that state before a load. Each loadAd overload wraps the cache
 * flag, the layout config, the listener and an optional cache style into AdLoaderOptions, then
 * passes them to loadAd(AdLoaderOptions). That method checks the cached remote config, the cache
 * manager and the placement's entry in turn, and reports NO_FILL on the first failure. On success
 * it records a load flag in preferences and hands the entry's slot list to one of four loader
 * classes.
 */
package mobi.melvono.ads;

import android.content.Context;
import com.free.common.utils.DevLocalLogTag;

import com.android.ad.slot.AdCacheManager;
import com.android.ad.slot.AdConfig;
import com.android.ad.slot.RemoteAdConfig;
import com.android.ad.slot.AdDispatcher;
import com.android.ad.slot.AdErrorCode;
import com.android.ad.slot.AdLoadRouter;
import com.android.ad.slot.AdLoadStrategy;
import com.android.ad.slot.AdLog;
import com.android.ad.slot.AdRequestHandler;
import com.android.ad.slot.AdRequestInfo;
import com.android.ad.slot.AdRetryCache;
import com.android.ad.slot.AdSlotInfo;
import com.android.ad.slot.AdType;
import com.android.ad.slot.AppStatsHolder;
import com.android.ad.slot.DebugLog;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.android.ad.slot.LoadTask;

import com.android.ad.slot.PrefsStore;
import core.andrutil.nnad.config.AdConfigManager;
import com.free.module.ad.R;

import java.util.List;

@DevLocalLogTag("NativeAdLoader")
public class NativeAdLoader {
    public String placementId;
    public Context context;
    /**
     * Only the two-argument constructor sets this to true. The first two loadAd overloads copy it
     * into returnUrlsOnly.
     */
    public boolean cacheEnabled = false;
    public AdConfig viewConfig;
    public NativeAdLoader.Listener listener;
    public boolean isLoading;

    /**
     * Maps each native-ad view role to the module's fixed R.id values on a config for the given
     * layout. The call-to-action id fills both callToActionId and callToActionTextId, so both
     * roles point to the same view.
     */
    private AdConfig createViewConfig(int layoutId) {
        this.context.getApplicationContext();
        AdConfig.Builder builder = new AdConfig.Builder(layoutId);
        int mediaId = R.id.ad_native_ad_media;
        builder.mediaId = mediaId;

        int iconImageId = R.id.ad_native_ad_icon_image;
        builder.iconImageId = iconImageId;

        int adChoicesImageId = R.id.ad_native_ad_choices_image;
        builder.adChoicesImageId = adChoicesImageId;

        int titleId = R.id.ad_native_ad_title_text;
        builder.titleId = titleId;

        int subtitleId = R.id.ad_native_ad_subtitle_text;
        builder.subtitleId = subtitleId;

        int callToActionId = R.id.ad_native_ad_call_to_action_text;
        builder.callToActionId = callToActionId;
        builder.callToActionTextId = callToActionId;

        int markImageId = R.id.ad_native_ad_mark_image;
        builder.markImageId = markImageId;

        return new AdConfig(builder);
    }

    /**
     * Uses the default banner layout with no view ids mapped. Unlike the other two constructors,
     * it turns cacheEnabled on.
     */
    public NativeAdLoader(Context context, String placementId) {
        this.context = context.getApplicationContext();
        this.placementId = placementId;
        this.cacheEnabled = true;
        this.context.getApplicationContext();

        int layoutId = R.layout.ad_layout_banner_default;
        AdConfig config = (new AdConfig.Builder(layoutId)).build();
        this.viewConfig = config;

        AdLog.debug(FogStrings.decode(""));
    }

    /**
     * Builds the view config from the caller's layout using the standard id mapping, and leaves
     * cacheEnabled false.
     */
    public NativeAdLoader(Context context, String placementId, int layoutId) {
        this.context = context.getApplicationContext();
        this.placementId = placementId;

        AdConfig config = this.createViewConfig(layoutId);
        this.viewConfig = config;

        AdLog.debug(FogStrings.decode(""));
    }

    /**
     * Keeps the caller's config object itself, so a later setSize changes that same object. If the
     * config is null, setSize does nothing.
     */
    public NativeAdLoader(Context context, String placementId, AdConfig viewConfig) {
        this.context = context.getApplicationContext();
        this.placementId = placementId;
        this.viewConfig = viewConfig;

        AdLog.debug(FogStrings.decode(""));
    }

    /**
     * Writes the size into the current view config, so it applies to every later load from this
     * loader.
     */
    public NativeAdLoader setSize(int width, int height) {
        if(this.viewConfig != null) {
            this.viewConfig.width = width;
            this.viewConfig.height = height;
        }

        return this;
    }

    /**
     * The options builder keeps its own default cacheStyle here. The listener from setListener is
     * passed as videoOptions; if none was set, loadAd(AdLoaderOptions) supplies one.
     */
    public void loadAd() {
        boolean cacheEnabled = this.cacheEnabled;

        AdLoaderOptions.Builder builder = new AdLoaderOptions.Builder();
        builder.returnUrlsOnly = cacheEnabled;
        AdConfig viewConfig = this.viewConfig;
        builder.adSize = viewConfig;

        Listener listener = this.listener;
        builder.videoOptions = listener;

        AdLoaderOptions options = builder.build();
        this.loadAd(options);
    }

    /**
     * The cache style later chooses the loader. A style of 1 picks by the entry's mode, 2 picks by
     * its strategy, and any other value uses AdLoadRouter.
     */
    public void loadAd(int cacheStyle) {
        AdLoaderOptions.Builder builder = new AdLoaderOptions.Builder();
        boolean cacheEnabled = this.cacheEnabled;
        builder.returnUrlsOnly = cacheEnabled;

        builder.cacheStyle = cacheStyle;

        AdConfig viewConfig = this.viewConfig;
        builder.adSize = viewConfig;

        Listener listener = this.listener;
        builder.videoOptions = listener;

        AdLoaderOptions options = builder.build();
        this.loadAd(options);
    }

    /**
     * Stops at the first failed check, in this order: no cached remote config, no cache for the
     * task's ad space, no entry for the placement, an invalid entry, then an empty slot list. Each
     * failure calls onAdError with NO_FILL instead of throwing.
     */
    public void loadAd(AdLoaderOptions options) {
        AdLog.debug(FogStrings.decode(""));
        Context context = this.context;
        String adId = this.placementId;

        // Puts an AppStatsHolder in place of a missing listener, so the onAdError calls below
        // always have a target. The options are rebuilt instead of changed in place.
        if(options.getVideoOptions() == null) {
            AppStatsHolder listener = new AppStatsHolder();
            AdLoaderOptions.Builder builder = options.toBuilder();
            builder.videoOptions = listener;
            options = builder.build();
        }

        AdRequestInfo requestInfo = new AdRequestInfo(adId,options.getCacheStyle());
        LoadTask loadTask = new LoadTask(options.getAdSize(),requestInfo,options.getVideoOptions(), options.getReturnUrlsOnly());
        Listener listener = options.getVideoOptions();

        // Sent for every request before any check, so failed loads are counted as well.
        EventReporter.sendName(adId);

        RemoteAdConfig adConfig = AdConfigManager.getCachedConfig();
        if(adConfig == null) {
            EventReporter.sendPair(adId, FogStrings.decode(""));
            listener.onAdError(new AdChainLink(requestInfo, AdType.NATIVE, AdErrorCode.NO_FILL, FogStrings.decode("")));
            AdLog.debug(FogStrings.decode(""));
            DebugLog.log(FogStrings.decode(""));
        } else {
            // If the cache manager has no cache for this ad space, the else branch ends the load
            // with a fixed message. Unlike the other failures, it sends no pair event.
            boolean hasCache = AdCacheManager.getInstance().hasCache(loadTask.adSpaceId);
            if(hasCache) {
                RemoteAdConfig.AdGroup adConfig1 = adConfig.getEntry(adId);
                if(adConfig1 == null) {
                    EventReporter.sendPair(adId, FogStrings.decode(""));
                    listener.onAdError(new AdChainLink(requestInfo, AdType.NATIVE, AdErrorCode.NO_FILL, FogStrings.decode("")));
                    AdLog.debug(FogStrings.decode(""));
                    DebugLog.log(FogStrings.decode("")+adId);
                } else {
                    // These are filled in before the validity check, so the request info attached
                    // to an invalid-entry error already holds the entry's extra data and computed
                    // value.
                    loadTask.adConfig = adConfig1;
                    requestInfo.extra = adConfig1.extra;
                    requestInfo.computeValue(adConfig1.strategy,adConfig1.mode);
                    if(!adConfig1.valid) {
                        EventReporter.sendPair(adId, FogStrings.decode(""));
                        listener.onAdError(new AdChainLink(requestInfo, AdType.NATIVE, AdErrorCode.NO_FILL, FogStrings.decode("")));
                        AdLog.debug(FogStrings.decode("")+adId);
                        DebugLog.log(FogStrings.decode("")+adId+FogStrings.decode(""));
                    } else {
                        List ads = adConfig1.slots;
                        if(ads.isEmpty()) {
                            EventReporter.sendPair(adId, FogStrings.decode(""));
                            listener.onAdError(new AdChainLink(requestInfo, AdType.NATIVE, AdErrorCode.NO_FILL, FogStrings.decode("")));
                            AdLog.debug(FogStrings.decode(""));
                            DebugLog.log(FogStrings.decode("")+adId+FogStrings.decode(""));
                        } else {
                            // Start index counted back from the end of the ad list
                            int excess = 0;
                            // A rotating entry keeps one AdSlotInfo per code id in AdRetryCache
                            // across loads. A new AdSlotInfo starts with width 2 and with type set
                            // to the slot count.
                            boolean rotating = adConfig1.isRotating();
                            if(rotating) {
                                int size = ads.size();
                                AdRetryCache instance = AdRetryCache.getInstance();
                                final String adSlotId = loadTask.request.codeId;
                                AdSlotInfo retryEntry = instance.get(adSlotId);
                                if(retryEntry == null) {
                                    retryEntry = new AdSlotInfo();
                                    retryEntry.width = 2;
                                    retryEntry.type = size;
                                    String slotId = retryEntry.adId = loadTask.request.codeId;
                                    AdRetryCache.AdRetryStore.cache.put(slotId, retryEntry);
                                }

                                // Keeps the stored position in range. A width at or above the slot
                                // count drops to size minus 1, and a negative width resets to 2,
                                // each time reporting the request. Example: with 5 slots and the
                                // initial width 2, excess is 5 - 2 - 1 = 2. With 2 slots, width is
                                // first clamped to 1, so excess is 0.
                                if(retryEntry.width >= size) {
                                    retryEntry.width = size - 1;
                                    String errorFormat = FogStrings.decode("");
                                    Object[] args = new Object[2];
                                    args[0] = Integer.valueOf(size);
                                    args[1] = Integer.valueOf(retryEntry.width);
                                    String.format(errorFormat, args);
                                    EventReporter.sendWithBody(retryEntry.adId,loadTask.request);
                                }

                                if(retryEntry.width < 0) {
                                    retryEntry.width = 2;
                                    String errorFormat = FogStrings.decode("");
                                    Object[] args = new Object[2];
                                    args[0] = Integer.valueOf(size);
                                    args[1] = Integer.valueOf(retryEntry.width);
                                    String.format(errorFormat, args);
                                    EventReporter.sendWithBody(retryEntry.adId,loadTask.request);
                                }

                                // A non-rotating entry skips this block and starts at excess 0.
                                excess = size - retryEntry.width - 1;
                            }

                            // The key joins the cache manager's load-flag prefix, a decoded
                            // segment and the placement id, so each placement has its own flag.
                            String key = FogStrings.decode("");
                            StringBuilder prefKey = new StringBuilder();

                            prefKey.append(AdCacheManager.loadFlagPrefix);
                            prefKey.append(key);
                            prefKey.append(adId);

                            String prefkey = prefKey.toString();
                            // The flag is set to true before the chosen loader is created and
                            // called.
                            PrefsStore.putBooleanPref(prefkey,true);

                            // Loader is chosen by the cache style and the entry's mode or strategy
                            int cacheStyle = options.getCacheStyle();
                            (cacheStyle == 1
                                    ? adConfig1.mode == 1 ? new AdRequestHandler() : new AdLoadRouter()
                                    : cacheStyle == 2
                                    ? adConfig1.strategy == 1 ? new AdLoadStrategy() : new AdDispatcher()
                                    : new AdLoadRouter()).loadAd(context,loadTask,ads,excess,null,true);
                        }
                    }
                }
            } else {
                listener.onAdError(new AdChainLink(requestInfo, AdType.NATIVE, AdErrorCode.NO_FILL, "ad module not started"));
            }
        }
    }

    /**
     * Replaces the listener used by later loadAd() calls. A load already started keeps the
     * listener captured in its options.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a load. This class calls only onAdError directly, passing an AdChainLink with
     * the request info, AdType.NATIVE, NO_FILL and a message.
     */
    public interface Listener {

        void onAdError(AdChainLink error);

        void onAdLoaded(ViewAdNode ad);

        void onAdReady();

    }

}
