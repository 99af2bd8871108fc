/*
 * Wraps one private SharedPreferences file, opened under a decoded name, behind static getters and
 * setters. init must run before any other call, because every method reads the static preferences
 * field. Before init, putString and remove throw, while the other methods catch the failure.
 * Writes use apply, which updates memory at once and saves to disk in the background.
 */
package com.free.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.common.StringDecoder;

public class SpUtils {

    /**
     * Null until init runs. Calling init again replaces it.
     */
    private static SharedPreferences preferences;

    private SpUtils() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences(StringDecoder.decodeText(""), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        try {
            // Any failure returns the empty string rather than def. For example, a key stored as
            // an int makes getString throw ClassCastException, so getString(key, "x") yields "".
            return preferences.getString(key, def);
        } catch (Exception e) {
        }

        return "";
    }

    public static void putString(String key, String val) {
        preferences.edit().putString(key, val).apply();
    }

    public static int getInt(String key, int def) {
        try {
            return preferences.getInt(key, def);
        } catch (Exception e) {
            // A failure gives 0, not def.
            return 0;
        }
    }

    public static void putInt(String key, int val) {
        try {
            preferences.edit().putInt(key, val).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long getLong(String key, long def) {
        try {
            return preferences.getLong(key, def);
        } catch (Exception e) {
            // A failure likewise gives 0 and ignores def.
            return 0;
        }
    }

    public static void putLong(String key, long val) {
        try {
            preferences.edit().putLong(key, val).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getBoolean(String key, boolean def) {

        try {

            return preferences.getBoolean(key, def);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Unlike the other getters, a failure here falls back to def.
        return def;
    }

    public static void putBoolean(String key, boolean val) {
        try {
            preferences.edit().putBoolean(key, val).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
