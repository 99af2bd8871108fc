/*
 * Sends splash, native and interstitial requests down a placement's list of ad sources. It tries
 * one source at a time and moves to the next when a source fails, until one fills or the list runs
 * out. Splash requests read the cached config and recurse through requestSplash. Native requests
 * go through load with a LoadTask and a NativeAdController callback. Interstitial requests go
 * through load with an AdRequestState whose attempts field holds the current index. Each source's
 * type string picks its network adapter, and a house source is built locally. Kept ads are handed
 * out by tryCachedAd and tryLoad, and house-ad helpers handle images and MD5 hashing.
 */
package com.android.ad.slot;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.AdLoadRequest;
import mobi.melvono.ads.AdNode;
import mobi.melvono.ads.InterstitialAdLoader;
import mobi.melvono.ads.Listener;
import mobi.melvono.ads.SplashAdBase;
import mobi.melvono.ads.ViewAdNode;

/**
 * Hub of the ad module: goes down a placement's sources (the ad config's order) until one fills, for splash,
 * native and interstitial requests, and builds the network adapter of each source.
 */
public class AdController {
    /** Progress text of the running house-ad download, if one is shown. */
    public static WeakReference<TextView> progressRef;

    /** Brings the ad SDKs up from the given config (null: the cached one). */
    public static void setConfig(RemoteAdConfig config) {
        // AdLoadTask runs on the main thread's next loop turn, so setConfig can be called from any
        // thread and returns before the SDKs are brought up.
        new Handler(Looper.getMainLooper()).post(new AdLoadTask(config));
    }

    // ---- splash

    public static void request(Context context, String unitId, AdLoadRequest.AdRequestListener listener) {
        RemoteAdConfig config = AdConfigManager.getCachedConfig();
        RemoteAdConfig.AdGroup group = config == null ? null : config.getEntry(unitId);
        // The request fails at once, without trying any source, when nothing is cached, the
        // placement is missing or marked invalid, or it lists no sources.
        if (group == null || !group.valid || group.slots == null || group.slots.isEmpty()) {
            listener.onAdFailed("no splash config for " + unitId);
            return;
        }
        // The cascade starts at the first source.
        requestSplash(context, unitId, group.slots, 0, listener);
    }

    private static void requestSplash(final Context context, final String unitId, final List<RemoteAdConfig.AdSource> slots,
                                      final int index, final AdLoadRequest.AdRequestListener listener) {
        // Past the last source every source has failed, so the caller gets one failure that names
        // the placement.
        if (index >= slots.size()) {
            listener.onAdFailed("no splash source filled " + unitId);
            return;
        }
        RemoteAdConfig.AdSource slot = slots.get(index);
        // A one-element array lets the anonymous listeners set and read the flag. Once a source
        // has handed out an ad, a later failure goes to the caller instead of moving on to the
        // next source.
        final boolean[] loaded = new boolean[1];
        SourceListener source = new SourceListener() {

            @Override
            public void onFailure(String message) {
                AdLog.debug(unitId + " splash source " + index + " failed: " + message);
                if (loaded[0]) {
                    listener.onAdFailed(message);
                } else {
                    // Example: with three sources, a failure at index 0 tries index 1, then index
                    // 2, and the call with index 3 ends the request.
                    requestSplash(context, unitId, slots, index + 1, listener);
                }
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onClose() {
                listener.onAdClosed();
            }
        };
        // Load success arrives through listenerRef, which sets the flag before passing the ad on.
        // Its other NoopListener callbacks do nothing.
        source.listenerRef = new NoopListener() {
            @Override
            public void onAdLoaded(SplashAdBase ad) {
                loaded[0] = true;
                listener.onAdLoaded(ad);
            }
        };
        // Splash sources are matched by network name strings, not by AdType.typeName. Any other
        // type fails this source, which moves the cascade on to the next one.
        if (AdType.ChannelType.BYTEDANCE.equals(slot.type)) {
            new TTSplashAdLoader(context, slot, unitId).onComplete(source, index);
        } else if (AdType.Kuaishou.ID.equals(slot.type)) {
            new SplashAdAdapter(context, slot, unitId).onComplete(source, index);
        } else {
            source.onFailure("unsupported splash source " + slot.type);
        }
    }

    // ---- native

    /** Hands out the placement's kept ad (cache style 2), if there is one. */
    public static boolean tryCachedAd(String placementId, Listener listener, LoadTask task, int index) {
        // take removes the kept ad, so it is handed out only once. With no ad or an expired one,
        // the method returns false and the caller loads normally.
        AdNode node = AdNodeCache.getInstance().take(placementId);
        if (node instanceof ViewAdNode) {
            ((ViewAdNode) node).setCallback(task);
            listener.add((ViewAdNode) node);
            return true;
        }
        return false;
    }

    public static void load(Context context, LoadTask task, List<RemoteAdConfig.AdSource> slots, int index,
                            AdChainLink chain, NativeLoadStrategy fallback, boolean first) {
        AdRequestInfo request = task.request;
        // An out-of-range index ends the request. The error chain from the last source is passed
        // on when there is one; otherwise a new no-fill error is built.
        if (index < 0 || index >= slots.size()) {
            task.listener.fail(chain != null ? chain
                    : new AdChainLink(request, AdType.NATIVE, AdErrorCode.NO_FILL, "no source left"));
            return;
        }
        RemoteAdConfig.AdSource slot = slots.get(index);
        // request.index and task.source record which source is being tried.
        request.index = index;
        task.source = slot.type;
        BaseAdLoader loader = nativeSource(context, slot);
        // A default Strategy is used when the placement or its smart settings are missing.
        RemoteAdConfig.Strategy smart = task.adConfig == null || task.adConfig.smart == null
                ? new RemoteAdConfig.Strategy() : task.adConfig.smart;
        // The callback receives the source list, the index, the fallback strategy and the error
        // chain. Its last argument is AdType.HOUSE when there is no loader, and the loader's
        // request otherwise.
        NativeAdController callback = new NativeAdController(request.codeId, index, slot.type, slot, request, task,
                chain, smart, first, slots, fallback, context, request.extra,
                loader == null ? AdType.HOUSE : loader.buildRequest());
        // House is checked before the loader, because nativeSource returns null for it. It renders
        // a local FeedAdView with no network load.
        if (AdType.HOUSE.typeName.equals(slot.type)) {
            callback.onLoaded(new FeedAdView(true, callback));
        } else if (loader == null) {
            // An unknown type reports a config error through the same callback that a network
            // failure would use.
            callback.onFailed(new AdChainLink(request, AdType.NATIVE, AdErrorCode.CONFIG_ERROR,
                    "unsupported native source " + slot.type));
        } else {
            loader.load(request, task.host, callback);
        }
    }

    /**
     * Maps a source type to its native adapter. It returns null for any type not listed here,
     * including house.
     */
    private static BaseAdLoader nativeSource(Context context, RemoteAdConfig.AdSource slot) {
        if (AdType.KUAISHOU.typeName.equals(slot.type)) {
            return new KsFeedAdLoader(context, slot);
        } else if (AdType.TENCENT.typeName.equals(slot.type)) {
            return new TencentNativeAdEngine(context, slot);
        } else if (AdType.BANNER.typeName.equals(slot.type)) {
            return new BannerAdLoader(context, slot);
        }
        return null;
    }

    // ---- interstitial

    /** Hands out the placement's kept interstitial, if there is one. */
    public static boolean tryLoad(Context context, InterstitialAdLoader.AdLoadListener listener, AdRequestState state,
                                  int index) {
        // Interstitials are kept under the request's code id.
        AdNode node = AdNodeCache.getInstance().take(state.config.codeId);
        if (node instanceof AdLoadNode) {
            listener.onSuccess((AdLoadNode) node);
            return true;
        }
        return false;
    }

    /** Tries the source at state.attempts, then the following ones until one fills. */
    public static void load(final Context context, final AdRequestState state, final List<RemoteAdConfig.AdSource> slots,
                            final boolean preload, AdChainLink chain) {
        // state.attempts carries the index between calls, so one state is shared by the whole
        // cascade.
        final int index = state.attempts;
        AdRequestInfo request = state.config;
        if (index < 0 || index >= slots.size()) {
            state.callback.onFailure(chain != null ? chain
                    : new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.NO_FILL, "no source left"));
            return;
        }
        RemoteAdConfig.AdSource slot = slots.get(index);
        request.index = index;
        InterstitialAdLoader.AdLoadListener next = new InterstitialAdLoader.AdLoadListener() {
            @Override
            public void onStart() {
                state.callback.onStart();
            }

            @Override
            public void onFailure(AdChainLink error) {
                // Example: a failure at index 2 sets attempts to 3 and passes its error on as the
                // chain. If the list is then exhausted, the caller gets the last source's error.
                state.attempts = index + 1;
                load(context, state, slots, preload, error);
            }

            @Override
            public void onSuccess(AdLoadNode node) {
                // The request state is attached to the loaded ad's data before the ad is handed
                // on.
                if (node.adData != null) {
                    node.adData.adData = state;
                }
                state.callback.onSuccess(node);
            }

            @Override
            public void onComplete() {
                state.callback.onComplete();
            }
        };
        // The tracker wraps this source's listener together with the placement code id, the index,
        // the error chain and the source's own code id.
        AdEventTracker tracker = new AdEventTracker(request.codeId, index, request, chain, next, slot.codeId);
        AbstractAdLoader loader = interstitialSource(context, slot);
        // House is matched before the loader lookup, which returns null for it.
        // InterstitialAdAdapter is the locally built ad.
        if (AdType.HOUSE.typeName.equals(slot.type)) {
            tracker.onLoaded(new InterstitialAdAdapter(tracker));
        } else if (loader == null) {
            tracker.onFailed(new AdChainLink(request, AdType.INTERSTITIAL, AdErrorCode.CONFIG_ERROR,
                    "unsupported interstitial source " + slot.type));
        } else {
            loader.load(request, tracker);
        }
    }

    /**
     * Maps a source type to its interstitial adapter. The interstitial type maps to this package's
     * InterstitialAdLoader, not to the one in mobi.melvono.ads.
     */
    private static AbstractAdLoader interstitialSource(Context context, RemoteAdConfig.AdSource slot) {
        if (AdType.INTERSTITIAL.typeName.equals(slot.type)) {
            return new com.android.ad.slot.InterstitialAdLoader(context, slot);
        } else if (AdType.TENCENT.typeName.equals(slot.type)) {
            return new TencentInterstitialEngine(context, slot);
        } else if (AdType.TOUTIAO_EXPRESS.typeName.equals(slot.type)) {
            return new TouTiaoExpressAd(context, slot);
        } else if (AdType.TT_NATIVE.typeName.equals(slot.type)) {
            return new NativeAdLoader(context, slot);
        } else if (AdType.FULL_SCREEN_VIDEO.typeName.equals(slot.type)) {
            return new FullScreenVideoAdapter(context, slot);
        }
        return null;
    }

    // ---- house ad helpers

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The download ended: stop showing its progress. */
    public static void dismiss() {
        // Only the reference is cleared; the view itself is not changed here.
        progressRef = null;
    }

    /**
     * The key bytes are the 16-byte MD5 digest of the key's UTF-8 bytes, or null if hashing fails.
     */
    public static byte[] toKeyBytes(String key) {
        return digest(key);
    }

    /**
     * Returns the lowercase hex of the MD5 digest, two characters per byte, so each result is 32
     * characters long; it returns null if digesting fails.
     */
    public static String hash(String value) {
        byte[] bytes = digest(value);
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // For a byte, %02x prints the unsigned value: -1 becomes ff and 10 becomes 0a.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static byte[] digest(String value) {
        try {
            // Any exception, including the one thrown for a null value, makes digest return null.
            return MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** Close button of the house interstitial: reports the dismiss to the adapter's callback. */
    public static class AdDispatchListener {
        public InterstitialAdAdapter adapter;

        public void onDialogDismissed() {
            // Nothing is reported when no adapter has been set.
            if (adapter != null) {
                adapter.callback.onDismiss();
            }
        }
    }
}
