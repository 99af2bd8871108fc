/*
 * Static reads and writes of ints and booleans in the nnad_store preferences, looked up again from
 * AdManager's context on each call. Without a context, reads return the caller's default and
 * writes are dropped.
 */
package com.android.ad.slot;

import android.content.Context;
import android.content.SharedPreferences;

import mobi.melvono.ads.AdManager;

/** Counters and flags of the ad module; nothing is kept before AdManager.init. */
public class PrefsStore {

    private static SharedPreferences prefs() {
        Context context = AdManager.getContext();
        return context == null ? null : context.getSharedPreferences("nnad_store", Context.MODE_PRIVATE);
    }

    public static int getIntPref(String key, int def) {
        SharedPreferences prefs = prefs();
        return prefs == null ? def : prefs.getInt(key, def);
    }

    public static void putIntPref(String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply writes to disk in the background, but the new value can be read from memory at
            // once.
            prefs.edit().putInt(key, value).apply();
        }
    }

    public static void putBooleanPref(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
