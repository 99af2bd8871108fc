/*
 * Keeps one process-wide cache of config holders keyed by string, created lazily. getOrCreate
 * checks a LoadRequest and then does one of two things: it returns the holder already stored for
 * the key, or it builds a ConfigRefresher on the shared worker thread and stores it. get only
 * looks a key up and never creates anything. Both methods lock on the cache instance, so reads and
 * inserts on the map never interleave. LoadRequest bundles the per-key inputs, including the
 * Marker and Downloader callback types declared here.
 */
package com.android.ad.slot;

import android.content.Context;
import android.os.HandlerThread;

import java.util.HashMap;

public class AdConfigCache<T extends ByteSource> {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor has finished.
     */
    public static volatile AdConfigCache instance;
    public volatile HashMap<String, AdHolder<T>> loaders = new HashMap();
    public HandlerThread workerThread;

    public static AdConfigCache getInstance() {
        // The outer check skips locking once the cache exists. The inner check stops two racing
        // threads from each creating a cache.
        if (instance == null) {
            synchronized(AdConfigCache.class) {
                if (instance == null) {
                    instance = new AdConfigCache();
                }
            }
        }

        return instance;
    }

    public AdConfigCache() {
        // One worker thread per cache, started at construction and handed to every ConfigRefresher
        // that getOrCreate builds.
        this.workerThread = new HandlerThread("ConfigUpdateHolder", 1);
        this.workerThread.start();
    }

    public AdHolder<T> getOrCreate(String key, LoadRequest<T> request) {
        synchronized(this) {
            // Returns null without storing anything when any of these is missing: the key, the
            // context, the holder, or a non-empty configId.
            if (key != null && !key.isEmpty()) {
                if (request.getContext() == null) {
                    return null;
                } else if (request.holder == null) {
                    return null;
                } else if (request.configId != null && !request.configId.isEmpty()) {
                    // An existing holder wins. A later request with the same key gets the first
                    // holder back, and its own configId, URL and other fields are ignored.
                    if (this.loaders.containsKey(key)) {
                        return (AdHolder)this.loaders.get(key);
                    } else {
                        ConfigRefresher refresher = new ConfigRefresher<>(key, this.workerThread, request);
                        this.loaders.put(key, refresher);
                        return refresher;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Lookup only. It returns null for a null or empty key and for a key that getOrCreate never
     * stored.
     */
    public AdHolder<T> get(String key) {
        synchronized(this) {
            if (key != null && !key.isEmpty()) {
                return this.loaders.containsKey(key) ? (AdHolder)this.loaders.get(key) : null;
            } else {
                return null;
            }
        }
    }

    public static class LoadRequest<T extends ByteSource> {
        public Marker key;
        public String configId;
        public Context context;
        public long timeoutMs;
        public AdDataHolder<T> holder;
        public long lastUpdate;
        /** How often the config is downloaded again; timeoutMs is how often that is checked. */
        public long syncInterval;
        public String configUrl;
        public ConfigParser<T> parser;
        public Downloader downloader;

        public Context getContext() {
            return this.context;
        }
    }

    public interface Marker {
        void report(int code, String message);
    }

    public interface Downloader {
        byte[] download(String url);
    }
}
