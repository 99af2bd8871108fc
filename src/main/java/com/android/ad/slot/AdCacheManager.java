package com.android.ad.slot;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-source state of the ad module: no-fill counts kept by code id (StaleCacheCleaner drops those of sources that
 * left the config) and the index last shown per placement.
 */
public class AdCacheManager {
    public static int selector = 12333;
    /** Prefix of the show counters kept per placement and index (PrefsStore). */
    public static String keyPrefix = "nnad_show_";
    /** Prefix of the flag set once a placement was requested (PrefsStore). */
    public static String loadFlagPrefix = "nnad_load_";

    public boolean started;
    public Context context;
    public SharedPreferences prefs;
    public final Map<String, Integer> lastShown = new HashMap<>();

    public static AdCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    public static SharedPreferences getPrefs(AdCacheManager manager) {
        return manager.prefs;
    }

    public void start() {
        prefs = context.getSharedPreferences("nnad_sources", Context.MODE_PRIVATE);
    }

    public void markLoaded(RemoteAdConfig.AdSource slot) {
        if (prefs != null && slot.codeId != null) {
            prefs.edit().putInt(slot.codeId, 0).apply();
        }
    }

    public void markFailed(RemoteAdConfig.AdSource slot) {
        if (prefs != null && slot.codeId != null) {
            prefs.edit().putInt(slot.codeId, prefs.getInt(slot.codeId, 0) + 1).apply();
        }
    }

    public void record(String placementId, int index) {
        synchronized (lastShown) {
            lastShown.put(placementId, index);
        }
    }

    /** Loads of any cache style need the module started (AdManager.init). */
    public boolean hasCache(int cacheStyle) {
        return started;
    }

    public boolean canLoad(AdRequestInfo request) {
        return started;
    }

    public static class InstanceHolder {
        public static final AdCacheManager instance = new AdCacheManager();
    }
}
