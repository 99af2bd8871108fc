/*
 * Registers the ad config with AdConfigCache and exposes the cached copy. initialize builds the
 * load request, and download fetches the raw bytes that the cache hands to its parser.
 * getCachedConfig returns null while no source is registered.
 */
package core.andrutil.nnad.config;

import android.content.Context;

import com.android.ad.slot.RemoteAdConfig;
import com.android.ad.slot.AdConfigCache;
import com.android.ad.slot.AdDataHolder;
import com.android.ad.slot.AdHolder;
import com.android.ad.slot.AdLog;
import com.free.common.config.ApiConfig;
import com.free.common.init.AppInitializer;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import mobi.melvono.ads.NativeAdData;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The ad config: read from the local cache at start, then downloaded from the backend (GET CONFIG_PATH after the
 * ApiConfig base URL, which ends with "/"; a JSON RemoteAdConfig) and cached again, every hour.
 */
public class AdConfigManager {
    public static final String CONFIG_PATH = "nnad/config";

    public static AdHolder<RemoteAdConfig> source;

    public static void initialize(Context context, NativeAdData data) {
        AdConfigCache.LoadRequest<RemoteAdConfig> request = new AdConfigCache.LoadRequest<>();
        request.context = context.getApplicationContext();
        request.configId = "nnad";
        request.holder = new AdDataHolder<RemoteAdConfig>() {
        };
        request.configUrl = CONFIG_PATH;
        // One hour: 60 * 60 * 1000 = 3,600,000 ms between syncs.
        request.syncInterval = 60 * 60 * 1000L;
        // Ten minutes, 600,000 ms.
        request.timeoutMs = 10 * 60 * 1000L;
        request.parser = RemoteAdConfig::new;
        request.downloader = AdConfigManager::download;
        // The cache entry is keyed by "nnad_config". A null result leaves source null, so
        // getCachedConfig returns null.
        source = AdConfigCache.getInstance().getOrCreate("nnad_config", request);
        if (source != null) {
            // starts the periodic download
            source.clear();
        }
    }

    public static RemoteAdConfig getCachedConfig() {
        return source == null ? null : source.getAd();
    }

    public static RemoteAdConfig parseConfig(byte[] bytes) {
        RemoteAdConfig config = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), RemoteAdConfig.class);
        if (config != null) {
            // The raw bytes are kept alongside the parsed fields.
            config.raw = bytes;
        }
        return config;
    }

    static byte[] download(String path) {
        ApiConfig api = AppInitializer.getInstance().getConfig();
        if (api == null) {
            return null;
        }
        // A null or empty base URL falls back to the host, which is then joined to the path with
        // no separator added.
        String base = api.getBaseUrl() == null || api.getBaseUrl().isEmpty() ? api.getHost() : api.getBaseUrl();
        // try-with-resources closes the response on every path. A failed status or a missing body
        // yields null, and so does any exception.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(base + path).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
        } catch (Exception e) {
            AdLog.warn("ad config download failed: " + e);
            return null;
        }
    }
}
