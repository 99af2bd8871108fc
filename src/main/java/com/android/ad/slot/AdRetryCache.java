/*
 * Keeps one AdSlotInfo per placement id in a static in-memory map and also stores each entry as
 * Gson JSON in the nnad_smart preferences, so retry() can refill the map in a later run. saveNow
 * updates memory first. Without a context, only the memory map is used.
 */
package com.android.ad.slot;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Start index of the cascade kept per placement (AdSlotInfo.width counted back from the last source), adjusted by
 * AdSmartManager and kept across runs.
 */
public class AdRetryCache {
    public Context context;

    public static AdRetryCache getInstance() {
        return Holder.INSTANCE;
    }

    public AdSlotInfo get(String id) {
        // A null id returns null without querying the map, because ConcurrentHashMap rejects null
        // keys.
        return id == null ? null : AdRetryStore.cache.get(id);
    }

    public void saveNow(String id, AdSlotInfo info) {
        AdRetryStore.cache.put(id, info);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(id, new Gson().toJson(info)).apply();
        }
    }

    /** Reads back the entries kept by earlier runs. */
    public void retry() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            try {
                // Each stored value is parsed separately. An entry that fails to parse is logged
                // and skipped, so one bad value does not stop the rest.
                AdSlotInfo info = new Gson().fromJson(String.valueOf(e.getValue()), AdSlotInfo.class);
                if (info != null) {
                    AdRetryStore.cache.put(e.getKey(), info);
                }
            } catch (Exception ex) {
                AdLog.warn(String.valueOf(ex));
            }
        }
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences("nnad_smart", Context.MODE_PRIVATE);
    }

    public static class Holder {
        public static final AdRetryCache INSTANCE = new AdRetryCache();
    }

    public static class AdRetryStore {
        public static final Map<String, AdSlotInfo> cache = new ConcurrentHashMap<>();
    }
}
