/*
 * Keeps one ad configuration of type T current for a named slot, storing it in encrypted
 * preferences and refreshing it from the network on a worker thread. The constructor queues a task
 * on the worker handler that opens configCache and runs refreshConfig, which loads the stored
 * config or the parser's default and opens configStore, the record of the last successful sync. A
 * call to clear then starts syncTask, which downloads and parses a new config once the sync
 * interval has passed and reposts itself after timeoutMs. getAd returns whatever configValue last
 * received, which is null before the first load or after a failed one.
 */
package com.android.ad.slot;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import core.andrutil.nnad.config.AdConfigManager;

public class ConfigRefresher<T extends ByteSource> implements AdHolder {
    public String name;
    /**
     * Holds the config itself under configKey; only the constructor's posted task creates it, so
     * it stays null until that task runs.
     */
    public PrefsCache<T> configCache;
    /**
     * Holds the time of the last successful download as a decimal millisecond string under
     * intervalKey; refreshConfig rebuilds it on every call.
     */
    public PrefsCache<T> configStore;
    public T configValue;
    public AdConfigCache.LoadRequest<T> configSource;
    public HandlerThread workerThread;
    public String configKey = "config_key";
    public String intervalKey = "interval_key";

    /**
     * Bound to workerThread's looper, so the constructor's refreshConfig and every run of syncTask
     * execute one at a time on that thread.
     */
    public Handler handler;

    /**
     * Any exception inside the try, including one from createDefault or save, sets configValue to
     * null rather than keeping the previous value.
     */
    public final void refreshConfig() {
        configStore = new PrefsCache<>(configSource.getContext(), name, intervalKey);
        PrefsCache<T> cache = configCache;
        ConfigParser<T> parser = configSource.parser;
        ByteSource loaded = null;
        try {
            ByteSource newSetting;
            // The value is read under a salted hash of the key and then decrypted; a missing key,
            // an empty string, a decrypt failure or a parse failure all end in the parser's
            // default.
            if (cache.prefs.hasKey(cache.key)) {
                PreferenceChecker prefs = cache.prefs;
                String cacheKey = cache.key;
                String stored;
                if (prefs.hasKey(cacheKey)) {
                    try {
                        stored = prefs.keyConverter.decrypt(prefs.prefs.getString(prefs.keyConverter.saltedHash(cacheKey), ""));
                    } catch (Exception e) {
                        stored = null;
                    }
                } else {
                    stored = null;
                }
                if (stored != null && !stored.isEmpty()) {
                    byte[] bytes = stored.getBytes();
                    AdLog.debug(FogStrings.decode(""));
                    try {
                        newSetting = AdConfigManager.parseConfig(bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                        newSetting = null;
                    }
                } else {
                    newSetting = null;
                }
            } else {
                newSetting = null;
            }
            if (newSetting == null) {
                // nothing usable stored yet: fall back to the parser's default
                newSetting = parser.createDefault();
            }
            // The chosen config, default included, is written back through the cache before it
            // becomes configValue.
            cache.save((T) newSetting);
            loaded = newSetting;
        } catch (Exception e) {
            e.printStackTrace();
        }
        configValue = (T) loaded;
    }

    public Runnable syncTask = new Runnable() {
        @Override
        public void run() {
            PrefsCache<T> store = configStore;
            long now = System.currentTimeMillis();
            PreferenceChecker storePrefs = store.prefs;
            String storeKey = store.key;
            // Starting from zero makes the elapsed time equal to now itself, so a missing or
            // unreadable timestamp forces a download.
            long lastSync = 0L;
            if (storePrefs.hasKey(storeKey)) {
                try {
                    String stored = storePrefs.keyConverter.decrypt(storePrefs.prefs.getString(storePrefs.keyConverter.saltedHash(storeKey), ""));
                    if (stored != null) {
                        lastSync = Long.parseLong(stored);
                    }
                } catch (Exception e) {
                    // an unreadable timestamp counts as never synced
                }
            }

            // Example: with syncInterval 3600000 and timeoutMs 60000, the task wakes each minute
            // but downloads only once an hour has passed since the last successful sync; a failed
            // download or parse leaves the timestamp unchanged, so it is retried on the next wake.
            if (now - lastSync > configSource.syncInterval) {
                byte[] bytes = configSource.downloader.download(configSource.configUrl);
                if (bytes != null && bytes.length > 0) {
                    AdLog.debug(FogStrings.decode(""));
                    RemoteAdConfig newConfig;
                    try {
                        newConfig = AdConfigManager.parseConfig(bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                        newConfig = null;
                    }
                    if (newConfig != null) {
                        // These updates happen only after a successful parse; a failed one keeps
                        // the previous value, the stored config and the old sync time.
                        configValue = (T) newConfig;
                        configCache.save((T) newConfig);
                        PrefsCache<T> syncStore = configStore;
                        long syncTime = System.currentTimeMillis();
                        PreferenceChecker syncPrefs = syncStore.prefs;
                        SharedPreferences.Editor editor = syncPrefs.prefs.edit();
                        // Written the same way it is read above, as an encrypted value under the
                        // salted hash of the key; apply commits asynchronously.
                        editor.putString(syncPrefs.keyConverter.saltedHash(syncStore.key),
                                syncPrefs.keyConverter.encrypt(Long.toString(syncTime)));
                        editor.apply();
                    }
                    // Report codes: 0 for a parsed download, 2 for a download that could not be
                    // parsed, 1 for an empty or missing download; nothing is reported when the
                    // marker is null.
                    AdConfigCache.Marker reportBridge = configSource.key;
                    if (reportBridge != null) {
                        if (newConfig != null) {
                            reportBridge.report(0, name);
                        } else {
                            reportBridge.report(2, name + " sync Config parseConfigBean");
                        }
                    }
                } else {
                    AdConfigCache.Marker reportBridge = configSource.key;
                    if (reportBridge != null) {
                        reportBridge.report(1, name + "sync Config download failed!");
                    }
                }
            }

            // Removing first leaves at most one pending copy of the task, even if clear posted
            // more; the loop continues whatever the outcome.
            handler.removeCallbacks(syncTask);
            handler.postDelayed(syncTask, configSource.timeoutMs);
        }
    };

    public AdRecordManager.Record lifecycleCallback = new AdRecordManager.Record() {

    };

    public ConfigRefresher(String name, HandlerThread workerThread, AdConfigCache.LoadRequest<T> configSource) {
        this.name = name;
        this.workerThread = workerThread;
        this.configSource = configSource;

        // handler is always null at this point, so a new one is always created here.
        if (handler == null) {
            this.handler = new Handler(workerThread.getLooper());
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                configCache = new PrefsCache<>(ConfigRefresher.this.configSource.getContext(), ConfigRefresher.this.name, configKey);
                refreshConfig();
            }
        });
    }

    @Override
    public AdConfigCache.LoadRequest getListener() {
        return configSource;
    }

    /**
     * Runs refreshConfig directly on the calling thread, not through the handler, and expects
     * configCache to exist already.
     */
    @Override
    public void setListener(AdConfigCache.LoadRequest listener) {
        this.configSource = listener;
        refreshConfig();
    }

    @Override
    public T getAd() {
        return configValue;
    }

    @Override
    public void clear() {
        if (handler == null) {
            this.handler = new Handler(workerThread.getLooper());
        }

        // Starts the sync loop at once; each call posts another immediate run, and the next run
        // clears duplicates through removeCallbacks.
        handler.postDelayed(syncTask, 0);
        AdRecordManager.getInstance().addRecord(lifecycleCallback);
        AdRecordManager.getInstance().removeRecord(lifecycleCallback);
    }
}
