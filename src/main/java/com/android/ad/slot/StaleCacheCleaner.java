/*
 * Task that prunes the ad cache preferences of an AdCacheManager. It collects every code id from
 * the cached remote config's groups and removes each stored key that is not among them. It reads
 * the preferences through AdCacheManager.getPrefs and writes the removals with apply, which saves
 * them asynchronously.
 */
package com.android.ad.slot;

import android.content.SharedPreferences;

import core.andrutil.nnad.config.AdConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StaleCacheCleaner implements Runnable {

    public final AdCacheManager prefsOwner;

    public StaleCacheCleaner(AdCacheManager manager) {
        this.prefsOwner = manager;
    }

    @Override
    public void run() {
        SharedPreferences prefs = AdCacheManager.getPrefs(prefsOwner);
        Map<String, ?> all = prefs.getAll();
        Set<String> allKeys = all.keySet();
        if (allKeys.isEmpty()) {
            return;
        }

        List<String> configuredIds = new ArrayList<>();
        RemoteAdConfig cached = AdConfigManager.getCachedConfig();
        // With no config, no groups or no code ids, the task returns before editing, so a missing
        // or empty config never wipes the whole cache.
        if(cached == null) {
            return;
        }

        List<RemoteAdConfig.AdGroup> groups = cached.groups;
        if (groups == null || groups.isEmpty()) {
            return;
        }

        for (RemoteAdConfig.AdGroup group : groups) {
            if (group == null) {
                continue;
            }

            List<RemoteAdConfig.AdSource> slots = group.slots;
            if (slots == null || slots.isEmpty()) {
                continue;
            }

            for (RemoteAdConfig.AdSource slot : slots) {
                if (slot == null) {
                    continue;
                }

                String id = slot.codeId;
                if (id == null) {
                    continue;
                }
                configuredIds.add(id);
            }
        }

        if (configuredIds.isEmpty()) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        for (String id : allKeys) {
            // Each key is checked with List.contains, a linear scan; e.g. with keys a, b and c and
            // configured ids a and c, only b is removed.
            if (!configuredIds.contains(id)) {
                editor.remove(id);
                AdLog.debug(FogStrings.decode("") + id);
            }
        }
        editor.apply();
    }
}
