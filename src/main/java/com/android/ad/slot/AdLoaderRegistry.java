/*
 * Abstract base holding an ordered list of key/loader pairs. register removes any pair with the
 * same key first, so registering through it leaves each key at most once. unregister and find scan
 * the list in order and compare keys with equals. Subclasses decide availability, whether a config
 * can load, and how loading happens.
 */
package com.android.ad.slot;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AdLoaderRegistry {
    public List<Pair<String, AdLoader>> entries = new ArrayList();
    public static final String TAG = FogStrings.decode("");

    public AdLoaderRegistry() {
    }

    /**
     * Replacing drops the old pair and appends the new one, so a re-registered key moves to the
     * end of the list.
     */
    public void register(String key, AdLoader loader) {
        if (this.find(key) != null) {
            this.unregister(key);
        }

        this.entries.add(Pair.create(key, loader));
    }

    public abstract boolean isAvailable();

    public abstract boolean canLoad(RemoteAdConfig config);

    /**
     * Removes only the first pair whose key equals the argument and reports whether one was found.
     * A null argument never matches, so it returns false.
     */
    public boolean unregister(String key) {
        Iterator iterator = this.entries.iterator();

        Pair pair;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            pair = (Pair)iterator.next();
        } while(!((String)pair.first).equals(key));

        this.entries.remove(pair);
        return true;
    }

    /**
     * Returns the loader of the first matching pair, or null when no key equals the argument.
     */
    public AdLoader find(String key) {
        Iterator iterator = this.entries.iterator();

        Pair pair;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            pair = (Pair)iterator.next();
        } while(!((String)pair.first).equals(key));

        return (AdLoader)pair.second;
    }

    public abstract void load(RemoteAdConfig config);
}
