/*
 * A map cache whose whole HashMap sits behind one SoftReference, so the collector may drop every
 * entry at once under memory pressure; put then starts a fresh map, and get returns null both for
 * missing keys and after clearing.
 */
package com.free.common.utils;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftCache <K, V> {
    private SoftReference<HashMap<K, V>> map = new SoftReference<>(null);

    public V get(K key) {
        V rt = null;
        HashMap<K, V> val = map.get();
        if (val != null) {
            rt = val.get(key);
        }
        return rt;
    }

    public void put(K key, V value) {
        HashMap<K, V> val = map.get();
        if (val == null) {
            val = new HashMap<K, V>();
            val.put(key, value);
            map = new SoftReference<HashMap<K, V>>(val);
        } else {
            val.put(key, value);
        }
    }

    public boolean containsKey(K key) {
        HashMap<K, V> val = map.get();
        if (val != null) {
            return val.containsKey(key);
        }
        return false;
    }
}
